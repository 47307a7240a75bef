/*
 * Starts the stub server and builds HomeActivity through its full creation lifecycle. It then
 * waits until the screen has started a service, and walks the view tree depth first, printing the
 * text of every shown TextView under a header with the app name.
 */
package welvito.linyi.androidapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welvito.linyi.androidapp.ui.HomeActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stub data server, then HomeActivity opened under Robolectric,
 * its host, printing the texts that the screen shows. Not one of the tests (surefire skips the name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        // setup runs create, start, resume and visible, so the layout exists before anything is
        // printed.
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until Robolectric's shadow records a service started by the activity;
        // getNextStartedService also removes the entry it returns.
        TestSupport.waitFor(() -> shadowOf(activity).getNextStartedService() != null);
        System.out.println("== " + activity.getString(R.string.app_name) + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown also requires every ancestor to be visible, so texts inside hidden containers
        // are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited in order, depth first, so the texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
