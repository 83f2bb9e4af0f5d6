/*
 * Response model for a reservation lookup: the BaseBean envelope plus one Result of six string
 * fields. Every field, id included, is a String, so numeric-looking values stay text and are
 * compared with equals.
 */
package nordano.zhx.jinan.bushome.module.hospital.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 扫码查询的体检预约信息。
 */
public class HostitalCodeBean extends BaseBean {

    /**
     * Null when the response carried no payload; check it before calling getResult().getX().
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Reservation details: the person, the hospital and a time slot. No field is validated or
     * formatted here.
     */
    public static class Result {
        private String id;
        /**
         * Spelled realname, unlike RegisterPostBean's realName, so the property names differ
         * between the beans.
         */
        private String realname;
        private String workNo;
        private String hospitalName;
        private String idCard;
        /**
         * Kept as one opaque string; nothing here splits it into a start and an end.
         */
        private String timePart;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getTimePart() {
            return timePart;
        }

        public void setTimePart(String timePart) {
            this.timePart = timePart;
        }
    }
}
