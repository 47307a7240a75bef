/*
 * Holds the station chart screen's views, each looked up once by id from the root, and fills the
 * time and value labels from the last point of a chart series. A null model, a null or empty list,
 * or a null value shows a dash instead.
 */
package welvito.linyi.androidapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.PollutantsView;
import welvito.linyi.androidapp.customview.kjchart.ChartView3;
import welvito.linyi.androidapp.model.HomeDataChart24Model;
import welvito.linyi.androidapp.model.HomeStationChartBean;
import welvito.linyi.androidapp.utils.CommonUtils;

/** The binding of home_stationchart_activity, as data binding would generate it. */
public class HomeStationChartBinding extends ViewDataBinding {
    public final TextView titleText;
    public final PollutantsView pollutantsView;
    public final ChartView3 chartView;
    public final ImageView refreshImage;
    public final TextView chartTime;
    public final TextView chartValue;

    public HomeStationChartBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.title_text);
        pollutantsView = root.findViewById(R.id.pollutants_view);
        chartView = root.findViewById(R.id.chart_view);
        refreshImage = root.findViewById(R.id.refresh_image);
        chartTime = root.findViewById(R.id.chart_time);
        chartValue = root.findViewById(R.id.chart_value);
    }

    /** Shows the model's newest hour: its time and value. */
    public void setChartModel(HomeDataChart24Model chartModel) {
        // A missing model and a model without a list both end up as null here, so the next line
        // needs only one check.
        List<HomeStationChartBean> datas = chartModel == null ? null : chartModel.getChartDatas();
        // The series is oldest first, so the last index is the newest hour: a list of 24 points
        // yields index 23.
        HomeStationChartBean newest = datas == null || datas.isEmpty() ? null : datas.get(datas.size() - 1);
        chartTime.setText(newest == null ? "—" : CommonUtils.formatDate(newest.getLabelXValue(), "yyyy-MM-dd HH:mm:ss", "MM月dd日HH时"));
        chartValue.setText(newest == null || newest.getYValue() == null ? "—" : newest.getYValue());
    }
}
