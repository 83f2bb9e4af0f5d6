/*
 * A plain mutable holder for the response envelope. Every response bean in this document that
 * extends it keeps its payload field beside these three.
 */
package nordano.zhx.jinan.bushome.module.base;

/**
 * 接口返回的公共字段：code、success、message。
 */
public class BaseBean {

    /**
     * Unset fields keep Java defaults: 0, false and null.
     */
    private int code;
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
