/*
 * Login response: the envelope plus a Result with the token and a UserInfo, and a departs list
 * kept beside result at the top level. Each nested class is a plain holder. A caller reads
 * getResult().getToken() and getResult().getUserInfo() for the session, and getDeparts() for
 * department names.
 */
package nordano.zhx.jinan.bushome.module.login.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

import java.util.List;

/**
 * 工号登录结果；departs 在顶层，不在 result 里。
 */
public class WorkNoLoginBean extends BaseBean {

    /**
     * Null on a response without payload, so check it before reading the token.
     */
    private Result result;
    /**
     * Null, not empty, when absent.
     */
    private List<Departs> departs;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public List<Departs> getDeparts() {
        return departs;
    }

    public void setDeparts(List<Departs> departs) {
        this.departs = departs;
    }

    /**
     * Groups the token with the user details; both start null.
     */
    public static class Result {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

    public static class UserInfo {
        private String workNo;
        /**
         * Spelled realname, whereas JsUserBean calls the same kind of value name.
         */
        private String realname;
        private String phone;
        /**
         * An int here, while JsUserBean stores sex as a String, so copying needs String.valueOf or
         * similar; an absent value reads as 0.
         */
        private int sex;
        private String idCard;

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }

    /**
     * A department entry holding only its name.
     */
    public static class Departs {
        private String departName;

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }
}
