/*
 * Response model holding a list of consultation records. Each record is a plain holder of an id, a
 * type, content, a status and a creation time.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

import java.util.List;

/**
 * 咨询/调解留言列表。
 */
public class GetConsultingListBean extends BaseBean {

    /**
     * Null, not empty, when absent.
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
         * An int id, so an absent value reads as 0.
         */
        private int consultingId;
        private String consultingType;
        private String consultingContent;
        /**
         * Both status and type are free strings; this class has no enumeration or mapping for
         * them.
         */
        private String status;
        /**
         * Stays a string that nothing parses, so sorting on it sorts text, not time.
         */
        private String createTime;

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

        public String getConsultingContent() {
            return consultingContent;
        }

        public void setConsultingContent(String consultingContent) {
            this.consultingContent = consultingContent;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
