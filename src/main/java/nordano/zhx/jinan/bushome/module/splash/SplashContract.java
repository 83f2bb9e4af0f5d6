/*
 * Pairs the splash view's callback, which receives a launch config with code 200, with the
 * presenter's request that starts loading it.
 */
package nordano.zhx.jinan.bushome.module.splash;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.splash.bean.GetLaunchConfigBean;

import java.io.IOException;

public interface SplashContract {

    interface View extends BaseView {
        void GetLaunchConfig(GetLaunchConfigBean bean);
    }

    abstract class presenter extends BasePresenter<View>{
        /**
         * It may throw IOException, which SplashActivity catches and prints.
         */
        public abstract void GetLaunchConfig() throws IOException;
    }
}
