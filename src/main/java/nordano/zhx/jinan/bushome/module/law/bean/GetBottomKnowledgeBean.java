package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 法律页底部知识（单条）。
 */
public class GetBottomKnowledgeBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int articleId;
        private String articleTitle;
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
