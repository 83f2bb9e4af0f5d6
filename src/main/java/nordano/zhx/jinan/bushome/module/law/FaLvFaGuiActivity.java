/*
 * Lists articles of category "1" through LawPresenter and reacts only to the article-list callback
 * of LawContract.View; the other callbacks are empty. initPresenter must create the presenter
 * before initView requests the list. Each delivery goes through initRecycler, which refills a list
 * held in a field that backs a FaLvFaGuiAdapter; the adapter, layout manager and click handler are
 * made once, on the first delivery. Tapping a row opens a native detail screen or an HTML screen,
 * chosen by the row's source type.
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

public class FaLvFaGuiActivity extends BaseActivity implements LawContract.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_falvfagui)
    RecyclerView rv_falvfagui;
    LawPresenter lawPresenter;
    FaLvFaGuiAdapter faLvFaGuiAdapter;
    /**
     * The same list object the adapter holds, so it is refilled in place rather than replaced.
     */
    List<GetArticleListBean.Data> getArticleListBeanList =new ArrayList<>();

    @Override
    public void initView() {
        try {
            // Throws NullPointerException if initPresenter has not run yet; an IOException is only
            // printed.
            lawPresenter.GetArticleList("1");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(view ->
                finish()
        );
    }


    @Override
    public void initPresenter() {
        lawPresenter = new LawPresenter();
        // Creating and wiring the presenter here is what initView depends on.
        lawPresenter.setVM(this, this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_falvfagui;
    }

    /**
     * Empty callbacks, kept only to satisfy LawContract.View.
     */
    @Override
    public void GetMenus(GetMenusBean bean) {

    }

    @Override
    public void GetArticleList(GetArticleListBean bean) {
        // Prints an empty line to standard output and has no effect on the screen.
        System.out.println();
        initRecycler(bean);
    }

    /**
     * Runs on every delivery: clear and addAll replace the rows in place, and getData() returning
     * null makes addAll throw. Example: a first call with three articles builds the adapter over
     * three rows; a second call with five swaps the contents and only calls notifyDataSetChanged.
     */
    private void initRecycler(GetArticleListBean bean) {
        getArticleListBeanList.clear();
        getArticleListBeanList.addAll(bean.getData());
        if (faLvFaGuiAdapter==null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(FaLvFaGuiActivity.this);
            rv_falvfagui.setLayoutManager(layoutManager);
            faLvFaGuiAdapter = new FaLvFaGuiAdapter(R.layout.adapter_falvfagui, getArticleListBeanList, this);
            rv_falvfagui.setAdapter(faLvFaGuiAdapter);
            faLvFaGuiAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Type "0" starts FaLvFaGuiDetailActivity with the id and title as strings; "1"
                // starts NormalHtmlActivity with the raw content and title; other types are
                // ignored. Appending "" turns a null value into the text "null".
                if (bean.getData().get(position).getArticleFromType().equals("0")){
                    Intent intent = new Intent(FaLvFaGuiActivity.this, FaLvFaGuiDetailActivity.class);
                    intent.putExtra("ArticleId", bean.getData().get(position).getArticleId()+"");
                    intent.putExtra("ArticleTitle", bean.getData().get(position).getArticleTitle()+"");
                    startActivity(intent);
                }else if (bean.getData().get(position).getArticleFromType().equals("1")){
                    Intent intent = new Intent(FaLvFaGuiActivity.this, NormalHtmlActivity.class);
                    intent.putExtra("html", bean.getData().get(position).getArticleContent()+"");
                    intent.putExtra("title", bean.getData().get(position).getArticleTitle()+"");
                    startActivity(intent);
                }


            });
        }else {
            faLvFaGuiAdapter.notifyDataSetChanged();
        }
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

    @Override
    public void GetConsultingDetailById(GetConsultingDetailByIdBean bean) {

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
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showDefault(int resultNo, String msg) {


    }
}
