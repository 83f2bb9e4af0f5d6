/*
 * Shows one consultation's detail and, when the server asks for it, leads the user through a chain
 * of feedback dialogs before leaving. initView sends the consultingId from the intent to
 * LawPresenter, which answers through the LawContract.View callback GetConsultingDetailById. That
 * callback fills the four text views and sets isBack and solveType. The back arrow then either
 * finishes or opens retroactionDialog at step 1 or 2, whose click handlers set isHelpful and
 * needLawService and end in upDate. The presenter's Update callback sets isBack again, so the next
 * back-arrow tap finishes.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import nordano.zhx.jinan.bushome.module.law.bean.PostAnswerBean;
import nordano.zhx.jinan.bushome.module.law.bean.UpdateBean;

import java.io.IOException;

/**
 * @功能:咨询详情
 */
public class ZiXunActivity extends BaseActivity implements LawContract.View  {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_xiangqing_type)
    TextView tv_xiangqing_type;

    @BindView(R.id.tv_zhuti)
    TextView tv_zhuti;

    @BindView(R.id.tv_neirong)
    TextView tv_neirong;

    @BindView(R.id.tv_dafu)
    TextView tv_dafu;

    /**
     * Created in initPresenter; initView and upDate both call through it, so it must be set before
     * either runs.
     */
    LawPresenter lawPresenter;
    /**
     * Each holds the dialog most recently built for one step, so that step's anonymous click
     * listeners can cancel it; the local pwDialog is reassigned and so cannot be captured by them.
     */
    IsMyDialog falvOneDialog,falvTwoDialog,falvThreeDialog,falvFourDialog,querenDialog,renOneDialog,renTwoDialog;
    /**
     * True means the back arrow finishes at once. The detail callback clears it when isShowDialog
     * is "1", and Update sets it again once feedback is sent.
     */
    boolean isBack=true;
    /**
     * Copied from the detail response; "1" and "2" pick the first dialog step, and any other value
     * lets the back arrow finish.
     */
    private String solveType="";
    private String consultingId;
    /**
     * Feedback answers, empty until a dialog click sets them; upDate sends whatever both fields
     * hold at that moment.
     */
    private String isHelpful="";
    private String needLawService="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_zixun;
    }

    @Override
    public void initView() {
        // The id is kept for upDate, which posts it back together with the feedback answers.
        consultingId = getIntent().getStringExtra("consultingId");
        try {
            lawPresenter.GetConsultingDetailById(consultingId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(view -> {
            // Example: a response with isShowDialog "1" and solveType "2" makes this tap open the
            // step 2 dialog instead of closing.
            if (isBack) {
                finish();
            }else{
                // solveType must be non-null here. It holds whatever getSolveType() returned.
                if(solveType.equals("1")){
                    retroactionDialog(1);
                }else if(solveType.equals("2")){
                    retroactionDialog(2);
                }else {
                    finish();
                }

            }
        });
    }

    @Override
    public void initPresenter() {
        lawPresenter=new LawPresenter();
        lawPresenter.setVM(this, this);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void Save(LiuYanBean liuYanBean) {

    }

    /**
     * 详情查询
     */
    @Override
    public void GetConsultingDetailById(GetConsultingDetailByIdBean getConsultingDetailByIdBean) {
        System.out.println();
        // Codes A to F map to six category labels, so "B" shows 客伤事故; any other code leaves the
        // label's current text.
        if (getConsultingDetailByIdBean.getData().getConsultingType().equals("A")) {
            tv_xiangqing_type.setText("交通事故");
        } else if (getConsultingDetailByIdBean.getData().getConsultingType().equals("B")) {
            tv_xiangqing_type.setText("客伤事故");
        } else if (getConsultingDetailByIdBean.getData().getConsultingType().equals("C")) {
            tv_xiangqing_type.setText("健康权纠纷");
        } else if (getConsultingDetailByIdBean.getData().getConsultingType().equals("D")) {
            tv_xiangqing_type.setText("劳动争议");
        } else if (getConsultingDetailByIdBean.getData().getConsultingType().equals("E")) {
            tv_xiangqing_type.setText("合同纠纷");
        } else if (getConsultingDetailByIdBean.getData().getConsultingType().equals("F")) {
            tv_xiangqing_type.setText("其他类别");
        }

        // Same pattern for whom the consultation concerns: "1" to "4" map to labels, and other
        // values leave the text unchanged.
        if (getConsultingDetailByIdBean.getData().getConsultingPersonType().equals("1")) {
            tv_zhuti.setText("本人");
        } else if (getConsultingDetailByIdBean.getData().getConsultingPersonType().equals("2")) {
            tv_zhuti.setText("配偶");
        } else if (getConsultingDetailByIdBean.getData().getConsultingPersonType().equals("3")) {
            tv_zhuti.setText("直系亲属");
        } else if (getConsultingDetailByIdBean.getData().getConsultingPersonType().equals("4")) {
            tv_zhuti.setText("朋友及其他");
        }
        tv_neirong.setText(getConsultingDetailByIdBean.getData().getConsultingContent());
        tv_dafu.setText(getConsultingDetailByIdBean.getData().getConsultingAnswer());

        // A value other than "0" or "1" keeps the current isBack, which starts as true.
        if(getConsultingDetailByIdBean.getData().getIsShowDialog().equals("0")){
            isBack=true;
        }else if(getConsultingDetailByIdBean.getData().getIsShowDialog().equals("1")){
            isBack=false;
        }


        // Read on every detail response, so the latest one decides which dialog chain the back
        // arrow opens.
        solveType=getConsultingDetailByIdBean.getData().getSolveType();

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
    public void GetBottomKnowledge(GetBottomKnowledgeBean getBottomKnowledgeBean) {

    }

    @Override
    public void GetBottomVideo(GetBottomVideoBean getBottomVideoBean) {

    }

    @Override
    public void GetMenus(GetMenusBean getMenusBean) {

    }


    /**
     * 反馈
     */
    @Override
    public void Update(UpdateBean updateBean) {
        // Runs after the feedback upload; since the next back-arrow tap now finishes, the dialog
        // chain is not offered again.
        isBack=true;
    }


    @Override
    public void showDefault(int code, String msg) {

    }

    @Override
    public void showLoading() {

    }



    @Override
    public void stopLoading() {

    }




    /**
     * Feedback dialog flow. step must be 1, 2, 3, 11, 12, 13 or 21; any other value leaves pwDialog
     * null, and getWindow() below then throws. The paths are 1→11→12, 1→11→13, 1→3, 2→21 and 2→3,
     * and each one ends in upDate().
     */
    public void retroactionDialog(int step){
        IsMyDialog pwDialog =null;
            if(step==1){
                View layout = LayoutInflater.from(this).inflate(R.layout.dialog_retroaction_falv_one, null);
                pwDialog = new IsMyDialog(this, 0, 0, layout, R.style.dialog);
                falvOneDialog=pwDialog;
                LinearLayout ll_wu=layout.findViewById(R.id.ll_wu);
                LinearLayout ll_you=layout.findViewById(R.id.ll_you);
                ll_wu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: route 1→11→13 ends with isHelpful "0" and needLawService "1",
                        // while route 1→3 ends with "1" and "0".
                        isHelpful="0";
                        // The current dialog is cancelled before the next one is built, so only
                        // one dialog of the chain is on screen at a time.
                        falvOneDialog.cancel();
                        retroactionDialog(11);
                    }
                });




                ll_you.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isHelpful="1";
                        falvOneDialog.cancel();
                        retroactionDialog(3);
                    }
                });






            }else if(step==2){
                View layout = LayoutInflater.from(this).inflate(R.layout.dialog_retroaction_zixun_one, null);
                pwDialog = new IsMyDialog(this, 0, 0, layout, R.style.dialog);
                renOneDialog=pwDialog;
                LinearLayout ll_wu=layout.findViewById(R.id.ll_wu);
                LinearLayout ll_you=layout.findViewById(R.id.ll_you);
                ll_wu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isHelpful="0";
                        renOneDialog.cancel();
                        retroactionDialog(21);
                    }
                });

                ll_you.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isHelpful="1";
                        renOneDialog.cancel();
                        retroactionDialog(3);
                    }
                });
            }else if(step==3){
                // Shared last step of both chains after ll_you on the first dialog; it sets
                // needLawService to "0" before uploading.
                View layout = LayoutInflater.from(this).inflate(R.layout.dialog_retroaction_queren, null);
                pwDialog = new IsMyDialog(this, 0, 0, layout, R.style.dialog);
                querenDialog=pwDialog;
                LinearLayout ll_you=layout.findViewById(R.id.ll_you);
                ll_you.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        needLawService="0";
                        querenDialog.cancel();
                        upDate();
                    }
                });

            }else if(step==11){
                View layout = LayoutInflater.from(this).inflate(R.layout.dialog_retroaction_falv_two, null);
                pwDialog = new IsMyDialog(this, 0, 0, layout, R.style.dialog);
                falvTwoDialog=pwDialog;
                LinearLayout ll_wu=layout.findViewById(R.id.ll_wu);
                LinearLayout ll_you=layout.findViewById(R.id.ll_you);
                ll_wu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        needLawService="0";
                        falvTwoDialog.cancel();
                        retroactionDialog(12);

                    }
                });

                ll_you.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        needLawService="1";
                        falvTwoDialog.cancel();
                        retroactionDialog(13);

                    }
                });

            }else if(step==12){
                // needLawService was already set to "0" by step 11, so this click only closes the
                // dialog and uploads.
                View layout = LayoutInflater.from(this).inflate(R.layout.dialog_retroaction_falv_three, null);
                pwDialog = new IsMyDialog(this, 0, 0, layout, R.style.dialog);
                falvThreeDialog=pwDialog;
                LinearLayout ll_you=layout.findViewById(R.id.ll_you);
                ll_you.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        falvThreeDialog.cancel();
                        upDate();

                    }
                });


            }else if(step==13){
                // needLawService was already set to "1" by step 11, so this click only closes the
                // dialog and uploads.
                View layout = LayoutInflater.from(this).inflate(R.layout.dialog_retroaction_falv_four, null);
                pwDialog = new IsMyDialog(this, 0, 0, layout, R.style.dialog);
                falvFourDialog=pwDialog;
                LinearLayout ll_you=layout.findViewById(R.id.ll_you);
                ll_you.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        falvFourDialog.cancel();
                        upDate();

                    }
                });

            }else if(step==21){
                // Last step of the second chain after ll_wu; isHelpful is "0" at this point and
                // the click sets needLawService to "0".
                View layout = LayoutInflater.from(this).inflate(R.layout.dialog_retroaction_zixun_two, null);
                pwDialog = new IsMyDialog(this, 0, 0, layout, R.style.dialog);
                renTwoDialog=pwDialog;
                LinearLayout ll_you=layout.findViewById(R.id.ll_you);
                ll_you.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        needLawService="0";
                        renTwoDialog.cancel();
                        upDate();
                    }
                });

            }

        //设置弹窗高度
        Display d = this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        // The window is sized to the whole display: on a 1080×1920 screen the dialog becomes 1080
        // wide and 1920 × 1.0 = 1920 tall.
        android.view.WindowManager.LayoutParams p = pwDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 1.0); // 高度设置为屏幕的1.0
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        pwDialog.getWindow().setAttributes(p); // 设置生效

        //设置透明度
        Window dialogWindow = pwDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // At 0.9 the dialog window is slightly see-through; the attributes are set before show(),
        // so the dialog appears with them already applied.
        lp.alpha = 0.9f; // 透明度
        dialogWindow.setAttributes(lp);

        pwDialog.show();
    }

    /**
     * 反馈上传数据
     */
    private void upDate(){
        // Sends consultingId with both answers; success comes back through Update. An IOException
        // is only printed, which leaves isBack false, so the back arrow can start the chain again.
        PostAnswerBean postAnswerBean=new PostAnswerBean();
        postAnswerBean.setConsultingId(consultingId);
        postAnswerBean.setIsHelpful(isHelpful);
        postAnswerBean.setNeedLawService(needLawService);
        try {
            lawPresenter.Update(postAnswerBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }






    /**
     * 禁用返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed when isBack is true and reported unhandled when it is false.
        // Every other key goes to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the back arrow, which finishes when isBack is true, this branch consumes the
            // back key in that case without calling finish.
            System.out.println("返回A");
            if (isBack) {
                return true;
            } else {
                return false;
            }

        } else {
            System.out.println("返回B");
            return super.onKeyDown(keyCode, event);
        }

    }






}
