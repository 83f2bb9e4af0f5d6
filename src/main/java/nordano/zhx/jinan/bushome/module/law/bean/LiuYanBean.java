/*
 * Adds no members and carries only what BaseBean itself defines.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

public class LiuYanBean extends BaseBean {
}
