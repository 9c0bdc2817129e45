/*
 * Stands in for the app's servers (user, activity, pay and community) and the analytics collector,
 * which can't be reached from here: a small HTTP server on loopback. The app reaches it when the
 * system property ykbd.server holds url() (see ServerSetting); the first path segment names the
 * server host, the rest is the API path ("/user.example/api/" + "user/userlogin").
 * Content comes only from the JSON data file its caller gives; what the app sends (users, MD5
 * passwords, SMS codes, the chosen subject, reset passwords) is kept in memory and served back.
 * It answers unpaid: a user's VIP list holds only the classes of the data file that have run out,
 * and nothing here adds to it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The app's servers on 127.0.0.1, answering the endpoints of the account jobs and of the main
 * screen in the envelopes the app's beans read (BaseBean status/msg/data, BaseCBean
 * code/message/data). Success is 200; a refused request is 201 with a message; a guid, phone or
 * user id the server does not hold is 401 (the app logs out); an unknown endpoint is HTTP 404.
 */
public class StubServer {
    private static final String USER = "user.example/api/";
    private static final String ACT = "activity.example/api/";
    private static final String PAY = "pay.example/api/";
    private static final String COMMUNITY = "community.example/api/";
    /** Host segment of the analytics collector: every request to it is accepted and ignored. */
    private static final String ANALYTICS = "203.0.113.10_7001";
    /**
     * The modules of ModuleInfoXBean, each in every moduleInfoX answer; not HexamAnalyseTest,
     * KshorthandTest and FocalPointTest, whose absence the study tab reads as a subject without
     * them (no item), so they come only from the data's list.
     */
    private static final List<String> MODULES = List.of("ExamPointRemembe", "VideoCourse", "BaseTest", "Defend", "BetExam",
            "BetExamVideo", "SprintPackage", "SpeakPoint", "SpeakError", "yhyczxlx", "PaperVideo", "SprintOldExam",
            "Special", "PrivateEdu", "zdaljjk", "alzxlx", "msqtfdk", "gpkdcck", "YMLJPTest", "YMLJPVideo", "Grabpoints",
            "Pocketbook", "DoubleTeacher", "ReviewReply", "EmockExamVideo", "BexamCenterVideo", "CompskillVideo", "interDefend");
    /** The counts CourseCountBean reads; one the data leaves out counts 0. */
    private static final String[] COUNTS = {"teacherGuideClass", "sprintBefExam", "sprintCourse", "speakError",
            "exerciseSpeakEvaluate", "sprintPackage", "despoil60Sencond", "keyPointTopic", "teacherGuideTest",
            "speakPoint", "speakDitions", "sprintOldExam", "doubleTeacher"};
    /** An image address in the data: host and path of a PNG, JPEG, GIF or WebP file. */
    private static final Pattern IMAGE = Pattern.compile("https?://([^/\\s\"'\\\\]+)(/[^\\s\"'\\\\?#]*\\.(?i:png|jpe?g|gif|webp))");
    /** A picture a question text names by token, "[name.png]" (or jpg, jpeg, bmp, gif), as the app and the interview module read it. */
    private static final Pattern PICTURE = Pattern.compile("\\[([^\\[\\]<>\"\\\\]*\\.(?i:png|jpe?g|bmp|gif))\\]");

    final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    /** Files (not JSON) by method and path, such as the videos the players fetch; routes add to it while it serves. */
    private final Map<String, java.util.function.Function<Request, byte[]>> files = new java.util.concurrent.ConcurrentHashMap<>();
    /** Users by user name (their phone). */
    final Map<String, User> users = new LinkedHashMap<>();
    /** Signed-in users by guid; a user holds one guid at a time. */
    final Map<String, User> sessions = new HashMap<>();
    /** The last SMS code issued for each phone, until it is used. */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    interface Route {
        JsonObject answer(Request r);
    }

    static final class User {
        int userID;
        String userName;
        /** MD5 hex of the password, as the app sends it; null for users made by code login. */
        String password;
        String nickName;
        String headImg;
        JsonArray vipApp = new JsonArray();
        /** The ClassInfoBean entry of the subject chosen last (setLastApp). */
        JsonObject lastApp;
        String guid;
    }

