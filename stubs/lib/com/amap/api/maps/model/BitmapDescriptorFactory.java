package com.amap.api.maps.model;

// Stand-in for the AMap SDK's BitmapDescriptorFactory, which isn't served: makes marker icons.

import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
