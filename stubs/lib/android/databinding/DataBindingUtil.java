package android.databinding;

// Stand-in for the data-binding runtime's DataBindingUtil, which isn't served: sets an activity's
// layout and returns its binding, made by the app's DataBinderMapperImpl (loaded by name).

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // Only the content's first child is bound here, while the library binds every child the
        // layout added.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        DataBinderMapper mapper;
        try {
            mapper = (DataBinderMapper) Class.forName("android.databinding.DataBinderMapperImpl").newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no DataBinderMapperImpl", e);
        }
        return (T) mapper.getDataBinder(root, layoutId);
    }
}
