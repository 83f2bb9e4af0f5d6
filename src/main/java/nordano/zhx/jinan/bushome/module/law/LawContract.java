/*
 * Declares both sides of the law module's view–presenter pairing: a View that receives one bean
 * per result, and an abstract presenter whose request methods share those callback names. Every
 * request method may throw IOException, which callers such as LawActivity.initView must catch.
 */
package nordano.zhx.jinan.bushome.module.law;

import nordano.zhx.jinan.bushome.module.base.BasePresenter;
import nordano.zhx.jinan.bushome.module.base.BaseView;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomKnowledgeBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomVideoBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetMenusBean;
import nordano.zhx.jinan.bushome.module.law.bean.LiuYanBean;
import nordano.zhx.jinan.bushome.module.law.bean.PostAnswerBean;
import nordano.zhx.jinan.bushome.module.law.bean.PostLiuYanBean;
import nordano.zhx.jinan.bushome.module.law.bean.UpdateBean;

import java.io.IOException;

public interface LawContract {

    /**
     * Each callback takes the bean type of the same-named presenter request, and an implementation
     * may leave the ones it does not use empty.
     */
    interface View extends BaseView {
        void GetArticleDetailById(GetArticleDetailByIdBean data);
        void GetArticleList(GetArticleListBean data);
        void GetConsultingDetailById(GetConsultingDetailByIdBean data);
        void GetConsultingList(GetConsultingListBean data);
        void GetMenus(GetMenusBean data);
        void Save(LiuYanBean data);
        void Update(UpdateBean data);
        void GetBottomKnowledge(GetBottomKnowledgeBean data);
        void GetBottomVideo(GetBottomVideoBean data);

    }

    /**
     * Typed on View, so the base presenter holds this contract's view; LawActivity binds it
     * through setVM on its LawPresenter.
     */
    abstract class presenter extends BasePresenter<View> {

        public abstract void GetArticleDetailById(String articleId) throws IOException;
        public abstract void GetArticleList(String typeId) throws IOException;
        public abstract void GetConsultingDetailById(String consultingId) throws IOException;
        /**
         * The solve type and the work number are passed as Strings.
         */
        public abstract void GetConsultingList(String solveType,String number) throws IOException;
        public abstract void GetMenus() throws IOException;
        /**
         * Save and Update take post beans (PostLiuYanBean, PostAnswerBean), while the same-named
         * View callbacks receive LiuYanBean and UpdateBean.
         */
        public abstract void Save(PostLiuYanBean params) throws IOException;
        public abstract void Update(PostAnswerBean params) throws IOException;
        /**
         * These two take no arguments, unlike the list and detail requests, which take an id or
         * type as a String.
         */
        public abstract void GetBottomKnowledge() throws IOException;
        public abstract void GetBottomVideo() throws IOException;

    }
}
