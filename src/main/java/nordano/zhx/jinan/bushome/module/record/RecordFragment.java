/*
 * Shows the user's record screen: a profile header filled from a user-info request, above four
 * child pages held in a ViewPager with a tab row. initView starts the request through
 * RecordPresenter and then builds the pager. The reply arrives later in GetUserInfoA, which caches
 * the profile in BusCache and fills the header. Both tab clicks and swipes go through changgeUI,
 * which moves the pager, stores the index in BusCache.current_record and swaps each tab's selected
 * and unselected layouts. The isChange flag stops a tab click from running changgeUI a second time
 * through the page listener. initPresenter must run before initView.
 */
package nordano.zhx.jinan.bushome.module.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.ViewPagerFrame;
import nordano.zhx.jinan.bushome.module.base.BaseFragment;
import nordano.zhx.jinan.bushome.module.main.fragment.MainViewPagerAdapter;
import nordano.zhx.jinan.bushome.module.record.child.GetUserInfoABean;
import nordano.zhx.jinan.bushome.module.record.child.HealthyFragment;
import nordano.zhx.jinan.bushome.module.record.child.NormalFragment;
import nordano.zhx.jinan.bushome.module.record.child.PaySlipFragment;
import nordano.zhx.jinan.bushome.module.record.child.WorkCountFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class RecordFragment extends BaseFragment implements RecordContract.View {

    RecordPresenter recordPresenter;

    /**
     * Each tab has a _select layout and an _un layout, and changgeUI keeps exactly one of each
     * pair visible.
     */
    @BindView(R.id.rl_changgui_select)
    RelativeLayout rl_changgui_select;
    @BindView(R.id.rl_changgui_un)
    RelativeLayout rl_changgui_un;
    @BindView(R.id.rl_gongzitiao_select)
    RelativeLayout rl_gongzitiao_select;
    @BindView(R.id.rl_gongzitiao_un)
    RelativeLayout rl_gongzitiao_un;
    @BindView(R.id.rl_jiankangbiaodan_select)
    RelativeLayout rl_jiankangbiaodan_select;
    @BindView(R.id.rl_jiankangbiaodan_un)
    RelativeLayout rl_jiankangbiaodan_un;
    @BindView(R.id.rl_gongzuojilu_select)
    RelativeLayout rl_gongzuojilu_select;
    @BindView(R.id.rl_gongzuojilu_un)
    RelativeLayout rl_gongzuojilu_un;
    /**
     * These are the clickable tab containers; each click handler calls changgeUI with its own page
     * index.
     */
    @BindView(R.id.rl_changgui)
    RelativeLayout rl_changgui;
    @BindView(R.id.rl_gongzitiao)
    RelativeLayout rl_gongzitiao;
    @BindView(R.id.rl_jiankangbiaodan)
    RelativeLayout rl_jiankangbiaodan;
    @BindView(R.id.rl_gongzuojilu)
    RelativeLayout rl_gongzuojilu;
    @BindView(R.id.vp_record)
    ViewPagerFrame vp_record;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.qmui_person)
    QMUIRadiusImageView qmui_person;//用户头像
    @BindView(R.id.iv_tijian)
    ImageView iv_tijian;//体检
    @BindView(R.id.iv_diaocha)
    ImageView iv_diaocha;//调查
    @BindView(R.id.tv_money)
    TextView tv_money;//余额
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;//用户职业

    /**
     * Child pages in pager order; indexes 0 to 3 match the tab indexes that changgeUI uses.
     */
    List<SupportFragment> fragments = new ArrayList<>();


    private MainViewPagerAdapter adapter;

    /**
     * True except while a tab click is in progress; onPageSelected checks it.
     */
    boolean isChange = true;

    /**
     * Returns a new instance on every call.
     */
    public static BaseFragment getInstance() {
        return new RecordFragment();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView() {

        try {
            // The request is asynchronous, so initUI runs before any profile data arrives.
            recordPresenter.GetUserInfoA();
        } catch (IOException e) {
            // An IOException from starting the request is rethrown unchecked, and initView then
            // ends without building the pager.
            throw new RuntimeException(e);
        }

        initUI();


    }

    private void initUI() {
        // Appends to fragments, so the list is expected to start empty. The order here fixes which
        // page each tab index shows.
        fragments.add(NormalFragment.getInstance());
        fragments.add(PaySlipFragment.getInstance());
        fragments.add(HealthyFragment.getInstance());
        fragments.add(WorkCountFragment.getInstance());
        adapter = new MainViewPagerAdapter(getChildFragmentManager(), fragments);
        vp_record.setScrollable(true);
        vp_record.setAdapter(adapter);
        // The first tab is selected before the page listener is attached, so this first call never
        // comes back through onPageSelected.
        changgeUI(0);
        vp_record.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                System.out.println("滑动完毕="+position);
                  // Skipped when a tab click started the change, because changgeUI is already
                  // running. A swipe leaves isChange true, so the tabs follow the page.
                  if(isChange){
                      changgeUI(position);
                  }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListener() {

        //常规
        rl_changgui.setOnClickListener(view -> {
            // isChange is cleared before changgeUI so that the onPageSelected raised by its
            // setCurrentItem does not call changgeUI again. changgeUI sets the flag back to true
            // when it ends.
            isChange = false;
            changgeUI(0);
        });

        //工资条
        rl_gongzitiao.setOnClickListener(view -> {
            isChange = false;
            changgeUI(1);
        });

        //健康
        rl_jiankangbiaodan.setOnClickListener(view -> {

            isChange = false;

            changgeUI(2);
        });

        //工作
        rl_gongzuojilu.setOnClickListener(view -> {

            isChange = false;


            changgeUI(3);
        });


    }

    @Override
    public void initPresenter() {
        recordPresenter = new RecordPresenter();
        // Gives the presenter the host activity and this fragment as its view.
        recordPresenter.setVM(getActivity(), this);
    }

    /**
     * Empty, so the presenter's loading and toast calls have no visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showDefault(int code, String info) {

    }

    /**
     * Example: changgeUI(2) shows rl_jiankangbiaodan_select and hides rl_jiankangbiaodan_un, while
     * the other three tabs show only their _un layouts. An index outside 0 to 3 changes no tab
     * layouts but is still passed to the pager and stored.
     */
    public void changgeUI(int current_record) {
        System.out.println("滑动完毕啊啊="+current_record);
        vp_record.setCurrentItem(current_record);
        // Kept in BusCache so the current record page can be read outside this fragment.
        BusCache.current_record = current_record;
        if (current_record == 0) {
            rl_changgui_select.setVisibility(View.VISIBLE);
            rl_changgui_un.setVisibility(View.GONE);
            rl_gongzitiao_select.setVisibility(View.GONE);
            rl_gongzitiao_un.setVisibility(View.VISIBLE);
            rl_jiankangbiaodan_select.setVisibility(View.GONE);
            rl_jiankangbiaodan_un.setVisibility(View.VISIBLE);
            rl_gongzuojilu_select.setVisibility(View.GONE);
            rl_gongzuojilu_un.setVisibility(View.VISIBLE);
        } else if (current_record == 1) {
            rl_changgui_select.setVisibility(View.GONE);
            rl_changgui_un.setVisibility(View.VISIBLE);
            rl_gongzitiao_select.setVisibility(View.VISIBLE);
            rl_gongzitiao_un.setVisibility(View.GONE);
            rl_jiankangbiaodan_select.setVisibility(View.GONE);
            rl_jiankangbiaodan_un.setVisibility(View.VISIBLE);
            rl_gongzuojilu_select.setVisibility(View.GONE);
            rl_gongzuojilu_un.setVisibility(View.VISIBLE);
        } else if (current_record == 2) {
            rl_changgui_select.setVisibility(View.GONE);
            rl_changgui_un.setVisibility(View.VISIBLE);
            rl_gongzitiao_select.setVisibility(View.GONE);
            rl_gongzitiao_un.setVisibility(View.VISIBLE);
            rl_jiankangbiaodan_select.setVisibility(View.VISIBLE);
            rl_jiankangbiaodan_un.setVisibility(View.GONE);
            rl_gongzuojilu_select.setVisibility(View.GONE);
            rl_gongzuojilu_un.setVisibility(View.VISIBLE);
        } else if (current_record == 3) {
            rl_changgui_select.setVisibility(View.GONE);
            rl_changgui_un.setVisibility(View.VISIBLE);
            rl_gongzitiao_select.setVisibility(View.GONE);
            rl_gongzitiao_un.setVisibility(View.VISIBLE);
            rl_jiankangbiaodan_select.setVisibility(View.GONE);
            rl_jiankangbiaodan_un.setVisibility(View.VISIBLE);
            rl_gongzuojilu_select.setVisibility(View.VISIBLE);
            rl_gongzuojilu_un.setVisibility(View.GONE);
        }

        // Reset here so the next swipe updates the tabs again.
        isChange = true;

    }


    @Override
    public void GetUserInfoA(GetUserInfoABean bean) {

        // Profile flags are cached as strings through + "", so the checks below compare them with
        // "1".
        BusCache.sex = bean.getResult().getSex() + "";
        BusCache.isHealthy = bean.getResult().getIsHealthy() + "";
        BusCache.isExamine = bean.getResult().getIsExamine() + "";
        BusCache.balance =  bean.getResult().getBalance();

        // Example: org name A and post name B are shown as "A-B"; this line is set whether or not
        // the user is logged in.
        tv_zhiye.setText(bean.getResult().getOrgName()+"-"+bean.getResult().getPostName());

        // The name, balance and images are filled only when BusCache.isLogin is set.
        if(BusCache.isLogin){

            tv_person_name.setText(BusCache.name);
            // The cached balance is divided by 100 before it is shown.
            tv_money.setText(BusCache.balance/100+"");

            // Any sex value other than "1" loads person_nv.
            if (BusCache.sex.equals("1")) {
                Glide.with(getActivity()).load(R.mipmap.person_nan).into(qmui_person);
            } else {
                Glide.with(getActivity()).load(R.mipmap.person_nv).into(qmui_person);
            }

            //体检
            if (BusCache.isHealthy.equals("1")) {
                // Each flag picks its image by comparing with the string "1"; any other value
                // takes the second image.
                Glide.with(getActivity()).load(R.mipmap.record_tijian).into(iv_tijian);
            } else {
                Glide.with(getActivity()).load(R.mipmap.record_weitijian).into(iv_tijian);
            }
            //调查
            if (BusCache.isExamine.equals("1")) {
                Glide.with(getActivity()).load(R.mipmap.record_diaocha).into(iv_diaocha);
            } else {
                Glide.with(getActivity()).load(R.mipmap.record_weidiaocha).into(iv_diaocha);
            }

        }


    }
}
