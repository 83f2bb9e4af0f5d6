package nordano.zhx.jinan.bushome.module;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;

/**
 * Subtracts the first number from the second. Both inputs must still have more than 16 characters
 * after colons are removed, and the rest must be a decimal int, or the click shows the format
 * instead of a result.
 */
public class JisuanActivity extends BaseActivity  {
    @BindView(R.id.et_one)
    EditText et_one;
    @BindView(R.id.et_two)
    EditText et_two;
    @BindView(R.id.tv_daan)
    TextView tv_daan;
    @BindView(R.id.bt)
    Button bt;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        bt.setOnClickListener((view)-> {
            String one = et_one.getText().toString().trim();
            String two = et_two.getText().toString().trim();
            // Colons are stripped before the 16-character cut, so they never count toward the
            // offset.
            String sone = one.replaceAll(":", "");
            String stwo = two.replaceAll(":","");
            try {
                // Only the part after the first 16 characters is compared
                String aone = sone.substring(16);
                String atwo = stwo.substring(16);
                System.out.println("答案=" + Integer.parseInt(atwo,10));
                System.out.println("答案=" + Integer.parseInt(aone ,10));
                System.out.println("答案=" +(Integer.parseInt(atwo,10)-Integer.parseInt(aone ,10)));
                // The result is second minus first: tails "120" and "150" show 30, and swapped they
                // show -30.
                tv_daan.setText((Integer.parseInt(atwo,10)-Integer.parseInt(aone,10))+"");
                // Both inputs are cleared after each result.
                et_one.setText("");
                et_two.setText("");
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                // A shorter input or a tail that is not a decimal int keeps the inputs.
                tv_daan.setText("时间格式不正确，如 2022-12-09 12:00:01:250");
            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_jisuan;
    }
}
