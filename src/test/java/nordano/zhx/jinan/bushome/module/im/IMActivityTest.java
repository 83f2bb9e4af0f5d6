/*
 * Runs JumpHelp.dealJump from a plain host activity with module code "10" and checks that the
 * started screen is IMActivity. The label passed in becomes the header text after an empty first
 * item, and the back button finishes the screen.
 */
package nordano.zhx.jinan.bushome.module.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.home.JumpHelp;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IMActivityTest extends AppTestBase {

    @Test
    public void moduleCode10OpensItAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelp.dealJump(host, host, 3, "10", "消息", true);
        Activity im = startNext(host);
        assertTrue(im instanceof IMActivity);
        assertEquals(" | 消息", texts(im.findViewById(android.R.id.content)));
        im.findViewById(R.id.iv_back).performClick();
        assertTrue(im.isFinishing());
    }
}
