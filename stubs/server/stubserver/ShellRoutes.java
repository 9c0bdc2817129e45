/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of main screen, home and my tabs, personal info, messages, logs, exam guide, web pages and settings.
 */
package stubserver;

final class ShellRoutes {
    private ShellRoutes() {
    }

    static void define(StubServer s) {
    }
}
