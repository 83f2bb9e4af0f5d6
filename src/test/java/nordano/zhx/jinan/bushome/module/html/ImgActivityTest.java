/*
 * Opens ImgActivity with an image URL in "img" and a title in "title". It checks that Glide was
 * asked to load exactly that URL and that the title appears in the header. Tapping the download
 * text hands the same URL to an ACTION_VIEW intent outside the app, and back finishes the screen.
 */
package nordano.zhx.jinan.bushome.module.html;

import static nordano.zhx.jinan.bushome.module.image.ImageActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ImgActivityTest extends AppTestBase {

    @Test
    public void showsTheImageByUrlWithTitleAndDownloadsItOutside() {
        String img = BaseApi.BaseUrl + "img/banner1.png";
        ImgActivity act = Robolectric.buildActivity(ImgActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImgActivity.class)
                .putExtra("img", img).putExtra("title", "工资条")).setup().get();
        // shown returns the model of the Glide request, so this compares the URL the view asked
        // for, not pixels.
        assertEquals(img, shown(act.findViewById(R.id.iv_down)));
        assertEquals("工资条", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        act.findViewById(R.id.tv_down).performClick();
        Intent out = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse(img), out.getData());
        act.findViewById(R.id.iv_back).performClick();
        assertTrue(act.isFinishing());
    }
}
