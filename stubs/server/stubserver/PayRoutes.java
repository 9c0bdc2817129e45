/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of buying classes: buy centre, recharge codes, pay orders (never completed).
 */
package stubserver;

final class PayRoutes {
    private PayRoutes() {
    }

    static void define(StubServer s) {
    }
}
