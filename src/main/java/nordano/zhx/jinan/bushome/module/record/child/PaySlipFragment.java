/*
 * A fragment whose only behaviour is returning its layout id to BaseFragment; presenter, view and
 * listener setup do nothing.
 */
package nordano.zhx.jinan.bushome.module.record.child;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseFragment;

/**
 * 工资条
 */
public class PaySlipFragment extends BaseFragment {

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_pay_slip;
    }

    @Override
    public void initView() {

    }
    /**
     * Creates a new instance every call; no arguments or state are passed in.
     */
    public static BaseFragment getInstance(){
        return new PaySlipFragment();
    }
    @Override
    public void initListener() {

    }
}
