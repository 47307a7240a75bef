/*
 * Part of the stand-in data server (see StubServer): the rankings. Stations (dataType "0", of the
 * listed station types, of one county when countyCode is given), Linyi's counties ("1") or the
 * province's cities ("2", the province's own row first) for an hour (timeType "0"), or the
 * averages of a day, a month or a year ("1" to "3", from daily means that are cached once the day
 * is complete). 99 is the AQI of the mean concentrations, 98 the 综合指数 (sum of mean / annual
 * standard over the six pollutants), 97 the 优良天数 (days whose AQI is 100 or less). The compare
 * rate (AQI codes outside the hourly ranking) is the share of such days. Rank 1 is the best value;
 * sort "field,order": field 0 the value, 1 the compare rate (the value where there is none);
 * order 0 ascending, 1 descending; equal keys stay in rank order.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RankRoutes {
    /** Annual standards (GB 3095-2012, grade II) of AirData.POLLUTANTS' order; O3 and CO as their short-term ones. */
    private static final double[] STANDARDS = {35, 70, 60, 40, 160, 4};
    private static final Map<String, double[]> DAILY = new ConcurrentHashMap<>();

    private RankRoutes() {
    }

    static void register(StubServer server) {
        server.route("air/ranking", RankRoutes::ranking);
    }

    /** A row as the app reads it (ListBean). */
    static final class Row {
        String timePoint;
        String cityName;
        String stationCode;
        String stationName = "";
        String rank = "";
        String value;
        String level;
        String compareRate = "";
        transient double number;
        transient double rate;
    }

    static List<Row> ranking(Map<String, String> p) throws StubServer.Failure {
        String code = p.getOrDefault("pollutantCode", "99");
        boolean aqiCode = code.equals("99") || code.equals("98") || code.equals("97");
        String pollutant = aqiCode ? null : AirData.pollutant(code);
        String timeType = p.getOrDefault("timeType", "0");
        String dataType = p.getOrDefault("dataType", "0");
        String[] sort = p.getOrDefault("sort", "0,0").split(",");
        List<StubData.Site> sites;
        StubData.Site province = null;
        if (dataType.equals("0")) {
            List<String> types = Arrays.asList(p.getOrDefault("stationTypeId", "").split(","));
            sites = new ArrayList<>();
            for (StubData.Site s : StubData.sites(AirData.FILE, "parent", p.get("countyCode"))) {
                if (s.get("kind").equals("station") && (types.contains("") || types.contains(s.get("type")))) {
                    sites.add(s);
                }
            }
        } else if (dataType.equals("1")) {
            sites = StubData.sites(AirData.FILE, "kind", "county");
        } else if (dataType.equals("2")) {
            sites = StubData.sites(AirData.FILE, "kind", "city");
            province = StubData.sites(AirData.FILE, "kind", "province").get(0);
        } else {
            throw new StubServer.Failure("未知的数据类型：" + dataType);
        }
        List<long[]> periods = periods(timeType, p.getOrDefault("queryTime", ""));
        long last = Math.min(periods.get(periods.size() - 1)[1] - 1, StubData.latestHour());
        if (last < periods.get(0)[0] || !StubData.inSpan(last)) {
            throw new StubServer.Failure("所选时段暂无数据");
        }
        boolean withRate = aqiCode && !timeType.equals("0");
        List<Row> ranked = new ArrayList<>();
        for (StubData.Site site : sites) {
            ranked.add(row(site, dataType, code, pollutant, periods, withRate, StubData.format(last)));
        }
        // Rank 1 is the best: the most 优良天数, otherwise the lowest value; equal values share a rank.
        ranked.sort(Comparator.comparingDouble(r -> code.equals("97") ? -r.number : r.number));
        for (int i = 0; i < ranked.size(); i++) {
            boolean tie = i > 0 && ranked.get(i).value.equals(ranked.get(i - 1).value);
            ranked.get(i).rank = tie ? ranked.get(i - 1).rank : String.valueOf(i + 1);
        }
        boolean byRate = sort[0].equals("1") && withRate;
        Comparator<Row> order = Comparator.comparingDouble(r -> byRate ? r.rate : r.number);
        ranked.sort(sort.length > 1 && sort[1].equals("1") ? order.reversed() : order);
        if (province != null) {
            ranked.add(0, row(province, dataType, code, pollutant, periods, withRate, StubData.format(last)));
        }
        return ranked;
    }

    /** The hour for timeType "0", else the days of the day, month or year, as {from, to} hours. */
    static List<long[]> periods(String timeType, String queryTime) throws StubServer.Failure {
        List<long[]> periods = new ArrayList<>();
        if (timeType.equals("0")) {
            long hour = StubData.parseHour(queryTime, "yyyy-MM-dd HH:mm:ss");
            periods.add(new long[]{hour, hour + 1});
            return periods;
        }
        int[] units = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
        int type = "123".indexOf(timeType);
        if (type < 0) {
            throw new StubServer.Failure("未知的时间类型：" + timeType);
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(StubData.parseHour(queryTime, type == 2 ? "yyyy" : "yyyy-MM-dd") * StubData.HOUR);
        Calendar end = (Calendar) day.clone();
        end.add(units[type], 1);
        while (day.before(end)) {
            long from = day.getTimeInMillis() / StubData.HOUR;
            day.add(Calendar.DAY_OF_MONTH, 1);
            periods.add(new long[]{from, day.getTimeInMillis() / StubData.HOUR});
        }
        return periods;
    }

    private static Row row(StubData.Site site, String dataType, String code, String pollutant, List<long[]> periods,
                           boolean withRate, String timePoint) throws StubServer.Failure {
        double[] sum = new double[AirData.POLLUTANTS.length];
        int days = 0;
        int good = 0;
        for (long[] period : periods) {
            double[] means = means(site, period[0], period[1]);
            if (Double.isNaN(means[0])) {
                continue;
            }
            days++;
            good += AirData.aqi(asMap(means)) <= 100 ? 1 : 0;
            for (int i = 0; i < sum.length; i++) {
                sum[i] += means[i];
            }
        }
        for (int i = 0; i < sum.length; i++) {
            sum[i] /= days;
        }
        Row row = new Row();
        row.timePoint = timePoint;
        row.stationCode = site.code();
        if (dataType.equals("0")) {
            row.stationName = site.name();
            row.cityName = StubData.site(AirData.FILE, site.get("parent")).name();
        } else {
            row.cityName = site.name();
        }
        int aqi = AirData.aqi(asMap(sum));
        row.level = AirData.level(aqi);
        if (code.equals("99")) {
            row.number = aqi;
            row.value = String.valueOf(aqi);
        } else if (code.equals("98")) {
            for (int i = 0; i < sum.length; i++) {
                row.number += sum[i] / STANDARDS[i];
            }
            row.value = StubData.round(row.number, 2);
        } else if (code.equals("97")) {
            row.number = good;
            row.value = String.valueOf(good);
        } else {
            row.number = sum[Arrays.asList(AirData.POLLUTANTS).indexOf(pollutant)];
            row.value = AirData.format(pollutant, row.number);
            row.level = AirData.level(pollutant, row.number);
        }
        if (withRate) {
            row.rate = good * 100.0 / days;
            row.compareRate = StubData.round(row.rate, 1) + "%";
        }
        return row;
    }

    /** The six pollutants' means over the hours; a complete day's are kept. */
    private static double[] means(StubData.Site site, long from, long to) {
        String key = site.code() + "/" + from + "/" + to;
        double[] means = DAILY.get(key);
        if (means == null) {
            means = new double[AirData.POLLUTANTS.length];
            for (int i = 0; i < means.length; i++) {
                means[i] = AirData.mean(site, AirData.POLLUTANTS[i], from, to);
            }
            if (to - from > 1 && to <= StubData.latestHour() && StubData.inSpan(from)) {
                DAILY.put(key, means);
            }
        }
        return means;
    }

    private static Map<String, Double> asMap(double[] means) {
        Map<String, Double> map = new LinkedHashMap<>();
        for (int i = 0; i < means.length; i++) {
            map.put(AirData.POLLUTANTS[i], means[i]);
        }
        return map;
    }
}
