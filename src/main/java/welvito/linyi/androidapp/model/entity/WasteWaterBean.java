/*
 * Holds one enterprise row of a waste water list as Gson reads it, every reading a string. Being
 * Serializable, the row can be passed to another screen.
 */
package welvito.linyi.androidapp.model.entity;

import java.io.Serializable;

/** An enterprise's waste water in one hour: COD, 氨氮 and the flow of that hour. */
public class WasteWaterBean implements Serializable {
    private String stationCode;
    private String positionName;
    /**
     * The names match the JSON members as they stand, because Gson maps by field name.
     */
    private String COD;
    private String NH3_N;
    private String JGLL;
    private String timePoint;

    public String getStationCode() {
        return stationCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getCOD() {
        return COD;
    }

    public String getNH3_N() {
        return NH3_N;
    }

    public String getJGLL() {
        return JGLL;
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public String getTimePoint() {
        return timePoint;
    }
}
