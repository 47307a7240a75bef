package com.amap.api.maps;

// Stand-in for the AMap SDK's UiSettings, which isn't served: the map's control switches.

public class UiSettings {
    private boolean zoomControlsEnabled = true;

    /**
     * Only stores the flag, and nothing reads it, so no zoom buttons appear or vanish; in AMap
     * this shows or hides the map's zoom controls.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
