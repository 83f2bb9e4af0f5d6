/*
 * Carries the payment method sent with a unified order request; PayActivity sets it to "alipay".
 */
package nordano.zhx.jinan.bushome.module.pay.bean;

public class PayPostBean {


    private String payWay;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
