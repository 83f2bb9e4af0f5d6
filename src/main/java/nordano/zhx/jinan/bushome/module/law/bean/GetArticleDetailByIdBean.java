/*
 * Response model for one article: the envelope plus a Data holding title and content strings. Here
 * the payload field is named data, not result.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 文章详情。
 */
public class GetArticleDetailByIdBean extends BaseBean {

    /**
     * Null when absent; guard it before calling getData().getArticleTitle().
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String articleTitle;
        /**
         * Stored as a raw string; nothing here renders or parses it.
         */
        private String articleContent;

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }
    }
}
