/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of main screen, home and my tabs, personal info, messages, logs, exam guide, web pages and settings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Data sections (sample-data.json):
 * "personalInfo": userID to the PersonalInfo a user starts with (NickName, Sex, QQ...);
 * "versions": appID to the question updates (versionID, operateTime, testCount, and "test", the
 * ExamTestBean.TestBean that versionTest serves);
 * "videoLogs": appID to the video updates (UpdateDate, VideoCout, hitCount, and "videos", the
 * VideoLogNameBean list of that date);
 * "guideLogs": appEName to the guide updates (ID, Title, SID, OperateTime);
 * "guideMenu": appEName to the exam guide tree ({"childs": [{name, ID, SID, hitView, childs}]});
 * "guideHtml": menu ID to the HTML of that guide page;
 * "systemInfo": appID to the system messages (title, content, createtime);
 * "videoFeedback": appID to the user's video feedback rows (ErrorTestFeedbackID, VideoUrl,
 * FeedbackContent, replyList...); "teacherFeedback": appID to the teachers' replies;
 * "problems": the help centre's questions (className, title, content).
 * Kept from what the app sends: profiles, portraits (their bytes and addresses), read marks of
 * updates and guide pages, replies to feedback, useful/useless votes and feedback texts. Clearing
 * a subject's answers or video progress (settings) is done where they are kept, in BankRoutes and
 * CourseRoutes.
 */
final class ShellRoutes {
    private static final String USER = "user.example/api/";
    private static final String EXAM = "exam.example/api/";
    private static final String ACT = "activity.example/api/";
    private static final String COMMUNITY = "community.example/api/";

    private ShellRoutes() {
    }

