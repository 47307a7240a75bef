package com.amap.api.location;

// Stand-in for the AMap location SDK's CoordinateConverter, which isn't served: converts Baidu
// (BD-09) coordinates to the map's (GCJ-02) with the short published formula.

import android.content.Context;

public class CoordinateConverter {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private DPoint point;

    public enum CoordType { BAIDU }

    public CoordinateConverter(Context context) {
    }

    /** The source type; BAIDU is the only one. */
    public CoordinateConverter from(CoordType type) {
        // Ignores the type and always converts from Baidu, while the SDK offers several other
        // source types.
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    public DPoint convert() {
        double x = point.getLongitude() - 0.0065;
        double y = point.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new DPoint(z * Math.sin(theta), z * Math.cos(theta));
    }
}
