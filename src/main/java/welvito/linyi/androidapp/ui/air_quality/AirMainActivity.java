/*
 * Hosts the air-quality screen as a four-tab bar, each tab showing one fragment, and checks for an
 * app update every time the activity starts. onCreate sets the layout, tints the status bar on API
 * 21 and later, and builds the tab bar. onStart sends the running version name to the presenter.
 * The presenter answers through getDataSuccess, which starts a download only for an APK link; the
 * refresh and failure callbacks do nothing here.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.presenter.AirPresenter;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.customview.TabBar;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.common.MvpView;
import welvito.linyi.androidapp.ui.common.MyApplication;
import welvito.linyi.androidapp.updateapp.UpdateService;
import welvito.linyi.androidapp.utils.ActivityHelper;

public class AirMainActivity extends MvpActivity implements MvpView {
    ActivityHelper activityHelper;
    /**
     * Index of the tab shown first; it is read only once, in initTabBar, before build.
     */
    int selectedTab = 0;
    /**
     * Assigned only in createPresenter; onStart dereferences it, so createPresenter must already
     * have run by then.
     */
    AirPresenter airPresenter;
    TabBar tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        initTabBar();
    }

    protected AirPresenter createPresenter() {
        airPresenter = new AirPresenter(this);
        return airPresenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so coming back to this activity repeats the
        // update check.
        airPresenter.checkUpdate(MyApplication.getMyApplicationVersionName());
    }

    private void initTabBar() {
        activityHelper = new ActivityHelper(this);
        tabBar = findViewById(R.id.main_tabView);
        tabBar.bgColor = Color.parseColor("#255AA0");//背景色
        tabBar.selectedTextColor = Color.parseColor("#FFFFFF");//被选中时候的字体颜色

        //tabbar标签内容
        tabBar.tabTitles = new String[]{"首页", "排名", "地图", "说明"};
        // These arrays are matched by index: the title, both icons and the fragment class at
        // position i describe the same tab, so all four must keep the same length and order.
        tabBar.activeIcons = new int[]{R.mipmap.icon_home_active, R.mipmap.icon_paiming_active, R.mipmap.icon_map_active, R.mipmap.icon_setting_active};
        tabBar.normalIcons = new int[]{R.mipmap.icon_home, R.mipmap.icon_paiming, R.mipmap.icon_map, R.mipmap.icon_setting};
        tabBar.fragmentClasses = new Class[]{AirHomeFagment.class, ListFragment.class, MapFragment.class, AirSetFragment.class};
        tabBar.selectedIndex = selectedTab;
        tabBar.build();
    }


    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void getDataSuccess(Object responseObject) {
        if (responseObject != null) {
            String downloadUrl = responseObject.toString();
            // Only a reply whose text begins with "http" and ends with ".apk" starts a download;
            // any other reply, or a null one, is ignored without notice.
            if (downloadUrl.startsWith("http") && downloadUrl.endsWith(".apk")) {
                if (downloadUrl != null && !downloadUrl.equals("") && downloadUrl.endsWith(".apk")) {
                    update(downloadUrl);
                }
            }
        }

    }

    @Override
    public void showRefresh() {

    }

    @Override
    public void finishRefresh() {

    }

    public void update(String url) {
        UpdateService.Builder
                .create(url)
                .setInterval(2000).setBroadcast(false).build(this);
    }
}
