/*
 * A request body that pairs an appId with a domain string. Neither value is checked here, and both
 * default to null.
 */
package nordano.zhx.jinan.bushome.module.html.bean;

/**
 * 获取加密用户信息请求体。
 */
public class PostUserInfo {

    private String appId;
    private String domain;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
