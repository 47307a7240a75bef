/*
 * Part of the stand-in data server (see StubServer).
 */
package stubserver;

final class EnterpriseRoutes {
    private EnterpriseRoutes() {
    }

    static void register(StubServer server) {
    }
}
