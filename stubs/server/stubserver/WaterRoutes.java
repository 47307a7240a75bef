/*
 * Part of the stand-in data server (see StubServer): the areas, the river sections and the sewage
 * plants (data/river_sections.tsv, data/sewage_plants.tsv), their latest readings and their charts.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the area, river and sewage routes on the server and answers them with computed values:
 * each reading is an indicator's offset plus StubData.reading for that site, code, hour and
 * typical value, rounded to the indicator's digits. The list routes filter sites by keyword
 * substring and by area and type (absent or empty matches any), and give every indicator at
 * StubData.latestHour. The hour and day routes look up one site and indicator, fail on an unknown
 * code or an hours count outside 1 to 744, and wrap their points under charVal.
 */
final class WaterRoutes {
    /** Indicator code -> {offset, typical, digits}: a reading is offset + StubData.reading(typical). */
    static final Map<String, double[]> RIVER = new LinkedHashMap<>();
    static final Map<String, double[]> SEWAGE = new LinkedHashMap<>();

    static {
        RIVER.put("Permanganate", new double[]{0, 4, 2});
        RIVER.put("NH3_N", new double[]{0, 0.5, 3});
        RIVER.put("PH", new double[]{6.5, 1, 2});
        RIVER.put("DissO", new double[]{2, 5, 2});
        RIVER.put("Conductivity", new double[]{0, 600, 0});
        RIVER.put("Turbidity", new double[]{0, 10, 1});
        RIVER.put("WTemp", new double[]{5, 12, 1});
        RIVER.put("ZD", new double[]{0, 3, 2});
        RIVER.put("ZL", new double[]{0, 0.15, 3});
        SEWAGE.put("COD", new double[]{0, 30, 2});
        SEWAGE.put("NH3_N", new double[]{0, 2, 3});
        SEWAGE.put("JGLL", new double[]{0, 400, 1});
        SEWAGE.put("LJLL", new double[]{0, 9600, 0});
    }

    private WaterRoutes() {
    }

    static void register(StubServer server) {
        // The names of Linyi's counties and districts.
        server.route("area/list", params -> {
            List<String> names = new ArrayList<>();
            for (StubData.Site site : StubData.sites("air_sites", "kind", "county")) {
                names.add(site.name());
            }
            return names;
        });
        // keyword, area: the sections' latest readings.
        server.route("river/list", params -> latest("river_sections", RIVER, params));
        // code, date, pollutantCode, hours: an indicator's hourly series.
        server.route("river/hour", params -> hourly("river_sections", RIVER, params));
        // code, date, pollutantCode: an indicator's daily means over the 30 days before date.
        server.route("river/day", params -> {
            StubData.Site site = StubData.site("river_sections", params.get("code"));
            String code = params.get("pollutantCode");
            double[] indicator = indicator(RIVER, code);
            long first = StubData.parseHour(params.get("date"), "yyyy-MM-dd") - 30 * 24;
            List<Map<String, String>> points = new ArrayList<>();
            for (long day = first; day < first + 30 * 24 && day <= StubData.latestHour(); day += 24) {
                double sum = 0;
                int n = 0;
                for (long hour = day; hour < day + 24 && hour <= StubData.latestHour(); hour++, n++) {
                    sum += value(site, code, indicator, hour);
                }
                points.add(point(sum / n, indicator, day));
            }
            return chart(points);
        });
        // keyword, area, type: the plants' latest readings.
        server.route("sewage/list", params -> latest("sewage_plants", SEWAGE, params));
        server.route("sewage/hour", params -> hourly("sewage_plants", SEWAGE, params));
    }

    /** The rows whose name contains keyword and whose area and type are the ones asked ("" : any). */
    static List<Map<String, String>> latest(String file, Map<String, double[]> indicators, Map<String, String> params) {
        long hour = StubData.latestHour();
        List<Map<String, String>> rows = new ArrayList<>();
        for (StubData.Site site : StubData.sites(file)) {
            if (!site.name().contains(params.getOrDefault("keyword", "")) || !matches(site, "area", params)
                    || !matches(site, "type", params)) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("stationCode", site.code());
            row.put("positionName", site.name());
            row.put("timePoint", StubData.format(hour));
            for (Map.Entry<String, double[]> indicator : indicators.entrySet()) {
                row.put(indicator.getKey(), StubData.round(value(site, indicator.getKey(), indicator.getValue(), hour),
                        (int) indicator.getValue()[2]));
            }
            rows.add(row);
        }
        return rows;
    }

    private static boolean matches(StubData.Site site, String column, Map<String, String> params) {
        String value = params.get(column);
        return value == null || value.isEmpty() || site.get(column).equals(value);
    }

    /** The hours up to the end of the day before date (at most the latest hour). */
    static Map<String, Object> hourly(String file, Map<String, double[]> indicators, Map<String, String> params)
            throws StubServer.Failure {
        StubData.Site site = StubData.site(file, params.get("code"));
        String code = params.get("pollutantCode");
        double[] indicator = indicator(indicators, code);
        int hours;
        try {
            hours = Integer.parseInt(params.get("hours"));
        } catch (NumberFormatException e) {
            hours = 0;
        }
        if (hours < 1 || hours > 31 * 24) {
            throw new StubServer.Failure("小时数错误：" + params.get("hours"));
        }
        long end = Math.min(StubData.parseHour(params.get("date"), "yyyy-MM-dd") - 1, StubData.latestHour());
        List<Map<String, String>> points = new ArrayList<>();
        for (long hour = end - hours + 1; hour <= end; hour++) {
            points.add(point(value(site, code, indicator, hour), indicator, hour));
        }
        return chart(points);
    }

    private static double[] indicator(Map<String, double[]> indicators, String code) throws StubServer.Failure {
        double[] indicator = indicators.get(code);
        if (indicator == null) {
            throw new StubServer.Failure("未知的指标：" + code);
        }
        return indicator;
    }

    private static double value(StubData.Site site, String code, double[] indicator, long hour) {
        return indicator[0] + StubData.reading(site, code, hour, indicator[1]);
    }

    private static Map<String, String> point(double value, double[] indicator, long hour) {
        Map<String, String> point = new LinkedHashMap<>();
        point.put("value", StubData.round(value, (int) indicator[2]));
        point.put("timePoint", StubData.format(hour));
        return point;
    }

    private static Map<String, Object> chart(List<Map<String, String>> points) {
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("charVal", points);
        return chart;
    }
}
