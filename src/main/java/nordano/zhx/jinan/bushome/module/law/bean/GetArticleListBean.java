/*
 * Response model holding a list of article items under data. The items subclass
 * GetBottomVideoBean.Data, so they fit wherever that type is expected.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

import java.util.List;

/**
 * 文章列表。
 */
public class GetArticleListBean extends BaseBean {

    /**
     * Null, not an empty list, when the response has none.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /** 底部视频条目的字段，另加作者 */
    public static class Data extends GetBottomVideoBean.Data {
        private String articleAuthor;

        public String getArticleAuthor() {
            return articleAuthor;
        }

        public void setArticleAuthor(String articleAuthor) {
            this.articleAuthor = articleAuthor;
        }
    }
}
