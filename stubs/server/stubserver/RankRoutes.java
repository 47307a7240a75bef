/*
 * Part of the stand-in data server (see StubServer).
 */
package stubserver;

final class RankRoutes {
    private RankRoutes() {
    }

    static void register(StubServer server) {
    }
}
