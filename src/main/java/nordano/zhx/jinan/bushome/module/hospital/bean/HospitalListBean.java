package nordano.zhx.jinan.bushome.module.hospital.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 体检医院列表；只用到 BaseBean 的字段。
 */
public class HospitalListBean extends BaseBean {
}
