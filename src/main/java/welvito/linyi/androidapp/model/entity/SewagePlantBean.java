/*
 * Holds one plant row of the list that SewageTreatmentListPresenter.getSewagePlantMaxHourData asks
 * for. Being Serializable, the row can be passed to another screen.
 */
package welvito.linyi.androidapp.model.entity;

import java.io.Serializable;

/** A sewage plant's latest hourly readings. */
public class SewagePlantBean implements Serializable {
    private String stationCode;
    private String positionName;
    /**
     * The upper-case names match the JSON members because Gson maps by field name; a renamed field
     * stays null.
     */
    private String COD;
    private String NH3_N;
    private String JGLL;
    private String LJLL;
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

    public String getLJLL() {
        return LJLL;
    }

    public String getTimePoint() {
        return timePoint;
    }
}
