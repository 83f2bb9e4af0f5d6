/*
 * Shows a vertical list of articles fetched through LawPresenter and opens a matching detail
 * screen when a row is tapped. initPresenter creates the presenter and registers this activity as
 * its view. initView then requests the article list with type "2". The presenter answers through
 * GetArticleList, which fills the shared list and builds or refreshes the adapter. Of the
 * LawContract.View callbacks, only GetArticleList does any work here; the rest are empty.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 普法微课
 */
public class PuFaWeiKeActivity extends BaseActivity implements LawContract.View {


    @BindView(R.id.rv_falvfagui)
    RecyclerView rv_falvfagui;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Created in initPresenter, and initView calls it, so it must be set before initView runs or
     * the request fails with a NullPointerException.
     */
    LawPresenter lawPresenter;

    /**
     * Backing list for the adapter. Each response clears and refills this same object instead of
     * replacing it, so notifyDataSetChanged shows the new rows.
     */
    List<GetArticleListBean.Data> getArticleListBeanList = new ArrayList<GetArticleListBean.Data>();
    FaLvFaGuiAdapter faLvFaGuiAdapter;

    @Override
    public void initView() {

        // An IOException from the request is only printed, and the list keeps no rows.
        try {
            lawPresenter.GetArticleList("2");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener((e) -> {
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pufaweike;
    }

    @Override
    public void initPresenter() {
        lawPresenter = new LawPresenter();
        lawPresenter.setVM(this, this);

    }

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
    public void showDefault(int type, String msg) {

    }

    @Override
    public void GetMenus(GetMenusBean bean) {

    }

    @Override
    public void GetArticleList(GetArticleListBean bean) {
        //根据articleFromType选择打开的详情页面
        getArticleListBeanList.clear();
        getArticleListBeanList.addAll(bean.getData());
        // The layout manager, adapter and click listener are set up only on the first response;
        // later responses reuse them and only notify the change.
        if (faLvFaGuiAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_falvfagui.setLayoutManager(layoutManager);
            faLvFaGuiAdapter = new FaLvFaGuiAdapter(R.layout.adapter_falvfagui, getArticleListBeanList, this);
            rv_falvfagui.setAdapter(faLvFaGuiAdapter);
            faLvFaGuiAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Rows are read from the shared list at tap time, so the position refers to the
                // latest data. Type "0" opens FaLvFaGuiDetailActivity by article id and title.
                // Type "1" shows the article content as HTML in NormalHtmlActivity. Any other type
                // does nothing.
                if (getArticleListBeanList.get(position).getArticleFromType().equals("0")) {
                    Intent intent = new Intent(this, FaLvFaGuiDetailActivity.class);
                    // Concatenating with "" turns the id into a String extra; a null value becomes
                    // the text "null".
                    intent.putExtra("ArticleId", "" + getArticleListBeanList.get(position).getArticleId());
                    intent.putExtra("ArticleTitle",""+getArticleListBeanList.get(position).getArticleTitle());
                    startActivity(intent);

                } else if (getArticleListBeanList.get(position).getArticleFromType().equals("1")) {
                    Intent intent = new Intent(PuFaWeiKeActivity.this, NormalHtmlActivity.class);
                    intent.putExtra("html", "" + getArticleListBeanList.get(position).getArticleContent());
                    intent.putExtra("title", "" + getArticleListBeanList.get(position).getArticleTitle());
                    startActivity(intent);
                }


            });
        } else {
            faLvFaGuiAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void GetArticleDetailById(GetArticleDetailByIdBean bean) {

    }

    @Override
    public void Save(LiuYanBean bean) {

    }

    @Override
    public void Update(UpdateBean bean) {

    }

    @Override
    public void GetConsultingDetailById(GetConsultingDetailByIdBean bean) {

    }

    @Override
    public void GetBottomKnowledge(GetBottomKnowledgeBean bean) {

    }

    @Override
    public void GetBottomVideo(GetBottomVideoBean bean) {

    }

    @Override
    public void GetConsultingList(GetConsultingListBean bean) {

    }
}
