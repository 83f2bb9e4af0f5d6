/*
 * A request body that carries only one string id; left unset, it stays null.
 */
package nordano.zhx.jinan.bushome.module.hospital.bean;

/**
 * 查询体检预约请求体。
 */
public class HostitalCodePostBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
