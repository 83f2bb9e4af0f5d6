/*
 * Pairs the hesuan screen's view interface with an abstract presenter typed to that view; neither
 * adds members.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;

public interface HeSuanContract {

    interface View extends BaseView {
    }

    abstract class presenter extends BasePresenter<HeSuanContract.View> {

    }

}
