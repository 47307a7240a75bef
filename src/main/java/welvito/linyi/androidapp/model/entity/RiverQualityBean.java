/*
 * Holds one section row of the list that RiverQualityListPresenter.getRiverSectionHourData asks
 * for, each indicator a string as Gson reads it. Being Serializable, the row can be passed to
 * another screen.
 */
package welvito.linyi.androidapp.model.entity;

import java.io.Serializable;

/** A river section's latest readings. */
public class RiverQualityBean implements Serializable {
    private String stationCode;
    private String positionName;
    /**
     * Field names mirror the JSON members exactly, capitals and underscore included, because Gson
     * matches by field name. Renaming one leaves it null.
     */
    private String Permanganate;
    private String NH3_N;
    private String DissO;
    private String Conductivity;
    private String PH;
    private String Turbidity;
    private String WTemp;
    private String ZD;
    private String ZL;
    private String timePoint;

    public String getStationCode() {
        return stationCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPermanganate() {
        return Permanganate;
    }

    public String getNH3_N() {
        return NH3_N;
    }

    public String getDissO() {
        return DissO;
    }

    public String getConductivity() {
        return Conductivity;
    }

    public String getPH() {
        return PH;
    }

    public String getTurbidity() {
        return Turbidity;
    }

    public String getWTemp() {
        return WTemp;
    }

    public String getZD() {
        return ZD;
    }

    public String getZL() {
        return ZL;
    }

    public String getTimePoint() {
        return timePoint;
    }
}
