/*
 * Response model whose Result holds a single ciphertext string. The string is stored as received,
 * and this class decrypts nothing.
 */
package nordano.zhx.jinan.bushome.module.html.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 给 H5 页面的加密用户信息。
 */
public class GetUserInfo extends BaseBean {

    /**
     * Null until set, so getResult().getCiphertext() needs a null check first.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private String ciphertext;

        public String getCiphertext() {
            return ciphertext;
        }

        public void setCiphertext(String ciphertext) {
            this.ciphertext = ciphertext;
        }
    }
}
