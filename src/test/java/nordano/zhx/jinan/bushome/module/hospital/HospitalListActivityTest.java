/*
 * Builds the hospital list screen, checks that its list title text is present, and checks that the
 * back button finishes the activity.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HospitalListActivityTest extends AppTestBase {

    @Test
    public void opensAndBackCloses() {
        Activity a = Robolectric.buildActivity(HospitalListActivity.class).setup().get();
        assertTrue(texts(a.findViewById(android.R.id.content)).contains("医院列表"));
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
