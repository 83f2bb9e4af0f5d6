/*
 * Models the launch configuration reply as BaseBean fields plus a Result with three parts: the
 * launch image with its jump target, base profile flags, and update info. Each nested class is a
 * static holder with getters and setters. A reader walks getResult, then getLaunchBg, getBaseInfo
 * or getUpdate, and any level is null until it is set.
 */
package nordano.zhx.jinan.bushome.module.splash.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 启动页配置：启动图、基础信息、版本更新。
 */
public class GetLaunchConfigBean extends BaseBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private LaunchBg launchBg;
        private BaseInfo baseInfo;
        private Update update;

        public LaunchBg getLaunchBg() {
            return launchBg;
        }

        public void setLaunchBg(LaunchBg launchBg) {
            this.launchBg = launchBg;
        }

        public BaseInfo getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfo baseInfo) {
            this.baseInfo = baseInfo;
        }

        public Update getUpdate() {
            return update;
        }

        public void setUpdate(Update update) {
            this.update = update;
        }
    }

    /**
     * Launch image URL plus a jumpType code and a jumpUrl. jumpType is an int whose values are not
     * interpreted here, and it reads 0 when unset.
     */
    public static class LaunchBg {
        private String url;
        private int jumpType;
        private String jumpUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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
    }

    /**
     * Holds the same three flags as GetUserInfoABean.Result, as raw ints that read 0 when unset.
     */
    public static class BaseInfo {
        private int isHealthy;
        private int isExamine;
        private int sex;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    public static class Update {
        private String url;
        private String msg;
        /**
         * A plain int, so it compares directly with the value AppUtils.getAppVersionCode returns.
         */
        private int versionCode;
        /**
         * A primitive boolean, so it reads false unless it is set.
         */
        private boolean force;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public boolean isForce() {
            return force;
        }

        public void setForce(boolean force) {
            this.force = force;
        }
    }
}
