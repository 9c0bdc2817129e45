/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of courses and video
 * (VideoApi, the exam-point, sprint, first-mock and miss-problem lists, video progress and feedback)
 * and the video files the players fetch.
 *
 * Data sections (sample-data.json):
 * - "videoCatalogue": course type ("1", "2", "6", "7", "30"...) to what video_catalogue serves for it;
 *   type "1" is a list of books {bookID, bookName, childs: chapters with their videos (names)}, served
 *   as the book list (hierarchy 0) or as one book's {isVip, childs} (hierarchy 1, bookID).
 * - "videoMenus": teachers/getmenus type to a video list; types "3" and "4" map a book name
 *   (bookName) or a chapter (chapters) to its list; getmenusfirst lists the chapters of type "4".
 * - "videos": video id to its length in seconds; each is served as a video file (media/ID.mp4).
 * - "teachers": the teacher list. "missProblems": the miss-problem videos (StyleItems).
 * - "sprintMenu": the sprint pack's menu [{name, ID}]; "sprintList": menu name to its videos;
 *   "sprintImages": menu ID to its image URLs (served as placeholder images, see StubServer.images);
 *   "sprintPdf": the materials' PDF URL.
 * - "firstMock": appEName to the first-mock papers (yimotest/gettest's result).
 * An exam-point video's questions are in the bank's "tests" section (see BankRoutes) under the
 * video's id (KnowledgeID).
 * Kept per user and served back: each video's progress (on every video id the lists serve, until
 * the settings clear the subject's), the last video watched per course type, feedback, and the
 * first-mock papers handed in (isdonetest).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.expired;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class CourseRoutes {
    private static final String EXAM = "exam.example/api/";
    private static final String VIDEO = "video.example/api/";
    private static final String ACT = "activity.example/api/";
    private static final String PAY = "pay.example/api/";
    private static final String ANSWER = "answer.example/api/";

    /** Per user id: video id to {progress, totalProgress} in seconds and the appID it was watched in. */
    private final Map<Integer, Map<Integer, int[]>> progress = new HashMap<>();
    /** Per user id: course type to the video watched last. */
    private final Map<Integer, Map<String, Integer>> previous = new HashMap<>();
    /** Per user id: the feedback sent on videos. */
    final Map<Integer, List<Map<String, String>>> feedback = new HashMap<>();
    /** Per user id: first-mock paper ids (cptID) handed in. */
    private final Map<Integer, Set<Integer>> handedIn = new HashMap<>();
    private final StubServer s;

    private CourseRoutes(StubServer s) {
        this.s = s;
    }

    static void define(StubServer s) {
        new CourseRoutes(s).routes();
    }

    private void routes() {
        s.route("GET", VIDEO + "video_catalogue", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            JsonElement content = s.entry("videoCatalogue", r.p("type"));
            if (content == null) return fail(201, "暂无该课程");
            if (!"1".equals(r.p("type"))) return ok(watched(u, content), "success");
            JsonArray books = new JsonArray();
            for (JsonElement e : content.getAsJsonArray()) {
                JsonObject book = e.getAsJsonObject();
                if (r.i("hierarchy") != 1) {
                    JsonObject b = book.deepCopy();
                    b.remove("childs");
                    books.add(b);
                } else if (book.get("bookID").getAsInt() == r.i("bookID")) {
                    JsonObject list = new JsonObject();
                    list.addProperty("isVip", StubServer.vipEntry(u, r.i("appID")) != null ? 1 : 0);
                    list.add("childs", watched(u, book.get("childs")));
                    return ok(list, "success");
                }
            }
            return r.i("hierarchy") != 1 ? ok(books, "success") : fail(201, "该书不存在");
        });
        s.route("POST", VIDEO + "teachers/getmenus", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            JsonElement list = s.entry("videoMenus", r.p("type"));
            if (list != null && list.isJsonObject()) list = list.getAsJsonObject().get(r.p(r.i("type") == 3 ? "bookName" : "chapters"));
            return ok(list == null ? new JsonArray() : watched(u, list), "success");
        });
        s.route("POST", VIDEO + "teachers/getmenusfirst", r -> {
            if (s.user(r) == null) return expired();
            JsonArray chapters = new JsonArray();
            JsonElement menus = s.entry("videoMenus", r.p("type"));
            if (menus != null && menus.isJsonObject()) {
                for (String name : menus.getAsJsonObject().keySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("chapterMenu", name);
                    chapters.add(c);
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", chapters);
            return ok(data, "success");
        });
        s.route("GET", VIDEO + "video_play_url", r -> {
            if (s.user(r) == null) return expired();
            if (s.entry("videos", r.p("videoID")) == null) return fail(201, "视频不存在");
            JsonObject url = new JsonObject();
            url.addProperty("fileURL", fileUrl(r.i("videoID")));
            return ok(url, "success");
        });
        s.route("POST", VIDEO + "teachers/teacherscircleUrl", r -> {
            if (s.user(r) == null) return expired();
            if (s.entry("videos", r.p("id")) == null) return fail(201, "视频不存在");
            JsonObject file = new JsonObject();
            file.addProperty("fileURL", fileUrl(r.i("id")));
            JsonObject data = new JsonObject();
            data.add("mezzanine", file);
            return ok(data, "success");
        });
        s.route("GET", VIDEO + "sprint/getSprintVideo", r -> {
            if (s.user(r) == null) return expired();
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> menu : s.section("sprintList").getAsJsonObject().entrySet()) {
                for (JsonElement v : menu.getValue().getAsJsonArray()) {
                    if (!StubServer.s(v.getAsJsonObject(), "videoName").equals(r.p("videoName"))) continue;
                    JsonObject file = new JsonObject();
                    file.addProperty("FileURL", fileUrl(v.getAsJsonObject().get("id").getAsInt()));
                    JsonObject url = new JsonObject();
                    url.add("Mezzanine", file);
                    data.add("videoUrl", url);
                }
            }
            return ok(data, "success");
        });
        for (String id : s.section("videos").getAsJsonObject().keySet()) {
            s.file(VIDEO + "media/" + id + ".mp4", r -> mp4(s.entry("videos", id).getAsInt()));
        }
        s.route("POST", VIDEO + "freetrial/getteacherlist", r -> {
            if (s.user(r) == null) return expired();
            JsonObject data = new JsonObject();
            data.add("teacherList", s.data.has("teachers") ? s.data.get("teachers") : new JsonArray());
            return ok(data, "success");
        });
        s.route("POST", ACT + "video/progress", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            int[] watched = {Math.max(0, r.i("progress")), Math.max(0, r.i("totalProgress")), r.i("appID")};
            progress.computeIfAbsent(u.userID, k -> new HashMap<>()).put(r.i("videoID"), watched);
            return ok(progressOf(watched), "success");
        });
        s.route("GET", ACT + "video/learn/progress", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            int[] sums = new int[4];
            JsonElement content = s.entry("videoCatalogue", r.p("type"));
            for (int id : videoIds(content == null ? new JsonArray() : content, new ArrayList<>())) {
                int[] w = progress.getOrDefault(u.userID, new HashMap<>()).get(id);
                JsonElement length = s.entry("videos", String.valueOf(id));
                sums[0]++;
                sums[1] += length == null ? 0 : length.getAsInt();
                if (w != null && w[1] > 0 && w[0] >= w[1]) sums[2]++;
                if (w != null) sums[3] += w[0];
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalVideoCount", sums[0]);
            data.addProperty("totalVideoDuration", sums[1]);
            data.addProperty("currentTotalVideoCount", sums[2]);
            data.addProperty("currentTotalVideoDuration", sums[3]);
            return ok(data, "success");
        });
        // settings: clears the user's progress in the subject, so its lists and the player start from 0
        s.route("POST", VIDEO + "delete/user/video_progress", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            progress.getOrDefault(u.userID, new HashMap<>()).values().removeIf(w -> w[2] == r.i("appID"));
            return ok(null, "清空成功");
        });
        // The last video watched: sent through the exam server's client (ExaReq).
        s.route("POST", EXAM + "record_previous_video/add", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            previous.computeIfAbsent(u.userID, k -> new HashMap<>()).put(r.p("type"), r.i("videoID"));
            return ok(null, "success");
        });
        s.route("GET", EXAM + "record_previous_video/get", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            Integer id = previous.getOrDefault(u.userID, new HashMap<>()).get(r.p("type"));
            return ok(id == null ? null : previousOf(r.p("type"), id), "success");
        });
        s.route("POST", ACT + "errorTestFeedback/AddNews", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            if (r.p("feedbackContent") == null || r.p("feedbackContent").trim().isEmpty()) return fail(201, "请填写反馈内容");
            Map<String, String> sent = new HashMap<>();
            for (String key : new String[]{"feedbackType", "feedbackContent", "errorType", "knowledgeID"}) sent.put(key, r.p(key));
            feedback.computeIfAbsent(u.userID, k -> new ArrayList<>()).add(sent);
            return ok(null, "反馈成功");
        });
        s.route("GET", EXAM + "erroressence/missProblemList", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            JsonObject test = new JsonObject();
            test.add("StyleItems", watched(u, s.data.has("missProblems") ? s.data.get("missProblems") : new JsonArray()));
            JsonObject data = new JsonObject();
            data.add("test", test);
            data.addProperty("isVip", StubServer.vipEntry(u, r.i("appID")) != null ? 1 : 0);
            return ok(data, "success");
        });
        s.route("GET", EXAM + "sprint/getSprintMenu", r -> {
            if (s.user(r) == null) return expired();
            JsonObject data = new JsonObject();
            data.addProperty("menuJson", (s.data.has("sprintMenu") ? s.data.get("sprintMenu") : new JsonArray()).toString());
            return ok(data, "success");
        });
        s.route("GET", EXAM + "sprint/getSprintList", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            JsonElement list = s.entry("sprintList", r.p("chapterID"));
            JsonObject data = new JsonObject();
            data.add("result", list == null ? new JsonArray() : watched(u, list));
            return ok(data, "success");
        });
        s.route("GET", VIDEO + "sprint/getSprintImgList", r -> {
            if (s.user(r) == null) return expired();
            JsonElement images = s.entry("sprintImages", r.p("chapterID"));
            if (images == null) return fail(201, "暂无该资料");
            JsonObject data = new JsonObject();
            data.add("imgUrls", s.images(images));
            return ok(data, "success");
        });
        s.route("GET", VIDEO + "sprint/getSprintImgPdf", r -> {
            if (s.user(r) == null) return expired();
            JsonObject data = new JsonObject();
            if (s.data.has("sprintPdf")) data.add("pdfUrl", s.data.get("sprintPdf"));
            return ok(data, "success");
        });
        s.route("GET", PAY + "purchasedUserList", r -> {
            JsonArray list = new JsonArray();
            for (StubServer.User u : s.users.values()) {
                if (StubServer.vipEntry(u, r.i("appID")) == null || list.size() >= Math.max(r.i("num"), 0)) continue;
                JsonObject name = new JsonObject();
                name.addProperty("userName", u.userName.replaceAll("^(\\d{3})\\d{4}", "$1****"));
                list.add(name);
            }
            JsonObject data = new JsonObject();
            data.add("userList", list);
            return ok(data, "success");
        });

        // --- first mock papers and the exam-point videos' tests
        s.route("POST", EXAM + "yimotest/gettest", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            JsonElement mock = s.entry("firstMock", r.p("appEName"));
            if (mock == null) return fail(201, "暂无一模试卷");
            JsonObject data = new JsonObject();
            data.add("result", mock.deepCopy());
            for (JsonElement paper : data.getAsJsonObject("result").getAsJsonArray("Childs")) {
                int done = 0;
                for (JsonElement c : paper.getAsJsonObject().getAsJsonArray("Childs")) {
                    if (handedIn.getOrDefault(u.userID, new HashSet<>()).contains(c.getAsJsonObject().get("ID").getAsInt())) done = 1;
                }
                paper.getAsJsonObject().addProperty("isdonetest", done);
            }
            return ok(data, "success");
        });
        s.route("POST", ANSWER + "exam/updateUserReplys", r -> s.user(r) == null ? expired() : ok(null, "success"));
        s.route("POST", EXAM + "chapterHistory/updateChapterHistory", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            handedIn.computeIfAbsent(u.userID, k -> new HashSet<>()).add(r.i("cptID"));
            return ok(null, "success");
        });
        s.route("POST", EXAM + "newplan/saveanswer", r -> s.user(r) == null ? expired() : ok(null, "success"));
        s.route("POST", EXAM + "newplan/useranswerdeletes", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return expired();
            handedIn.getOrDefault(u.userID, new HashSet<>()).remove(r.i("cptID"));
            return ok(null, "success");
        });
        // an exam-point video's questions are kept with the bank's, under the video's id
        s.route("GET", VIDEO + "knowledge/getKnowledgeByID", r -> {
            StubServer.User u = s.user(r);
            return u == null ? expired() : BankRoutes.of(s).exam(u, q -> q.test.equals(r.p("KnowledgeID")), true);
        });
    }

    /** A copy of content with the user's progress on each video (object with an "id") it holds. */
    private JsonElement watched(StubServer.User u, JsonElement content) {
        JsonElement copy = content.deepCopy();
        Map<Integer, int[]> mine = progress.getOrDefault(u.userID, new HashMap<>());
        List<JsonObject> videos = new ArrayList<>();
        collect(copy, videos);
        for (JsonObject v : videos) {
            int[] w = mine.get(v.get("id").getAsInt());
            if (w == null) continue;
            for (Map.Entry<String, JsonElement> e : progressOf(w).entrySet()) v.add(e.getKey(), e.getValue());
        }
        return copy;
    }

    private static void collect(JsonElement e, List<JsonObject> videos) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) collect(c, videos);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").isJsonPrimitive()) videos.add(o);
            for (Map.Entry<String, JsonElement> c : o.entrySet()) collect(c.getValue(), videos);
        }
    }

    private static List<Integer> videoIds(JsonElement content, List<Integer> ids) {
        List<JsonObject> videos = new ArrayList<>();
        collect(content, videos);
        for (JsonObject v : videos) ids.add(v.get("id").getAsInt());
        return ids;
    }

    private static JsonObject progressOf(int[] watched) {
        JsonObject p = new JsonObject();
        p.addProperty("progress", watched[0]);
        p.addProperty("totalProgress", watched[1]);
        p.addProperty("percent", watched[1] <= 0 ? 0 : Math.min(100, watched[0] * 100 / watched[1]));
        return p;
    }

    /** VideoPreviousBean: the video, and for exam-point videos its book and chapter. */
    private JsonObject previousOf(String type, int videoID) {
        JsonObject p = new JsonObject();
        p.addProperty("videoID", videoID);
        p.addProperty("knowledgeID", videoID);
        JsonElement books = s.entry("videoCatalogue", "1");
        if ("1".equals(type) && books != null) {
            for (JsonElement book : books.getAsJsonArray()) {
                for (JsonElement chapter : book.getAsJsonObject().getAsJsonArray("childs")) {
                    if (!videoIds(chapter.getAsJsonObject().get("names"), new ArrayList<>()).contains(videoID)) continue;
                    p.add("bookID", book.getAsJsonObject().get("bookID"));
                    p.addProperty("chapterID", chapter.getAsJsonObject().get("chapterID").getAsInt());
                }
            }
        }
        return p;
    }

    private String fileUrl(int videoID) {
        return s.url() + "/" + VIDEO + "media/" + videoID + ".mp4";
    }

    /**
     * A placeholder video file: an MP4 (ISO base media) header, ftyp then moov with its mvhd box,
     * that gives the video's length as a player reads it, with no picture.
     */
    static byte[] mp4(int seconds) {
        ByteBuffer b = ByteBuffer.allocate(20 + 8 + 108);
        b.putInt(20).put("ftyp".getBytes()).put("isom".getBytes()).putInt(0x200).put("isom".getBytes());
        b.putInt(8 + 108).put("moov".getBytes());
        b.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0);
        b.putInt(1000).putInt(seconds * 1000).putInt(0x00010000).putShort((short) 0x0100);
        b.position(b.position() + 10);
        for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) b.putInt(m);
        b.position(b.position() + 24);
        b.putInt(1);
        return b.array();
    }
}
