/*
 * A flat holder of seven user strings with no response envelope. Every field is independent and
 * defaults to null.
 */
package nordano.zhx.jinan.bushome.module.html.bean;

/**
 * 交给 H5 页面的用户信息（不继承 BaseBean）。
 */
public class JsUserBean {

    private String name;
    private String idCard;
    private String phone;
    /**
     * A String here, while WorkNoLoginBean.UserInfo stores sex as an int, so copying between them
     * needs a conversion.
     */
    private String sex;
    /**
     * Has no counterpart in WorkNoLoginBean.UserInfo.
     */
    private String userAgent;
    private String workNo;
    /**
     * The login model keeps token in Result, beside UserInfo rather than inside it.
     */
    private String token;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
