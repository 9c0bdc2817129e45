/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of the question bank and the answer card.
 */
package stubserver;

final class BankRoutes {
    private BankRoutes() {
    }

    static void define(StubServer s) {
    }
}
