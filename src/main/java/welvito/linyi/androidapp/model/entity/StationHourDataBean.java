package welvito.linyi.androidapp.model.entity;

/** A city's hourly reading on the map tab's tab 0. */
public class StationHourDataBean extends BaseBean {
}
