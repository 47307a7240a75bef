/*
 * Part of the stand-in data server (see StubServer): the map tab's calls. Sites are placed in
 * Baidu coordinates (converted from the data file's map coordinates), as the app expects; the
 * boundary lines (data/map_boundaries.tsv) are rough outlines in map coordinates.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapRoutes {
    private MapRoutes() {
    }

    static void register(StubServer server) {
        // The cities' values for each hour from start to end (pollutantCode 99: AQI).
        server.route("air/map/cityHour", params -> {
            String pollutant = AirData.pollutant(params.get("pollutantCode"));
            long from = StubData.parseHour(params.get("start"), "yyyy-MM-dd HH:mm:ss");
            long to = StubData.parseHour(params.get("end"), "yyyy-MM-dd HH:mm:ss");
            List<Map<String, String>> rows = new ArrayList<>();
            for (long hour = from; hour <= to; hour++) {
                if (StubData.inSpan(hour)) {
                    for (StubData.Site site : StubData.sites(AirData.FILE, "kind", "city")) {
                        rows.add(row(site, pollutant, hour));
                    }
                }
            }
            return rows;
        });
        // The latest hour's values of the counties (dataType 5) or of the stations whose type is in
        // the list dataType (such as "1,2,3,4").
        server.route("air/map/stations", params -> {
            String pollutant = AirData.pollutant(params.get("pollutantCode"));
            String dataType = params.getOrDefault("dataType", "");
            boolean counties = dataType.equals("5");
            List<String> types = Arrays.asList(dataType.split(","));
            List<Map<String, String>> rows = new ArrayList<>();
            for (StubData.Site site : StubData.sites(AirData.FILE, "kind", counties ? "county" : "station")) {
                if (counties || types.contains(site.get("type"))) {
                    rows.add(row(site, pollutant, StubData.latestHour()));
                }
            }
            return rows;
        });
        // The region's outlines, each a list of [lat, lng] points.
        server.route("air/map/boundary", params -> {
            String name = params.getOrDefault("cityName", "");
            List<StubData.Site> found = StubData.sites("map_boundaries", "name", name);
            if (name.isEmpty() || found.isEmpty()) {
                throw new StubServer.Failure("未知的区域：" + name);
            }
            List<List<double[]>> lines = new ArrayList<>();
            for (StubData.Site line : found) {
                List<double[]> points = new ArrayList<>();
                for (String point : line.get("points").split(";")) {
                    String[] latLng = point.split(",");
                    points.add(new double[]{Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])});
                }
                lines.add(points);
            }
            return lines;
        });
    }

    private static Map<String, String> row(StubData.Site site, String pollutant, long hour) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("code", site.code());
        row.put("geoName", site.name());
        double[] baidu = toBaidu(Double.parseDouble(site.get("lat")), Double.parseDouble(site.get("lng")));
        row.put("latitude", StubData.round(baidu[0], 6));
        row.put("longitude", StubData.round(baidu[1], 6));
        if (pollutant.equals("AQI")) {
            int aqi = AirData.aqi(AirData.concs(site, hour, hour + 1));
            row.put("value", String.valueOf(aqi));
            row.put("level", AirData.level(aqi));
        } else {
            double conc = AirData.conc(site, pollutant, hour);
            row.put("value", AirData.format(pollutant, conc));
            row.put("level", AirData.level(pollutant, conc));
        }
        row.put("timePoint", StubData.format(hour));
        return row;
    }

    /** Map (GCJ-02) coordinates to Baidu (BD-09) ones, by the short published formula. */
    static double[] toBaidu(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000 / 180);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * Math.PI * 3000 / 180);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
