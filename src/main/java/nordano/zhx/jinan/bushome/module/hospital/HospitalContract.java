/*
 * Pairs a view interface with an abstract presenter for the hospital screens. Each presenter
 * request (no argument, a code post bean or a reserve post bean) has a view callback of the same
 * name that receives the matching result bean.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckPostReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalListBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodeBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodePostBean;

import java.io.IOException;

public interface HospitalContract {

    /**
     * Declares only the three result callbacks; the loading and toast calls the presenter also
     * makes come from BaseView.
     */
    interface View extends BaseView {

        void HospitalList(HospitalListBean hospitalListBean);

        void CheckReserveInfo(HostitalCodeBean hostitalBean);

        void CheckReserve(HospitalCheckReserve hospitalCheckReserve);

    }

    /**
     * Every request is declared to throw IOException. The shown implementation reports network
     * failures to the view instead of throwing.
     */
    abstract class presenter extends BasePresenter<View> {

        public abstract void HospitalList() throws IOException;

        public abstract void CheckReserveInfo(HostitalCodePostBean hostitalCodePostBean) throws IOException;

        public abstract void CheckReserve(HospitalCheckPostReserve hospitalCheckPostReserve) throws IOException;

    }
}
