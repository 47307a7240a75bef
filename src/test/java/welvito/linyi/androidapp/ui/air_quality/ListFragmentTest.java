/*
 * Checks that each of the air-quality list fragment's four ranking entries starts ListActivty with
 * its own title, list type, data type and station-type ids. It hosts the fragment in a bare
 * activity and taps the entries in turn.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welvito.linyi.androidapp.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {
    @Test
    public void eachRankingOpensTheListWithItsExtras() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        int[] ids = {R.id.list_item_city, R.id.list_item_county, R.id.list_item_station, R.id.list_item_compare};
        // Each expected string joins title, listType, dataType and StationTypeID with spaces. A
        // trailing space means StationTypeID is an empty string, because an absent extra would
        // print as null.
        String[] expected = {"山东省16地市排名 16 2 ", "临沂市县区排名 15 1 1,2,3,4", "临沂市站点排名 9 0 ", "县区达标情况 337 1 1,2,3,4"};
        for (int i = 0; i < ids.length; i++) {
            fragment.getView().findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each tap's intent is read
            // before the next tap.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ListActivty.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i], intent.getStringExtra("title") + " " + intent.getIntExtra("listType", 0) + " "
                    + intent.getStringExtra("dataType") + " " + intent.getStringExtra("StationTypeID"));
        }
    }
}