    /**
     * Reads the data file: "users", "classes" (level-1 ClassBean list), "classInfo" (KsbClassID to
     * ClassInfoBean list), "modules" (appEName to the modules the subject offers), "banners",
     * "courses", "courseCounts", "sprintConfig", "agents", "prices", "recommend" (see
     * sample-data.json).
     */
    public StubServer(Path dataJson) throws IOException {
        try (Reader in = Files.newBufferedReader(dataJson, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement e : section("users").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userID = o.get("userID").getAsInt();
            u.userName = o.get("userName").getAsString();
            u.password = str(o, "password");
            u.nickName = str(o, "NickName");
            u.headImg = str(o, "img_url");
            // Classes the user once paid for, all run out: a class still running would be a paid
            // user, and the stand-in holds none (only a test's own code may add one).
            if (o.has("VipApp")) {
                for (JsonElement v : o.getAsJsonArray("VipApp")) {
                    if (!running(v.getAsJsonObject())) u.vipApp.add(v.deepCopy());
                }
            }
            if (o.has("lastApp")) {
                JsonObject last = o.getAsJsonObject("lastApp");
                u.lastApp = findApp(last.get("appID").getAsInt(), last.has("appVn") ? last.get("appVn").getAsInt() : -1);
            }
            users.put(u.userName, u);
        }
        defineRoutes();
        pictures();
    }

    private void defineRoutes() {
        // --- accounts (UserApi on the user server)
        route("GET", USER + "user/checkUser", r -> users.containsKey(r.p("userName"))
                ? ok(null, "该账号已注册") : fail(201, "该账号未注册，请先注册"));
        route("POST", USER + "user/userlogin", r -> {
            User u = users.get(r.p("username"));
            if (u == null || u.password == null || !u.password.equalsIgnoreCase(r.p("password"))) {
                return fail(201, "账号或密码错误");
            }
            return ok(signIn(u), "登录成功");
        });
        route("POST", USER + "user/sendlogincode", r -> {
            String phone = r.p("phone");
            if (phone == null || !phone.matches("^1[3456789]\\d{9}$")) return fail(201, "请输入正确的手机号");
            if (r.p("validate") == null || r.p("validate").isEmpty()) return fail(201, "请先完成验证");
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return ok(null, "验证码已发送");
        });
        route("POST", USER + "user/codelogin", r -> {
            String phone = r.p("phone");
            if (!takeCode(phone, r.p("verifyCode"))) return fail(201, "验证码错误或已失效");
            User u = users.get(phone);
            if (u == null) u = newUser(phone);
            return ok(signIn(u), "登录成功");
        });
        // A visitor: a new user with no phone or password, unpaid like every other, signed in at once.
        route("POST", USER + "user/freeFegist", r -> ok(signIn(newUser(null)), "注册成功"));
        route("POST", USER + "user/restorePassword", r -> {
            User u = users.get(r.p("phone"));
            String password = r.p("password");
            if (u == null || password == null || !password.matches("[0-9a-fA-F]{32}")
                    || !takeCode(u.userName, r.p("verifyCode"))) {
                return fail(201, "手机号或验证码错误");
            }
            u.password = password;
            // A new password ends the sessions signed in with the old one.
            sessions.remove(u.guid);
            u.guid = null;
            return ok(null, "密码修改成功");
        });
        route("GET", USER + "user/setLastApp", r -> {
            User u = sessions.get(r.p("guid"));
            if (u == null) return expired();
            JsonObject app = findApp(r.i("appID"), r.i("appVn"));
            if (app == null) return fail(201, "该科目不存在");
            u.lastApp = app;
            return ok(null, "设置成功");
        });
        route("GET", USER + "user/vipApp", r -> {
            User u = sessions.get(r.p("guid"));
            if (u == null) return expired();
            JsonObject vip = new JsonObject();
            vip.add("VipApp", u.vipApp.deepCopy());
            return ok(vip, "success");
        });
        route("GET", USER + "user/vipinfo", r -> {
            User u = sessions.get(r.p("guid"));
            if (u == null) return expired();
            return vipEntry(u, r.i("appID")) != null ? ok(null, "已开通") : fail(201, "未开通该科目");
        });
        route("GET", USER + "app/moduleInfoX", r -> {
            User u = sessions.get(r.p("guid"));
            if (u == null) return expired();
            // every module, unpaid unless the subject offers it (the data's list) and a running class covers it
            JsonObject modules = new JsonObject();
            JsonElement names = entry("modules", r.p("appEName"));
            JsonObject vip = vipEntry(u, r.i("appID"));
            Set<String> given = new LinkedHashSet<>(MODULES);
            if (names != null) names.getAsJsonArray().forEach(name -> given.add(name.getAsString()));
            for (String name : given) {
                boolean covered = vip != null && names != null && names.getAsJsonArray().contains(new JsonPrimitive(name));
                JsonObject m = new JsonObject();
                m.addProperty("appID", r.i("appID"));
                m.addProperty("isVip", covered);
                if (covered) m.add("EndTime", vip.get("EndTime"));
                modules.add(name, m);
            }
            return ok(modules, "success");
        });

        // --- subjects (ActApi on the activity server)
        route("GET", ACT + "research/getKsbClass", r -> ok(section("classes"), "success"));
        route("GET", ACT + "research/getKsbClassInfo", r -> {
            JsonElement list = entry("classInfo", r.p("KsbClassID"));
            return ok(list == null ? new JsonArray() : list, "success");
        });
        route("GET", ACT + "search/appEName", r -> {
            String key = r.p("appPName") == null ? "" : r.p("appPName").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            if (key.isEmpty()) return ok(found, "success");
            for (JsonObject app : apps()) {
                String text = (s(app, "Name") + " " + s(app, "AppEName") + " " + s(app, "AppPinYin"))
                        .toLowerCase(Locale.ROOT);
                if (text.contains(key) && seen.add(app.get("AppID") + "/" + app.get("AppVn"))) found.add(app);
            }
            return ok(found, "success");
        });

        // --- main screen
        route("GET", ACT + "videocount/getcount", r -> {
            JsonElement given = entry("courseCounts", r.p("appID"));
            JsonObject counts = given == null ? new JsonObject() : given.getAsJsonObject().deepCopy();
            for (String key : COUNTS) {
                if (counts.has(key)) continue;
                JsonObject none = new JsonObject();
                none.addProperty("clickcount", "0");
                counts.add(key, none);
            }
            return ok(counts, "success");
        });
        route("GET", ACT + "research/getSprintConfig", r -> {
            JsonElement config = entry("sprintConfig", r.p("appEName"));
            return config == null ? fail(201, "暂无该科目考点配置") : ok(config, "success");
        });
        route("POST", ACT + "agentInfo/getAgentInfo", r -> {
            JsonElement agent = entry("agents", r.p("AgentCode"));
            return agent == null ? fail(201, "渠道不存在") : ok(agent, "success");
        });
        route("GET", PAY + "pricelist", r -> {
            User u = sessions.get(r.p("guid"));
            if (u == null) return expired();
            String groups = r.p("groups");
            JsonArray list = new JsonArray();
            JsonElement prices = entry("prices", r.p("appID"));
            if (prices != null) {
                for (JsonElement e : prices.getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    if (groups != null && p.has("Group")
                            && !groups.replaceAll("[\\[\\]\\s]", "").matches("(.*,)?" + p.get("Group").getAsInt() + "(,.*)?")) {
                        continue;
                    }
                    JsonObject vip = vipEntry(u, p.has("AppID") ? p.get("AppID").getAsInt() : r.i("appID"));
                    p.addProperty("isVip", vip != null ? 1 : 0);
                    // the buy centre shows a held class's end as the date before its "T"
                    if (vip != null) p.addProperty("VipEndTime", s(vip, "EndTime").replace(' ', 'T'));
                    list.add(p);
                }
            }
            return ok(list, "success");
        });
        route("GET", PAY + "recommend", r -> {
            User u = users.values().stream().filter(x -> x.userID == r.i("userID")).findFirst().orElse(null);
            if (u == null) return expired();
            JsonArray list = new JsonArray();
            JsonElement recommend = entry("recommend", r.p("appID"));
            if (recommend != null) {
                for (JsonElement e : recommend.getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.addProperty("isVip", vipEntry(u, p.has("appID") ? p.get("appID").getAsInt() : r.i("appID")) != null);
                    list.add(p);
                }
            }
            return ok(list, "success");
        });
        route("GET", COMMUNITY + "agent/banner/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : section("banners").getAsJsonArray()) {
                if (String.valueOf(r.p("type")).equals(str(e.getAsJsonObject(), "type"))) list.add(e);
            }
            return cOk(images(list), null);
        });
        route("GET", COMMUNITY + "user/findUserImg", r -> {
            User u = users.get(r.p("phone"));
            if (u == null) return cFail(401, "用户不存在");
            JsonArray list = new JsonArray();
            if (u.headImg != null) {
                JsonObject img = new JsonObject();
                img.addProperty("img_url", u.headImg);
                list.add(img);
            }
            return cOk(list, null);
        });
        route("GET", COMMUNITY + "system/findGndList_New", r -> {
            JsonElement course = entry("courses", r.p("km_code"));
            JsonObject c = course == null ? new JsonObject() : course.getAsJsonObject();
            return cOk(c.has("data") ? c.get("data") : new JsonArray(), c);
        });

