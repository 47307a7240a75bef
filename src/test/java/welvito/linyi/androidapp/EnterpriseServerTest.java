/*
 * Robolectric tests that call the stub server's enterprise routes over HTTP and check the JSON
 * they return. The setUp method starts the server before each test. The ask method builds the URL
 * from the app's server_address string and parses the reply. The rows method counts the data array
 * of exhaust_gas/list, and lastHour asks for 48 hourly points and returns the timePoint of the
 * last one.
 */
package welvito.linyi.androidapp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;

import welvito.linyi.androidapp.utils.CommonUtils;

import static org.junit.Assert.assertEquals;

/** The stub server's enterprise routes: their filters and their hourly series. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseServerTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    static JsonObject ask(String query) throws Exception {
        String address = RuntimeEnvironment.getApplication().getString(R.string.server_address);
        // new URI accepts the raw Chinese query values, and toASCIIString percent-encodes them as
        // UTF-8, so the URL that is opened is plain ASCII.
        URL url = new URL(new URI(address + query).toASCIIString());
        return new JsonParser().parse(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject();
    }

    static int rows(String query) throws Exception {
        return ask("exhaust_gas/list?" + query).getAsJsonArray("data").size();
    }

    static String lastHour(String query) throws Exception {
        // With hours=48 the charVal array holds 48 points, so index 47 is the newest hour.
        return ask(query + "&hours=48").getAsJsonObject("data").getAsJsonArray("charVal").get(47)
                .getAsJsonObject().get("timePoint").getAsString();
    }

    @Test
    public void listFiltersCombine() throws Exception {
        // Empty keyword and area values add no filter, so only the type decides the count.
        assertEquals(4, rows("keyword=&area=&type=国控"));
        assertEquals(1, rows("area=罗庄区&type=国控"));
        assertEquals(2, rows("keyword=热电&type=国控"));
        // Each filter matches rows on its own, but together they must match none, which shows that
        // filters are ANDed.
        assertEquals(0, rows("keyword=热电&area=罗庄区"));
        assertEquals(12, ask("waste_water/list?keyword=&area=&type=").getAsJsonArray("data").size());
    }

    @Test
    public void hourSeriesEndsBeforeDateAndRefusesUnknownCodes() throws Exception {
        // Asking with date D two days back must end at 23:00 of the day before D, three days back.
        assertEquals(CommonUtils.getDateAfterDays(-3) + " 23:00:00",
                lastHour("waste_water/hour?code=WW001&pollutantCode=NH3_N&date=" + CommonUtils.getDateAfterDays(-2)));
        // A date in the future must end at the current hour instead.
        assertEquals(CommonUtils.getTimeString(0),
                lastHour("exhaust_gas/hour?code=EG001&pollutantCode=LL&date=" + CommonUtils.getDateAfterDays(1)));
        // Code 1 marks a refusal, here for an exhaust-gas code sent to the waste_water route.
        assertEquals(1, ask("waste_water/hour?code=EG001&pollutantCode=COD&date=2024-05-01&hours=48").get("code").getAsInt());
        // Code 1 is also expected for a pollutant code that the waste_water route does not serve.
        assertEquals(1, ask("waste_water/hour?code=WW001&pollutantCode=SO2&date=2024-05-01&hours=48").get("code").getAsInt());
    }
}
