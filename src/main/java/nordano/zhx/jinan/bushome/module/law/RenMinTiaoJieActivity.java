/*
 * Lists the consultations of type "2" for the worker number held in BusCache.workNo, opens a form
 * for a new consultation, and opens the answers to replied ones. initPresenter sets up the
 * presenter. The list is requested in initView and again on every onResume. Each reply arrives in
 * GetConsultingList, which refills the shared list and creates the LiuYanAdapter once, then only
 * notifies it. The other LawContract.View callbacks do no work here.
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

public class RenMinTiaoJieActivity extends BaseActivity implements LawContract.View {
    @BindView(R.id.rv_falvfagui)
    RecyclerView rv_falvfagui;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_zixun)
    ImageView iv_zixun;
    /**
     * Must be set by initPresenter before initView or onResume calls it.
     */
    LawPresenter lawPresenter;

    /**
     * Kept as one object for the adapter's lifetime: each response clears and refills it, so
     * notifyDataSetChanged shows the new rows.
     */
    List<GetConsultingListBean.Data> getConsultingListBeanList = new ArrayList<>();
    LiuYanAdapter liuYanAdapter;
    @Override
    public void initView() {

        // A failed request only prints its IOException, and the rows from any earlier load stay on
        // screen.
        try {
            lawPresenter.GetConsultingList("2",BusCache.workNo);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {

        iv_back.setOnClickListener((e) -> {
            finish();
        });
        // Opens LiuYanActivity with type "2", the same type this list loads; onResume reloads the
        // list when the user comes back.
        iv_zixun.setOnClickListener((e) -> {
            Intent intent = new Intent(this, LiuYanActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renmintiaojie;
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
        System.out.println();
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
        System.out.println();
        getConsultingListBeanList.clear();
        getConsultingListBeanList.addAll(bean.getData());
        // On the first response only, this attaches the layout manager, adapter and click
        // listener; later responses only notify the adapter.
        if (liuYanAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_falvfagui.setLayoutManager(layoutManager);
            liuYanAdapter = new LiuYanAdapter(R.layout.adapter_falvzixun, getConsultingListBeanList, this);
            rv_falvfagui.setAdapter(liuYanAdapter);
            liuYanAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Status "0" (not answered) shows a long toast and opens nothing. Status "1" opens
                // ZiXunActivity with the consulting id as a String extra. Any other status is
                // ignored.
                if(getConsultingListBeanList.get(position).getStatus().equals("0")){
                    Toast.makeText(this,"咨询暂未答复",Toast.LENGTH_LONG).show();
                }else if(getConsultingListBeanList.get(position).getStatus().equals("1")){
                    Intent intent = new Intent(this,ZiXunActivity.class);
                    intent.putExtra("consultingId",""+getConsultingListBeanList.get(position).getConsultingId());
                    startActivity(intent);
                }
            });
        } else {
            liuYanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // Requesting again on each resume brings back rows that changed while another screen, such
        // as LiuYanActivity, was in front.
        super.onResume();
        try {
            lawPresenter.GetConsultingList("2",BusCache.workNo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
