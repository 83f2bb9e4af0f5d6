/*
 * Shows the article list that LawPresenter returns for the argument "3", and opens a tapped
 * article in one of two screens. initView sends the request, and the reply arrives in
 * GetArticleList. That method refills a list shared with FaLvFaGuiAdapter; on the first reply it
 * also sets up the RecyclerView and the click handler. Of the LawContract.View callbacks, only
 * GetArticleList does any work.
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

public class JiTuanXinWenActivity extends BaseActivity implements LawContract.View {
    @BindView(R.id.rv_falvfagui)
    RecyclerView rv_falvfagui;
    FaLvFaGuiAdapter faLvFaGuiAdapter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    LawPresenter lawPresenter;
    /**
     * The adapter keeps a reference to this list, so each reply refills it in place.
     */
    List<GetArticleListBean.Data> getArticleListBeanList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_gongjiaojituan;
    }

    @Override
    public void initView() {
        try {
            // Needs lawPresenter from initPresenter; an IOException raised while sending is only
            // printed.
            lawPresenter.GetArticleList("3");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(v -> {
            this.finish();
        });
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
    public void showToast(String message) {

    }

    @Override
    public void showDefault(int type, String text) {

    }

    @Override
    public void GetMenus(GetMenusBean getMenusBean) {

    }

    @Override
    public void GetArticleList(GetArticleListBean getArticleListBean) {
        // Clearing before adding replaces the earlier rows, so a second reply does not duplicate
        // items.
        getArticleListBeanList.clear();
        getArticleListBeanList.addAll(getArticleListBean.getData());
        // Only the first reply creates the layout manager, adapter and listener; later replies
        // just notify the adapter.
        if (faLvFaGuiAdapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rv_falvfagui.setLayoutManager(manager);
            faLvFaGuiAdapter = new FaLvFaGuiAdapter(R.layout.adapter_falvfagui, getArticleListBeanList, this);
            rv_falvfagui.setAdapter(faLvFaGuiAdapter);
            faLvFaGuiAdapter.setOnItemClickListener((adapter, view, position) -> {
                // An articleFromType of "0" opens the detail screen by article id, and "1" hands
                // the article's content to NormalHtmlActivity; any other value ignores the tap.
                if (getArticleListBean.getData().get(position).getArticleFromType().equals("0")) {
                    Intent intent = new Intent(this, FaLvFaGuiDetailActivity.class);
                    // Concatenating with "" turns the id into a String; for example, 15 becomes
                    // "15". FaLvFaGuiDetailActivity reads "ArticleId" with getStringExtra, so the
                    // extra has to be a String.
                    intent.putExtra("ArticleId", "" + getArticleListBean.getData().get(position).getArticleId());
                    intent.putExtra("ArticleTitle", "" + getArticleListBean.getData().get(position).getArticleTitle());
                    startActivity(intent);
                }else if (getArticleListBean.getData().get(position).getArticleFromType().equals("1")) {
                    Intent intent = new Intent(this, NormalHtmlActivity.class);
                    // The content itself travels in the intent as the "html" extra, and the title
                    // travels as "title".
                    intent.putExtra("html", "" + getArticleListBean.getData().get(position).getArticleContent());
                    intent.putExtra("title", "" + getArticleListBean.getData().get(position).getArticleTitle());
                    startActivity(intent);
                }
            });
        }else {
            // This works because the adapter holds getArticleListBeanList, which was refilled
            // above.
            faLvFaGuiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void GetArticleDetailById(GetArticleDetailByIdBean getArticleDetailByIdBean) {

    }

    @Override
    public void GetBottomVideo(GetBottomVideoBean getBottomVideoBean) {

    }

    @Override
    public void GetBottomKnowledge(GetBottomKnowledgeBean getBottomKnowledgeBean) {

    }

    @Override
    public void GetConsultingList(GetConsultingListBean getConsultingListBean) {

    }

    @Override
    public void GetConsultingDetailById(GetConsultingDetailByIdBean getConsultingDetailByIdBean) {

    }

    @Override
    public void Save(LiuYanBean liuYanBean) {

    }

    @Override
    public void Update(UpdateBean updateBean) {

    }
}
