package com.amap.api.maps.model;

// Stand-in for the AMap SDK's BitmapDescriptor, which isn't served: a marker icon (here the view it
// was made from, as nothing is drawn).

import android.view.View;

public class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
