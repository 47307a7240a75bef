package welvito.linyi.androidapp.model.entity;

/** A county or a station on the map tab's tabs 1 and 2. */
public class MapBean extends BaseBean {
}
