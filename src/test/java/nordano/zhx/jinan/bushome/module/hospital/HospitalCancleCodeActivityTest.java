/*
 * Checks the reservation check-in screen, which is opened with an id in its "url" extra. The
 * screen loads that reservation from BackendServer and fills in its fields. The first press of the
 * check-in button posts to /checkReserve, and a second press is refused with a server message. An
 * unknown id leaves the fields empty and makes the button toast the server's error. open logs in
 * first, so both tests run as the same user.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HospitalCancleCodeActivityTest extends AppTestBase {

    private static Activity open(String id) {
        loginAs("10001", "Abc@1234");
        return Robolectric.buildActivity(HospitalCancleCodeActivity.class, new Intent().putExtra("url", id)).setup().get();
    }

    @Test
    public void showsTheReservationChecksInOnceAndRefusesTheSecond() {
        Activity a = open("busPlusCheckUpHospital1001");
        TextView button = a.findViewById(R.id.qmui_qiandao);
        // The reservation arrives from the backend asynchronously, so the fields are checked only
        // once the name has appeared.
        waitFor(() -> texts(a.findViewById(android.R.id.content)).contains("张伟"));
        assertTrue(texts(a.findViewById(android.R.id.content)).contains(
                "张伟 | 工号 | 10001 | 身份证号 | 370102199001011234 | 体检医院 | 第一医院体检中心 | 体检时段 | 2024-07-01 08:00-10:00"));
        button.performClick();
        waitFor(() -> "签到成功 退出体检".equals(button.getText().toString()));
        assertTrue(ShadowToast.showedToast("签到成功 退出体检"));
        // Each recorded request is an array with the path at index 0 and the body at index 1. The
        // last one is the check-in call just made.
        String[] sent = BackendServer.requests().get(BackendServer.requests().size() - 1);
        assertTrue(sent[0].endsWith("/checkReserve"));
        // From id "busPlusCheckUpHospital1001" the body also carries reserveId "1001", the id with
        // its fixed prefix removed.
        assertTrue(sent[1].contains("\"id\":\"busPlusCheckUpHospital1001\"") && sent[1].contains("\"reserveId\":\"1001\""));
        button.performClick();
        // The refusal puts the earlier check-in time between a fixed start and a fixed end, so
        // only the two ends are compared.
        waitFor(() -> ShadowToast.getTextOfLatestToast().toString().startsWith("该预约已于 "));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(" 签到，请勿重复签到"));
    }

    @Test
    public void unknownReservationToastsTheServersMessageAndCannotCheckIn() {
        Activity a = open("busPlusCheckUpHospital9999");
        waitFor(() -> ShadowToast.showedToast("未查询到体检预约"));
        assertEquals("", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        a.findViewById(R.id.qmui_qiandao).performClick();
        waitFor(() -> ShadowToast.showedToast("预约信息不存在"));
        // Whatever dialog was shown last must be closed again once the refusal arrives, and the
        // button keeps its original label.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("签到", ((TextView) a.findViewById(R.id.qmui_qiandao)).getText().toString());
    }
}
