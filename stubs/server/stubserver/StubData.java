/*
 * Part of the stand-in data server (see StubServer): the data set. Sites are read from the TSV
 * files in stubs/server/data; their hourly readings are computed from each site's base level with
 * a daily and a weekly cycle and a fixed per-hour scatter, over a span that ends at the current
 * hour and reaches 800 days back.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubData {
    public static final long HOUR = 3600_000L;
    public static final int SPAN_HOURS = 800 * 24;
    private static final Map<String, List<Site>> FILES = new LinkedHashMap<>();

    private StubData() {
    }

    /** One monitored place: a row of a data file, by its column names. */
    public static final class Site {
        public final Map<String, String> fields = new LinkedHashMap<>();

        public String get(String column) {
            String value = fields.get(column);
            return value == null ? "" : value;
        }

        public String code() {
            return get("code");
        }

        public String name() {
            return get("name");
        }

        public double base() {
            String base = get("base");
            return base.isEmpty() ? 1.0 : Double.parseDouble(base);
        }
    }

    public static File dataDir() {
        return new File(System.getProperty("stub.data", "stubs/server/data"));
    }

    /** The rows of data/NAME.tsv. */
    public static synchronized List<Site> sites(String file) {
        List<Site> rows = FILES.get(file);
        if (rows == null) {
            rows = new ArrayList<>();
            try {
                List<String> lines = Files.readAllLines(new File(dataDir(), file + ".tsv").toPath(), StandardCharsets.UTF_8);
                String[] header = lines.get(0).split("\t", -1);
                for (String line : lines.subList(1, lines.size())) {
                    if (line.trim().isEmpty()) {
                        continue;
                    }
                    String[] cells = line.split("\t", -1);
                    Site site = new Site();
                    for (int i = 0; i < header.length; i++) {
                        site.fields.put(header[i], i < cells.length ? cells[i] : "");
                    }
                    rows.add(site);
                }
            } catch (IOException e) {
                throw new IllegalStateException("stub data file missing: " + file, e);
            }
            FILES.put(file, rows);
        }
        return rows;
    }

    /** The rows of a file whose column equals value ("" matches every row). */
    public static List<Site> sites(String file, String column, String value) {
        List<Site> rows = new ArrayList<>();
        for (Site site : sites(file)) {
            if (value == null || value.isEmpty() || site.get(column).equals(value)) {
                rows.add(site);
            }
        }
        return rows;
    }

    /** The site with that code, or an error answer. */
    public static Site site(String file, String code) throws StubServer.Failure {
        for (Site site : sites(file)) {
            if (site.code().equals(code)) {
                return site;
            }
        }
        throw new StubServer.Failure("未知的编码：" + code);
    }

    /** Hours since the epoch of the newest reading: the current hour. */
    public static long latestHour() {
        return System.currentTimeMillis() / HOUR;
    }

    public static boolean inSpan(long hour) {
        return hour <= latestHour() && hour > latestHour() - SPAN_HOURS;
    }

    /**
     * The reading of a site's indicator at an hour: typical x the site's base, moved by a daily
     * and a weekly cycle and a fixed scatter of up to 15 %. Never below 5 % of typical.
     */
    public static double reading(Site site, String indicator, long hour, double typical) {
        int seed = (site.code() + "/" + indicator).hashCode();
        double phase = (seed & 0xff) / 255.0 * Math.PI * 2;
        double daily = 0.3 * Math.sin(2 * Math.PI * (hour % 24) / 24.0 + phase);
        double weekly = 0.25 * Math.sin(2 * Math.PI * hour / (24 * 9.3) + phase * 1.7);
        double seasonal = 0.3 * Math.cos(2 * Math.PI * hour / (24 * 365.25));
        long h = (hour * 0x9E3779B97F4A7C15L) ^ (seed * 0xC2B2AE3D27D4EB4FL);
        h ^= h >>> 31;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 29;
        double scatter = 0.3 * (((h >>> 11) & 0xfffff) / (double) 0xfffff - 0.5);
        double value = typical * site.base() * (1 + daily + weekly + seasonal + scatter);
        return Math.max(value, typical * 0.05);
    }

    public static Date time(long hour) {
        return new Date(hour * HOUR);
    }

    /** The hour as "yyyy-MM-dd HH:mm:ss" in the machine's zone. */
    public static String format(long hour) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time(hour));
    }

    /** The hour of a time written in the given pattern, or an error answer. */
    public static long parseHour(String value, String pattern) throws StubServer.Failure {
        try {
            return new SimpleDateFormat(pattern).parse(value).getTime() / HOUR;
        } catch (Exception e) {
            throw new StubServer.Failure("时间格式错误：" + value);
        }
    }

    public static String round(double value, int digits) {
        return java.math.BigDecimal.valueOf(value).setScale(digits, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
