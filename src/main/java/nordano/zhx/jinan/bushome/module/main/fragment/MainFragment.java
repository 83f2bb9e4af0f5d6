/*
 * Builds the bottom-tab main screen. initView puts four page fragments in a list, hands the list
 * to a pager that cannot be swiped through MainViewPagerAdapter, and styles the bottom buttons.
 * initListener turns each checked button into a pager index and also records that index in the
 * static BusCache.current. The news and study page instances are kept in BusCache fields as well.
 * One button opens a separate web page activity instead of a page. The order of the list must
 * match the indices used in the listener.
 */
package nordano.zhx.jinan.bushome.module.main.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.ViewPagerFrame;
import nordano.zhx.jinan.bushome.module.base.BaseFragment;
import nordano.zhx.jinan.bushome.module.home.HomeFragment;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;
import nordano.zhx.jinan.bushome.module.news.NewsHtmlFragment;
import nordano.zhx.jinan.bushome.module.record.RecordFragment;
import nordano.zhx.jinan.bushome.module.study.StudyHtmlFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 首页分栏
 */
public class MainFragment extends BaseFragment {

    private MainViewPagerAdapter adapter;

    /**
     * Positions are fixed by insertion order: 0 home, 1 news, 2 study, 3 record.
     */
    List<SupportFragment> fragments = new ArrayList<>();

    @BindView(R.id.vp_main)ViewPagerFrame vp_main;
    @BindView(R.id.rg_bottom) RadioGroup rg_bottom;

    @BindView(R.id.rb_home) RadioButton rb_home;
    @BindView(R.id.rb_route) RadioButton rb_route;
    @BindView(R.id.rb_self) RadioButton rb_self;
    @BindView(R.id.rb_map) RadioButton rb_map;
    @BindView(R.id.rb_me) RadioButton rb_me;
    @BindView(R.id.rb_search) RadioButton rb_search;

    @Override
    public void initView() {

        fragments.add(HomeFragment.getInstance());

        // The same instance is stored in a static BusCache field and added to the pager, so both
        // refer to one fragment.
        BusCache.newsHtmlFragment = (NewsHtmlFragment) NewsHtmlFragment.getInstance();
        fragments.add(BusCache.newsHtmlFragment);

        BusCache.studyHtmlFragment = (StudyHtmlFragment) StudyHtmlFragment.getInstance();
        fragments.add(BusCache.studyHtmlFragment);

        fragments.add(RecordFragment.getInstance());

        adapter = new MainViewPagerAdapter(getChildFragmentManager(),fragments);
        vp_main.setScrollable(false);//禁止滑动
        vp_main.setAdapter(adapter);
        vp_main.setCurrentItem(0);

        initBottom();
    }

    @Override
    public void initListener() {
        // Each case sets the pager page and BusCache.current to the same index, so the two stay in
        // step.
        rg_bottom.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_home:
                    vp_main.setCurrentItem(0);
                    BusCache.current = 0;
                    break;
                // Opens a separate web page instead of switching tabs; the pager and
                // BusCache.current keep their last value, and the shown page's button is checked
                // again.
                case R.id.rb_route:
                    Intent intent = new Intent(getActivity(), NormalHtmlActivity.class);
                    intent.putExtra("html", "http://www.canteen.example/h5/custom");
                    intent.putExtra("oa", "0");
                    intent.putExtra("showTitle", "unShow");
                    intent.putExtra("title", "");
                    startActivity(intent);
                    // The array is indexed by pager position in the order the pages were added (0
                    // home, 1 search, 2 self, 3 me); on page 1, for example, it checks rb_search.
                    // That check fires this listener again, which only re-selects the same page.
                    rg_bottom.check(new int[]{R.id.rb_home, R.id.rb_search, R.id.rb_self, R.id.rb_me}[vp_main.getCurrentItem()]);
                    break;
                case R.id.rb_self:
                    vp_main.setCurrentItem(2);
                    BusCache.current = 2;
                    break;
                case R.id.rb_me:
                    vp_main.setCurrentItem(3);
                    BusCache.current = 3;
                    break;
                case R.id.rb_search:

                    vp_main.setCurrentItem(1);
                    BusCache.current = 1;

                    break;
            }
        });
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_main;
    }


    @Override
    public void initPresenter() {

    }


    /**
     * Returns a new MainFragment on each call; nothing is cached.
     */
    public static ISupportFragment getInstance() {
        return new MainFragment();
    }




    /**
     * Each of the five styled buttons gets the same checked/unchecked text colours and an 18 dp
     * icon drawn above its text.
     */
    private void initBottom() {

        //设置初始首页
        rb_home.setChecked(true);
        rb_home.setTextColor(createColorStateList("#09ADC4", "#515151"));
        Drawable homeIcon = getResources().getDrawable(R.drawable.main_select_home);
        // setCompoundDrawables uses the drawable's bounds as they stand, so the bounds must be set
        // first or the icon has no size.
        homeIcon.setBounds(0, 0, dip2px(18), dip2px(18));
        rb_home.setCompoundDrawables(null, homeIcon, null, null);

        rb_route.setTextColor(createColorStateList("#09ADC4", "#515151"));
        Drawable routeIcon = getResources().getDrawable(R.drawable.main_select_route);
        routeIcon.setBounds(0, 0, dip2px(18), dip2px(18));
        rb_route.setCompoundDrawables(null, routeIcon, null, null);

        rb_self.setTextColor(createColorStateList("#09ADC4", "#515151"));
        Drawable selfIcon = getResources().getDrawable(R.drawable.main_select_self);
        selfIcon.setBounds(0, 0, dip2px(18), dip2px(18));
        rb_self.setCompoundDrawables(null, selfIcon, null, null);

        rb_me.setTextColor(createColorStateList("#09ADC4", "#515151"));
        Drawable meIcon = getResources().getDrawable(R.drawable.main_select_me);
        meIcon.setBounds(0, 0, dip2px(18), dip2px(18));
        rb_me.setCompoundDrawables(null, meIcon, null, null);



        rb_search.setTextColor(createColorStateList("#09ADC4", "#515151"));
        Drawable searchIcon = getResources().getDrawable(R.drawable.main_select_faxian);
        searchIcon.setBounds(0, 0, dip2px(18), dip2px(18));
        rb_search.setCompoundDrawables(null, searchIcon, null, null);

    }

    /**
     * Multiplies by the screen density, and the cast then drops the fraction: at density 2.75, 18
     * dp gives 49.5, which becomes 49 px.
     */
    private int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources()
                .getDisplayMetrics());
    }


    /**
     * States are matched in order and the first match wins. The empty set matches every state, so
     * the checked entry must come before it, or the checked colour would never show.
     */
    private static ColorStateList createColorStateList(String checked, String unChecked) {
        int[] colors = new int[]{Color.parseColor(checked),Color.parseColor(unChecked)}; //设置两种颜色
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked};    //需要颜色为选中的颜色
        states[1] = new int[]{};    //默认颜色

        return new ColorStateList(states, colors);
    }


}
