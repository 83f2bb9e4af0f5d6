/*
 * Connects the law screens to the backend: each public method sends one HTTP request through the
 * shared Retrofit service, with the user agent and token held in BusCache, and returns the decoded
 * bean to the view. Requests run on the RxJava io scheduler and results arrive on the Android main
 * thread, so view callbacks can touch widgets. A response with code 200 goes to the view method of
 * the same name. Any other code shows the server's message as a toast, and a transport or parsing
 * failure shows a toast built from a fixed prefix plus the exception message. No state is kept
 * between calls.
 */
package nordano.zhx.jinan.bushome.module.law;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame_WXZ;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * Implements the presenter side of LawContract. mView comes from that base type and must be
 * attached before any request method runs, since every callback below writes to it.
 */
public class LawPresenter extends LawContract.presenter {
    /**
     * Takes no input; the request carries only the credentials read from BusCache at the moment of
     * the call, so changing the token later does not alter a request already built.
     */
    @Override
    public void GetBottomVideo() throws IOException {
        // subscribeOn moves the network call off the calling thread, and observeOn(mainThread)
        // makes onNext and onError run on the UI thread; without the latter, the mView calls would
        // run on an io worker thread.
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().GetBottomVideo(BusCache.userAgent, BusCache.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBottomVideoBean>() {
                    // The Disposable is not stored, so nothing in this presenter keeps a handle to
                    // the running request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetBottomVideoBean getBottomVideoBean) {
                        // 200 is the only code treated as success; for example, a body with code
                        // 401 and a message goes to the toast branch, and the view's
                        // GetBottomVideo is not called.
                        if (getBottomVideoBean.getCode() == 200) {
                            mView.GetBottomVideo(getBottomVideoBean);
                        } else {
                            mView.showToast(getBottomVideoBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no bean could be decoded, such as no connection or an
                        // unreadable body; if the exception has no message, string concatenation
                        // appends the text "null".
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    // Left empty because the single response was already handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as the video request, with GetBottomKnowledgeBean as the response type; the view
     * receives the bean only on code 200.
     */
    @Override
    public void GetBottomKnowledge() throws IOException {
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().GetBottomKnowledge(BusCache.userAgent, BusCache.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBottomKnowledgeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetBottomKnowledgeBean getBottomKnowledgeBean) {
                        if (getBottomKnowledgeBean.getCode() == 200) {
                            mView.GetBottomKnowledge(getBottomKnowledgeBean);
                        } else {
                            mView.showToast(getBottomKnowledgeBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The article type is passed unchanged, with no empty or null check here. The server decides
     * what such a value returns.
     */
    @Override
    public void GetArticleList(String articleType) throws IOException {
        // The only difference from the two bottom requests is articleType, which is passed after
        // the user agent and token.
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().GetArticleList(BusCache.userAgent, BusCache.token, articleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetArticleListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetArticleListBean getArticleListBean) {
                        if (getArticleListBean.getCode() == 200) {
                            // The whole bean is handed over; the view picks out the article
                            // entries itself, since this presenter does not unpack or filter them.
                            mView.GetArticleList(getArticleListBean);
                        } else {
                            mView.showToast(getArticleListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The id is sent as a string exactly as given. A missing or unknown id can only be reported by
     * the server through a non-200 code, which then lands in the toast branch.
     */
    @Override
    public void GetArticleDetailById(String id) throws IOException {
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().GetArticleDetailById(BusCache.userAgent, BusCache.token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetArticleDetailByIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetArticleDetailByIdBean getArticleDetailByIdBean) {
                        if (getArticleDetailByIdBean.getCode() == 200) {
                            mView.GetArticleDetailById(getArticleDetailByIdBean);
                        } else {
                            // A failed detail lookup produces only a toast, so the view never
                            // receives a bean for that id.
                            mView.showToast(getArticleDetailByIdBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * solveType and number are forwarded as strings exactly as given. No check happens here, so
     * the server decides what an empty or unknown value means.
     */
    @Override
    public void GetConsultingList(String solveType,String number) throws IOException {
        // solveType comes before number. Both are strings, so swapping them would still compile,
        // and the order must match the service method's parameters.
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().GetConsultingList(BusCache.userAgent, BusCache.token,solveType,number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetConsultingListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetConsultingListBean getConsultingListBean) {
                        // On code 200 the list bean goes to the view unchanged; the presenter does
                        // no paging or merging with earlier results.
                        if (getConsultingListBean.getCode() == 200) {
                            mView.GetConsultingList(getConsultingListBean);
                        } else {
                            mView.showToast(getConsultingListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void GetConsultingDetailById(String id) throws IOException {
        // Same pattern as the article detail request, but against the consulting endpoint and with
        // GetConsultingDetailByIdBean as the response type.
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().GetConsultingDetailById(BusCache.userAgent, BusCache.token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetConsultingDetailByIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetConsultingDetailByIdBean getConsultingDetailByIdBean) {
                        if (getConsultingDetailByIdBean.getCode() == 200) {
                            mView.GetConsultingDetailById(getConsultingDetailByIdBean);
                        } else {
                            mView.showToast(getConsultingDetailByIdBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the given PostAnswerBean as the request payload and expects an UpdateBean back. The
     * bean goes straight to the service, so the caller must fill it in before calling.
     */
    @Override
    public void Update(PostAnswerBean postAnswerBean) throws IOException {
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().Update(BusCache.userAgent, BusCache.token,postAnswerBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdateBean updateBean) {
                        // Only code 200 counts as a stored answer. A rejected update shows the
                        // server message and skips mView.Update, so the screen should treat the
                        // answer as saved only once that callback arrives.
                        if (updateBean.getCode() == 200) {
                            mView.Update(updateBean);
                        } else {
                            mView.showToast(updateBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are reported the same way as for the read requests, so
                        // the user cannot tell from the toast alone whether the answer reached the
                        // server.
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts a PostLiuYanBean and expects a LiuYanBean in reply, with the same success and failure
     * branches as Update.
     */
    @Override
    public void Save(PostLiuYanBean postLiuYanBean) throws IOException {
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().Save(BusCache.userAgent, BusCache.token,postLiuYanBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiuYanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiuYanBean liuYanBean) {
                        if (liuYanBean.getCode() == 200) {
                            // Called only on code 200, on the main thread, with the server's reply
                            // bean rather than the bean that was sent.
                            mView.Save(liuYanBean);
                        } else {
                            mView.showToast(liuYanBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the menu data using only the credentials. On failure the view gets just a toast;
     * this presenter sends nothing that would clear menus shown earlier.
     */
    @Override
    public void GetMenus() throws IOException {
        RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().GetMenus(BusCache.userAgent, BusCache.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMenusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetMenusBean getMenusBean) {
                        if (getMenusBean.getCode() == 200) {
                            // Menus reach the view only through this call, so a screen waiting for
                            // them gets no callback at all on a non-200 code or a network error.
                            mView.GetMenus(getMenusBean);
                        } else {
                            mView.showToast(getMenusBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
