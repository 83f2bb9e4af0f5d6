/*
 * Declares an empty subclass of BaseBean that adds no fields or behaviour.
 */
package nordano.zhx.jinan.bushome.module.login.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

public class RegisterBean extends BaseBean {
}
