/*
 * Part of the stand-in data server (see StubServer).
 */
package stubserver;

final class WaterRoutes {
    private WaterRoutes() {
    }

    static void register(StubServer server) {
    }
}
