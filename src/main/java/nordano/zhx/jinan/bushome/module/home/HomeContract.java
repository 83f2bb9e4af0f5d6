/*
 * Pairs the home screen's view, which receives a loaded HomePageBean, with an abstract presenter
 * bound to that view whose getHomePage starts the load.
 */
package nordano.zhx.jinan.bushome.module.home;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.home.bean.HomePageBean;

import java.io.IOException;

public interface HomeContract {

    interface View extends BaseView {
        void getHomePage(HomePageBean bean);

    }

    abstract class presenter extends BasePresenter<View> {
        public abstract void getHomePage() throws IOException;

    }
}
