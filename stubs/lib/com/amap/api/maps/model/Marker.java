package com.amap.api.maps.model;

// Stand-in for the AMap SDK's Marker, which isn't served: a marker kept by the AMap stand-in; its
// info window is the view the map's InfoWindowAdapter gives.

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public float getZIndex() {
        return options.zIndex;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
