/*
 * Renders the home screen from one HomePageBean response and routes taps on its parts to other
 * screens. initPresenter creates a HomePresenter, initView asks it for the page, and the presenter
 * calls getHomePage back, which fills the backgrounds, two button grids, a notice marquee, a
 * banner and a recommendation block. The first response builds the grid adapters and the banner;
 * later responses refill the same lists and notify them. Taps go through JumpHelp with each item's
 * jump type and URL. The fragment also handles the QR scan result and a double-press back exit. It
 * can also offer an update: if the user accepts the confirmation dialog, the update downloads
 * while a second dialog shows its progress.
 */
package nordano.zhx.jinan.bushome.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;
import com.xuexiang.xui.widget.textview.marqueen.SimpleNoticeMF;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.BusHomeApplication;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.dialog.IsMyDialog;
import nordano.zhx.jinan.bushome.module.base.BaseFragment;
import nordano.zhx.jinan.bushome.module.home.adapter.HomeOneAdapter;
import nordano.zhx.jinan.bushome.module.home.adapter.HomeTwoAdapter;
import nordano.zhx.jinan.bushome.module.home.bean.HomePageBean;
import nordano.zhx.jinan.bushome.module.home.view.LocalImageHolderView;
import nordano.zhx.jinan.bushome.module.hospital.HospitalCancleCodeActivity;
import nordano.zhx.jinan.bushome.module.meinfo.ActivityScanerCode;
import nordano.zhx.jinan.bushome.module.station.StationActivity;
import nordano.zhx.jinan.bushome.utils.AppUtils;
import nordano.zhx.jinan.bushome.wxapi.BusConst;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.iv_bg_one)
    ImageView iv_bg_one;

    @BindView(R.id.iv_bg_two)
    ImageView iv_bg_two;

    @BindView(R.id.rv_home_diamond)
    RecyclerView rv_home_diamond;

    HomeOneAdapter homeOneAdapter;
    HomeTwoAdapter homeTwoAdapter;
    @BindView(R.id.rv_home_icon)
    RecyclerView rv_home_icon;

    @BindView(R.id.rl_advice)
    RelativeLayout rl_advice;

    @BindView(R.id.cb_banner)
    ConvenientBanner cb_banner;

    @BindView(R.id.tv_tuijian_time)
    TextView tv_tuijian_time;
    @BindView(R.id.tv_tuijian_title)
    TextView tv_tuijian_title;
    @BindView(R.id.tv_tuijian_content)
    TextView tv_tuijian_content;

    /**
     * Backing list handed to HomeOneAdapter when it is created; initDiamond clears and refills
     * this same instance and never replaces it, so the adapter always reads current data.
     */
    List<HomePageBean.Result.MasterBtnList> oneButtonList = new ArrayList<>();

    /**
     * Same role as oneButtonList for HomeTwoAdapter: refilled in place by initIcon, never
     * reassigned.
     */
    List<HomePageBean.Result.FunctionBtnList> twoButtonList = new ArrayList<>();
    /**
     * Image URLs passed to the banner in setPages; the refresh branch of initBanner clears and
     * refills this instance rather than creating a new one.
     */
    List<String> bannerList = new ArrayList<>();
    /**
     * Latest banner entries from the response; the banner click listener reads this field at tap
     * time, so a tapped position maps to the most recent refresh.
     */
    List<HomePageBean.Result.BannerList> bannerBeans;

    /**
     * Null until initPresenter runs.
     */
    HomePresenter homePresenter;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    @BindView(R.id.mv_paomadeng)
    MarqueeView mv_paomadeng;


    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;


    @BindView(R.id.iv_message)
    ImageView iv_message;


    @BindView(R.id.qmui_study_shipin)
    QMUIRoundRelativeLayout qmui_study_shipin;


    @BindView(R.id.qmui_study_main)
    QMUIRoundRelativeLayout qmui_study_main;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Crash reporting is started before the update check and the page request.
        initBugly();
        // The update prompt appears only when the cached version code is strictly greater than the
        // installed one; an equal or lower value skips it.
        if (BusCache.versionCode > AppUtils.getAppVersionCode(BusHomeApplication.getAppContext())){
            greenUpdate();
        }
        try {
            // Needs homePresenter from initPresenter, or this throws NullPointerException. An
            // IOException is only printed, so no toast appears and the screen stays unfilled.
            homePresenter.getHomePage();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initBugly() {
        CrashReport.initCrashReport(BusHomeApplication.getAppContext(), "YOUR_BUGLY_APP_ID", false);

    }

    @Override
    public void initListener() {

        // The request code QR_RESULT is what onActivityResult matches to handle the scanned text.
        iv_scan.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityScanerCode.class);
            startActivityForResult(intent, BusConst.QR_RESULT);
        });

        iv_message.setOnClickListener(v -> {
        });
        // Both study tiles open a web page through JumpHelp.jumpHtml under the same title; they
        // differ only in the page path.
        qmui_study_main.setOnClickListener(v -> {
            JumpHelp.jumpHtml(getActivity(), "http://203.0.113.10/jinanwap/", "学习平台", false, 0);
        });

        qmui_study_shipin.setOnClickListener(v -> {
            JumpHelp.jumpHtml(getActivity(), "http://203.0.113.10/jinanwap/#/train/", "学习平台", false, 0);
        });
    }

    @Override
    public void initPresenter() {
        // setVM hands the presenter the activity and this fragment as its view, and the presenter
        // reports results back through that view.
        homePresenter = new HomePresenter();
        homePresenter.setVM(getActivity(), this);
    }

    public static BaseFragment getInstance() {
        // Returns a new fragment each call, with no arguments bundle.
        return new HomeFragment();

    }

    @Override
    public void getHomePage(HomePageBean bean) {
        // Requires getResult() to be non-null. isFirst is cleared only after every section has
        // been applied, so an exception partway through leaves initBanner in first-time mode for
        // the next response.
        initBG(bean.getResult());
        initDiamond(bean.getResult().getMasterBtnList());
        initIcon(bean.getResult().getFunctionBtnList());
        initMarquee(bean.getResult().getNotice());
        initBanner(bean.getResult().getBanner());
        initRecommende(bean.getResult().getRecommendedList());
        initRecord(bean.getResult().getRecordList());
        isFirst = false;
    }

    private void initRecord(List<HomePageBean.Result.RecordList> recordList) {
    }

    private void initRecommende(List<HomePageBean.Result.RecommendedList> recommendedList) {
        // Needs at least two entries; with fewer, the three views keep their previous text. The
        // first entry's title goes to the time view, and the second entry's title and content fill
        // the title and content views.
        if (recommendedList == null || recommendedList.size() < 2) return;
        tv_tuijian_time.setText(recommendedList.get(0).getTitle());
        tv_tuijian_title.setText(recommendedList.get(1).getTitle());
        tv_tuijian_content.setText(recommendedList.get(1).getContent());
    }

    /**
     * True until the first getHomePage finishes; initBanner uses it to choose between building the
     * banner and refreshing its list.
     */
    boolean isFirst = true;

    private void initBanner(List<HomePageBean.Result.BannerList> banner) {
        bannerBeans = banner;
        // The list must be non-null on both branches, since size() is called on it directly.
        if (isFirst) {
            for (int i = 0; i < banner.size(); i++) {
                bannerList.add(banner.get(i).getUrl());
            }
            // The banner turns pages automatically every 5000 ms.
            cb_banner.startTurning(5000);
            // Each page gets a LocalImageHolderView inflated from item_banner, fed by the URL at
            // that position in bannerList.
            cb_banner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new LocalImageHolderView(getActivity(), itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner;
                }
            }, bannerList)
                    .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_select})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(false);

            cb_banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The jump type arrives as a string and is parsed here at tap time, so a
                    // non-numeric value throws NumberFormatException on the tap, not when the page
                    // loads.
                    JumpHelp.dealJump(getActivity(), getActivity(), Integer.parseInt(bannerBeans.get(position).getJumpType()), bannerBeans.get(position).getJumpUrl(), "", false);
                }
            });
        } else {
            // Refilling the instance the banner already holds, then notifying, updates the pages
            // without calling setPages again or adding a second click listener.
            bannerList.clear();
            for (int i = 0; i < banner.size(); i++) {
                bannerList.add(banner.get(i).getUrl());
            }
            cb_banner.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoading() {

    }

    private void initMarquee(List<HomePageBean.Result.NoticeBtnList> notices) {
        // A null or empty notice list yields an empty content list, so the marquee shows no items.
        List<String> contentList = new ArrayList<>();
        if (notices != null && notices.size() > 0) {
            for (int i = 0; i < notices.size(); i++) {
                contentList.add(notices.get(i).getContent());
            }
        }

        // A new factory is created on every response and replaces the previous one on the view, so
        // each load installs its own listener over its own notices.
        MarqueeFactory<TextView, String> marqueeFactory = new SimpleNoticeMF(getContext());

        mv_paomadeng.setMarqueeFactory(marqueeFactory);
        // Items flip every 8500 ms.
        mv_paomadeng.setInterval(8500);
        mv_paomadeng.startFlipping();

        marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
            @Override
            public void onItemClick(View view, MarqueeFactory.ViewHolder<TextView, String> mViewHolder) {
                // contentList is built from notices in the same order, so the clicked position
                // indexes the matching notice.
                JumpHelp.dealJump(getActivity(), getActivity(), notices.get(mViewHolder.getPosition()).getJumpType(), notices.get(mViewHolder.getPosition()).getJumpUrl(), notices.get(mViewHolder.getPosition()).getTitle(), notices.get(mViewHolder.getPosition()).isShowTitle());
            }
        });
        // The data is set after the click listener is attached, so every item built from this list
        // already has the listener.
        marqueeFactory.setData(contentList);
    }

    @Override
    public void showDefault(int code, String info) {

    }


    @Override
    public void showLoading() {

    }

    private void initDiamond(List<HomePageBean.Result.MasterBtnList> data) {
        if (oneButtonList.size() > 0) {
            oneButtonList.clear();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // At most the first four entries are kept; for example, six entries keep indices 0
                // to 3.
                if (i < 4) {
                    oneButtonList.add(data.get(i));
                }
            }
        }
        // The adapter is created only once there is data. If the first response has no entries,
        // the grid stays unset until a later response brings some, and after that it is only
        // notified.
        if (oneButtonList.size() != 0 || homeOneAdapter != null) {
            if (homeOneAdapter != null) {
                homeOneAdapter.notifyDataSetChanged();
            } else {
                // Four columns match the four-item cap, so the grid is a single row.
                GridLayoutManager oneManager = new GridLayoutManager(getActivity(), 4);
                rv_home_diamond.setLayoutManager(oneManager);
                homeOneAdapter = new HomeOneAdapter(R.layout.adapter_home_diamond, oneButtonList, getActivity());
                rv_home_diamond.setAdapter(homeOneAdapter);
            }

            // The listener is reinstalled on each call and reads oneButtonList at tap time, so the
            // position matches the current contents.
            homeOneAdapter.setOnItemClickListener((adapter, view, position) -> {
                JumpHelp.dealJump(getActivity(), getActivity(), oneButtonList.get(position).getJumpType(), oneButtonList.get(position).getJumpUrl(), oneButtonList.get(position).getTitle(), oneButtonList.get(position).isShowTitle());

            });
        }


    }

    private void initIcon(List<HomePageBean.Result.FunctionBtnList> data) {

        if (twoButtonList.size() > 0) {
            twoButtonList.clear();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Unlike initDiamond, every entry is kept; in the four-column grid below, ten
                // entries lay out as rows of 4, 4 and 2.
                twoButtonList.add(data.get(i));
            }
        }

        if (twoButtonList.size() != 0 || homeTwoAdapter != null) {

            if (homeTwoAdapter != null) {
                homeTwoAdapter.notifyDataSetChanged();
            } else {
                GridLayoutManager twoManager = new GridLayoutManager(context, 4);
                rv_home_icon.setLayoutManager(twoManager);
                homeTwoAdapter = new HomeTwoAdapter(R.layout.adapter_home_icon, twoButtonList, getActivity());
                rv_home_icon.setAdapter(homeTwoAdapter);
            }
            homeTwoAdapter.setOnItemClickListener((adapter, view, position) -> {

                JumpHelp.dealJump(getActivity(), getActivity(), twoButtonList.get(position).getJumpType(), twoButtonList.get(position).getJumpUrl(), twoButtonList.get(position).getTitle(), twoButtonList.get(position).isShowTitle());

            });
        }


    }

    private void initBG(HomePageBean.Result result) {
        // The bundled image shows while each URL loads and stays if the load fails.
        Glide.with(getActivity()).load(result.getHomeBG1()).placeholder(R.mipmap.home_bg).error(R.mipmap.home_bg).into(iv_bg_one);
        Glide.with(getActivity()).load(result.getHomeBG2()).placeholder(R.mipmap.home_bg_two).error(R.mipmap.home_bg_two).into(iv_bg_two);
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so the toast does not depend on getActivity() being
        // non-null.
        Toast.makeText(BusHomeApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Time of the press that opened the exit window; it stays null until the first back press.
     */
    private Long firstTime;
    private Long secondTime;

    // 两次返回间隔不超过1900毫秒才退出
    @Override
    public boolean onBackPressedSupport() {
        // Trace: a press at t=0 sets firstTime and toasts. A press at t=1500 is within 1900 ms, so
        // the activity finishes. A press at t=2500 instead would restart the window at 2500 and
        // toast again.
        if (firstTime == null) {
            firstTime = System.currentTimeMillis();
            Toast.makeText(getActivity(), "再次点击返回键退出", Toast.LENGTH_SHORT).show();
        } else {
            secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 1900) {
                firstTime = secondTime;
                secondTime = null;
                Toast.makeText(getActivity(), "再次点击返回键退出", Toast.LENGTH_SHORT).show();
            } else {
                getActivity().finish();
            }
        }
        // Always returns true, so the back event is consumed here on every path.
        return true;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with QR_RESULT is handled; any other result or request code is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                //处理扫描结果
                if (requestCode == BusConst.QR_RESULT) {
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // A missing "ResultQRCode" extra gives null, and the startsWith call below
                        // then throws.
                        String scanResult = bundle.getString("ResultQRCode");
                        System.out.println("二维码回调=" + scanResult);
                        // A hospital code passes the whole scanned string to
                        // HospitalCancleCodeActivity; text matching neither prefix is ignored.
                        if (scanResult.startsWith("busPlusCheckUpHospital")) {
                            JumpHelp.jumpRQActivity(getActivity(), HospitalCancleCodeActivity.class, scanResult);
                        } else if (scanResult.startsWith("http://link.transit.example") && scanResult.contains("id=")) {
                            // Everything after the first "id=" becomes the station id: a link
                            // ending "?id=123" yields "123", and "?id=12&x=1" yields "12&x=1".
                            String stationId = scanResult.substring(scanResult.indexOf("id=") + 3);
                            System.out.println("二维码回调=" + stationId);
                            JumpHelp.jumpRQActivity(getActivity(), StationActivity.class, stationId);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Created in initUpdata when the user accepts the update dialog.
     */
    private AppUpdater mAppUpdater;
    /**
     * tvProgress and progressBar belong to the progress dialog and stay null until
     * onDownloading(false) inflates it.
     */
    TextView tvProgress;
    ProgressBar progressBar;

    private void updateProgress(long progress, long total) {
        // Progress that arrives before the dialog views exist is dropped.
        if (tvProgress == null || progressBar == null) return;
        if (progress > 0) {
            // Float math avoids integer division: 512 of 2048 gives 0.25 * 100, which is 25.
            int showProgress = (int)  (progress * 1.0f / total * 100);
            tvProgress.setText(getString(R.string.app_updater_progress_notification_content) + showProgress + "%");
            progressBar.setProgress(showProgress);
        } else { // <=0的情况下，不能计算比例值，那么初始化状态的进度值，显示“准备下载”
            tvProgress.setText(getString(R.string.app_updater_start_notification_content));
        }
    }


    private void initUpdata() {
        UpdateConfig config = new UpdateConfig();
        // The download source is the cached BusCache.url_down.
        config.setUrl(BusCache.url_down);
        mAppUpdater = new AppUpdater(getContext(), config);
        mAppUpdater.setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onDownloading(boolean isDownloading) {
                        // true means a download is already running, so only a toast is shown.
                        // false inflates the progress dialog and keeps its views for
                        // updateProgress.
                        if (isDownloading) {
                            showToast("已经在下载中,请勿重复下载。");
                        } else {
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
                            tvProgress = view.findViewById(R.id.tvProgress);
                            progressBar = view.findViewById(R.id.progressBar);
                            AppDialog.INSTANCE.showDialog(getContext(), view, false);
                        }
                    }

                    @Override
                    public void onStart(String url) {
                        // Passing 0 takes the non-positive branch of updateProgress, which shows
                        // the start text.
                        updateProgress(0, 100);
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                        // The bar is redrawn only when the callback reports a changed value.
                        if (isChange) {
                            updateProgress(progress, total);
                        }
                    }

                    @Override
                    public void onFinish(File file) {
                        // Finish, error and cancel each close the same progress dialog before
                        // toasting.
                        AppDialog.INSTANCE.dismissDialog();
                        showToast("下载完成");
                    }

                    @Override
                    public void onError(Exception e) {
                        AppDialog.INSTANCE.dismissDialog();
                        showToast("下载失败");
                    }

                    @Override
                    public void onCancel() {
                        AppDialog.INSTANCE.dismissDialog();
                        showToast("取消下载");
                    }
                })
                .start();
    }


    public void greenUpdate(){
        // A confirmation dialog shows BusCache.msg_down. Accepting starts the download and closes
        // the dialog; declining only closes it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update_show, null);
        IsMyDialog dialog = new IsMyDialog(getActivity(), 0, 0, view, R.style.dialog);
        QMUIRoundButton qmui_green = view.findViewById(R.id.qmui_green);
        QMUIRoundButton qmui_un_green = view.findViewById(R.id.qmui_un_green);
        TextView tv_update = view.findViewById(R.id.tv_update);
        tv_update.setText(BusCache.msg_down);

        qmui_green.setOnClickListener(v -> {
            initUpdata();
            dialog.cancel();
        });
        qmui_un_green.setOnClickListener(v -> dialog.cancel());
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window is sized to the full display height (factor 1.0) and full width.
        params.height= (int) (defaultDisplay.getHeight()*1.0);

        params.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(params);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowManagerParams = window.getAttributes();
        // The whole dialog window is drawn at 90% opacity.
        windowManagerParams.alpha = 0.9f;
        window.setAttributes(windowManagerParams);

        dialog.show();
    }

}
