/*
 * Pairs the pay screen with its presenter. The presenter's UnifiedOrder sends a PayPostBean, and
 * on success the view's UnifiedOrder receives the PayBean reply.
 */
package nordano.zhx.jinan.bushome.module.pay;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.pay.bean.PayBean;
import nordano.zhx.jinan.bushome.module.pay.bean.PayPostBean;

import java.io.IOException;

public interface PayContract {
    interface View extends BaseView{

        void UnifiedOrder(PayBean bean);






    }


    abstract class presenter extends BasePresenter<View>{

        abstract public void UnifiedOrder(PayPostBean bean) throws IOException;







    }


}
