/*
 * Holds one enterprise row of the exhaust gas list as Gson reads it. Being Serializable, the row
 * can be put into an Intent or Bundle whole.
 */
package welvito.linyi.androidapp.model.entity;

import java.io.Serializable;

/** An enterprise's exhaust gas in one hour: SO2, 氮氧化物 (NOX), 烟尘 (YC) and the flow (LL). */
public class ExhaustGasBean implements Serializable {
    private String stationCode;
    private String positionName;
    /**
     * These field names match the JSON members as they stand, capitals included, because Gson maps
     * by field name.
     */
    private String SO2;
    private String NOX;
    private String YC;
    private String LL;
    private String timePoint;

    public String getStationCode() {
        return stationCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSO2() {
        return SO2;
    }

    public String getNOX() {
        return NOX;
    }

    public String getYC() {
        return YC;
    }

    public String getLL() {
        return LL;
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public String getTimePoint() {
        return timePoint;
    }
}
