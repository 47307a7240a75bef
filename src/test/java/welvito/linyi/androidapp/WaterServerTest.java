/*
 * Robolectric tests for the stub server's river and sewage routes. The ask method builds a query
 * from name/value pairs, opens it, and parses the JSON. The points method takes the data.charVal
 * series and time reads one point's timePoint. The tests check filtering, where hourly series end,
 * and that each daily value is the mean of its hours.
 */
package welvito.linyi.androidapp;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;

import static welvito.linyi.androidapp.utils.CommonUtils.getDateAfterDays;
import static welvito.linyi.androidapp.utils.CommonUtils.getTimeString;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WaterServerTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    static JsonObject ask(String path, String... params) throws Exception {
        StringBuilder url = new StringBuilder(RuntimeEnvironment.getApplication().getString(R.string.server_address)).append(path);
        for (int i = 0; i < params.length; i += 2) {
            // params alternate name and value, so an odd count throws at params[i + 1]; the first
            // pair gets '?' and later pairs get '&', with only the values URL-encoded.
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // try-with-resources closes the connection stream once the JSON is parsed.
        try (Reader in = new InputStreamReader(new URL(url.toString()).openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static JsonArray points(String path, String... params) throws Exception {
        return ask(path, params).getAsJsonObject("data").getAsJsonArray("charVal");
    }

    static String time(JsonArray points, int i) {
        return points.get(i).getAsJsonObject().get("timePoint").getAsString();
    }

    @Test
    public void listsFilterByKeywordAreaAndType() throws Exception {
        assertEquals(1, ask("river/list", "keyword", "沂河", "area", "郯城县").getAsJsonArray("data").size());
        assertEquals(1, ask("sewage/list", "area", "罗庄区", "type", "工业污水处理厂").getAsJsonArray("data").size());
    }

    @Test
    public void hoursEndAtTheDayBeforeDateOrNow() throws Exception {
        // A date of tomorrow must give a 48-point series that ends at the current hour.
        JsonArray upToNow = points("river/hour", "code", "RS01", "date", getDateAfterDays(1), "pollutantCode", "ZL", "hours", "48");
        assertEquals(48, upToNow.size());
        assertEquals(getTimeString(0), time(upToNow, 47));
        // A date of yesterday must give the 24 hours of the day before, from 00:00 to 23:00.
        JsonArray dayBefore = points("sewage/hour", "code", "SP01", "date", getDateAfterDays(-1), "pollutantCode", "JGLL", "hours", "24");
        assertEquals(getDateAfterDays(-2) + " 00:00:00", time(dayBefore, 0));
        assertEquals(getDateAfterDays(-2) + " 23:00:00", time(dayBefore, 23));
        // SO2 is asked of a sewage plant, and code 1 is expected as the refusal.
        assertEquals(1, ask("sewage/hour", "code", "SP01", "date", "2024-05-01", "pollutantCode", "SO2", "hours", "48").get("code").getAsInt());
    }

    @Test
    public void daysAreMeansOfTheLast30() throws Exception {
        // Without an hours parameter the day route returns 30 points, the last one dated today at
        // 00:00 when the date is tomorrow.
        JsonArray days = points("river/day", "code", "RS03", "date", getDateAfterDays(1), "pollutantCode", "ZD");
        assertEquals(30, days.size());
        assertEquals(getDateAfterDays(0) + " 00:00:00", time(days, 29));
        // The hourly series for date today covers all of yesterday, which matches the daily point
        // at index 28, one before today's.
        JsonArray yesterday = points("river/hour", "code", "RS03", "date", getDateAfterDays(0), "pollutantCode", "ZD", "hours", "24");
        double sum = 0;
        for (int i = 0; i < 24; i++) {
            sum += yesterday.get(i).getAsJsonObject().get("value").getAsDouble();
        }
        // The daily value must equal the mean of those 24 hours within 0.01, for example hours
        // summing to 240 give 10.0.
        assertEquals(sum / 24, days.get(28).getAsJsonObject().get("value").getAsDouble(), 0.01);
    }
}
