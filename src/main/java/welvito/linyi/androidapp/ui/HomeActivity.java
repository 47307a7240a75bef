/*
 * Shows a three-column grid of six tiles, each opening its own screen, and checks for an app
 * update each time the activity becomes visible. createPresenter stores the AirPresenter in
 * presenter, and onStart relies on that field already being set when it calls checkUpdate. The
 * presenter reports back through getDataSuccess, which starts a download only for a response that
 * looks like an APK address. The back key is taken over so that leaving takes two presses within
 * 2.5 seconds.
 */
package welvito.linyi.androidapp.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.adapter.HomeRVAdapter;
import welvito.linyi.androidapp.presenter.AirPresenter;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.model.entity.HomeItemBean;
import welvito.linyi.androidapp.ui.air_quality.AirMainActivity;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.common.MvpView;
import welvito.linyi.androidapp.ui.common.MyApplication;
import welvito.linyi.androidapp.ui.exhaust_gas.ExhaustGasListActivity;
import welvito.linyi.androidapp.ui.river_quality.RiverQualityListActivity;
import welvito.linyi.androidapp.ui.sewage_treatment.SewageTreatmentListActivity;
import welvito.linyi.androidapp.ui.waste_water.WasteWaterListActivity;
import welvito.linyi.androidapp.updateapp.UpdateService;
import welvito.linyi.androidapp.utils.CommonUtils;

public class HomeActivity extends MvpActivity implements MvpView {
    /**
     * Tile data; a tile's index in this list is also the click position used to pick its target
     * screen.
     */
    List<HomeItemBean> homeItems;

    Intent intent;

    HomeRVAdapter homeAdapter;

    AirPresenter presenter;
    @BindView(R.id.home_RV)
    RecyclerView home_RV;


    @Override
    protected BasePresenter createPresenter() {
        // Delegating keeps the same instance in presenter, which onStart needs for the update
        // check.
        return createHomePresenter();
    }

    protected AirPresenter createHomePresenter() {
        presenter = new AirPresenter(this);
        return presenter;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        CommonUtils.init(this);
        // Binding has to follow setContentView so home_RV is found in the inflated layout;
        // initView below dereferences home_RV and needs it non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        homeItems = new ArrayList<>();
        // Each tile carries a label, an icon, the activity class to open and an integer that
        // matches its position here.
        homeItems.add(new HomeItemBean("空气质量", R.mipmap.icon_air_quality, AirMainActivity.class, 0));
        homeItems.add(new HomeItemBean("企业废气", R.mipmap.icon_exhaust_gas, ExhaustGasListActivity.class, 1));
        homeItems.add(new HomeItemBean("企业废水", R.mipmap.icon_waste_water, WasteWaterListActivity.class, 2));
        homeItems.add(new HomeItemBean("污水处理", R.mipmap.icon_sewage_treatment, SewageTreatmentListActivity.class, 3));
        homeItems.add(new HomeItemBean("河流与饮用水", R.mipmap.icon_river_quality, RiverQualityListActivity.class, 4));
        homeItems.add(new HomeItemBean("设置", R.mipmap.icon_item_setting, SettingActivity.class, 5));
        // Three columns, so the six tiles fill two rows of three.
        home_RV.setLayoutManager(new GridLayoutManager(this, 3));
        homeAdapter = new HomeRVAdapter(homeItems);
        home_RV.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes homeItems directly, so the adapter's data and this list must
                // stay in the same order; position 5, for example, opens SettingActivity.
                intent = new Intent(HomeActivity.this, homeItems.get(position).getTargetClass());
                startActivity(intent);
                // The new screen slides in from the right while this one fades out.
                overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again on every return from a tile's screen, so the check repeats each time
        // this screen comes back.
        presenter.checkUpdate(MyApplication.getMyApplicationVersionName());
    }

    @Override
    public void getDataSuccess(Object response) {
        // The response's text must both start with "http" and end with ".apk" to start a download;
        // any other non-null value or a null response is ignored without telling the user.
        if (response!=null){
            String downloadUrl =response.toString();
            if (downloadUrl.startsWith("http") && downloadUrl.endsWith(".apk")) {
                if(downloadUrl!=null&&!downloadUrl.equals("")&&downloadUrl.endsWith(".apk")){
                    update(downloadUrl);
                }
            }
        }

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showRefresh() {

    }

    @Override
    public void finishRefresh() {

    }

    /**
     * The URL goes to UpdateService with an interval of 2000 and broadcasting turned off;
     * build(this) passes this activity as the context.
     */
    public void update(String url) {
        UpdateService.Builder.create(url).setInterval(2000).setBroadcast(false)
                .build(this);
    }

    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows the hint because the elapsed time far exceeds 2500.
     */
    private long lastExitClickTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 ignores auto-repeat from holding the key, so holding back
        // never counts as a second press; returning true keeps the default back handling from
        // running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // With the 2500 ms window, presses at t and t+2000 reach ShowExitAPP, while a press at
        // t+3000 shows the hint again and restarts the timer.
        if ((System.currentTimeMillis() - lastExitClickTime) > 2500) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastExitClickTime = System.currentTimeMillis();
        } else {
            ShowExitAPP();
        }
    }
}
