/*
 * Robolectric tests for the home screen. The first test checks the label on each of the six tiles
 * and that tapping a tile starts the matching activity. The second test checks that back must be
 * pressed twice to leave: the first press only shows a toast.
 */
package welvito.linyi.androidapp.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.ui.air_quality.AirMainActivity;
import welvito.linyi.androidapp.ui.exhaust_gas.ExhaustGasListActivity;
import welvito.linyi.androidapp.ui.river_quality.RiverQualityListActivity;
import welvito.linyi.androidapp.ui.sewage_treatment.SewageTreatmentListActivity;
import welvito.linyi.androidapp.ui.waste_water.WasteWaterListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Needs every module's screens compiled (HomeActivity opens them all). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void sixTilesEachOpensItsScreen() {
        // setup() drives the activity through create, start and resume so the RecyclerView lays
        // out its tiles.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.home_RV);
        String[] names = {"空气质量", "企业废气", "企业废水", "污水处理", "河流与饮用水", "设置"};
        Class<?>[] screens = {AirMainActivity.class, ExhaustGasListActivity.class, WasteWaterListActivity.class,
                SewageTreatmentListActivity.class, RiverQualityListActivity.class, SettingActivity.class};
        // getChildAt only reaches laid-out children, so all six tiles must be on screen at once
        // for the loop to work.
        assertEquals(6, tiles.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], ((TextView) tiles.getChildAt(i).findViewById(R.id.item_home_tv)).getText().toString());
            tiles.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the intent from its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void secondBackPressLeaves() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The same ACTION_DOWN event is sent twice; the screen must tell the two presses apart on
        // its own.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // After one press the activity must still be open and only the toast may show.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
