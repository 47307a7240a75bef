/*
 * Settings screen showing the app version, with tap targets for back, an about popup, a manual
 * update check and sharing. initView must run after ButterKnife.bind because it writes into
 * version_tv. The presenter made in createPresenter serves the update check; its callbacks show
 * and hide the loading dialog and end in getDataSuccess. That method either starts a download or
 * tells the user there is no update.
 */
package welvito.linyi.androidapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.widget.loading.dialog.LoadingDialog;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.presenter.AirPresenter;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.customview.TipView;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.common.MvpView;
import welvito.linyi.androidapp.ui.common.MyApplication;
import welvito.linyi.androidapp.updateapp.UpdateService;
import welvito.linyi.androidapp.utils.ActivityHelper;
import welvito.linyi.androidapp.utils.share.ShareUtils;

public class SettingActivity extends MvpActivity implements MvpView {

    @BindView(R.id.version_tv)
    TextView version_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    /**
     * Built once in initView; showRefresh and finishRefresh dereference it, so they depend on
     * initView having run.
     */
    LoadingDialog loadingDialog;
    TipView tipView;
    ActivityHelper activityHelper;
    AirPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return createSettingPresenter();
    }

    protected AirPresenter createSettingPresenter() {
        presenter = new AirPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The about popup inflates tip_view; its set_app_version label gets the version here so
        // the popup shows it when opened.
        tipView = new TipView(this, R.layout.tip_view);
        // The dialog can be dismissed with back but not by touching outside it.
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        loadingDialog = loadBuilder.create();
        TextView set_app_version = (TextView) tipView.findView(R.id.set_app_version);
        set_app_version.setText("版本号：" + MyApplication.getMyApplicationVersionName());
        version_tv.setText("版本号：" + MyApplication.getMyApplicationVersionName());
        activityHelper = new ActivityHelper(this);
    }


    /**
     * One handler serves all four ids and dispatches on the id of the view that was clicked.
     */
    @OnClick({R.id.back_iv, R.id.set_checkUpdata_layout, R.id.set_about_layout, R.id.set_share_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.set_about_layout:
                tipView.show();
                break;
            case R.id.set_checkUpdata_layout:
                // The outcome comes back through getDataSuccess, not from this call.
                presenter.checkUpdate(MyApplication.getMyApplicationVersionName());
                break;
            case R.id.set_share_layout:
                ShareUtils.share(this);
                break;
        }
    }

    @Override
    public void getDataSuccess(Object response) {
        if (response!=null){
            String downloadUrl =response.toString();
            if (downloadUrl.startsWith("http") && downloadUrl.endsWith(".apk")) {
                if(downloadUrl!=null&&!downloadUrl.equals("")&&downloadUrl.endsWith(".apk")){
                    update(downloadUrl);
                }
            }else {
                Toast.makeText(this, "暂无更新！", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showRefresh() {
        loadingDialog.show();
    }

    @Override
    public void finishRefresh() {
        loadingDialog.dismiss();
    }

    /**
     * Uses the same UpdateService settings as HomeActivity: interval 2000, broadcasting off, and
     * this activity as the context.
     */
    public void update(String url) {
        UpdateService.Builder.create(url).setInterval(2000).setBroadcast(false)
                .build(this);
    }
}
