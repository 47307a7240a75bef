/*
 * Shared helpers for the Robolectric tests: startServer brings up the stub HTTP server on the port
 * of the app's server_address, and waitFor polls a condition while running the main looper. Tests
 * call startServer in setUp or before opening a screen, and they call waitFor after any action
 * whose answer arrives through the network.
 */
package welvito.linyi.androidapp;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stub data server at the app's address setting and waits for answers to show. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() throws Exception {
        // ButterKnife lets one click through until the main looper runs its re-enable task; a
        // looper reset between tests drops that task, so clicks are enabled here.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the null target is correct and the change reaches every
        // listener.
        enabled.setBoolean(null, true);
        String address = RuntimeEnvironment.getApplication().getString(R.string.server_address);
        // Only the port is taken from the address, so the app's own URL reaches this local server.
        StubServer.start(Uri.parse(address).getPort());
    }

    /** Idles the main looper until the condition holds (30 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idling runs whatever has been posted to the main thread, such as server answers
            // handed back to the screen, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The short sleep gives background request threads time to finish between polls.
            Thread.sleep(20);
        }
        fail("the screen did not show the answer in time");
    }
}
