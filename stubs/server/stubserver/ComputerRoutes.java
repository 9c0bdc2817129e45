/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of the computer-based exam.
 */
package stubserver;

final class ComputerRoutes {
    private ComputerRoutes() {
    }

    static void define(StubServer s) {
    }
}
