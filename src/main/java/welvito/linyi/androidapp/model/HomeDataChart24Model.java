/*
 * Wraps the list of chart points that Gson fills from the chart request's data member.
 */
package welvito.linyi.androidapp.model;

import java.util.List;

/** A station's series of one pollutant, oldest point first. */
public class HomeDataChart24Model {
    private List<HomeStationChartBean> chartDatas;

    public List<HomeStationChartBean> getChartDatas() {
        return chartDatas;
    }
}
