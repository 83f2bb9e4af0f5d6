/*
 * Concrete presenter for the hesuan screen, adding nothing to the contract's base.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

public class HeSuanPresenter extends HeSuanContract.presenter {

}
