/*
 * Holds one chart point as Gson reads it; all three fields stay strings, so callers format or
 * parse them and must allow null.
 */
package welvito.linyi.androidapp.model;

/** One point of a station's chart: its value, its level "1".."6" and its time "yyyy-MM-dd HH:mm:ss". */
public class HomeStationChartBean {
    private String yValue;
    private String level;
    private String labelXValue;

    public String getYValue() {
        return yValue;
    }

    public String getLevel() {
        return level;
    }

    public String getLabelXValue() {
        return labelXValue;
    }
}