        // --- the other areas, each in its own file
        ShellRoutes.define(this);
        PayRoutes.define(this);
        BankRoutes.define(this);
        ComputerRoutes.define(this);
        CourseRoutes.define(this);
        InterviewRoutes.define(this);
    }

    /** The user signed in with the request's guid, or null. */
    User user(Request r) {
        return sessions.get(r.p("guid"));
    }

    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Serves the bytes that file gives at path (GET), such as a video file. */
    void file(String path, java.util.function.Function<Request, byte[]> file) {
        files.put("GET " + path, file);
    }

    /**
     * A copy of content whose image addresses (see IMAGE) point at this server, as ServerSetting
     * points the app's servers (the host becomes the first path segment); each is served as a
     * placeholder image.
     */
    JsonElement images(JsonElement content) {
        Matcher m = IMAGE.matcher(content.toString());
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String path = m.group(1).replace(':', '_') + m.group(2);
            file(path, r -> placeholder());
            m.appendReplacement(out, Matcher.quoteReplacement(url() + "/" + path));
        }
        m.appendTail(out);
        return JsonParser.parseString(out.toString());
    }

    /**
     * Serves each picture the data's texts name by token, as a placeholder image, where the app and
     * the interview module look for it: every subject's ImgDir_ on both image hosts, and TitleImage_B;
     * and the buy centre's banner, whose address the app names.
     */
    private void pictures() {
        file("images.example/banner/pay-banner.jpg", r -> placeholder());
        Matcher m = PICTURE.matcher(data.toString());
        while (m.find()) {
            String name = m.group(1);
            file("img.example/tk_img/TitleImage_B/" + name, r -> placeholder());
            for (JsonObject app : apps()) {
                for (String host : new String[]{"img.example", "images.example"}) {
                    file(host + "/tk_img/ImgDir_" + s(app, "AppEName") + "/" + name, r -> placeholder());
                }
            }
        }
    }

    /** A plain placeholder image: a PNG of one solid light blue rectangle. */
    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xB3D4F5));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    // --- envelopes

    /** BaseBean: status, msg (and message, which BaseBean reads too), data. */
    static JsonObject ok(JsonElement data, String msg) {
        JsonObject o = fail(200, msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    static JsonObject expired() {
        return fail(401, "登录已失效，请重新登录");
    }

    /** BaseCBean: code, message, data, with simpclass and has_str taken from extra when present. */
    static JsonObject cOk(JsonElement data, JsonObject extra) {
        JsonObject o = cFail(200, "success");
        o.add("data", data);
        for (String key : new String[]{"simpclass", "has_str"}) {
            if (extra != null && extra.has(key)) o.add(key, extra.get(key));
        }
        return o;
    }

    static JsonObject cFail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    // --- state

    /** Signs the user in with a new guid (ending the session held before) and builds LoginBean. */
    private JsonObject signIn(User u) {
        sessions.remove(u.guid);
        u.guid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.guid, u);
        JsonObject b = new JsonObject();
        b.addProperty("userID", u.userID);
        b.addProperty("guid", u.guid);
        b.addProperty("userName", u.userName);
        if (u.nickName != null) b.addProperty("NickName", u.nickName);
        if (u.headImg != null) b.addProperty("headUrl", u.headImg);
        if (u.lastApp != null) {
            int appID = u.lastApp.get("AppID").getAsInt();
            b.addProperty("appID", appID);
            b.addProperty("appEName", str(u.lastApp, "AppEName"));
            b.addProperty("appCName", str(u.lastApp, "Name"));
            b.addProperty("appName", str(u.lastApp, "Name"));
            if (u.lastApp.has("AppVn")) b.addProperty("appVn", u.lastApp.get("AppVn").getAsInt());
            if (u.lastApp.has("AppVnName")) b.add("appVnName", u.lastApp.get("AppVnName"));
            b.addProperty("isVip", vipEntry(u, appID) != null);
        }
        return b;
    }

    /** A new user with the next user id, named userName (a visitor, with none, is named by the id). */
    private User newUser(String userName) {
        User u = new User();
        u.userID = users.values().stream().mapToInt(x -> x.userID).max().orElse(0) + 1;
        u.userName = userName != null ? userName : "游客" + u.userID;
        users.put(u.userName, u);
        return u;
    }

    private boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    /** The user's stored VIP entry for appID whose EndTime (yyyy-MM-dd...) has not passed, or null. */
    static JsonObject vipEntry(User u, int appID) {
        for (JsonElement e : u.vipApp) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("AppID") && v.get("AppID").getAsInt() == appID && running(v)) return v;
        }
        return null;
    }

    /** Whether a VIP entry's EndTime (yyyy-MM-dd...) has not passed; an EndTime that is not a date grants nothing. */
    private static boolean running(JsonObject v) {
        String end = s(v, "EndTime");
        try {
            return end.length() >= 10 && !LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now());
        } catch (RuntimeException notADate) {
            return false;
        }
    }

    /** Every subject (ClassInfoBean entry with AppNum 0) in classInfo. */
    private Iterable<JsonObject> apps() {
        Map<String, JsonObject> apps = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> list : section("classInfo").getAsJsonObject().entrySet()) {
            for (JsonElement e : list.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if ((!o.has("AppNum") || o.get("AppNum").getAsInt() == 0) && o.has("AppID")) {
                    apps.putIfAbsent(o.get("AppID") + "/" + o.get("AppVn") + "/" + o.get("Name"), o);
                }
            }
        }
        return apps.values();
    }

    /** The subject with this AppID, preferring the one with this AppVn. */
    private JsonObject findApp(int appID, int appVn) {
        JsonObject any = null;
        for (JsonObject app : apps()) {
            if (app.get("AppID").getAsInt() != appID) continue;
            if (app.has("AppVn") && app.get("AppVn").getAsInt() == appVn) return app;
            if (any == null) any = app;
        }
        return any;
    }

    JsonElement section(String name) {
        JsonElement e = data.get(name);
        if (e != null) return e;
        return "users".equals(name) || "classes".equals(name) || "banners".equals(name) ? new JsonArray() : new JsonObject();
    }

    JsonElement entry(String section, String key) {
        return key == null ? null : section(section).getAsJsonObject().get(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String key) {
        String v = str(o, key);
        return v == null ? "" : v;
    }

    // --- HTTP

    /** Binds 127.0.0.1 on a free port. */
    public void start() throws IOException {
        start(0);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** http://127.0.0.1:PORT, the value for the system property ykbd.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The SMS code last issued for phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceFirst("^/+", "");
            byte[] out = new byte[0];
            int http = 200;
            if (path.startsWith(ANALYTICS + "/")) {
                Request.readAll(ex.getRequestBody());
            } else {
                Route route = routes.get(ex.getRequestMethod() + " " + path);
                // A route ending in "*" answers every name in its folder (stored objects).
                if (route == null) route = routes.get(ex.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
                java.util.function.Function<Request, byte[]> file = files.get(ex.getRequestMethod() + " " + path);
                if (file != null) {
                    synchronized (this) {
                        out = file.apply(new Request(ex));
                    }
                    ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                } else if (route == null) {
                    http = 404;
                } else {
                    Request request = new Request(ex);
                    JsonObject reply;
                    synchronized (this) {
                        reply = route.answer(request);
                    }
                    out = reply.toString().getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
            }
            ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** The parameters of one request: query string, form body, JSON object body or multipart text. */
    static final class Request {
        private final Map<String, String> params = new HashMap<>();
        /** A JSON body as it came (an array body gives no parameters), or null. */
        JsonElement json;
        /** The bytes of each file part of a multipart body, by its name. */
        final Map<String, byte[]> uploads = new HashMap<>();
        /** The path without its leading slash, and the body as sent. */
        final String path;
        final byte[] body;

        Request(HttpExchange ex) throws IOException {
            path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceFirst("^/+", "");
            form(ex.getRequestURI().getRawQuery());
            body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (body.length == 0) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.contains("json")) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (type.startsWith("multipart/")) {
                multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            }
        }

        String p(String name) {
            return params.get(name);
        }

        int i(String name) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return -1;
            }
        }

        private void form(String text) throws IOException {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** Text parts become parameters; a file part gives its file name, and its bytes to uploads. */
        private void multipart(byte[] body, String contentType) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                boolean isFile = file.find();
                if (isFile) uploads.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                String text = isFile ? file.group(1) : value;
                params.put(name.group(1), new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Runs the server: args are the data file and, optionally, the port. Prints the URL. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer DATA.json [PORT]");
            System.exit(2);
        }
        StubServer stub = new StubServer(Paths.get(args[0]));
        stub.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(stub.url());
    }
}
