/*
 * Reserve-check response that adds nothing to BaseBean's success flag and message.
 */
package nordano.zhx.jinan.bushome.module.hospital.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

public class HospitalCheckReserve extends BaseBean {
}
