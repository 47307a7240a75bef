/*
 * Shows air-quality readings as colored value markers on an AMap map, with a three-tab bar that
 * picks the region and data set and a pollutant selector that picks the value shown. View
 * creation, tab changes, pollutant changes and the refresh click all go to loadMapData or
 * loadStationData, depending on dataType, and both ask AirQualityPresenter for data. The presenter
 * calls back showData, which fills mapBeans or stationDataList, draws the markers and then
 * requests the region's boundary lines; these arrive in drawPolylines. Each marker's zIndex is its
 * row's list position, and getInfoWindow and onInfoWindowClick use it to find the row again.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.widget.loading.dialog.LoadingDialog;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.adapter.ViewHolderUtils;
import welvito.linyi.androidapp.customview.PollutantsView;
import welvito.linyi.androidapp.model.entity.BaseBean;
import welvito.linyi.androidapp.model.entity.MapBean;
import welvito.linyi.androidapp.model.entity.StationHourDataBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.impl.AirQualityPresenter;
import welvito.linyi.androidapp.presenter.impl.view.AirQualityView;
import welvito.linyi.androidapp.ui.common.MvpFragment;
import welvito.linyi.androidapp.utils.CommonUtils;

public class MapFragment extends MvpFragment implements
        AMap.InfoWindowAdapter,
        AMap.OnInfoWindowClickListener,
        AMap.OnMarkerClickListener,
        AirQualityView {

    //高德地图
    MapView mapView=null;
    /**
     * Obtained from mapView in initView; every load, draw and zoom method uses it, so initView
     * must run first.
     */
    AMap map;
    UiSettings uiSettings;    //地图控件
    /**
     * Camera target read by setZoom, so each tab assigns it before calling setZoom.
     */
    LatLng center;
    BitmapDescriptor icon;
    Marker marker;
    /**
     * Region name sent to getBoundaryLines; getInfoWindow and onInfoWindowClick also compare it to
     * "山东" to choose which list a marker's zIndex indexes.
     */
    String cityName;
    /**
     * Rows from the latest MapBean response, in the same order as the markers' zIndex values.
     */
    List<MapBean> mapBeans;
    /**
     * One info-window view, inflated on first use and refilled on each call, so only one window's
     * contents exist at a time.
     */
    View infoWindowView;
    @BindView(R.id.map_PollutantsView)
    PollutantsView map_PollutantsView;
    @BindView(R.id.map_stl)
    SegmentTabLayout map_stl;
    @BindView(R.id.map_time_tv)
    TextView map_time_tv;
    LoadingDialog loadingDialog;
    private String[] pollutantNames = {"AQI", "PM2.5", "PM10", "SO2", "NO2", "O3", "CO",};   //污染物数组
    private String[] tabTitles = {"山东省16地市","14县区","街镇站点"};
    /**
     * Set in initView to convert from Baidu coordinates; every marker position passes through it
     * before it is placed.
     */
    CoordinateConverter coordinateConverter;
    /**
     * The default code "99" goes with the default name "AQI"; both change together in the
     * pollutant listener.
     */
    String pollutantCode="99";      //污染物Code
    String pollutantName = "AQI";   //污染物名字
    /**
     * "3" selects city hourly data through loadMapData; any other value selects station data
     * through loadStationData.
     */
    String dataType="3";
    /**
     * Sent to getStationData; "0" also turns on PM2.5/PM10 formatting and maps to intent Type "2",
     * and "1" maps to Type "1".
     */
    String stationType="0";
    String timeString="";

    AirQualityPresenter presenter;
    /**
     * Rows from the latest StationHourDataBean response, indexed by marker zIndex like mapBeans.
     */
    List<StationHourDataBean> stationDataList=new ArrayList<>();
    @BindView(R.id.map_title_refresh_image)
    ImageView refresh_image;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through initPresenter so the presenter field is also set for the direct calls in
        // the load methods.
        return initPresenter();
    }

    protected AirQualityPresenter initPresenter() {
        presenter = new AirQualityPresenter(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_fragment, container, false);
        // Binding must happen before initView, which uses map_stl and map_PollutantsView.
        ButterKnife.bind(this,view);
        initView(savedInstanceState,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the view exists, the current tab's data is loaded; with the initial dataType "3"
        // this is the city data.
        if (dataType.equals("3")){
            loadMapData();
        }else {
            loadStationData();
        }
    }

    //页面初始化
    public void initView(Bundle savedInstanceState,View view) {
        coordinateConverter=new CoordinateConverter(getContext());
        coordinateConverter.from(CoordinateConverter.CoordType.BAIDU);
        // The dialog can be dismissed with Back but not by touching outside; showRefresh and
        // finishRefresh show and hide it.
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        loadingDialog = loadBuilder.create();

        mapBeans=new ArrayList<>();
        mapView = view.findViewById(R.id.map);
        // The saved state is passed to the MapView before getMap so the map is created with it.
        mapView.onCreate(savedInstanceState);
        if (map == null) {
            map = mapView.getMap();
        }
        // Same center, zoom and cityName as tab 0, which is selected on the next lines.
        center = new LatLng(35.87, 118.45);
        setZoom(6.5f);                      //设置放大倍数
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        map.setInfoWindowAdapter(this);
        cityName="山东";
        map_stl.setTabData(tabTitles);
        map_stl.setCurrentTab(0);
        map_stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (map!=null){
                    map.clear();
                }
                // Position 0 is the province-wide city view (dataType "3", zoom 6.5, "山东").
                // Positions 1 and 2 share a center, zoom 8.0 and "临沂市", but load station data with
                // stationType "1"/dataType "5" and stationType "0"/dataType "1,2,3,4".
                switch (position){
                    case 0:
                        stationType="0";
                        dataType="3";
                        center = new LatLng(35.87, 118.45);
                        setZoom(6.5f);                      //设置放大倍数
                        cityName="山东";
                        loadMapData();
                        break;
                    case 1:
                        dataType="5";
                        stationType="1";
                        center = new LatLng(35.05, 118.35);
                        setZoom(8.0f);                      //设置放大倍数
                        cityName="临沂市";
                        loadStationData();
                        break;
                    case 2:
                        stationType="0";
                        dataType="1,2,3,4";
                        center = new LatLng(35.05, 118.35);
                        setZoom(8.0f);                      //设置放大倍数
                        cityName="临沂市";
                        loadStationData();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        map_PollutantsView.setPollutantSelectListener(new PollutantsView.PollutantSelectListener() {
            @Override
            public void onPollutantSelected(String name,String code) {
                // The tab stays as it is; only the pollutant changes before the same reload used
                // by the refresh button.
                pollutantName =name;  //选择的污染物
                pollutantCode=code;
                if (dataType.equals("3")){
                    loadMapData();
                }else {
                    loadStationData();
                }
            }
        });
    }

    /**
     * Moves the camera at once, with no animation, to the current center at the given zoom, and
     * hides the built-in zoom buttons.
     */
    private void setZoom(float zoom) {
        // 设置地图的放大级别
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
        // 定义地图控制器
        uiSettings = map.getUiSettings();
        // 设置地图zoom控制器
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * Clears markers and lines first; the new rows arrive later through showData.
     */
    private void loadStationData(){
        map.clear();
        presenter.getStationData(stationType,pollutantCode,dataType);
    }

    private void loadMapData(){
        map.clear();
        // The same string is passed as both start and end time, so one time point is requested.
        timeString= CommonUtils.getTimeString(1);
        presenter.getCityHourData(timeString,timeString,pollutantCode);
    }

    @Override
    public void showData(Object baseBean) {
        // Both lists are cleared, so a response of either type leaves the other list empty and no
        // stale row can match a new marker's zIndex.
        mapBeans.clear();
        stationDataList.clear();
        if (baseBean!=null){
            // The class of the first element decides which list is filled and which draw method
            // runs; a null or empty response draws no markers.
            List<BaseBean> baseBeanList= (List<BaseBean>) baseBean;
            if (baseBeanList!=null){
                if (!baseBeanList.isEmpty()){
                    if (baseBeanList.get(0) instanceof MapBean){
                        mapBeans.addAll((List<MapBean>) baseBean);
                        // 标记站点地点
                        drawMapBeanMarkers(mapBeans);
                    }else if (baseBeanList.get(0) instanceof StationHourDataBean){
                        stationDataList.addAll((List<StationHourDataBean>) baseBean);
                        //画站点
                        drawStationMarkers(stationDataList);
                    }
                }
            }
        }
        //请求当前区域的边界线
        presenter.getBoundaryLines(cityName);
    }

    @Override
    public void drawPolylines(Object options) {
        // Every received line is drawn with width 6 in blue.
        List<PolylineOptions> polylineOptionsList = (List<PolylineOptions>) options;
        // 接收几条线就画多少条
        for(PolylineOptions polylineOption:polylineOptionsList){
            polylineOption.width(6.0f).color(Color.BLUE);
            map.addPolyline(polylineOption);
        }
    }


    /**
     * Removes the on-screen markers, shows the first row's time, then adds one marker per row that
     * has usable coordinates. A skipped row still uses up its index, so the marker for row 2
     * always has zIndex 2 and maps back to mapBeans.get(2).
     */
    private void drawMapBeanMarkers(List<MapBean> listData){
        //先清除地图中的标记
        List<Marker> markerList = map.getMapScreenMarkers();
        for (Marker marker : markerList) {
            marker.remove();
        }
        mapView.invalidate();
        if (listData!=null && listData.size()>0){
            String timePoint= listData.get(0).getTimePoint();
            // Cuts "yyyy-MM-dd HH:mm:ss" down to hour precision and adds the "时更新" suffix.
            map_time_tv.setText(CommonUtils.formatDate(timePoint, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH")+"时更新");
        }
        // 标记站点地点
        for (int i = 0; i < listData.size(); i++) {
            MapBean mapBean = listData.get(i);
            // Rows whose latitude or longitude is the "—" placeholder or empty get no marker.
            if (!mapBean.getLatitude().equals("—") && !mapBean.getLongitude().equals("—") && mapBean.getLatitude().length() != 0 && mapBean.getLongitude().length() != 0) {
                icon = BitmapDescriptorFactory.fromView(createMapMarkerView(mapBean));
                Log.i("lys",Double.valueOf(mapBean.getLatitude())+","+Double.valueOf(mapBean.getLongitude()));
                // A coordinate that cannot be parsed throws here, and only that row's marker is
                // dropped.
                try {
                    DPoint dpLatlng=new DPoint(Double.valueOf(mapBean.getLatitude()),Double.valueOf(mapBean.getLongitude()));
                    DPoint desLatLng=coordinateConverter.coord(dpLatlng).convert();
                    LatLng latLng=new LatLng(desLatLng.getLatitude(),desLatLng.getLongitude());
                    marker = map.addMarker(new MarkerOptions().position(latLng).icon(icon).zIndex(i).title("mapfragment"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same flow as drawMapBeanMarkers for station rows, but it also calls map.clear and builds
     * icons from createStationMarkerView. The zIndex is still the list index, and a row that fails
     * to parse or convert is skipped without a log.
     */
    private void drawStationMarkers(List<StationHourDataBean> listData){
        //先清除地图中的标记
        List<Marker> markerList = map.getMapScreenMarkers();
        for (Marker marker : markerList) {
            marker.remove();
        }
        mapView.invalidate();
        map.clear();
        if (listData!=null && listData.size()>0){
            String timePoint= listData.get(0).getTimePoint();
            map_time_tv.setText(CommonUtils.formatDate(timePoint, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH")+"时更新");
        }
        //标记站点地点
        for (int i = 0; i < listData.size(); i++) {
            StationHourDataBean dataBean = listData.get(i);
            if (!dataBean.getLatitude().equals("—") && !dataBean.getLongitude().equals("—") && dataBean.getLatitude().length() != 0 && dataBean.getLongitude().length() != 0) {
                try {
                    DPoint dPoint=new DPoint(Double.valueOf(dataBean.getLatitude()),Double.valueOf(dataBean.getLongitude()));
                    // The source type is set again for every row before the point is converted.
                    coordinateConverter.from(CoordinateConverter.CoordType.BAIDU);
                    coordinateConverter.coord(dPoint);
                    DPoint desLatLng=coordinateConverter.convert();
                    icon = BitmapDescriptorFactory.fromView(createStationMarkerView(dataBean));
                    marker = map.addMarker(new MarkerOptions().position(new LatLng(desLatLng.getLatitude(),desLatLng.getLongitude())).icon(icon).zIndex(i).title("mapfragment"));
                } catch (Exception e) {
                }
            }
        }
    }




    /**
     * Inflates a marker view whose text is the row's value and whose background comes from the
     * row's level.
     */
    private View createStationMarkerView(StationHourDataBean dataBean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_marker_itme, null);
        TextView value_tv = view.findViewById(R.id.map_marker_Vaule); //数值
        value_tv.setText(""+dataBean.getValue());
        // Level "2" gets dark text (#303030); every other level gets white.
        if (dataBean.getLevel().equals("2")) {  //污染等级2需要黑字
            value_tv.setTextColor(Color.parseColor("#303030"));
        } else {
            value_tv.setTextColor(Color.WHITE);
        }
        value_tv.setBackgroundResource(CommonUtils.getLevelBackground(dataBean.getLevel())); // 背景色
        return view;
    }

    private View createMapMarkerView(MapBean mapBean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_marker_itme, null);
        TextView value_tv = view.findViewById(R.id.map_marker_Vaule); //数值
        // PM2.5 and PM10 values are formatted only when stationType is "0"; otherwise the raw
        // value string is shown.
        if (stationType.equals("0")){
            if (pollutantName.equals("PM2.5")){
                value_tv.setText(CommonUtils.formatPm25(mapBean.getValue()));
            }else if (pollutantName.equals("PM10")){
                value_tv.setText(CommonUtils.formatPm10(mapBean.getValue()));
            }else {
                value_tv.setText(mapBean.getValue());
            }
        }else {
            value_tv.setText(mapBean.getValue());
        }

        value_tv.setBackgroundResource(CommonUtils.getLevelBackground(mapBean.getLevel())); // 背景色
        if (mapBean.getLevel().equals("2")) {  //污染等级2需要黑字
            value_tv.setTextColor(Color.parseColor("#303030"));
        } else {
            value_tv.setTextColor(Color.WHITE);
        }
        return view;
    }

    /**
     * 自定义信息窗口，按标记的zIndex取对应的数据
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View v = null;
        // The zIndex given when the marker was drawn is the row index; cityName "山东" selects
        // stationDataList and any other value selects mapBeans.
        int index= (int) marker.getZIndex();
        if (cityName.equals("山东")){
            v=createStationInfoWindow(stationDataList.get(index));
        }else {
            v=createMapInfoWindow(mapBeans.get(index));
        }
        return v;
    }

    /**
     * 返回null，使用getInfoWindow()返回的视图
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private View createMapInfoWindow(MapBean mapBean) {
        // Lazy inflation, so every info window shares this single view.
        if (infoWindowView==null){
            infoWindowView  = LayoutInflater.from(getActivity()).inflate(R.layout.map_mark_itme_win,null);
        }
        TextView map_stationName = ViewHolderUtils.get(infoWindowView , R.id.map_stationName);
        map_stationName.setText(mapBean.getGeoName());

        TextView map_AQItext = ViewHolderUtils.get(infoWindowView , R.id.map_AQItext);
        // AQI is labelled as an index ("指数"); all other pollutants are labelled as a concentration
        // ("浓度").
        if (pollutantName.equals("AQI")) {
            map_AQItext.setText(pollutantName + "指数：");
        }else {
            map_AQItext.setText(pollutantName + "浓度：");
        }
        // The level color is used for both the value text and the level text.
        int color = CommonUtils.getLevelColor(mapBean.getLevel());
        TextView map_AQIValue = ViewHolderUtils.get(infoWindowView , R.id.map_AQIValue);

        if (stationType.equals("0")){
            if (pollutantName.equals("PM2.5")){
                map_AQIValue.setText(CommonUtils.formatPm25(mapBean.getValue()));
            }else if (pollutantName.equals("PM10")){
                map_AQIValue.setText(CommonUtils.formatPm10(mapBean.getValue()));
            }else {
                map_AQIValue.setText(mapBean.getValue());
            }
        }else {
            map_AQIValue.setText(mapBean.getValue());
        }

        map_AQIValue.setTextColor(color);

        TextView map_Quality = ViewHolderUtils.get(infoWindowView , R.id.map_Quality);    //污染等级
        map_Quality.setText(CommonUtils.getLevelText(mapBean.getLevel()));
        map_Quality.setTextColor(color);

        return infoWindowView ;
    }

    /**
     * Fills the shared info-window view like createMapInfoWindow, but shows the station value
     * as-is with no PM formatting.
     */
    private View createStationInfoWindow(StationHourDataBean mapBean) {
        if (infoWindowView==null){
            infoWindowView  = LayoutInflater.from(getActivity()).inflate(R.layout.map_mark_itme_win,null);
        }
        TextView map_stationName = ViewHolderUtils.get(infoWindowView , R.id.map_stationName);
        map_stationName.setText(""+mapBean.getGeoName());
        TextView map_AQItext = ViewHolderUtils.get(infoWindowView , R.id.map_AQItext);
        if (pollutantName.equals("AQI")) {
            map_AQItext.setText(pollutantName + "指数：");
        }else {
            map_AQItext.setText(pollutantName + "浓度：");
        }
        int color = CommonUtils.getLevelColor(mapBean.getLevel());
        TextView map_AQIValue = ViewHolderUtils.get(infoWindowView , R.id.map_AQIValue);
        map_AQIValue.setText(""+mapBean.getValue());
        map_AQIValue.setTextColor(color);

        TextView map_Quality = ViewHolderUtils.get(infoWindowView , R.id.map_Quality);    //污染等级
        map_Quality.setText(CommonUtils.getLevelText(mapBean.getLevel()));
        map_Quality.setTextColor(color);

        return infoWindowView ;
    }

    // 点击infoWindow事件
    @Override
    public void onInfoWindowClick(Marker marker) {
        // 隐藏弹出框
        if (marker != null) {
            marker.hideInfoWindow();
        }
        // Opens HomeStationChartActivity for the row chosen by zIndex, read from stationDataList on
        // tab 0 (cityName "山东") and from mapBeans otherwise. stationType "1" sends Type "1" and "0"
        // sends Type "2".
        int index= (int) marker.getZIndex();
        Intent intent=new Intent(getActivity(),HomeStationChartActivity.class);
        if (stationType.equals("1")){
            intent.putExtra("Type","1");
        }else if (stationType.equals("0")){
            intent.putExtra("Type","2");
        }
        intent.putExtra("PositionName",""+(cityName.equals("山东") ? stationDataList : mapBeans).get(index).getGeoName());
        intent.putExtra("UniqueCode", (cityName.equals("山东") ? stationDataList : mapBeans).get(index).getCode());
        startActivity(intent);
    }

    // 点击maker事件
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the map's default marker-click handling is
        // skipped.
        marker.showInfoWindow();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment's lifecycle calls are forwarded to the MapView.
        mapView.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    //界面影藏
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The MapView is hidden together with the fragment and shown again when the fragment is
        // shown.
        if (hidden) {
            mapView.setVisibility(View.GONE);
        } else {
            mapView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFail(String message) {

    }

    @Override
    public void showRefresh() {
        refresh_image.startAnimation(CommonUtils.createRefreshAnimation());
        loadingDialog.show();
    }

    @Override
    public void finishRefresh() {
        refresh_image.clearAnimation();
        loadingDialog.dismiss();
    }
    @OnClick({R.id.map_title_refresh_rela})
    public void OnClick_listener(final View v) {
        // Reloads the current tab's data with the same dataType choice used in onViewCreated.
        if (dataType.equals("3")){
            loadMapData();
        }else {
            loadStationData();
        }
    }
}
