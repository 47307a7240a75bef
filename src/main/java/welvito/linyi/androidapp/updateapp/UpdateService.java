/*
 * An IntentService that handles each start on its worker thread. onHandleIntent reads the url,
 * interval and broadcast flag set by Builder and streams the response into a file named after the
 * url. It calls report at most once per interval. report updates one notification and, when the
 * flag is set, sends a broadcast limited to this package. On success the last step is a 100%
 * report and the installer opened through a FileProvider uri; an IOException deletes the partial
 * file and reports -1.
 */
package welvito.linyi.androidapp.updateapp;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import welvito.linyi.androidapp.R;

/**
 * Downloads a new apk into the app's storage, reports its progress every interval (a notification,
 * and a broadcast ACTION_PROGRESS when asked), then opens the installer on the file.
 */
public class UpdateService extends IntentService {
    public static final String ACTION_PROGRESS = "welvito.linyi.androidapp.UPDATE_PROGRESS";
    /** The broadcast's progress in percent; -1 when the download failed. */
    public static final String EXTRA_PROGRESS = "progress";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_INTERVAL = "interval";
    private static final String EXTRA_BROADCAST = "broadcast";
    private static final String CHANNEL = "update";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Set for each intent and read by report. Intents are handled one at a time, so one download's
     * flag never mixes with another's reports.
     */
    private boolean broadcast;

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        // The default of 1000 ms is the same as Builder's.
        long interval = intent.getLongExtra(EXTRA_INTERVAL, 1000);
        broadcast = intent.getBooleanExtra(EXTRA_BROADCAST, false);
        // Falls back to internal storage when external storage is unavailable.
        File dir = getExternalFilesDir(null);
        // The file takes the url's last path segment as its name, so ".../files/linyi.apk" is
        // saved as linyi.apk.
        File file = new File(dir != null ? dir : getFilesDir(), Uri.parse(url).getLastPathSegment());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // getContentLength gives -1 when the server sends no length. Progress then shows 0
            // until the final 100.
            long length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastReport = 0;
                // read returns -1 at the end of the stream, and the loop stops on any count that
                // is not positive.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // lastReport starts at 0, so the first chunk always reports. For example,
                    // 2,500,000 of 10,000,000 bytes gives 25; the multiplication is done in long,
                    // so large files don't overflow.
                    if (System.currentTimeMillis() - lastReport >= interval) {
                        lastReport = System.currentTimeMillis();
                        report(length > 0 ? (int) (done * 100 / length) : 0, "正在下载");
                    }
                }
            } finally {
                // Disconnects whether the copy finished or threw.
                connection.disconnect();
            }
        } catch (IOException e) {
            // Also covers failures before any byte arrives; deleting the file means no truncated
            // apk is left behind.
            file.delete();
            report(-1, "下载失败");
            return;
        }
        // Reached only when the whole stream was copied without an IOException.
        report(100, "下载完成");
        // The authority has to match a FileProvider declared for this package. The read-permission
        // flag lets the installer open the file through the uri.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a service context.
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private void report(int progress, String text) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O on, and creating the same channel again on
        // each report does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(progress >= 0 ? text + " " + progress + "%" : text);
        // No progress bar is shown at 100 or at -1, so the final notice shows text only.
        if (progress >= 0 && progress < 100) {
            notification.setProgress(100, progress, false);
        }
        // The fixed id makes each report replace the previous notification.
        manager.notify(NOTIFICATION_ID, notification.build());
        if (broadcast) {
            // setPackage keeps the broadcast inside this app.
            sendBroadcast(new Intent(ACTION_PROGRESS).setPackage(getPackageName()).putExtra(EXTRA_PROGRESS, progress));
        }
    }

    /** UpdateService.Builder.create(url).setInterval(ms).setBroadcast(bool).build(context) starts the download. */
    public static class Builder {
        private final String url;
        private long interval = 1000;
        private boolean broadcast;

        /**
         * The constructor is private, so create is the only way in.
         */
        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setBroadcast(boolean broadcast) {
            this.broadcast = broadcast;
            return this;
        }

        /**
         * Starts the service with the collected extras; nothing is returned, and each call starts
         * a separate download.
         */
        public void build(Context context) {
            context.startService(new Intent(context, UpdateService.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_INTERVAL, interval)
                    .putExtra(EXTRA_BROADCAST, broadcast));
        }
    }
}
