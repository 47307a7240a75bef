/*
 * Part of the stand-in data server (see StubServer).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class WaterRoutes {
    private WaterRoutes() {
    }

    static void register(StubServer server) {
        // The names of Linyi's counties and districts.
        server.route("area/list", params -> {
            List<String> names = new ArrayList<>();
            for (StubData.Site site : StubData.sites("air_sites", "kind", "county")) {
                names.add(site.name());
            }
            return names;
        });
    }
}
