/*
 * Holds the series that the exhaust gas and river chart requests return; each point keeps its
 * value and time as raw strings, which the chart code parses.
 */
package welvito.linyi.androidapp.model.entity;

import java.util.List;

/** A chart's series: its points in time order. */
public class HourCharDataBean {
    private List<CharValBean> charVal;

    public List<CharValBean> getCharVal() {
        return charVal;
    }

    public static class CharValBean {
        private String value;
        private String timePoint;

        public String getValue() {
            return value;
        }

        /** "yyyy-MM-dd HH:mm:ss" */
        public String getTimePoint() {
            return timePoint;
        }
    }
}
