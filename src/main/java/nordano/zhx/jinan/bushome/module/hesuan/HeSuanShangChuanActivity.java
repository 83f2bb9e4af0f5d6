/*
 * Screen for recording a self-test. It takes a photo from the camera or the gallery, picks a
 * sampling method from a dialog and a time from a picker, reads the result from two mutually
 * exclusive checkboxes, and fills an info field from a QR scan. Tapping the photo opens
 * showOptions. That either starts toCamera, which stores the target Uri in fileUri, or starts a
 * gallery pick. onActivityResult then routes each reply by request code and loads the image with
 * Glide. The submit button only shows a success toast.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType;
import com.xuexiang.xutil.data.DateUtils;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.html.help.FileManager;
import nordano.zhx.jinan.bushome.module.meinfo.ActivityScanerCode;
import nordano.zhx.jinan.bushome.utils.rxtool.RxPhotoTool;
import nordano.zhx.jinan.bushome.wxapi.BusConst;

import java.util.Calendar;
import java.util.Date;

/**
 * @describe：上传活动
 */
public class HeSuanShangChuanActivity extends BaseActivity implements HeSuanContract.View {

    /**
     * onActivityResult tells camera (1) and gallery (2) replies apart by these codes, and 3 tags
     * the permission request. They must differ from BusConst.QR_RESULT, because the QR check and
     * the camera/gallery check are separate if statements and would both run on a shared code.
     */
    public static final int TYPE_GALLERY = 2;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_REQUEST_PERMISSION = 3;

    /**
     * These are pending callbacks. If the options dialog is cancelled, ReOnCancelListener hands
     * null to whichever one is set and then clears it.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadCallbackAboveL;


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.paizhao)
    ImageView iv_pic;

    /**
     * Built on the first showTimePicker call and reused after that, so the picker reopens where it
     * was left.
     */
    private TimePickerView mTimePicker;

    @BindView(R.id.tv_caiyangfangshi)
    TextView tv_caiyangfangshi;

    @BindView(R.id.rl_caiyangfangshi)
    RelativeLayout rl_caiyangfangshi;

    @BindView(R.id.tv_caiyangshijian)
    TextView tv_caiyangshijian;

    @BindView(R.id.rl_caiyangshijian)
    RelativeLayout rl_caiyangshijian;

    @BindView(R.id.check_yinxing)
    AppCompatCheckBox check_yinxing;

    @BindView(R.id.check_yangxing)
    AppCompatCheckBox check_yangxing;

    @BindView(R.id.rl_shijixinxi)
    RelativeLayout rl_shijixinxi;

    @BindView(R.id.tv_shijixinxi)
    TextView tv_shijixinxi;

    @BindView(R.id.qmui_next)
    QMUIRoundRelativeLayout qmui_next;

    @BindView(R.id.iv_yuan)
    ImageView iv_yuan;

    /**
     * Theme passed to create() in showSingleChoiceDialog.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Starts empty and is set only when a checkbox becomes checked. Unchecking a box leaves the
     * last value in place.
     */
    private String testResult="";


    @Override
    public int getLayoutId() {
        return R.layout.activity_hesuanshangchuan;
    }

    @Override
    public void initView() {
        // Applies the XUI theme to this activity before any XUI widget, such as the time picker,
        // is built.
        XUI.initTheme(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

        //返回
        iv_back.setOnClickListener(v -> {
            finish();
        });

        //打开图库或相机
        iv_pic.setOnClickListener(v -> {
            openCamera();
        });

        //采样方式
        rl_caiyangfangshi.setOnClickListener(v -> showSingleChoiceDialog());

        //采样时间
        rl_caiyangshijian.setOnClickListener(v -> showTimePicker());

        //阴性
        check_yinxing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking one box unchecks the other. The unchecked event that this fires is ignored,
            // so the two listeners do not call each other back and forth.
            if (isChecked){
                testResult="阴性";
                check_yangxing.setChecked(false);
            }
        });

