/*
 * Holds the five strings of a password recovery request: ID card, new password, its confirmation,
 * phone and code. Each is a plain field with a getter and setter, and nothing is trimmed or
 * validated.
 */
package nordano.zhx.jinan.bushome.module.login.bean;

/**
 * 找回密码请求体。
 */
public class ZhaoHuiPassPostBean {

    private String idCard;
    private String password;
    /**
     * Stored apart from password, and this class never compares the two, so a mismatch passes
     * through unchanged.
     */
    private String confirmPassword;
    private String phone;
    private String code;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
