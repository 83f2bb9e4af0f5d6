/*
 * Builds the four article list screens in turn. Each must request getArticleList with its own
 * articleType (1, 0, 2 and 3 in screen order) and show exactly two rows of title and department.
 * In every list, the first row opens FaLvFaGuiDetailActivity with the title in "ArticleTitle". The
 * second row opens NormalHtmlActivity on a local article page with the title as "title".
 */
package nordano.zhx.jinan.bushome.module.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The four article lists show their type's articles and open them by articleFromType. */
public class FaLvFaGuiActivityTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void fourListsShowAndOpenArticles() {
        Class<?>[] screens = {FaLvFaGuiActivity.class, AnLiXueXiActivity.class, PuFaWeiKeActivity.class, JiTuanXinWenActivity.class};
        // In each row, index 0 is the articleType expected in the query, and indexes 1 and 2 are
        // the first and second list rows as "title | department".
        String[][] rows = {{"1", "劳动合同法要点 | 工会", "道路交通安全法解读 | 安全部"}, {"0", "驾驶员下班途中受伤认定工伤案 | 法务部", "乘客摔伤责任划分案例 | 法务部"},
                {"2", "微课：如何申请法律援助 | 法务部", "微课：工伤保险待遇 | 人力部"}, {"3", "集团开展安全生产月活动 | 宣传部", "新能源公交车投入运营 | 宣传部"}};
        for (int k = 0; k < 4; k++) {
            Activity list = Robolectric.buildActivity((Class<Activity>) screens[k]).setup().get();
            RecyclerView rv = list.findViewById(R.id.rv_falvfagui);
            // The list fills after the backend answers, so the test waits until exactly two rows
            // are bound.
            waitFor(() -> rv.getChildCount() == 2);
            String asked = "/api/app/getArticleList?articleType=" + rows[k][0];
            // The request log keeps earlier screens' calls, so it is enough that any recorded path
            // equals this screen's query.
            assertTrue(BackendServer.requests().stream().anyMatch(r -> r[0].equals(asked)));
            // The joined text of the list starts with an empty item, hence the leading " | ".
            assertEquals(" | " + rows[k][1] + " | " + rows[k][2], texts(rv));
            Intent detail = LawActivityTest.tap(list, rv.getChildAt(0));
            assertEquals(FaLvFaGuiDetailActivity.class.getName(), detail.getComponent().getClassName());
            // A row's text starts with the article title followed by " |", so the extra must hold
            // the title alone.
            assertTrue(rows[k][1].startsWith(detail.getStringExtra("ArticleTitle") + " |"));
            Intent page = LawActivityTest.tap(list, rv.getChildAt(1));
            assertEquals(NormalHtmlActivity.class.getName(), page.getComponent().getClassName());
            // The page URL may use any port of the local backend and any single-digit article
            // number.
            assertTrue(page.getStringExtra("html").matches("http://127\\.0\\.0\\.1:\\d+/page/article\\d\\.html"));
            assertTrue(rows[k][2].startsWith(page.getStringExtra("title") + " |"));
        }
    }
}
