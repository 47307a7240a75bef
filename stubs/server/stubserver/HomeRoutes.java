/*
 * Part of the stand-in data server (see StubServer).
 */
package stubserver;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer server) {
    }
}
