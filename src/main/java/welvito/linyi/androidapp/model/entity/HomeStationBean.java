/*
 * Holds one row of the list that AirPresenter.getHomeStations asks for. Being Serializable, the
 * row can travel in an Intent or Bundle to another screen.
 */
package welvito.linyi.androidapp.model.entity;

import java.io.Serializable;

/** A station of the air home list: its AQI, level "1".."6" and primary pollutant at timePoint. */
public class HomeStationBean implements Serializable {
    private String uniqueCode;
    private String positionName;
    private String cityName;
    /**
     * The AQI and level stay strings as sent; parse them only after checking for null or empty.
     */
    private String aqi;
    private String level;
    private String primaryPollutant;
    private String timePoint;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAqi() {
        return aqi;
    }

    public String getLevel() {
        return level;
    }

    public String getPrimaryPollutant() {
        return primaryPollutant;
    }

    public String getTimePoint() {
        return timePoint;
    }
}
