package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

import java.util.List;

/**
 * 文章列表。
 */
public class GetArticleListBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private int articleId;
        private String articleTitle;
        private String articleAuthor;
        private String articleCover;
        private String articleContent;
        private String articleFromType;

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleAuthor() {
            return articleAuthor;
        }

        public void setArticleAuthor(String articleAuthor) {
            this.articleAuthor = articleAuthor;
        }

        public String getArticleCover() {
            return articleCover;
        }

        public void setArticleCover(String articleCover) {
            this.articleCover = articleCover;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public String getArticleFromType() {
            return articleFromType;
        }

        public void setArticleFromType(String articleFromType) {
            this.articleFromType = articleFromType;
        }
    }
}
