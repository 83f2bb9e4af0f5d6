/*
 * Lists the user's consultations, opens an answered one, and starts a new one from the consult
 * icon. LawPresenter is asked for the list with "1" and BusCache.workNo when the view is built and
 * again on every resume. Its reply arrives in GetConsultingList, which refills one list shared
 * with the adapter. Tapping a row acts on that row's status. Of the LawContract.View callbacks,
 * only GetConsultingList does any work.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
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

public class FaLvZiXunActivity extends BaseActivity implements LawContract.View {
    @BindView(R.id.rv_falvfagui)
    RecyclerView rv_falvfagui;
    LiuYanAdapter liuYanAdapter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_zixun)
    ImageView iv_zixun;
    LawPresenter lawPresenter;
    /**
     * The adapter is built on this same list object, so replies clear and refill it in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    List<GetConsultingListBean.Data> getConsultingListBeanList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_liuyanlist;
    }

    @Override
    public void initView() {
        try {
            // Requires initPresenter to have run first; the reply comes back through
            // GetConsultingList, and an IOException is only printed.
            lawPresenter.GetConsultingList("1", BusCache.workNo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(v -> {
            this.finish();
        });
        iv_zixun.setOnClickListener(v -> {
            // Opens the form for a new consultation with type "1". When the user returns, onResume
            // requests the list again.
            Intent intent = new Intent(this, LiuYanActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);

        });
    }

    @Override
    public void initPresenter() {
        lawPresenter = new LawPresenter();
        lawPresenter.setVM(this,this);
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
    public void GetConsultingList(GetConsultingListBean bean) {
        System.out.println();
        // Clearing before adding replaces the rows rather than appending to them; for example, 3
        // rows followed by a 2-item reply leave 2 rows.
        getConsultingListBeanList.clear();
        getConsultingListBeanList.addAll(bean.getData());
        // The layout manager, adapter and click listener are set up on the first reply only; later
        // replies just notify the existing adapter.
        if (liuYanAdapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rv_falvfagui.setLayoutManager(manager);
            liuYanAdapter = new LiuYanAdapter(R.layout.adapter_falvzixun, getConsultingListBeanList, this);
            rv_falvfagui.setAdapter(liuYanAdapter);
            liuYanAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Status "0" only shows a "no reply yet" toast, "1" opens ZiXunActivity, and any
                // other status ignores the tap. The row is read from the shared list, so the tap
                // always sees the latest data.
                if (getConsultingListBeanList.get(position).getStatus().equals("0")){
                    Toast.makeText(FaLvZiXunActivity.this, "咨询暂未答复", Toast.LENGTH_LONG).show();
                }else if (getConsultingListBeanList.get(position).getStatus().equals("1")){
                    Intent intent = new Intent(this,ZiXunActivity.class);
                    // Concatenating with "" turns the id into a String extra; for example, 42 is
                    // sent as "42".
                    intent.putExtra("consultingId", "" + getConsultingListBeanList.get(position).getConsultingId());
                    startActivity(intent);
                }
            });
        }else {
            liuYanAdapter.notifyDataSetChanged();
        }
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

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The list is fetched again every time the screen comes back to the front, for example
            // after LiuYanActivity or ZiXunActivity closes.
            lawPresenter.GetConsultingList("1", BusCache.workNo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
