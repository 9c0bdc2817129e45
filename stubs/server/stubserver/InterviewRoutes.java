/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of the interview-practice module's server.
 */
package stubserver;

final class InterviewRoutes {
    private InterviewRoutes() {
    }

    static void define(StubServer s) {
    }
}
