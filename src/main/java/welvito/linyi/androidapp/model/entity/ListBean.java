/*
 * Holds one ranking row from ListPresenter.getListData as Gson reads it. Rank, value and rate stay
 * strings, so sorting or arithmetic needs a parse that allows null or empty.
 */
package welvito.linyi.androidapp.model.entity;

/**
 * 排名的一行：站点（stationName）、区县或城市（cityName）及其编码，名次、数值、等级与达标率。
 */
public class ListBean {
    private String timePoint;
    private String cityName;
    private String stationCode;
    private String stationName;
    /**
     * A string, so "10" sorts before "9" unless it is parsed first.
     */
    private String rank;
    private String value;
    private String level;
    private String compareRate;

    /** "yyyy-MM-dd HH:mm:ss" */
    public String getTimePoint() {
        return timePoint;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getRank() {
        return rank;
    }

    public String getValue() {
        return value;
    }

    /** "1".."6" */
    public String getLevel() {
        return level;
    }

    /** 达标率，如 "85.0%"；不适用时为空 */
    public String getCompareRate() {
        return compareRate;
    }
}
