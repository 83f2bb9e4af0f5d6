/*
 * Pairs the record screen with its presenter. The presenter's GetUserInfoA takes no input and, on
 * success, delivers a GetUserInfoABean to the view's GetUserInfoA.
 */
package nordano.zhx.jinan.bushome.module.record;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.record.child.GetUserInfoABean;

import java.io.IOException;

public interface RecordContract {
    interface View extends BaseView {
        void GetUserInfoA(GetUserInfoABean bean);
    }

    abstract class presenter extends BasePresenter<View> {
        public abstract void GetUserInfoA() throws IOException;



    }


}
