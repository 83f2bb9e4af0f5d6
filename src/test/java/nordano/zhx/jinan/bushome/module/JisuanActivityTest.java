/*
 * Checks the time difference screen. It parses two timestamps with milliseconds, shows the second
 * minus the first in ms, clears both inputs after a result, and shows a format hint for input it
 * cannot parse.
 */
package nordano.zhx.jinan.bushome.module;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JisuanActivityTest extends AppTestBase {

    @Test
    public void showsSecondMinusFirstAndClearsTheInputs() {
        Activity a = Robolectric.buildActivity(JisuanActivity.class).setup().get();
        EditText one = a.findViewById(R.id.et_one);
        EditText two = a.findViewById(R.id.et_two);
        // Spaces around the first value are allowed. 120 ms minus 150 ms in the same second gives
        // -30.
        one.setText(" 2022-12-09 12:00:00:150 ");
        two.setText("2022-12-09 12:00:00:120");
        a.findViewById(R.id.bt).performClick();
        assertEquals("-30", ((TextView) a.findViewById(R.id.tv_daan)).getText().toString());
        assertEquals("", one.getText().toString() + two.getText());
        // Without the date part the value does not parse, so the hint is shown instead of a
        // number.
        one.setText("12:00:00:150");
        a.findViewById(R.id.bt).performClick();
        assertEquals("时间格式不正确，如 2022-12-09 12:00:01:250", ((TextView) a.findViewById(R.id.tv_daan)).getText().toString());
    }
}
