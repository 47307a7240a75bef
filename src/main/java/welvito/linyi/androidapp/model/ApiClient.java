/*
 * Each get turns the path and its name, value pairs into a GET URL, runs fetch on a shared pool
 * and posts the outcome to the main looper, so callbacks may touch views. fetch does all the
 * blocking work and throws on a network error or a nonzero code; get turns every exception into
 * onFail text.
 */
package welvito.linyi.androidapp.model;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.ui.common.MyApplication;

/**
 * The data path every presenter shares: asks the data server (the address setting
 * R.string.server_address) on a background thread, reads the JSON answer
 * {"code":0,"msg":"...","data":...} into the given type and calls back on the main thread.
 */
public final class ApiClient {
    public interface Callback<T> {
        void onSuccess(T data);

        void onFail(String msg);
    }

    /**
     * A cached pool gives each request an idle or new thread, so several screens can fetch at the
     * same time.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private ApiClient() {
    }

    public static String serverAddress() {
        return MyApplication.getInstance().getString(R.string.server_address);
    }

    /** Asks for path with the parameters given as name, value pairs. */
    public static <T> void get(final String path, final Type type, final Callback<T> callback, final String... params) {
        final String address = serverAddress();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T data = fetch(address, path, type, params);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // An exception without a message still gives the view some text to
                            // show.
                            callback.onFail(e.getMessage() == null ? "网络连接失败" : e.getMessage());
                        }
                    });
                }
            }
        });
    }

    static <T> T fetch(String address, String path, Type type, String... params) throws Exception {
        StringBuilder url = new StringBuilder(address).append(path);
        // Walks the params in pairs: ("a","1","b") adds only ?a=1, because a trailing name has no
        // value and the loop needs i + 1 in range.
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection;
        InputStream in;
        try {
            // Connection and status errors become the same generic failure text. A status of 400
            // or more still reads the error body, so the server's envelope msg can reach the view.
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(15000);
            in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        } catch (java.io.IOException e) {
            throw new Exception("网络连接失败");
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        JsonObject answer = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        // A nonzero code fails the call with the envelope's msg, which get then passes to onFail.
        if (answer.get("code").getAsInt() != 0) {
            throw new Exception(answer.get("msg").getAsString());
        }
        JsonElement data = answer.get("data");
        // Only the data member is mapped to type; code and msg are not used after the check.
        return GSON.fromJson(data, type);
    }
}
