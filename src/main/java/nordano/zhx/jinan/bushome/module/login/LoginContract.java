/*
 * Pairs the login screen with its presenter: the presenter takes a request bean for each of four
 * operations and answers through the matching View callback. BasePresenter's type argument ties
 * the presenter to this View.
 */
package nordano.zhx.jinan.bushome.module.login;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.login.bean.PhoneLoginSendPostSms;
import nordano.zhx.jinan.bushome.module.login.bean.RegisterPostBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginPostBean;
import nordano.zhx.jinan.bushome.module.login.bean.ZhaoHuiPassPostBean;

import java.io.IOException;

public interface LoginContract {
    interface View extends BaseView {
        /**
         * Only this callback receives the response bean; the other three report success without
         * data.
         */
        void workNoLogin(WorkNoLoginBean bean);
        void Register();
        void PhoneLoginSendSms();
        void ResetPassword();

    }

    abstract class presenter extends BasePresenter<LoginContract.View> {
        /**
         * Each operation declares IOException, so callers must handle or rethrow it.
         */
        public abstract void workNoLogin(WorkNoLoginPostBean postBean) throws IOException;
        public abstract void Register(RegisterPostBean postBean) throws IOException;
        public abstract void PhoneLoginSendSms(PhoneLoginSendPostSms postSms) throws IOException;
        public abstract void ResetPassword(ZhaoHuiPassPostBean postBean) throws IOException;


    }
}
