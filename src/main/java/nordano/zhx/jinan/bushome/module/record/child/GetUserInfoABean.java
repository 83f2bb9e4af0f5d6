/*
 * Models a user info reply: BaseBean's shared fields plus a nested Result with profile flags, a
 * balance, and organisation and post names. getResult returns null until setResult runs.
 */
package nordano.zhx.jinan.bushome.module.record.child;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 我的页用户信息。
 */
public class GetUserInfoABean extends BaseBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * sex, isHealthy, isExamine and balance are raw ints and read 0 when unset; their encoding
         * and units are not interpreted here.
         */
        private int sex;
        private int isHealthy;
        private int isExamine;
        private int balance;
        /**
         * Both names are kept exactly as given and are null when unset.
         */
        private String orgName;
        private String postName;

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getIsHealthy() {
            return isHealthy;
        }

        public void setIsHealthy(int isHealthy) {
            this.isHealthy = isHealthy;
        }

        public int getIsExamine() {
            return isExamine;
        }

        public void setIsExamine(int isExamine) {
            this.isExamine = isExamine;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }
    }
}
