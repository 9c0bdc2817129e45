/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of the computer-based exam.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The computer-based exam on the exam server (ExaApi) and its hand-in on the answer server.
 * Data section "specialTests": appEName to the special test's type (1: the computer exam and the
 * answer card's zxzl and SpeakError modes, 2: its zdaljjk mode) to a paper in
 * ExamTestBean's shape ("test" with ExamTime, ScoreType and StyleItems; optional "testInfo").
 * Question titles without a Chinese character are in the protocol's form (Base64 of the UTF-8 text).
 * Kept per user: how often the exam was started, the answers handed in (served back in "info" and
 * cleared by resetSpecialTest), and which paper each exam history id stands for. The user's
 * favourites and notes, kept by BankRoutes, are served back in "info" too.
 */
final class ComputerRoutes {
    private static final String EXAM = "exam.example/api/";
    private static final String ANSWER = "answer.example/api/";

    /** Starts of the computer exam, by user, appID and module. */
    private final Map<String, Integer> starts = new HashMap<>();
    /** Answers handed in, by user, appEName and type, then by styleID/TestID. */
    private final Map<String, Map<String, JsonObject>> replies = new HashMap<>();
    /** The user and paper (user/appEName/type) that each exam history id was given for. */
    private final Map<String, String> histories = new HashMap<>();

    private ComputerRoutes() {
    }

    static void define(StubServer s) {
        ComputerRoutes c = new ComputerRoutes();
        s.route("GET", EXAM + "simulationtest/status/get", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            JsonObject status = new JsonObject();
            status.addProperty("status", c.starts.getOrDefault(u.userID + "/" + r.p("appID") + "/" + r.p("moduleName"), 0));
            return StubServer.ok(status, "success");
        });
        s.route("POST", EXAM + "simulationtest/status/add", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            c.starts.merge(u.userID + "/" + r.p("appID") + "/" + r.p("moduleName"), 1, Integer::sum);
            return StubServer.ok(null, "success");
        });
        s.route("POST", EXAM + "exam/resetSpecialTest", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            c.replies.remove(u.userID + "/" + r.p("appEName") + "/" + r.p("type"));
            return StubServer.ok(null, "重置成功");
        });
        s.route("GET", EXAM + "missproblem/getspecialtest", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            JsonElement papers = s.entry("specialTests", r.p("appEName"));
            JsonElement paper = papers == null ? null : papers.getAsJsonObject().get(r.p("type"));
            if (paper == null) return StubServer.fail(201, "暂无试题");
            String key = u.userID + "/" + r.p("appEName") + "/" + r.p("type");
            String history = String.valueOf(c.histories.size() + 1);
            c.histories.put(history, key);
            JsonObject test = paper.getAsJsonObject().deepCopy();
            test.addProperty("examHistoryID", history);
            JsonArray info = new JsonArray();
            Map<String, JsonObject> marks = BankRoutes.of(s).marks(u);
            for (JsonObject reply : c.replies.getOrDefault(key, Map.of()).values()) {
                JsonObject o = reply.deepCopy();
                JsonObject mark = marks.remove(o.get("AllTestID").getAsInt() + ":" + Math.max(0, o.get("ChildTableID").getAsInt()));
                if (mark != null) mark.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                info.add(o);
            }
            Set<String> ids = new HashSet<>();
            test.getAsJsonObject("test").getAsJsonArray("StyleItems").forEach(part -> part.getAsJsonObject().getAsJsonArray("TestItems")
                    .forEach(item -> ids.add(StubServer.s(item.getAsJsonObject(), "AllTestID"))));
            marks.forEach((card, mark) -> {
                if (!ids.contains(card.substring(0, card.indexOf(':')))) return;
                JsonObject o = mark.deepCopy();
                o.addProperty("AllTestID", Integer.parseInt(card.substring(0, card.indexOf(':'))));
                o.addProperty("ChildTableID", Integer.parseInt(card.substring(card.indexOf(':') + 1)));
                info.add(o);
            });
            test.add("info", info);
            return StubServer.ok(test, "success");
        });
        s.route("POST", ANSWER + "answer/addSimulationReplys", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            String key = c.histories.get(firstHistory(r.p("replsysJson")));
            if (key == null || !key.startsWith(u.userID + "/")) return StubServer.fail(201, "考试记录不存在");
            String[] paperKey = key.split("/");
            JsonObject test = s.entry("specialTests", paperKey[1]).getAsJsonObject().getAsJsonObject(paperKey[2]).getAsJsonObject("test");
            Map<String, JsonObject> sent = new HashMap<>();
            for (JsonElement e : JsonParser.parseString(r.p("replsysJson")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                sent.put(StubServer.s(o, "styleID") + "/" + StubServer.s(o, "TestID"), o);
            }
            Map<String, JsonObject> kept = new LinkedHashMap<>();
            JsonArray results = new JsonArray();
            for (JsonElement part : test.getAsJsonArray("StyleItems")) {
                results.add(score(part.getAsJsonObject(), sent, kept));
            }
            c.replies.put(key, kept);
            return StubServer.ok(results, "success");
        });
    }

    private static String firstHistory(String replies) {
        if (replies == null) return null;
        JsonArray list = JsonParser.parseString(replies).getAsJsonArray();
        return list.isEmpty() ? null : StubServer.str(list.get(0).getAsJsonObject(), "examHistoryID");
    }

    /**
     * One part's result (ComputerResultBean): an answer is right when it equals the paper's key,
     * case aside; the score is the right answers times the part's Score. Answers are kept as InfoBean.
     */
    private static JsonObject score(JsonObject part, Map<String, JsonObject> sent, Map<String, JsonObject> kept) {
        int right = 0;
        int unanswered = 0;
        String type = StubServer.s(part, "Type");
        String styleID = StubServer.s(part, "StyleID");
        for (JsonElement e : part.getAsJsonArray("TestItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonArray subs = item.has("A3TestItems") ? item.getAsJsonArray("A3TestItems")
                    : item.has("BTestItems") ? item.getAsJsonArray("BTestItems") : null;
            String idName = item.has("A3TestItems") ? "A3TestItemID" : item.has("BTestItems") ? "BTestItemID"
                    : type.replace("TEST", "") + "TestID";
            for (JsonElement q : subs == null ? JsonParser.parseString("[" + item + "]").getAsJsonArray() : subs) {
                JsonObject question = q.getAsJsonObject();
                JsonObject reply = sent.get(styleID + "/" + StubServer.s(question, idName));
                String answer = reply == null ? "" : StubServer.s(reply, "lastUserReply");
                if (answer.isEmpty()) {
                    unanswered++;
                    continue;
                }
                boolean isRight = answer.equalsIgnoreCase(StubServer.s(question, "Answer"));
                if (isRight) right++;
                JsonObject info = new JsonObject();
                info.addProperty("AppID", reply.get("appID").getAsInt());
                info.addProperty("AllTestID", reply.get("allTestID").getAsInt());
                info.addProperty("ChildTableID", Integer.parseInt(StubServer.s(reply, "childTableID")));
                info.addProperty("UserAnswer", answer);
                info.addProperty("IsRight", isRight ? 0 : 1);
                kept.put(styleID + "/" + StubServer.s(question, idName), info);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("type", StubServer.s(part, "Style"));
        result.addProperty("rightCount", right);
        result.addProperty("unCount", unanswered);
        result.addProperty("sorce", new BigDecimal(StubServer.s(part, "Score")).multiply(BigDecimal.valueOf(right))
                .stripTrailingZeros().toPlainString());
        return result;
    }
}
