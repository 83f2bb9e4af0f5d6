/*
 * Builds the law-module screen. initPresenter creates a LawPresenter bound to this activity, and
 * initView then fires three requests whose results arrive in GetBottomVideo, GetBottomKnowledge
 * and GetMenus. Each of those fills in images and text and attaches click handlers that read the
 * bean it was given. Article entries open either a native detail screen or an HTML page depending
 * on their ArticleFromType, while menu icons hand their jump type and URL to JumpHelp. The menu
 * bean is also kept in a field so the consulting dialog can reuse it, and the other contract
 * callbacks are empty here.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.dialog.IsMyDialog;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.home.JumpHelp;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomKnowledgeBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomVideoBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetMenusBean;
import nordano.zhx.jinan.bushome.module.law.bean.LiuYanBean;
import nordano.zhx.jinan.bushome.module.law.bean.UpdateBean;

import java.io.IOException;
import java.util.List;

public class LawActivity extends BaseActivity implements LawContract.View {

    @BindView(R.id.ll_mianfeizixun)
    LinearLayout ll_mianfeizixun;
    @BindView(R.id.ll_diianhuazixun)
    LinearLayout ll_diianhuazixun;

    @BindView(R.id.iv_falvfagui)
    ImageView iv_falvfagui;
    @BindView(R.id.iv_anlixuexi)
    ImageView iv_anlixuexi;
    @BindView(R.id.iv_pufaweike)
    ImageView iv_pufaweike;
    @BindView(R.id.iv_pufadati)
    ImageView iv_pufadati;
    @BindView(R.id.iv_jituanxinwen)
    ImageView iv_jituanxinwen;
    @BindView(R.id.iv_falvzixun)
    ImageView iv_falvzixun;
    @BindView(R.id.iv_renmintiaoji)
    ImageView iv_renmintiaoji;
    @BindView(R.id.iv_gongzheng)
    ImageView iv_gongzheng;

    @BindView(R.id.ll_pufashipin_one)
    LinearLayout ll_pufashipin_one;
    @BindView(R.id.ll_pufashipin_two)
    LinearLayout ll_pufashipin_two;

    @BindView(R.id.rl_pufazhishi)
    RelativeLayout rl_pufazhishi;


    @BindView(R.id.iv_pufashipinone)
    ImageView iv_pufashipinone;
    @BindView(R.id.tv_pufashipinone)
    TextView tv_pufashipinone;
    @BindView(R.id.iv_pufashipintwo)
    ImageView iv_pufashipintwo;
    @BindView(R.id.tv_pufashipintwo)
    TextView tv_pufashipintwo;
    @BindView(R.id.iv_zhishi_pic)
    ImageView iv_zhishi_pic;
    @BindView(R.id.tv_zhishi_pic)
    TextView tv_zhishi_pic;

    /**
     * Created only in initPresenter, and initView dereferences it, so initPresenter has to run
     * before initView.
     */
    LawPresenter lawPresenter;

    /**
     * Holds the most recent GetMenus result and stays null until that callback runs, which is what
     * phoneDialog checks before building anything.
     */
    GetMenusBean ohterGetMenusBean;


    /**
     * The loading hooks and showDefault do nothing, so no progress or default state is shown while
     * requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDefault(int code, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    public void initView() {
        // The three requests populate the bottom video pair, the knowledge card and the menu grid.
        // An IOException is only printed, and any call after the failing one in this block is
        // skipped.
        try {
            lawPresenter.GetBottomVideo();
            lawPresenter.GetBottomKnowledge();
            lawPresenter.GetMenus();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @BindView(R.id.iv_back)
    ImageView iv_back;


    @Override
    public void initListener() {
        iv_back.setOnClickListener((v) -> {
            finish();
        });

        // Opens the two-choice dialog built from the stored menu data.
        ll_mianfeizixun.setOnClickListener((v) -> {
            phoneDialog();
        });

        ll_diianhuazixun.setOnClickListener((v) -> {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call. Because of that, no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:55501234"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this activity, which implements LawContract.View, so results come
        // back through the callbacks below.
        lawPresenter = new LawPresenter();
        lawPresenter.setVM(LawActivity.this, LawActivity.this);
    }


    @Override
    public void GetBottomVideo(GetBottomVideoBean bean) {

        // Expects at least two entries in getData(): index 0 fills the first card and index 1 the
        // second. A shorter list throws IndexOutOfBoundsException here.
        Glide.with(this).load(bean.getData().get(0).getArticleCover()).into(iv_pufashipinone);
        Glide.with(this).load(bean.getData().get(1).getArticleCover()).into(iv_pufashipintwo);

        tv_pufashipinone.setText(bean.getData().get(0).getArticleTitle());
        tv_pufashipintwo.setText(bean.getData().get(1).getArticleTitle());

        // The handler reads the bean captured from this call, and a later call replaces the
        // listener, so a tap acts on the newest data.
        ll_pufashipin_one.setOnClickListener((v) -> {
            // ArticleFromType "0" opens FaLvFaGuiDetailActivity by article id, and "1" opens
            // NormalHtmlActivity with the article content as HTML. A null or any other value makes
            // the tap do nothing. Appending "" turns a null id, title or content into the text
            // "null".
            if (bean.getData().get(0).getArticleFromType() != null) {
                if (bean.getData().get(0).getArticleFromType().equals("0")) {
                    Intent intent = new Intent(LawActivity.this, FaLvFaGuiDetailActivity.class);
                    intent.putExtra("ArticleId", bean.getData().get(0).getArticleId() + "");
                    intent.putExtra("ArticleTitle", bean.getData().get(0).getArticleTitle() + "");
                    startActivity(intent);
                } else if (bean.getData().get(0).getArticleFromType().equals("1")) {
                    Intent intent = new Intent(LawActivity.this, NormalHtmlActivity.class);
                    intent.putExtra("html", bean.getData().get(0).getArticleContent() + "");
                    intent.putExtra("title", bean.getData().get(0).getArticleTitle() + "");
                    startActivity(intent);
                }
            }

        });

        // Same routing as the first card, applied to entry 1.
        ll_pufashipin_two.setOnClickListener((v) -> {
            if (bean.getData().get(1).getArticleFromType() != null) {
                if (bean.getData().get(1).getArticleFromType().equals("0")) {
                    Intent intent = new Intent(LawActivity.this, FaLvFaGuiDetailActivity.class);
                    intent.putExtra("ArticleId", bean.getData().get(1).getArticleId() + "");
                    intent.putExtra("ArticleTitle", bean.getData().get(1).getArticleTitle() + "");
                    startActivity(intent);
                } else if (bean.getData().get(1).getArticleFromType().equals("1")) {
                    Intent intent = new Intent(LawActivity.this, NormalHtmlActivity.class);
                    intent.putExtra("html", bean.getData().get(1).getArticleContent() + "");
                    intent.putExtra("title", bean.getData().get(1).getArticleTitle() + "");
                    startActivity(intent);
                }
            }

        });
    }

    @Override
    public void GetBottomKnowledge(GetBottomKnowledgeBean bean) {

        // Unlike the video response, getData() here is a single article rather than a list.
        Glide.with(this).load(bean.getData().getArticleCover()).into(iv_zhishi_pic);
        tv_zhishi_pic.setText(bean.getData().getArticleTitle());

        rl_pufazhishi.setOnClickListener((v) -> {
            // Routes by ArticleFromType exactly as the video cards do: "0" goes to the native
            // detail screen, "1" to the HTML page, and anything else is ignored.
            if (bean.getData().getArticleFromType() != null) {
                if (bean.getData().getArticleFromType().equals("0")) {
                    Intent intent = new Intent(LawActivity.this, FaLvFaGuiDetailActivity.class);
                    intent.putExtra("ArticleId", bean.getData().getArticleId() + "");
                    intent.putExtra("ArticleTitle", bean.getData().getArticleTitle() + "");
                    startActivity(intent);
                } else if (bean.getData().getArticleFromType().equals("1")) {
                    Intent intent = new Intent(LawActivity.this, NormalHtmlActivity.class);
                    intent.putExtra("html", bean.getData().getArticleContent() + "");
                    intent.putExtra("title", bean.getData().getArticleTitle() + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void GetMenus(GetMenusBean data) {
        // Kept so phoneDialog can read the grid after this callback returns; a later GetMenus call
        // replaces it.
        ohterGetMenusBean = data;

        // The grid is addressed as getData().get(row).get(column). Row 0 columns 0–2, row 1
        // columns 0–1 and row 2 columns 0–2 are used, so the response needs at least that shape.
        iv_falvfagui.setOnClickListener((v) -> {
            //法律法规
            JumpHelp.dealJump(LawActivity.this, this, data.getData().get(0).get(0).getJumpType(), data.getData().get(0).get(0).getJumpUrl(), "", false);
        });

        iv_anlixuexi.setOnClickListener((v) -> {
            //案例学习
            JumpHelp.dealJump(LawActivity.this, this, data.getData().get(0).get(1).getJumpType(), data.getData().get(0).get(1).getJumpUrl(), "", false);
        });

        iv_pufaweike.setOnClickListener((v) -> {
            //普法微课
            JumpHelp.dealJump(LawActivity.this, this, data.getData().get(0).get(2).getJumpType(), data.getData().get(0).get(2).getJumpUrl(), "", false);
        });

        // This icon shows a fixed toast instead of jumping, although it still gets its image from
        // cell [1][0] below.
        iv_pufadati.setOnClickListener((v) -> {
            Toast.makeText(LawActivity.this,"功能正在建设，敬请期待！",Toast.LENGTH_SHORT).show();
        });

        // Uses cell [1][1], because cell [1][0] belongs to iv_pufadati above.
        iv_jituanxinwen.setOnClickListener((v) -> {
            //集团新闻
            JumpHelp.dealJump(LawActivity.this, this, data.getData().get(1).get(1).getJumpType(), data.getData().get(1).get(1).getJumpUrl(), "", false);
        });

        iv_falvzixun.setOnClickListener((v) -> {
            //法律咨询
            JumpHelp.dealJump(LawActivity.this, this, data.getData().get(2).get(0).getJumpType(), data.getData().get(2).get(0).getJumpUrl(), "", false);
        });

        iv_renmintiaoji.setOnClickListener((v) -> {
            //人民调解
            JumpHelp.dealJump(LawActivity.this, this, data.getData().get(2).get(1).getJumpType(), data.getData().get(2).get(1).getJumpUrl(), "", false);
        });

        iv_gongzheng.setOnClickListener((v) -> {
            //公证
            JumpHelp.dealJump(LawActivity.this, this, data.getData().get(2).get(2).getJumpType(), data.getData().get(2).get(2).getJumpUrl(), "", false);
        });

        // Every cell's icon loads immediately, while the listeners above read their cells only on
        // a tap. A grid missing any of these rows or columns therefore throws
        // IndexOutOfBoundsException here, after the listeners are already attached.
        Glide.with(this).load(data.getData().get(0).get(0).getIcon()).into(iv_falvfagui);
        Glide.with(this).load(data.getData().get(0).get(1).getIcon()).into(iv_anlixuexi);
        Glide.with(this).load(data.getData().get(0).get(2).getIcon()).into(iv_pufaweike);
        Glide.with(this).load(data.getData().get(1).get(0).getIcon()).into(iv_pufadati);
        Glide.with(this).load(data.getData().get(1).get(1).getIcon()).into(iv_jituanxinwen);
        Glide.with(this).load(data.getData().get(2).get(0).getIcon()).into(iv_falvzixun);
        Glide.with(this).load(data.getData().get(2).get(1).getIcon()).into(iv_renmintiaoji);
        Glide.with(this).load(data.getData().get(2).get(2).getIcon()).into(iv_gongzheng);

    }

    /**
     * Save and the callbacks below it have empty bodies, so results delivered to them are dropped
     * on this screen.
     */
    @Override
    public void Save(LiuYanBean bean) {

    }

    @Override
    public void GetConsultingList(GetConsultingListBean bean) {

    }

    @Override
    public void GetConsultingDetailById(GetConsultingDetailByIdBean bean) {

    }

    @Override
    public void GetArticleList(GetArticleListBean bean) {

    }

    @Override
    public void GetArticleDetailById(GetArticleDetailByIdBean bean) {

    }

    @Override
    public void Update(UpdateBean bean) {

    }

    /**
     * Shows two choices that reuse menu cells [2][0] and [2][1], the same targets as iv_falvzixun
     * and iv_renmintiaoji. Each choice closes the dialog after jumping. Until GetMenus has run, it
     * shows nothing, as those icons do nothing.
     */
    public void phoneDialog() {
        if (ohterGetMenusBean == null) return;
        // Inflating with a null parent drops the root's layout parameters, which is why the window
        // size is set explicitly below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_phone, null);
        IsMyDialog do_dialog = new IsMyDialog(this, 0, 0, view, R.style.dialog);

        LinearLayout ll_wu = view.findViewById(R.id.ll_wu);
        LinearLayout ll_you = view.findViewById(R.id.ll_you);

        // Reads ohterGetMenusBean at tap time, so a newer GetMenus result that arrived while the
        // dialog was open is the one used.
        ll_wu.setOnClickListener((v) -> {
            JumpHelp.dealJump(LawActivity.this, this, ohterGetMenusBean.getData().get(2).get(0).getJumpType(), ohterGetMenusBean.getData().get(2).get(0).getJumpUrl(), "", false);
            do_dialog.cancel();
        });
        ll_you.setOnClickListener((v) -> {
            JumpHelp.dealJump(LawActivity.this, this, ohterGetMenusBean.getData().get(2).get(1).getJumpType(), ohterGetMenusBean.getData().get(2).get(1).getJumpUrl(), "", false);
            do_dialog.cancel();
        });
        // The default display's width and height give the full screen size, so the dialog window
        // covers the whole display. Multiplying the height by 1.0 leaves it unchanged.
        Display dis = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = do_dialog.getWindow().getAttributes();

        //设置宽高
        lp.height = (int) (dis.getHeight() * 1.0);
        lp.width = dis.getWidth();
        do_dialog.getWindow().setAttributes(lp);

        // Reads the same window's attributes a second time, this time to set the transparency
        // before the dialog is shown.
        Window window = do_dialog.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        //0为全透明,1为不透明
        param.alpha = 0.9f;
        window.setAttributes(param);
        do_dialog.show();
    }

}
