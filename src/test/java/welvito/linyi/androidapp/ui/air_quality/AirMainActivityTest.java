/*
 * Robolectric tests for the air-quality main screen and its four tabs. The setUp method starts the
 * stub server, initializes CommonUtils, opens the activity, and keeps the row of tab views. Tab
 * fragments are found by their "tab"+index tags. tap idles the main looper after each click so
 * ButterKnife accepts the next one. Tests that need station data wait on the adapter, because the
 * home tab loads from the server in the background.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.customview.TipView;
import welvito.linyi.androidapp.model.entity.HomeStationBean;
import welvito.linyi.androidapp.utils.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AirMainActivityTest {
    AirMainActivity activity;
    ViewGroup tabs;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        CommonUtils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AirMainActivity.class).setup().get();
        // The tab view's second child is the row of tab items, four in all, each an icon at index
        // 0 and a label at index 1.
        tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tabView)).getChildAt(1);
    }

    Fragment tab(int index) {
        // The screen must add each tab fragment with the tag "tab" plus its position, or this
        // returns null.
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /** Taps a view and lets the main looper run (ButterKnife re-enables clicks there). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsShowTheirFragmentsAndHideTheOthers() {
        assertEquals(4, tabs.getChildCount());
        ViewGroup explanation = (ViewGroup) tabs.getChildAt(3);
        assertEquals("说明", ((TextView) explanation.getChildAt(1)).getText().toString());
        // The home tab must be the visible one on open.
        assertTrue(tab(0) instanceof AirHomeFagment && tab(0).isVisible());
        tap(explanation);
        // Switching tabs must hide the old fragment rather than remove it, so tab(0) still exists
        // and reports hidden.
        assertTrue(tab(3) instanceof AirSetFragment && tab(3).isVisible() && tab(0).isHidden());
        ImageView icon = (ImageView) explanation.getChildAt(0);
        // The tapped tab's icon must switch to its active drawable, checked through the resource
        // it was created from.
        assertEquals(R.mipmap.icon_setting_active, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(tabs.getChildAt(0));
        assertTrue(tab(0).isVisible() && tab(3).isHidden());
    }

    @Test
    public void homeTabListsStationsByRangeAndOpensTheirCharts() throws Exception {
        final AirHomeFagment home = (AirHomeFagment) tab(0);
        TestSupport.waitFor(() -> home.adapter.getItemCount() > 0);
        // The realtime answer must list 18 stations, and the empty-text view must stay hidden.
        assertEquals(18, home.adapter.getItemCount());
        assertEquals(View.GONE, home.home_emptyText.getVisibility());
        assertTrue(home.home_time.getText().toString().startsWith("数据时间："));
        // Each load replaces the adapter's list, so a change of identity shows that the second
        // range's answer has arrived.
        final List<HomeStationBean> realtime = home.adapter.getData();
        tap(home.home_TimeRange.getChildAt(1));
        TestSupport.waitFor(() -> home.adapter.getData() != realtime);
        tap(home.home_recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeStationChartActivity.class.getName(), intent.getComponent().getClassName());
        // A station chart opened from the home list must carry Type "2" and the tapped station's
        // bean.
        assertEquals("2", intent.getStringExtra("Type"));
        assertEquals(home.adapter.getItem(0).getUniqueCode(), ((HomeStationBean) intent.getSerializableExtra("homeStationBean")).getUniqueCode());
        // The home tab's back button must finish the whole activity, not just the fragment.
        tap(home.getView().findViewById(R.id.home_title_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void explanationTabOpensItsPagesWhoseBackCloses() {
        tap(tabs.getChildAt(3));
        View page = tab(3).getView();
        tap(page.findViewById(R.id.set_MenuItemAirDes));
        // started() removes each intent as it reads it, so every tap is checked against its own
        // intent.
        assertEquals(AQIDesActivity.class.getName(), started());
        tap(page.findViewById(R.id.set_MenuItemSysDes));
        assertEquals(SystemDesActivity.class.getName(), started());
        tap(page.findViewById(R.id.set_MenuItmeAbout));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipView && ShadowDialog.getLatestDialog().isShowing());

        // Each page is also built on its own to check that its back view finishes it.
        AQIDesActivity aqi = Robolectric.buildActivity(AQIDesActivity.class).setup().get();
        tap(aqi.findViewById(R.id.back_rl));
        SystemDesActivity system = Robolectric.buildActivity(SystemDesActivity.class).setup().get();
        tap(system.findViewById(R.id.system_des_back));
        StationListActvitiy stations = Robolectric.buildActivity(StationListActvitiy.class).setup().get();
        tap(stations.findViewById(R.id.title_back_rl));
        assertTrue(aqi.isFinishing() && system.isFinishing() && stations.isFinishing());
    }
}
