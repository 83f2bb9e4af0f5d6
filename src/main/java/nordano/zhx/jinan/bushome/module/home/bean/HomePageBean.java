/*
 * Data model for the home page response: the BaseBean envelope plus one Result holding two
 * background strings and six entry lists. Each nested class is a plain getter/setter holder with
 * no logic. Lists are returned as stored, so a missing list reads as null rather than empty. The
 * button, notice and banner entries each carry a jumpType/jumpUrl pair. BannerList types jumpType
 * as String while the button and notice entries use int, so one switch cannot cover all of them.
 */
package nordano.zhx.jinan.bushome.module.home.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

import java.util.List;

/**
 * 首页数据。
 */
public class HomePageBean extends BaseBean {

    /**
     * Null until set, so callers must guard before calling getResult().getX().
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * The payload object; every field starts null, so check each list before iterating.
     */
    public static class Result {
        private String homeBG1;
        private String homeBG2;
        private List<MasterBtnList> masterBtnList;
        private List<FunctionBtnList> functionBtnList;
        /**
         * The property name is notice, not noticeBtnList, for the getter and setter too.
         */
        private List<NoticeBtnList> notice;
        /**
         * The property name is banner, although the element type is BannerList.
         */
        private List<BannerList> banner;
        private List<RecommendedList> recommendedList;
        /**
         * The element type RecordList declares no fields, so its entries carry nothing readable;
         * only their count remains.
         */
        private List<RecordList> recordList;

        public String getHomeBG1() {
            return homeBG1;
        }

        public void setHomeBG1(String homeBG1) {
            this.homeBG1 = homeBG1;
        }

        public String getHomeBG2() {
            return homeBG2;
        }

        public void setHomeBG2(String homeBG2) {
            this.homeBG2 = homeBG2;
        }

        public List<MasterBtnList> getMasterBtnList() {
            return masterBtnList;
        }

        public void setMasterBtnList(List<MasterBtnList> masterBtnList) {
            this.masterBtnList = masterBtnList;
        }

        public List<FunctionBtnList> getFunctionBtnList() {
            return functionBtnList;
        }

        public void setFunctionBtnList(List<FunctionBtnList> functionBtnList) {
            this.functionBtnList = functionBtnList;
        }

        /**
         * Returns the stored list itself, not a copy; changes made through it show up in this
         * object.
         */
        public List<NoticeBtnList> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBtnList> notice) {
            this.notice = notice;
        }

        public List<BannerList> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerList> banner) {
            this.banner = banner;
        }

        public List<RecommendedList> getRecommendedList() {
            return recommendedList;
        }

        public void setRecommendedList(List<RecommendedList> recommendedList) {
            this.recommendedList = recommendedList;
        }

        public List<RecordList> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordList> recordList) {
            this.recordList = recordList;
        }

        /**
         * One home button: an icon and a label, a jumpType/jumpUrl target, and a title with a
         * showTitle flag. FunctionBtnList reuses every field by subclassing.
         */
        public static class MasterBtnList {
            private String icon;
            private String text;
            /**
             * An int here, unlike BannerList, where the same name is a String.
             */
            private int jumpType;
            private String jumpUrl;
            private String title;
            /**
             * Primitive, so an absent value reads as false and the title stays hidden unless set.
             */
            private boolean showTitle;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isShowTitle() {
                return showTitle;
            }

            public void setShowTitle(boolean showTitle) {
                this.showTitle = showTitle;
            }
        }

        /** 与主按钮字段相同 */
        public static class FunctionBtnList extends MasterBtnList {
        }

        /**
         * A notice entry with the same jump and title fields as MasterBtnList, but with content
         * instead of icon and text. It is not a subclass, so code typed for MasterBtnList cannot
         * take it.
         */
        public static class NoticeBtnList {
            private String content;
            private int jumpType;
            private String jumpUrl;
            private String title;
            private boolean showTitle;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isShowTitle() {
                return showTitle;
            }

            public void setShowTitle(boolean showTitle) {
                this.showTitle = showTitle;
            }
        }

        /**
         * A banner slide: an image url plus a jump target.
         */
        public static class BannerList {
            private String url;
            /**
             * A String rather than an int, so comparing it with the int codes of the button lists
             * needs a conversion first.
             */
            private String jumpType;
            private String jumpUrl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }

        /**
         * A recommendation entry with a title and content text only.
         */
        public static class RecommendedList {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Has no fields, so parsed entries become empty objects.
         */
        public static class RecordList {
        }
    }
}
