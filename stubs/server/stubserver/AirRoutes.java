/*
 * Part of the stand-in data server (see StubServer).
 */
package stubserver;

final class AirRoutes {
    private AirRoutes() {
    }

    static void register(StubServer server) {
    }
}
