/*
 * Carries the fields shared by the map rows. MapBean and StationHourDataBean add nothing, so
 * either list holds these seven strings, each null when the answer omits it.
 */
package welvito.linyi.androidapp.model.entity;

/**
 * A place on the map with one reading: its name and code, Baidu coordinates ("—" or empty when
 * unknown), the value, its level "1".."6" and the time "yyyy-MM-dd HH:mm:ss".
 */
public class BaseBean {
    private String code;
    private String geoName;
    /**
     * Coordinates are kept as strings, so check for "—" or empty before parsing them as numbers.
     */
    private String latitude;
    private String longitude;
    private String value;
    private String level;
    private String timePoint;

    public String getCode() {
        return code;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getValue() {
        return value;
    }

    public String getLevel() {
        return level;
    }

    public String getTimePoint() {
        return timePoint;
    }
}
