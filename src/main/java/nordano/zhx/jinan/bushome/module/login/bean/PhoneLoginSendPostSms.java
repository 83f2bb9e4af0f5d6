/*
 * A request body carrying only the phone string; no format check happens here.
 */
package nordano.zhx.jinan.bushome.module.login.bean;

/**
 * 发送短信验证码请求体。
 */
public class PhoneLoginSendPostSms {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
