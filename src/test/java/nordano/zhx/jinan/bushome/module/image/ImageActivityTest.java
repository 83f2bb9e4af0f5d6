/*
 * Checks that ImageActivity shows the drawable id given in its "image" extra, or a left-arrow
 * mipmap when the extra is absent. The shown helper is public because ImgActivityTest uses it to
 * read which URL Glide loaded.
 */
package nordano.zhx.jinan.bushome.module.image;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ImageActivityTest extends AppTestBase {

    /** What Glide was asked to show in the view (the model of its request), once the image is shown. */
    public static String shown(ImageView view) {
        waitFor(() -> view.getDrawable() != null);
        // Glide keeps its request in a view tag under an id resource, looked up here by name in
        // the app's package at runtime.
        Object request = view.getTag(view.getResources().getIdentifier("glide_custom_view_target_tag", "id", view.getContext().getPackageName()));
        // The regex keeps the text between "[model=" and ", transcodeClass" in the request's
        // string form. A resource request thus yields its int id as text, and a URL request yields
        // the URL.
        return String.valueOf(request).replaceAll(".*\\[model=(.*), transcodeClass.*", "$1");
    }

    @Test
    public void showsTheGivenDrawableOrTheLeftArrow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class);
        ImageActivity plain = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        assertEquals(R.mipmap.arrow_left + "", shown(plain.findViewById(R.id.iv_show)));
        // The same intent is reused, now with the extra added, so the only difference from the
        // first activity is the "image" value.
        ImageActivity given = Robolectric.buildActivity(ImageActivity.class, intent.putExtra("image", R.mipmap.person_nv)).setup().get();
        assertEquals(R.mipmap.person_nv + "", shown(given.findViewById(R.id.iv_show)));
    }
}
