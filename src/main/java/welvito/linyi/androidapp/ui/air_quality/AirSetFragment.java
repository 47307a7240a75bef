/*
 * Shows the settings tab. It inflates the layout, lets the binding class send taps on three menu
 * rows to onClick_MenuItme, and prepares a tip popup that shows the app version. Two rows open
 * description activities and the third shows that popup.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.TipView;
import welvito.linyi.androidapp.ui.common.BaseFragment;
import welvito.linyi.androidapp.ui.common.MyApplication;
import welvito.linyi.androidapp.utils.ActivityHelper;

public class AirSetFragment extends BaseFragment {
    TipView tipView;
    ActivityHelper activityHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_frag, container, false);
        // Binding has to come after inflation, because the click handlers are attached to views
        // inside this layout.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void initViews() {
        // The popup is built once per view creation, and its version label is filled here, before
        // any tap can show it.
        tipView = new TipView(getActivity(), R.layout.tip_view);
        TextView set_app_version = (TextView) tipView.findView(R.id.set_app_version);
        set_app_version.setText("版本号："+MyApplication.getMyApplicationVersionName());
        activityHelper = new ActivityHelper(getActivity());
    }

    @OnClick({R.id.set_MenuItemAirDes, R.id.set_MenuItemSysDes, R.id.set_MenuItmeAbout})
    public void onClick_MenuItme(View view) {
        // Ids missing from this switch are ignored; only views listed in the @OnClick annotation
        // above can reach it.
        switch (view.getId()) {
            case R.id.set_MenuItemAirDes:
                startActivity(new Intent(getActivity(), AQIDesActivity.class));
                break;
            case R.id.set_MenuItemSysDes:
                startActivity(new Intent(getActivity(), SystemDesActivity.class));
                break;
            case R.id.set_MenuItmeAbout:
                tipView.show();
                break;
        }
    }
}
