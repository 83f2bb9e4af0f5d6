/*
 * Collects a legal consultation or mediation request from a form, checks it and hands it to
 * LawPresenter for saving. initPresenter creates the presenter, and lawPresenter must be set
 * before the submit handler runs because that handler uses it without a null check. initView sets
 * the title from the intent's "type" extra and prefills the consulter's name, work number and
 * phone from BusCache. initListener wires the inputs: checkbox listeners keep two one-of-many
 * selections in consultingType and consultingPersonType, and the submit handler reads these with
 * the trimmed text fields to build a PostLiuYanBean. Results return through the LawContract.View
 * callbacks, where only Save and showToast do anything.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.dialog.IsMyDialog;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomKnowledgeBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomVideoBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetMenusBean;
import nordano.zhx.jinan.bushome.module.law.bean.LiuYanBean;
import nordano.zhx.jinan.bushome.module.law.bean.PostLiuYanBean;
import nordano.zhx.jinan.bushome.module.law.bean.UpdateBean;

import java.io.IOException;

/**
 * 咨询-留言页面
 */
public class LiuYanActivity extends BaseActivity implements LawContract.View{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_zixunren_xingming)
    EditText et_zixunren_xingming;
    @BindView(R.id.et_zixunren_gonghao)
    EditText et_zixunren_gonghao;
    @BindView(R.id.et_zixunren_dianhua)
    EditText et_zixunren_dianhua;
    @BindView(R.id.et_zixunren_danwei)
    EditText et_zixunren_danwei;
    @BindView(R.id.et_zixunren_gangwei)
    TextView et_zixunren_gangwei;
    @BindView(R.id.et_zixunren_zhuti)
    EditText et_zixunren_zhuti;
    @BindView(R.id.et_weituoren_xingming)
    EditText et_weituoren_xingming;
    @BindView(R.id.et_weituoren_gonghao)
    EditText et_weituoren_gonghao;
    @BindView(R.id.et_weituoren_dianhua)
    EditText et_weituoren_dianhua;
    @BindView(R.id.et_weituoren_danwei)
    EditText et_weituoren_danwei;
    @BindView(R.id.et_weituoren_gangwei)
    EditText et_weituoren_gangwei;
    @BindView(R.id.qmui_put)
    QMUIRoundRelativeLayout qmui_put;
    @BindView(R.id.et_neirong)
    EditText et_neirong;
    @BindView(R.id.check_jiaotong)
    AppCompatCheckBox check_jiaotong;
    @BindView(R.id.check_shigu)
    AppCompatCheckBox check_shigu;
    @BindView(R.id.check_jiankang)
    AppCompatCheckBox check_jiankang;
    @BindView(R.id.check_laodong)
    AppCompatCheckBox check_laodong;
    @BindView(R.id.check_hetong)
    AppCompatCheckBox check_hetong;
    @BindView(R.id.check_qita)
    AppCompatCheckBox check_qita;
    @BindView(R.id.check_benren)
    AppCompatCheckBox check_benren;
    @BindView(R.id.check_peiou)
    AppCompatCheckBox check_peiou;
    @BindView(R.id.check_zhixiqinshu)
    AppCompatCheckBox check_zhixiqinshu;
    @BindView(R.id.rl_zixunrengangwei)
    RelativeLayout rl_zixunrengangwei;

    /**
     * Solve type taken from the intent extra "type". The values "1" and "2" pick the title, and
     * the value is sent unchanged as solveType.
     */
    private String type = "";
    /**
     * Letter A to F set by the problem-type box most recently checked. It stays empty until one is
     * checked, and while empty it fails validation.
     */
    private String consultingType = "";
    /**
     * "1", "2" or "3" for self, spouse or direct relative. It stays empty until a box is checked,
     * and any value other than "1", empty included, makes the delegate fields required.
     */
    private String consultingPersonType = "";
    LawPresenter lawPresenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_liuyan;
    }

    @Override
    public void initView() {
        // Any value other than "1" or "2" leaves the title text as the layout sets it.
        type = getIntent().getStringExtra("type");

        if (type.equals("1")){
            tv_title.setText("法律咨询");
        }else if (type.equals("2")){
            tv_title.setText("人民调解");
        }

        // Prefills from cached values. The fields stay editable and are read back and checked on
        // submit like any other input.
        et_zixunren_xingming.setText(BusCache.name);
        et_zixunren_gonghao.setText(BusCache.workNo);
        et_zixunren_dianhua.setText(BusCache.phone);
    }

    @Override
    public void initListener() {
        // The post row opens a chooser, and that dialog is the only code here that writes to
        // et_zixunren_gangwei.
        rl_zixunrengangwei.setOnClickListener(view -> showSingleChoiceDialog());

        iv_back.setOnClickListener(view -> finish());

        // Reads every field, trims it, validates it and then builds and sends the request. Blank
        // or whitespace-only input counts as empty because trim runs before each equals("") check.
        qmui_put.setOnClickListener(view -> {
            String zixun_xingming = et_zixunren_xingming.getText().toString().trim();
            String zixun_gonghao = et_zixunren_gonghao.getText().toString().trim();
            String zixun_dianhua = et_zixunren_dianhua.getText().toString().trim();
            String zixun_danwei = et_zixunren_danwei.getText().toString().trim();
            String zixun_gangwei = et_zixunren_gangwei.getText().toString().trim();
            String weituo_xingming = et_weituoren_xingming.getText().toString().trim();
            String weituo_gonghao = et_weituoren_gonghao.getText().toString().trim();
            String weituo_dianhua = et_weituoren_dianhua.getText().toString().trim();
            String weituo_danwei = et_weituoren_danwei.getText().toString().trim();
            String weituo_gangwei = et_weituoren_gangwei.getText().toString().trim();
            String neirong = et_neirong.getText().toString().trim();

            // valid collects every failing check instead of stopping at the first. Each failure
            // shows its own toast, so one tap can queue several long toasts. Inside each else-if
            // chain only the first empty field is reported.
            boolean valid = true;
            if (zixun_xingming.equals("")){
                valid = false;
                showToast("请填写咨询人姓名");
            }else if (zixun_gonghao.equals("")){
                valid = false;
                showToast("请填写咨询人工号");
            }else if (zixun_dianhua.equals("")){
                valid = false;
                showToast("请填写咨询人电话");
            }else if (zixun_danwei.equals("")){
                valid = false;
                showToast("请填写咨询人单位");
            }else if (zixun_gangwei.equals("")){
                valid = false;
                showToast("请填写咨询人岗位");
            }

            // Both selections are checked apart from the text chains, so each missing choice adds
            // its own toast on top of any text-field toast.
            if (consultingType.equals("")) {
                valid = false;
                showToast("请选择咨询问题类型");
            }
            if (consultingPersonType.equals("")) {
                valid = false;
                showToast("请选择咨询主体");
            }

            if (neirong.equals("")){
                valid = false;
                showToast("请填写咨询内容");
            }

            // Delegate details are required whenever the subject is not "1", and that includes the
            // case where no subject has been chosen. For example, with no subject and an empty
            // delegate name, both 请选择咨询主体 and the delegate-name toast appear.
            if (!consultingPersonType.equals("1")) {
                if (weituo_xingming.equals("")){
                    valid = false;
                    showToast("当咨询主主体不是本人时，请填写代咨询人姓名！");
                }else if (weituo_gonghao.equals("")){
                    valid = false;
                    showToast("当咨询主主体不是本人时，请填写代咨询人工号！");
                }else if (weituo_dianhua.equals("")){
                    valid = false;
                    showToast("当咨询主主体不是本人时，请填写代咨询人电话！");
                }else if (weituo_danwei.equals("")){
                    valid = false;
                    showToast("当咨询主主体不是本人时，请填写代咨询人单位！");
                }else if (weituo_gangwei.equals("")){
                    valid = false;
                    showToast("当咨询主主体不是本人时，请填写代咨询人岗位！");
                }
            }

            if (valid){
                // Delegate fields are copied even when the subject is "1", so they may go out as
                // empty strings.
                PostLiuYanBean postLiuYanBean = new PostLiuYanBean();
                postLiuYanBean.setSolveType(this.type);//1：法律咨询；2：人民调解
                postLiuYanBean.setConsultingType(consultingType);//咨询问题类型：A~F
                postLiuYanBean.setConsultingPersonType(consultingPersonType);//留言人类型：1=本人，2=配偶，3=直系亲属
                postLiuYanBean.setConsultingName(zixun_xingming);
                postLiuYanBean.setConsultingNumber(zixun_gonghao);
                postLiuYanBean.setConsultingPhone(zixun_dianhua);
                postLiuYanBean.setConsultingCompany(zixun_danwei);
                postLiuYanBean.setConsultingPost(zixun_gangwei);
                postLiuYanBean.setConsultingPersonName(weituo_xingming);
                postLiuYanBean.setConsultingPersonNumber(weituo_gonghao);
                postLiuYanBean.setConsultingPersonPhone(weituo_dianhua);
                postLiuYanBean.setConsultingPersonCompany(weituo_danwei);
                postLiuYanBean.setConsultingPersonPost(weituo_gangwei);
                postLiuYanBean.setConsultingContent(neirong);
                // An IOException from Save is only printed, so the user sees nothing. Success is
                // reported later through the Save callback.
                try {
                    lawPresenter.Save(postLiuYanBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });

        // The six problem-type boxes act as one radio group keyed A to F. Clearing the others
        // fires their listeners with isChecked false, which do nothing, so the chain never recurses.
        check_jiaotong.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingType = "A";
                check_hetong.setChecked(false);
                check_shigu.setChecked(false);
                check_jiankang.setChecked(false);
                check_laodong.setChecked(false);
                check_qita.setChecked(false);
            }
        });

        check_shigu.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingType = "B";
                check_hetong.setChecked(false);
                check_jiaotong.setChecked(false);
                check_jiankang.setChecked(false);
                check_laodong.setChecked(false);
                check_qita.setChecked(false);
            }
        });

        check_jiankang.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingType = "C";
                check_hetong.setChecked(false);
                check_jiaotong.setChecked(false);
                check_shigu.setChecked(false);
                check_laodong.setChecked(false);
                check_qita.setChecked(false);
            }
        });

        check_laodong.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingType = "D";
                check_hetong.setChecked(false);
                check_jiaotong.setChecked(false);
                check_shigu.setChecked(false);
                check_jiankang.setChecked(false);
                check_qita.setChecked(false);
            }
        });

        check_hetong.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingType = "E";
                check_laodong.setChecked(false);
                check_jiaotong.setChecked(false);
                check_shigu.setChecked(false);
                check_jiankang.setChecked(false);
                check_qita.setChecked(false);
            }
        });

        check_qita.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingType = "F";
                check_laodong.setChecked(false);
                check_jiaotong.setChecked(false);
                check_shigu.setChecked(false);
                check_jiankang.setChecked(false);
                check_hetong.setChecked(false);
            }
        });

        // The three subject boxes follow the same exclusive pattern as the problem-type boxes and
        // store "1", "2" or "3".
        check_benren.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingPersonType = "1";
                check_peiou.setChecked(false);
                check_zhixiqinshu.setChecked(false);
            }
        });

        check_peiou.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingPersonType = "2";
                check_benren.setChecked(false);
                check_zhixiqinshu.setChecked(false);

                // Opens the prompt each time spouse becomes checked, after the other two boxes
                // have been cleared.
                retroactionDialog();
            }
        });

        check_zhixiqinshu.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                consultingPersonType = "3";
                check_benren.setChecked(false);
                check_peiou.setChecked(false);
            }
        });
    }

    @Override
    public void initPresenter() {
        lawPresenter = new LawPresenter();
        // Passes this activity in both arguments. The presenter's results come back through the
        // LawContract.View overrides below.
        lawPresenter.setVM(this, this);
    }

    @Override
    public void showDefault(int code, String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void Save(LiuYanBean liuYanBean) {
        // Runs after the presenter saves. It only shows a toast, so the form stays filled and
        // open.
        showToast("咨询成功，请等待回复！");
    }

    @Override
    public void showToast(String message) {
        // Every message goes through this long toast, whether it comes from validation, from the
        // presenter or from the success callback.
        Toast.makeText(this,message, Toast.LENGTH_LONG).show();
    }

    /**
     * This screen ignores the menu, list, detail, update, video and knowledge callbacks. They are
     * implemented empty only because the interface declares them.
     */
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
    public void GetConsultingList(GetConsultingListBean getConsultingListBean) {

    }

    @Override
    public void GetConsultingDetailById(GetConsultingDetailByIdBean getConsultingDetailByIdBean) {

    }

    @Override
    public void Update(UpdateBean updateBean) {
    }

    @Override
    public void GetBottomVideo(GetBottomVideoBean getBottomVideoBean) {

    }

    @Override
    public void GetBottomKnowledge(GetBottomKnowledgeBean getBottomKnowledgeBean) {

    }

    /**
     * Theme passed to create() when building the post chooser.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    private void showSingleChoiceDialog() {
        // Labels appear in this order. The chosen index is turned into a letter, and that letter
        // becomes the post value sent on submit.
        final String[] items = new String[]{"管理工作、专业技术工作或其他", "营运驾驶", "车辆微修", "营运生产专业性、辅助性及行政后勤"};
        // The chooser opens with the first item marked every time, whatever letter the field
        // already holds.
        new QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(0)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirms the choice with its label, while the field itself shows only
                        // the letter.
                        Toast.makeText(LiuYanActivity.this, "你选择了" + items[which], Toast.LENGTH_LONG).show();
                        // Index 0 to 3 maps to A to D. For example, tapping 营运驾驶 gives which 1 and
                        // sets B.
                        if (which == 0){
                            et_zixunren_gangwei.setText("A");
                        }else if (which == 1){
                            et_zixunren_gangwei.setText("B");
                        }else if (which == 2){
                            et_zixunren_gangwei.setText("C");
                        }else if (which == 3){
                            et_zixunren_gangwei.setText("D");
                        }
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Shows the spouse prompt full screen at 90% opacity. ll_wu only cancels it and leaves spouse
     * checked; ll_you cancels it and finishes the activity.
     */
    public void retroactionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_liuyan, null);
        IsMyDialog dialog = new IsMyDialog(this, 0, 0, view, R.style.dialog);
        LinearLayout ll_wu = view.findViewById(R.id.ll_wu);
        LinearLayout ll_you = view.findViewById(R.id.ll_you);
        // Finishing the activity discards everything typed into the form.
        ll_you.setOnClickListener(v -> {
            dialog.cancel();
            finish();
        });

        ll_wu.setOnClickListener(v -> dialog.cancel());

        // Width and height come from the default display in pixels, so the window covers the whole
        // reported display area.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        //重新设置Dialog的长、宽
        p.height = (int) (d.getHeight() * 1.0);
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);

        // Alpha is set in a second attribute update after the size has been applied.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

}
