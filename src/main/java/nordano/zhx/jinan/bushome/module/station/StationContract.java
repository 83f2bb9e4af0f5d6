/*
 * Pairs the station view's callback, which receives station details with code 200, with the
 * presenter's request that loads one station by id.
 */
package nordano.zhx.jinan.bushome.module.station;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.law.bean.GetStationInfoByIdBean;

import java.io.IOException;

public interface StationContract {



    interface View extends BaseView {
        void GetStationInfoById(GetStationInfoByIdBean bean);
    }

    abstract class presenter extends BasePresenter<View> {
        /**
         * StationActivity passes the id from its intent; an IOException is caught and printed
         * there.
         */
        public abstract void GetStationInfoById(String stationId) throws IOException;
    }

}
