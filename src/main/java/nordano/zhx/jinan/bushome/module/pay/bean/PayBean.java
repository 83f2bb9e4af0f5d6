/*
 * Extends the shared BaseBean reply with one string result, which is stored and returned
 * unchanged.
 */
package nordano.zhx.jinan.bushome.module.pay.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 统一下单结果；result 是支付宝订单串。
 */
public class PayBean extends BaseBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
