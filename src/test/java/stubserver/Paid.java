/*
 * Test-only: makes a user of the server stand-in paid. The stand-in itself answers unpaid and has
 * no way to add a running class; this code lies among the tests alone.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

public final class Paid {
    private Paid() {
    }

    /**
     * Gives the user with this phone a class of appID that runs for a year from today, named as
     * the data's subject with that AppID (the app reads CName, AppEName and AppVn of each class).
     */
    public static void vip(StubServer server, String phone, int appID) {
        synchronized (server) {
            JsonObject v = new JsonObject();
            v.addProperty("AppID", appID);
            v.addProperty("EndTime", LocalDate.now().plusYears(1) + " 00:00:00");
            for (JsonElement list : server.section("classInfo").getAsJsonObject().asMap().values()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject app = e.getAsJsonObject();
                    if (app.has("AppID") && app.get("AppID").getAsInt() == appID && !v.has("CName")) {
                        v.add("CName", app.get("Name"));
                        v.add("AppEName", app.get("AppEName"));
                        if (app.has("AppVn")) v.add("AppVn", app.get("AppVn"));
                    }
                }
            }
            server.users.get(phone).vipApp.add(v);
        }
    }
}
