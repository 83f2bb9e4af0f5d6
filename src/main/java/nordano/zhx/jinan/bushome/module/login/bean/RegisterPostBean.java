/*
 * A registration request body of seven independent strings, none of them validated here.
 */
package nordano.zhx.jinan.bushome.module.login.bean;

/**
 * 激活（注册）请求体。
 */
public class RegisterPostBean {

    /**
     * Spelled realName, while the response beans use realname.
     */
    private String realName;
    private String password;
    /**
     * Stored separately from password, and nothing in this class compares the two.
     */
    private String confirmPassword;
    private String idCard;
    private String phone;
    /**
     * A submitted code string, separate from BaseBean's int code, since this class does not extend
     * BaseBean.
     */
    private String code;
    private String workNo;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
