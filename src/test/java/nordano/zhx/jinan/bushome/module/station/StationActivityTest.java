/*
 * Opens the station screen with "2" as its url extra. It checks that the screen asks for station 2
 * and joins the passing lines each followed by a semicolon. It also checks that the station's
 * name, number, road and note are shown and that back closes the screen.
 */
package nordano.zhx.jinan.bushome.module.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StationActivityTest extends AppTestBase {

    @Test
    public void showsTheStationWithItsLinesJoined() {
        Activity a = Robolectric.buildActivity(StationActivity.class, new Intent().putExtra("url", "2")).setup().get();
        TextView lines = a.findViewById(R.id.tv_tujingxianlu);
        waitFor(() -> lines.getText().length() > 0);
        assertEquals("3路;5路;K91路;", lines.getText().toString());
        assertTrue(texts(a.findViewById(android.R.id.content)).contains(
                "火车站北站 | 站点编号 | 3701020032 | 所在道路 | 车站街 | 备注 | 换乘枢纽"));
        // Only the first request is checked, so the station lookup must be the screen's first
        // call.
        assertTrue(BackendServer.requests().get(0)[0].endsWith("getStationInfoById?stationId=2"));
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
