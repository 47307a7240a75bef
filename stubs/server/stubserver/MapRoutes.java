/*
 * Part of the stand-in data server (see StubServer).
 */
package stubserver;

final class MapRoutes {
    private MapRoutes() {
    }

    static void register(StubServer server) {
    }
}