    static void define(StubServer s) {
        Map<Integer, JsonObject> profiles = new HashMap<>();
        // Read marks by user id: "v" + versionID, "log" + appID (video log), "g" + SID (guide page).
        Map<Integer, Set<String>> read = new HashMap<>();
        Map<Integer, JsonArray> replies = new HashMap<>();
        List<String> feedback = new ArrayList<>();
        int[] votes = new int[2];

        // --- personal info
        s.route("GET", USER + "user/getPersonalInfo", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            JsonObject info = new JsonObject();
            info.add("PersonalInfo", profile(s, profiles, u));
            return StubServer.ok(info, "success");
        });
        s.route("POST", USER + "user/setPersonalInfo", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            JsonObject p = profile(s, profiles, u);
            for (String key : new String[]{"NickName", "QQ", "GraduatedSchool", "Profession", "GraduatedTime",
                    "EducationalBackground", "JobTitle", "Occupation", "Departments", "Employer"}) {
                if (r.p(key) != null) p.addProperty(key, r.p(key));
            }
            if (r.i("Sex") > 0) p.addProperty("Sex", r.i("Sex"));
            u.nickName = StubServer.str(p, "NickName");
            JsonObject info = new JsonObject();
            info.add("PersonalInfo", p);
            return StubServer.ok(info, "保存成功");
        });
        // The portrait's bytes (OSSHeadUpload), served at their address from then on, then the address itself.
        s.route("PUT", COMMUNITY + "portrait/*", r -> {
            if (r.body.length == 0) return StubServer.cFail(201, "图片为空");
            byte[] portrait = r.body;
            s.file(r.path, q -> portrait);
            return StubServer.cOk(null, null);
        });
        s.route("POST", COMMUNITY + "user/addOrUpdateImg", r -> {
            StubServer.User u = s.users.get(r.p("phone"));
            if (u == null) return StubServer.cFail(401, "用户不存在");
            if (r.p("img_url") == null || r.p("img_url").isEmpty()) return StubServer.cFail(201, "图片地址为空");
            u.headImg = r.p("img_url");
            return StubServer.cOk(null, null);
        });

        // --- update log: question, video and guide updates
        s.route("GET", EXAM + "feedbacktest/versionList", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            JsonArray list = new JsonArray();
            for (JsonElement e : list(s, "versions", r.p("appID"))) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.remove("test");
                v.addProperty("isRead", marks(read, u).contains("v" + StubServer.s(v, "versionID")) ? 1 : 0);
                list.add(v);
            }
            return StubServer.ok(list, "success");
        });
        s.route("GET", EXAM + "feedbacktest/versionTest", r -> {
            if (s.user(r) == null) return StubServer.expired();
            JsonObject v = find(list(s, "versions", r.p("appID")), "versionID", r.p("versionID"));
            return v == null ? StubServer.fail(201, "该版本不存在") : StubServer.ok(v.get("test"), "success");
        });
        s.route("GET", EXAM + "feedbacktest/setIsRead", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            marks(read, u).add("v" + r.p("versionID"));
            return StubServer.ok(null, "success");
        });
        s.route("GET", EXAM + "video/getVideoLogList", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            JsonArray list = new JsonArray();
            for (JsonElement e : list(s, "videoLogs", r.p("appID"))) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.remove("videos");
                if (marks(read, u).contains("log" + r.p("appID"))) v.addProperty("hitCount", 0);
                list.add(v);
            }
            return StubServer.ok(list, "success");
        });
        s.route("GET", EXAM + "video/getVideoLogName", r -> {
            if (s.user(r) == null) return StubServer.expired();
            JsonObject v = find(list(s, "videoLogs", r.p("appID")), "UpdateDate", r.p("UpdateDate"));
            return v == null ? StubServer.fail(201, "该日期没有视频更新") : StubServer.ok(v.get("videos"), "success");
        });
        s.route("GET", EXAM + "video/updateVideoRedDot", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            marks(read, u).add("log" + r.p("appID"));
            return StubServer.ok(null, "success");
        });
        s.route("GET", EXAM + "exam/getExamDate", r -> {
            if (s.user(r) == null) return StubServer.expired();
            return StubServer.ok(list(s, "guideLogs", r.p("appEName")), "success");
        });

        // --- exam guide
        s.route("GET", EXAM + "testInfoMenu/testInfoMenu", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            JsonElement menu = s.entry("guideMenu", r.p("appEName"));
            if (menu == null) return StubServer.fail(201, "暂无考试指南");
            JsonObject tree = menu.getAsJsonObject().deepCopy();
            unmark(tree, marks(read, u));
            return StubServer.ok(new JsonPrimitive(tree.toString()), "success");
        });
        s.route("GET", EXAM + "testInfoMenu/testInfoHtml", r -> {
            JsonElement html = s.entry("guideHtml", r.p("lastMenuID"));
            return html == null ? StubServer.fail(201, "暂无内容") : StubServer.ok(html, "success");
        });
        s.route("POST", EXAM + "testInfoMenu/updateRedDot", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            marks(read, u).add("g" + r.i("userInfoID"));
            return StubServer.ok(null, "success");
        });

        // --- messages
        s.route("GET", ACT + "notify/course/system", r -> {
            if (s.user(r) == null) return StubServer.expired();
            return StubServer.ok(list(s, "systemInfo", r.p("appID")), "success");
        });
        s.route("GET", EXAM + "errorTestFeedback/teacherFeedbackList", r -> {
            if (s.user(r) == null) return StubServer.expired();
            return StubServer.ok(list(s, "teacherFeedback", r.p("appID")), "success");
        });
        s.route("GET", EXAM + "errorTestFeedback/feedbackList", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            JsonArray rows = new JsonArray();
            int replied = 0;
            for (JsonElement e : list(s, "videoFeedback", r.p("appID"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonArray all = new JsonArray();
                // The replies in the data (the expert's) come first, then the user's in the order sent.
                if (row.has("replyList")) all.addAll(row.getAsJsonArray("replyList"));
                all.addAll(replies.getOrDefault(u.userID * 100000 + row.get("ErrorTestFeedbackID").getAsInt(), new JsonArray()));
                row.add("replyList", all);
                if (all.size() > 0) replied++;
                rows.add(row);
            }
            JsonObject remind = new JsonObject();
            remind.addProperty("ReplyCount", replied);
            remind.addProperty("unReplyCount", rows.size() - replied);
            JsonObject data = new JsonObject();
            data.add("remind", remind);
            data.add("rows", rows);
            return StubServer.ok(data, "success");
        });
        s.route("POST", ACT + "errorTestFeedback/AddNewReply", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            String content = r.p("replyContent");
            if (content == null || content.trim().isEmpty()) return StubServer.fail(300, "回复内容不能为空");
            boolean known = false;
            for (Map.Entry<String, JsonElement> list : s.section("videoFeedback").getAsJsonObject().entrySet()) {
                known |= find(list.getValue().getAsJsonArray(), "ErrorTestFeedbackID", r.p("errorTestFeedbackID")) != null;
            }
            if (!known) return StubServer.fail(300, "该反馈不存在");
            JsonObject reply = new JsonObject();
            reply.addProperty("ErrorTestFeedbackID", r.i("errorTestFeedbackID"));
            reply.addProperty("UserID", u.userID);
            reply.addProperty("ReplyContent", content);
            replies.computeIfAbsent(u.userID * 100000 + r.i("errorTestFeedbackID"), k -> new JsonArray()).add(reply);
            return StubServer.ok(null, "回复成功");
        });

        // --- settings: feedback, help centre
        s.route("POST", COMMUNITY + "userfeedback/Add/", r -> {
            StubServer.User u = s.user(r);
            if (u == null) return StubServer.expired();
            String content = r.p("Content");
            if (content == null || content.trim().isEmpty()) return StubServer.fail(201, "反馈内容不能为空");
            feedback.add(u.userName + " " + r.p("AppEName") + ": " + content);
            return StubServer.ok(null, "提交成功");
        });
        s.route("GET", ACT + "hotspotissue/list", r -> {
            String key = r.p("searchStr");
            if (key == null) return StubServer.ok(s.section("problems"), "success");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.section("problems").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String text = (StubServer.s(p, "title") + " " + StubServer.s(p, "content")).toLowerCase(Locale.ROOT);
                if (!key.trim().isEmpty() && text.contains(key.trim().toLowerCase(Locale.ROOT))) found.add(p);
            }
            return found.size() == 0 ? StubServer.fail(201, "没有找到相关问题") : StubServer.ok(found, "success");
        });
        s.route("POST", ACT + "hotspotissue/isful", r -> {
            if (r.i("isFul") != 0 && r.i("isFul") != 1) return StubServer.fail(201, "参数错误");
            votes[r.i("isFul")]++;
            return StubServer.ok(null, "感谢您的反馈");
        });
    }

    /** The user's profile: what was saved, else the data file's, else one with the user's name. */
    private static JsonObject profile(StubServer s, Map<Integer, JsonObject> profiles, StubServer.User u) {
        return profiles.computeIfAbsent(u.userID, id -> {
            JsonElement given = s.entry("personalInfo", String.valueOf(id));
            JsonObject p = given == null ? new JsonObject() : given.getAsJsonObject().deepCopy();
            p.addProperty("UserID", id);
            if (!p.has("NickName") && u.nickName != null) p.addProperty("NickName", u.nickName);
            return p;
        });
    }

    private static JsonArray list(StubServer s, String section, String key) {
        JsonElement list = s.entry(section, key);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (String.valueOf(value).equals(StubServer.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static Set<String> marks(Map<Integer, Set<String>> read, StubServer.User u) {
        return read.computeIfAbsent(u.userID, id -> new HashSet<>());
    }

    /** Guide pages the user has opened are no longer new (hitView 0). */
    private static void unmark(JsonObject node, Set<String> marks) {
        if (node.has("SID") && marks.contains("g" + node.get("SID").getAsInt())) node.addProperty("hitView", 0);
        if (node.has("childs") && node.get("childs").isJsonArray()) {
            for (JsonElement c : node.getAsJsonArray("childs")) unmark(c.getAsJsonObject(), marks);
        }
    }
}