        //阳性
        check_yangxing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                testResult="阳性";
                check_yinxing.setChecked(false);
            }
        });

        //二维码扫描
        rl_shijixinxi.setOnClickListener(v -> {
            // The scanner's reply comes back in onActivityResult under BusConst.QR_RESULT, with
            // the text in the "ResultQRCode" extra.
            startActivityForResult(new Intent(this, ActivityScanerCode.class),
                    BusConst.QR_RESULT);
        });

        //切换选中状态
        iv_yuan.setOnClickListener(v -> {
            // Each tap flips isSelect and swaps the icon to match, so the icon always mirrors the
            // flag.
            isSelect = !isSelect;
            if (isSelect) {
                Glide.with(this).load(R.mipmap.xuanzhong).into(iv_yuan);
            } else {
                Glide.with(this).load(R.mipmap.xuanzhong_un).into(iv_yuan);
            }
        });

        //提交
        qmui_next.setOnClickListener(v -> {

            // No form value is read here; the handler only shows the toast.
            Toast.makeText(this,"抗原自测结果提交成功",Toast.LENGTH_LONG).show();

        });

    }

    private void showTimePicker(){
        if (mTimePicker == null) {
            Calendar calendar = Calendar.getInstance();
            // A fixed preset time is parsed with the same yyyyMMddHHmmss pattern used for output
            // and becomes the picker's initial position.
            Date date = DateUtils.string2Date("2022-12-9 12:00:00", DateUtils.yyyyMMddHHmmss.get());
            calendar.setTime(date);
            mTimePicker = new TimePickerBuilder(this, (selectedDate, v) -> {
                // The chosen date is written back in that same pattern.
                tv_caiyangshijian.setText( DateUtils.date2String(selectedDate, DateUtils.yyyyMMddHHmmss.get()));
            })
                    .setTimeSelectChangeListener(changedDate -> Log.i("pvTime", "onTimeSelectChanged"))
                    .setType(TimePickerType.ALL)
                    .setTitleText("时间选择")
                    .setDate(calendar)
                    .build();
        }
        mTimePicker.show();
    }

    private void showSingleChoiceDialog() {
        final String[] items = new String[]{"鼻腔拭子", "鼻咽拭子", "口腔拭子"};
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
        // A new builder is made on every call, so the first item is marked checked each time the
        // dialog opens, whatever the label currently shows.
        builder.setCheckedIndex(0)
                .addItems(items, (dialog, which) -> {
                    Toast.makeText(this, "你选择了" + items[which], Toast.LENGTH_LONG).show();
                    // Indexes 0 to 2 match the order of items; any other index leaves the label
                    // unchanged.
                    if (which==0){
                        tv_caiyangfangshi.setText("鼻腔拭子");
                    }else if (which==1){
                        tv_caiyangfangshi.setText("鼻咽拭子");
                    }else if (which==2){
                        tv_caiyangfangshi.setText("口腔拭子");
                    }
                    dialog.dismiss();
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Starts false, and only a tap on iv_yuan flips it.
     */
    boolean isSelect=false;

    /**
     * 打开系统摄像头进行拍照得到到一个内定义的Uri
     */
    public Uri fileUri;

    /**
     * Does not start the camera directly; it shows the camera/gallery choice dialog.
     */
    public void openCamera() {
        showOptions(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //二维码扫描回调
        if (requestCode== BusConst.QR_RESULT){
            // A cancelled scan can return null data, and the whole branch is then skipped.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("ResultQRCode");
                    System.out.println("二维码回调="+result);
                    tv_shijixinxi.setText(result);
                }
            }
        }

        // The camera app writes the photo to the fileUri that toCamera set, so that Uri is what
        // gets loaded. Any result other than RESULT_OK shows the error toast instead.
        if (requestCode == TYPE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Glide.with(this).load(fileUri).into(iv_pic);
            } else {
                Toast.makeText(this, "无法获取数据", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == TYPE_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                // Turns the picked content Uri into a file path through the MediaStore DATA
                // column. Any exception, including a null cursor, is printed, the image is left
                // unchanged and the same message as a failed pick is shown.
                try {
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    cursor.moveToFirst();
                    ContentResolver cr = getContentResolver();
                    String uriStr = cursor.getString(cursor.getColumnIndex(proj[0]));
                    cursor.close();
                    Glide.with(this).load(uriStr).into(iv_pic);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "无法获取数据", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(this, "无法获取数据", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 选择对话框取消时，向等待中的回调返回空值
     */
    private class ReOnCancelListener implements OnCancelListener {
        /**
         * Each pending callback gets null exactly once and is then cleared, so a later cancel does
         * not call it again.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }


    /**
     * AlertDialog显示“相机”、“相册”
     *
     * @param act
     */
    public void showOptions(final Activity act) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        // The cancel listener fires on back or outside taps, not when an item is chosen.
        builder.setOnCancelListener(new ReOnCancelListener());
        builder.setTitle("选择");
        builder.setItems(new CharSequence[]{"相机", "相册"},
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which 0 is the camera item and 1 is the gallery item, in the order of
                        // the array above.
                        if (which == 0) {
                            //判断有没有相机权限，有则进入
                            int hasCameraPermission = ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA);
                            //没有权限
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                                // Asks for camera and storage access under code 3. The camera is
                                // not started in this branch, so it opens only on a later tap once
                                // access is granted.
                                ActivityCompat.requestPermissions(act,new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},TYPE_REQUEST_PERMISSION);
                            } else {
                                toCamera(act);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setType("image/*");// /* 代表所有
                            intent.setAction(Intent.ACTION_PICK);
                            startActivityForResult(intent, TYPE_GALLERY);
                        }
                    }
                });
        builder.show();
    }

    /**
     * 系统相机
     *
     * @param activity
     */
    public void toCamera(final Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断版本
        if (Build.VERSION.SDK_INT < 24) {
            // Below API 24 a plain file Uri is passed to the camera. From 24 on, file Uris cannot
            // be shared across apps, so a Uri from RxPhotoTool is used, with the read grant flag
            // set.
            fileUri = Uri.fromFile(FileManager.getImgFile(activity.getApplicationContext()));
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileUri = RxPhotoTool.createImagePathUri(activity);
        }
        // 保存拍摄照片的uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        // The intent starts from the activity passed in; showOptions passes this activity, so the
        // reply arrives in its onActivityResult.
        activity.startActivityForResult(intent, TYPE_CAMERA);
    }

    /**
     * The HeSuanContract.View callbacks are left empty.
     */
    @Override
    public void showDefault(int code, String info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
