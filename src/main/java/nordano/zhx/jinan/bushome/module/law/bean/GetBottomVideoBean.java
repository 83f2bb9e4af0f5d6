/*
 * Response model whose data is a list of article-like items. Its nested Data is the base of the
 * knowledge and article-list item types, so fields added here appear in all three.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

import java.util.List;

/**
 * 法律页底部视频（至少两条）。
 */
public class GetBottomVideoBean extends BaseBean {

    /**
     * Left null when absent, and nothing here enforces how many entries arrive.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * An int, so a missing id reads as 0.
         */
        private int articleId;
        private String articleTitle;
        /**
         * Stored as given; no URL handling is done here.
         */
        private String articleCover;
        private String articleContent;
        /**
         * Kept as a string; no set of allowed values is defined here.
         */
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
