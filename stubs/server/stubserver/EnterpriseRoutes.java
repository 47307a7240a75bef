/*
 * Part of the stand-in data server (see StubServer): the enterprises of
 * data/waste_water_enterprises.tsv and data/exhaust_gas_enterprises.tsv, their latest hour and a
 * pollutant's hourly series, by the rules of the sewage plants' routes (WaterRoutes).
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class EnterpriseRoutes {
    /** Pollutant code -> {offset, typical, digits}, as in WaterRoutes. */
    static final Map<String, double[]> WATER = new LinkedHashMap<>();
    static final Map<String, double[]> GAS = new LinkedHashMap<>();

    static {
        WATER.put("COD", new double[]{0, 35, 2});
        WATER.put("NH3_N", new double[]{0, 2.5, 3});
        WATER.put("JGLL", new double[]{0, 120, 1});
        GAS.put("SO2", new double[]{0, 35, 2});
        GAS.put("NOX", new double[]{0, 80, 2});
        GAS.put("YC", new double[]{0, 8, 2});
        GAS.put("LL", new double[]{0, 150000, 0});
    }

    private EnterpriseRoutes() {
    }

    static void register(StubServer server) {
        // keyword, area (and type for exhaust gas): the enterprises' latest hour.
        server.route("waste_water/list", params -> WaterRoutes.latest("waste_water_enterprises", WATER, params));
        server.route("exhaust_gas/list", params -> WaterRoutes.latest("exhaust_gas_enterprises", GAS, params));
        // code, date, pollutantCode, hours: the pollutant's hourly series.
        server.route("waste_water/hour", params -> WaterRoutes.hourly("waste_water_enterprises", WATER, params));
        server.route("exhaust_gas/hour", params -> WaterRoutes.hourly("exhaust_gas_enterprises", GAS, params));
    }
}
