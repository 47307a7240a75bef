/*
 * Robolectric tests for the settings screen: the version text and about dialog, update checking
 * against the stub server, sharing the download link, and back. The click helper idles the main
 * looper after each tap so ButterKnife takes the next click. Update tests start the server
 * themselves, and ask queries app/version directly to compare the server's answers with what the
 * screen does.
 */
package welvito.linyi.androidapp.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.updateapp.UpdateService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The application context is shared by every test here for reading strings and inspecting
     * started services and activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks, then lets ButterKnife's debouncing listener take clicks again. */
    private static void click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife re-enables clicks in a task posted to the main looper; without this idle a
        // second click in the same test would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsVersionAndAbout() {
        SettingActivity activity = open();
        // The screen must show the version name with its label, 1.0 here.
        assertEquals("版本号：1.0", ((TextView) activity.findViewById(R.id.version_tv)).getText().toString());
        click(activity, R.id.set_about_layout);
        TextView version = ShadowDialog.getLatestDialog().findViewById(R.id.set_app_version);
        assertEquals("版本号：1.0", version.getText().toString());
    }

    @Test
    public void checkUpdateStartsDownloadOfNewerApk() throws Exception {
        TestSupport.startServer();
        SettingActivity activity = open();
        // The click is not followed by an idle, so the progress dialog can still be seen before
        // the answer arrives.
        activity.findViewById(R.id.set_checkUpdata_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // peekNextStartedService leaves the intent in place, so getNextStartedService below still
        // returns it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // Version 1.0 is older than the server's newest, so the download URL must point at the 1.1
        // apk under files/.
        assertEquals(app.getString(R.string.server_address) + "files/linyi-1.1.apk", service.getStringExtra("url"));
        // The progress dialog must be dismissed once the answer has been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The server answers no apk for the newest version (and for a newer one); the screen then says so. */
    @Test
    public void noUpdateForNewestVersion() throws Exception {
        TestSupport.startServer();
        // An empty versionName must be refused with code 1.
        assertEquals(1, ask("").get("code").getAsInt());
        // A version newer than any on the server gets a data message instead of an apk path.
        assertEquals("已是最新版本", ask("2.0").get("data").getAsString());
        String answer = ask("1.1").get("data").getAsString();
        SettingActivity activity = open();
        // The server's answer for 1.1 is handed to getDataSuccess directly, so the test checks how
        // the screen handles it without a network call.
        activity.getDataSuccess(answer);
        assertEquals("暂无更新！", ShadowToast.getTextOfLatestToast());
        // No UpdateService start may follow the no-update answer.
        assertEquals(null, shadowOf(app).peekNextStartedService());
    }

    private JsonObject ask(String version) throws Exception {
        URL url = new URL(app.getString(R.string.server_address) + "app/version?versionName=" + version);
        try (InputStream in = url.openStream()) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one string.
            return JsonParser.parseString(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    @Test
    public void shareOpensChooserWithDownloadAddress() {
        // The click helper idles after the tap, so the chooser intent is already recorded when it
        // is read.
        click(open(), R.id.set_share_layout);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must start with the app name and end with the download address of the
        // current apk.
        assertTrue(text, text.startsWith(app.getString(R.string.app_name)));
        assertTrue(text, text.endsWith(app.getString(R.string.server_address) + "files/linyi.apk"));
    }

    @Test
    public void backFinishes() {
        SettingActivity activity = open();
        click(activity, R.id.back_iv);
        assertTrue(activity.isFinishing());
    }
}
