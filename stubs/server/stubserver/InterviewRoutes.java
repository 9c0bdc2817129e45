/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of the interview-practice module's server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The interview server (net.InterViewApi on Constants.INTERVIEW_URL), in the module's envelope
 * (code, data). The module names its user by the userId its host hands over. Data sections:
 * "interviewFunctions" (the module menu: name, describe), "interviewPreparation" (articles: icon,
 * title, androidContent), "interviewChapters" (practice chapters: id, name, tests: the questions,
 * each allTestID, title, answer, explain) and "interviewSimulation" (the mock interview's questions,
 * same fields); the articles' image addresses are served as placeholder images (StubServer.images).
 * Kept from what the module sends: the recordings (save/audio keeps the file and serves it at the
 * URL it answers with), each user's practice answers (test/answer: answerUrl, audioTime; the last one
 * of a chapter is where its practice resumes) and handed-in mock interviews (simulate/answer),
 * served back by chapter/list, test/list, simulate/record and simulate/recordDetail.
 */
final class InterviewRoutes {
    static final String HOST = "203.0.113.10_8088/ksbd/interviewDefense/";

    private final StubServer s;
    /** Practice answers by user, then by question (allTestID). */
    private final Map<Integer, Map<Integer, JsonObject>> answers = new HashMap<>();
    /** The question answered last in each chapter, by user and chapter id. */
    private final Map<Integer, Map<Integer, Integer>> lastAnswered = new HashMap<>();
    /** Handed-in mock interviews by user, in the order they came. */
    private final Map<Integer, List<JsonObject>> records = new HashMap<>();
    private int recordings;
    private int recordIds;

    private InterviewRoutes(StubServer s) {
        this.s = s;
    }

    static void define(StubServer s) {
        new InterviewRoutes(s).routes();
    }

    private void routes() {
        s.route("GET", HOST + "function/list", r -> StubServer.cOk(list("interviewFunctions"), null));
        s.route("GET", HOST + "preparation/list", r -> StubServer.cOk(s.images(list("interviewPreparation")), null));
        s.route("GET", HOST + "chapter/list", r -> {
            JsonArray chapters = new JsonArray();
            Map<Integer, JsonObject> done = answers.getOrDefault(r.i("userId"), Map.of());
            for (JsonElement e : list("interviewChapters")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", c.get("id"));
                row.add("name", c.get("name"));
                int doneNum = 0;
                for (JsonElement t : c.getAsJsonArray("tests")) {
                    if (done.containsKey(t.getAsJsonObject().get("allTestID").getAsInt())) doneNum++;
                }
                row.addProperty("testNum", c.getAsJsonArray("tests").size());
                row.addProperty("doneNum", doneNum);
                chapters.add(row);
            }
            return StubServer.cOk(chapters, null);
        });
        s.route("GET", HOST + "test/list", r -> {
            JsonObject chapter = chapter(r.i("cptId"));
            if (chapter == null) return StubServer.cFail(201, "该章节不存在");
            Map<Integer, JsonObject> done = answers.getOrDefault(r.i("userId"), Map.of());
            Integer last = lastAnswered.getOrDefault(r.i("userId"), Map.of()).get(r.i("cptId"));
            JsonArray items = paper(chapter.getAsJsonArray("tests"), chapter.get("id").getAsInt());
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                int id = item.get("allTestID").getAsInt();
                if (done.containsKey(id)) {
                    item.add("answerUrl", done.get(id).get("answerUrl"));
                    item.add("audioTime", done.get(id).get("audioTime"));
                }
                item.addProperty("hasEnd", last != null && last == id);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("testCount", items.size());
            bean.add("testItems", items);
            JsonArray beans = new JsonArray();
            beans.add(bean);
            return StubServer.cOk(beans, null);
        });
        s.route("POST", HOST + "save/audio", r -> {
            byte[] recording = r.uploads.get("file");
            if (recording == null) return StubServer.cFail(201, "请上传录音");
            String address = HOST + "audio/" + (++recordings) + "/" + r.p("file");
            s.file(address, q -> recording);
            return StubServer.cOk(new JsonPrimitive(s.url() + "/" + address), null);
        });
        s.route("POST", HOST + "test/answer", r -> {
            if (r.p("answerUrl") == null || chapter(r.i("cptId")) == null) return StubServer.cFail(201, "保存失败");
            JsonObject answer = new JsonObject();
            answer.addProperty("answerUrl", r.p("answerUrl"));
            answer.addProperty("audioTime", r.i("audioTime"));
            answers.computeIfAbsent(r.i("userId"), k -> new HashMap<>()).put(r.i("testId"), answer);
            lastAnswered.computeIfAbsent(r.i("userId"), k -> new HashMap<>()).put(r.i("cptId"), r.i("testId"));
            return StubServer.cOk(null, null);
        });
        s.route("GET", HOST + "simulate/list", r -> {
            JsonObject bean = new JsonObject();
            JsonArray items = paper(list("interviewSimulation"), 0);
            bean.addProperty("testCount", items.size());
            bean.add("testItems", items);
            return StubServer.cOk(bean, null);
        });
        s.route("POST", HOST + "simulate/answer", r -> {
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
                return StubServer.cFail(201, "交卷失败");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"title", "explain", "answerUrl", "audioTime"}) {
                    if (a.has(key)) row.add(key, a.get(key));
                }
                list.add(row);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(++recordIds));
            record.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            record.add("list", list);
            int user = r.json.getAsJsonArray().get(0).getAsJsonObject().get("userId").getAsInt();
            records.computeIfAbsent(user, k -> new ArrayList<>()).add(record);
            return StubServer.cOk(null, null);
        });
        s.route("GET", HOST + "simulate/record", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject record : records.getOrDefault(r.i("userId"), List.of())) {
                JsonObject row = new JsonObject();
                row.add("id", record.get("id"));
                row.add("createTime", record.get("createTime"));
                rows.add(row);
            }
            return StubServer.cOk(rows, null);
        });
        s.route("GET", HOST + "simulate/recordDetail", r -> {
            for (JsonObject record : records.getOrDefault(r.i("userId"), List.of())) {
                if (record.get("id").getAsString().equals(r.p("simulateId"))) {
                    JsonObject detail = new JsonObject();
                    detail.add("list", record.get("list"));
                    return StubServer.cOk(detail, null);
                }
            }
            return StubServer.cFail(201, "没有这次答题记录");
        });
    }

    private JsonArray list(String section) {
        JsonElement e = s.data.get(section);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private JsonObject chapter(int id) {
        for (JsonElement e : list("interviewChapters")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The questions as the answer screen reads them (TestItemsBean), numbered from 1. */
    private static JsonArray paper(JsonArray tests, int cptId) {
        JsonArray items = new JsonArray();
        for (JsonElement t : tests) {
            JsonObject item = t.getAsJsonObject().deepCopy();
            item.addProperty("position", items.size() + 1);
            if (cptId != 0) item.addProperty("cptID", cptId);
            items.add(item);
        }
        return items;
    }
}
