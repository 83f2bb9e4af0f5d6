/*
 * A plain request holder with two independent string ids, id and reserveId. Nothing links or
 * validates them, and an unset one stays null.
 */
package nordano.zhx.jinan.bushome.module.hospital.bean;

/**
 * 核销体检预约请求体。
 */
public class HospitalCheckPostReserve {

    private String id;
    private String reserveId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReserveId() {
        return reserveId;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }
}
