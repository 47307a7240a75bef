/*
 * Part of the stand-in data server (see StubServer): air readings of the sites in
 * data/air_sites.tsv, and the national AQI rules (individual indexes by breakpoints, levels 1-6,
 * primary pollutant) computed over them.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AirData {
    public static final String FILE = "air_sites";
    /** Pollutant codes as the app sends them. */
    public static final Map<String, String> CODES = new LinkedHashMap<>();
    static final String[] POLLUTANTS = {"PM2.5", "PM10", "SO2", "NO2", "O3", "CO"};
    private static final double[] TYPICAL = {45, 80, 12, 30, 90, 0.9};
    private static final double[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    private static final double[][] BREAKPOINTS = {
            {0, 35, 75, 115, 150, 250, 350, 500},
            {0, 50, 150, 250, 350, 420, 500, 600},
            {0, 50, 150, 475, 800, 1600, 2100, 2620},
            {0, 40, 80, 180, 280, 565, 750, 940},
            {0, 160, 200, 300, 400, 800, 1000, 1200},
            {0, 2, 4, 14, 24, 36, 48, 60}};

    static {
        CODES.put("99", "AQI");
        CODES.put("105", "PM2.5");
        CODES.put("104", "PM10");
        CODES.put("100", "SO2");
        CODES.put("101", "NO2");
        CODES.put("102", "O3");
        CODES.put("1028", "O3");
        CODES.put("103", "CO");
    }

    private AirData() {
    }

    /** The pollutant's name for a code, or an error answer. */
    public static String pollutant(String code) throws StubServer.Failure {
        String name = CODES.get(code);
        if (name == null) {
            throw new StubServer.Failure("未知的污染物编码：" + code);
        }
        return name;
    }

    private static int index(String pollutant) {
        for (int i = 0; i < POLLUTANTS.length; i++) {
            if (POLLUTANTS[i].equals(pollutant)) {
                return i;
            }
        }
        throw new IllegalArgumentException(pollutant);
    }

    /** A pollutant's concentration at an hour (µg/m³, CO in mg/m³). */
    public static double conc(StubData.Site site, String pollutant, long hour) {
        int i = index(pollutant);
        return StubData.reading(site, pollutant, hour, TYPICAL[i]);
    }

    /** Mean concentration of the hours from (inclusive) to (exclusive) that are in the span. */
    public static double mean(StubData.Site site, String pollutant, long from, long to) {
        double sum = 0;
        int n = 0;
        for (long h = from; h < to; h++) {
            if (StubData.inSpan(h)) {
                sum += conc(site, pollutant, h);
                n++;
            }
        }
        return n == 0 ? Double.NaN : sum / n;
    }

    /** Every pollutant's mean over the hours from to to (one hour when to = from + 1). */
    public static Map<String, Double> concs(StubData.Site site, long from, long to) {
        Map<String, Double> concs = new LinkedHashMap<>();
        for (String pollutant : POLLUTANTS) {
            concs.put(pollutant, mean(site, pollutant, from, to));
        }
        return concs;
    }

    public static int iaqi(String pollutant, double conc) {
        double[] bp = BREAKPOINTS[index(pollutant)];
        for (int i = 1; i < bp.length; i++) {
            if (conc <= bp[i]) {
                return (int) Math.ceil((IAQI[i] - IAQI[i - 1]) / (bp[i] - bp[i - 1]) * (conc - bp[i - 1]) + IAQI[i - 1]);
            }
        }
        return 500;
    }

    public static int aqi(Map<String, Double> concs) {
        int aqi = 0;
        for (Map.Entry<String, Double> e : concs.entrySet()) {
            aqi = Math.max(aqi, iaqi(e.getKey(), e.getValue()));
        }
        return aqi;
    }

    /** The pollutant with the highest individual index, or "—" when the AQI is 50 or less. */
    public static String primary(Map<String, Double> concs) {
        String primary = "—";
        int top = 50;
        for (Map.Entry<String, Double> e : concs.entrySet()) {
            int iaqi = iaqi(e.getKey(), e.getValue());
            if (iaqi > top) {
                top = iaqi;
                primary = e.getKey();
            }
        }
        return primary;
    }

    /** The level "1" (优) to "6" (严重污染) of an AQI. */
    public static String level(int aqi) {
        int[] tops = {50, 100, 150, 200, 300};
        for (int i = 0; i < tops.length; i++) {
            if (aqi <= tops[i]) {
                return String.valueOf(i + 1);
            }
        }
        return "6";
    }

    /** The level of one pollutant's concentration, by its individual index. */
    public static String level(String pollutant, double conc) {
        return level(iaqi(pollutant, conc));
    }

    /** A concentration as the app shows it: CO with one decimal, the others whole. */
    public static String format(String pollutant, double conc) {
        return StubData.round(conc, pollutant.equals("CO") ? 1 : 0);
    }
}
