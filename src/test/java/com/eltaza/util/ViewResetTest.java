/*
 * Checks that ViewReset maps a layout drawn for 360 dp onto the real screen width: at w400dp and
 * xhdpi the screen is 800 px, so 360 design units become 800 px. One test calls dp2px directly,
 * before and after an activity has run setParams. The other calls reset twice on the same subtree
 * and checks that each view is scaled exactly once. Because ViewReset keeps the screen width in a
 * static field, the width is cleared around every test so that one test's cached value cannot
 * carry into the next.
 */
package com.eltaza.util;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.base.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/** ViewReset: a layout drawn for 360 dp fills the screen width (here 400 dp at xhdpi: 800 px, so 360 dp of design = 800 px). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class ViewResetTest {

    @Before
    @After
    public void forgetScreenWidth() {
        // Cleared both before and after each test. A width left over from a test run in another
        // configuration would otherwise set the scale for every later dp2px call in the same
        // process.
        ReflectionHelpers.setStaticField(ViewReset.class, "screenWidth", 0); // as at process start
    }

    @Test
    public void designWidthIsScreenWidthBeforeAndAfterSetParams() {
        assertEquals(800, new ViewReset().dp2px(360));
        // The ratio is 800 / 360, so 90 gives 90 × 800 / 360 = 200.
        assertEquals(200, new ViewReset().dp2px(90));
        Robolectric.buildActivity(WelcomeActivity.class).create(); // BaseActivity.setContentView calls setParams
        // The result must not change once setParams has run during the activity's setContentView.
        assertEquals(800, new ViewReset().dp2px(360));
    }

    private TextView text(int widthPx, int marginPx) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthPx, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginPx;
        view.setLayoutParams(lp);
        return view;
    }

    @Test
    public void resetScalesEachViewOnce() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        // Scaling by 800 / 720 = 10/9 turns the 180 px width into 200, the 18 px margin into 20
        // and the 36 px text into 40.
        TextView first = text(180, 18); // 90 dp wide, 9 dp margin at xhdpi
        root.addView(first);
        ViewReset viewReset = new ViewReset();
        viewReset.reset(root);
        TextView second = text(180, 18);
        root.addView(second);
        // If the first view were scaled a second time, its width would become about 222 and the
        // loop below would fail.
        viewReset.reset(root); // again on the same subtree, with a view added since
        for (TextView view : new TextView[]{first, second}) {
            assertEquals(200, view.getLayoutParams().width);
            // WRAP_CONTENT is a negative constant and must come through reset unchanged.
            assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
            assertEquals(20, ((LinearLayout.LayoutParams) view.getLayoutParams()).leftMargin);
            assertEquals(40f, view.getTextSize(), 0.01f);
        }
    }
}
