/*
 * Part of the stand-in data server (see StubServer): the air home tab's station list and the
 * station chart.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AirRoutes {
    static final String LINYI = "371300";
    /**
     * Limits of the composite index (综合指数, code 98), the sum over the pollutants of the mean
     * concentration / its limit: the national grade-II annual limits, CO's 24-hour and O3's 8-hour one.
     */
    static final Map<String, Double> LIMITS = new LinkedHashMap<>();

    static {
        LIMITS.put("PM2.5", 35.0);
        LIMITS.put("PM10", 70.0);
        LIMITS.put("SO2", 60.0);
        LIMITS.put("NO2", 40.0);
        LIMITS.put("O3", 160.0);
        LIMITS.put("CO", 4.0);
    }

    private AirRoutes() {
    }

    static void register(StubServer server) {
        server.route("air/home/stations", params -> stations(params.get("timeType")));
        server.route("air/station/chart", params -> chart(params.get("stationCode"), params.get("pollutantCode"),
                params.get("dataCount"), params.get("dataType")));
    }

    /**
     * Linyi's stations with AQI, level and primary pollutant: timeType "0" (实时) of the latest hour,
     * "1" (日均) the mean of today's hours so far. timePoint is the latest hour in both.
     */
    static List<Map<String, String>> stations(String timeType) throws StubServer.Failure {
        long latest = StubData.latestHour();
        long from;
        if ("0".equals(timeType)) {
            from = latest;
        } else if ("1".equals(timeType)) {
            from = periodStart(Calendar.DAY_OF_MONTH, latest);
        } else {
            throw new StubServer.Failure("未知的时间类型：" + timeType);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (StubData.Site site : StubData.sites(AirData.FILE, "kind", "station")) {
            StubData.Site county = StubData.site(AirData.FILE, site.get("parent"));
            if (!county.get("parent").equals(LINYI)) {
                continue;
            }
            Map<String, Double> concs = AirData.concs(site, from, latest + 1);
            int aqi = AirData.aqi(concs);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("uniqueCode", site.code());
            row.put("positionName", site.name());
            row.put("cityName", county.name());
            row.put("aqi", String.valueOf(aqi));
            row.put("level", AirData.level(aqi));
            row.put("primaryPollutant", AirData.primary(concs));
            row.put("timePoint", StubData.format(latest));
            rows.add(row);
        }
        return rows;
    }

    /**
     * A site's series of a pollutant (99 AQI, 98 综合指数, 1028 O3 outside hours), oldest first:
     * dataType "0" hourly, "1" daily, "2" monthly means of the hourly readings (the newest day or
     * month so far); at most dataCount points, none before the data span.
     */
    static Map<String, Object> chart(String code, String pollutantCode, String dataCount, String dataType) throws StubServer.Failure {
        StubData.Site site = StubData.site(AirData.FILE, code);
        String pollutant = "98".equals(pollutantCode) ? "98" : AirData.pollutant(pollutantCode);
        int field = "0".equals(dataType) ? Calendar.HOUR_OF_DAY : "1".equals(dataType) ? Calendar.DAY_OF_MONTH
                : "2".equals(dataType) ? Calendar.MONTH : -1;
        if (field < 0) {
            throw new StubServer.Failure("未知的数据类型：" + dataType);
        }
        int count;
        try {
            count = Integer.parseInt(dataCount);
        } catch (NumberFormatException e) {
            throw new StubServer.Failure("数据个数错误：" + dataCount);
        }
        List<Map<String, String>> points = new ArrayList<>();
        long end = StubData.latestHour() + 1;
        for (int i = 0; i < count && StubData.inSpan(end - 1); i++) {
            long from = periodStart(field, end - 1);
            Map<String, Double> concs = AirData.concs(site, from, end);
            Map<String, String> point = new LinkedHashMap<>();
            if (pollutant.equals("98")) {
                double index = 0;
                for (Map.Entry<String, Double> limit : LIMITS.entrySet()) {
                    index += concs.get(limit.getKey()) / limit.getValue();
                }
                point.put("yValue", StubData.round(index, 2));
                point.put("level", null);
            } else if (pollutant.equals("AQI")) {
                int aqi = AirData.aqi(concs);
                point.put("yValue", String.valueOf(aqi));
                point.put("level", AirData.level(aqi));
            } else {
                double conc = concs.get(pollutant);
                point.put("yValue", AirData.format(pollutant, conc));
                point.put("level", AirData.level(pollutant, conc));
            }
            point.put("labelXValue", StubData.format(from));
            points.add(0, point);
            end = from;
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("chartDatas", points);
        return model;
    }

    /** The first hour of the hour, day or month (Calendar field) that holds the hour. */
    static long periodStart(int field, long hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(hour * StubData.HOUR);
        if (field != Calendar.HOUR_OF_DAY) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
        }
        if (field == Calendar.MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis() / StubData.HOUR;
    }
}
