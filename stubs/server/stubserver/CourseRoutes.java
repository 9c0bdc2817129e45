/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of courses and video.
 */
package stubserver;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void define(StubServer s) {
    }
}
