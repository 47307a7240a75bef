/*
 * Opens the system chooser with a plain-text message built from two string resources.
 */
package welvito.linyi.androidapp.utils.share;

import android.content.Context;
import android.content.Intent;

import welvito.linyi.androidapp.R;

/** Shares the app: its name and the address of its download on the data server. */
public class ShareUtils {
    /** The newest apk's file name on the server. */
    public static final String APK_NAME = "linyi.apk";

    public static void share(Context context) {
        String name = context.getString(R.string.app_name);
        String address = context.getString(R.string.server_address) + "files/" + APK_NAME;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, name + " 下载地址：" + address);
        // The chooser asks the user to pick the target app every time.
        context.startActivity(Intent.createChooser(send, "分享到"));
    }
}
