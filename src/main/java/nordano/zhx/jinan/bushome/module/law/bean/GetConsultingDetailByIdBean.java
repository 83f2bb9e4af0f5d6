/*
 * Holds a single consulting record, wrapped in a nested Data object beneath whatever BaseBean
 * carries. The outer class exposes only that one field. Data stores eight values, seven as text
 * and the id as an int, all through plain get/set pairs with no checks.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

public class GetConsultingDetailByIdBean extends BaseBean {

    /**
     * Null until setData is called, so a caller reading getData().getX() must handle a missing
     * record.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class Data {
        private String articleFromType;
        /**
         * Primitive int, so an unset id reads as 0 rather than null; PostAnswerBean keeps the same
         * id as a String.
         */
        private int consultingId;
        private String consultingType;
        private String consultingPersonType;
        private String consultingContent;
        private String consultingAnswer;
        private String solveType;
        /**
         * Stored as text, not boolean, so any check on it must compare strings.
         */
        private String isShowDialog;

        public String getArticleFromType() {
            return articleFromType;
        }

        public void setArticleFromType(String articleFromType) {
            this.articleFromType = articleFromType;
        }

        public int getConsultingId() {
            return consultingId;
        }

        public void setConsultingId(int consultingId) {
            this.consultingId = consultingId;
        }

        public String getConsultingType() {
            return consultingType;
        }

        public void setConsultingType(String consultingType) {
            this.consultingType = consultingType;
        }

        public String getConsultingPersonType() {
            return consultingPersonType;
        }

        public void setConsultingPersonType(String consultingPersonType) {
            this.consultingPersonType = consultingPersonType;
        }

        public String getConsultingContent() {
            return consultingContent;
        }

        public void setConsultingContent(String consultingContent) {
            this.consultingContent = consultingContent;
        }

        public String getConsultingAnswer() {
            return consultingAnswer;
        }

        public void setConsultingAnswer(String consultingAnswer) {
            this.consultingAnswer = consultingAnswer;
        }

        public String getSolveType() {
            return solveType;
        }

        public void setSolveType(String solveType) {
            this.solveType = solveType;
        }

        public String getIsShowDialog() {
            return isShowDialog;
        }

        public void setIsShowDialog(String isShowDialog) {
            this.isShowDialog = isShowDialog;
        }
    }
}
