/*
 * Checks the update download end to end. The builder starts UpdateService, and the test runs that
 * service by hand. The service must download the apk from the test server, broadcast progress and
 * start the package installer on the saved file.
 */
package welvito.linyi.androidapp.updateapp;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.TestSupport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void downloadsApkReportsProgressAndOpensInstaller() throws Exception {
        TestSupport.startServer();
        // Robolectric records started services without running them, so the intent built here is
        // read back and replayed into a service built by hand.
        UpdateService.Builder.create(app.getString(R.string.server_address) + "files/linyi-1.1.apk")
                .setInterval(2000).setBroadcast(true).build(app);
        Intent start = shadowOf(app).getNextStartedService();
        // Passes flags 0 and start id 1 to onStartCommand.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(app.getExternalFilesDir(null), "linyi-1.1.apk");
        // The saved file must equal, byte for byte, the apk under stubs/server/data.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/linyi-1.1.apk").toPath()), Files.readAllBytes(file.toPath()));
        assertTrue(install.getData().toString().endsWith("/linyi-1.1.apk"));
        Intent last = null;
        // Only the last progress broadcast is kept, and it must report 100. If none was sent, last
        // stays null and the check throws NullPointerException.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if (UpdateService.ACTION_PROGRESS.equals(broadcast.getAction())) {
                last = broadcast;
            }
        }
        assertEquals(100, last.getIntExtra(UpdateService.EXTRA_PROGRESS, 0));
    }
}
