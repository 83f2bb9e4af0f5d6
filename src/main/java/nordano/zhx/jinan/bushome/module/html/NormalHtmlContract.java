/*
 * Pairs the view and presenter roles of the web page screen around one user-info request: the
 * presenter's GetUserInfo takes the request body and may throw IOException, and the view's
 * GetUserInfo receives the response.
 */
package nordano.zhx.jinan.bushome.module.html;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.html.bean.GetUserInfo;
import nordano.zhx.jinan.bushome.module.html.bean.PostUserInfo;

import java.io.IOException;

public interface NormalHtmlContract {

    interface View extends BaseView {
        void GetUserInfo(GetUserInfo getUserInfo);
    }

    abstract class presenter extends BasePresenter<View> {
        public abstract void GetUserInfo(PostUserInfo postUserInfo) throws IOException;

    }
}
