/*
 * Test-only: makes a user of the server stand-in paid. The stand-in itself answers unpaid and has
 * no way to add a running class; this code lies among the tests alone.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;

public final class Paid {
    private Paid() {
    }

    /** Gives the user with this phone a class of appID that runs for a year from today. */
    public static void vip(StubServer server, String phone, int appID) {
        synchronized (server) {
            JsonObject v = new JsonObject();
            v.addProperty("AppID", appID);
            v.addProperty("EndTime", LocalDate.now().plusYears(1) + " 00:00:00");
            server.users.get(phone).vipApp.add(v);
        }
    }
}
