package android.databinding;

// Stand-in for the data-binding runtime's DataBinderMapper, which isn't served: maps a layout to its
// binding. The app provides android.databinding.DataBinderMapperImpl, as the data-binding tool
// chain would generate it.

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View root, int layoutId);
}
