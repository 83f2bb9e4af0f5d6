/*
 * Opens the live screen and checks that its content shows only the single live title text.
 */
package nordano.zhx.jinan.bushome.module.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import nordano.zhx.jinan.bushome.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LiveActivityTest extends AppTestBase {

    @Test
    public void opens() {
        Activity a = Robolectric.buildActivity(LiveActivity.class).setup().get();
        assertEquals(" | 直播", texts(a.findViewById(android.R.id.content)));
    }
}
