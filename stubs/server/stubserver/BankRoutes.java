/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of the question bank and the answer card.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

/**
 * The question bank on the exam and answer servers. Sections of the data file:
 * "chapters" (appEName to the chapter tree {"childs": [...]}, ChapterMenuBean; "betPapers" the same
 * for the question papers, asked for with isYTMJ=1; a leaf's testNum is
 * the number of its questions), "tests" (cptID or paper ID to its style items, each
 * {StyleID, Style, Type, Score, TestItems: [...]} as ExamTestBean reads them; a question's AllTestID
 * is unique in the file; titles without a Chinese character are Base64 of the UTF-8 text, as the
 * app's CryptoUtils reads them), "freeTests" (appID to the test keys of the free questions),
 * "realPapers" (appEName to the past-paper analysis list, {ID, Name, NodeType}), "pointMust"
 * (appEName to the gold-paper tree, PointMustBean), "knowledge" (appID to the shorthand list,
 * KnowledgeShorthandBean; its ID keys its questions in "tests").
 * A leaf's "lock" of 2 or more keeps its questions from a user with no running class for the
 * subject. Lists (errors, favourites, notes, rankings, search) give titles plain and name each
 * question's source, subject and chapter from the trees.
 * Kept per user and served back: replies (answer, whether it is right, and the subject's appID:
 * the settings clear a subject's), favourites, notes, the chosen shorthand, exam configs and
 * self-test results. Errors are the questions whose last reply was wrong; the rankings count the
 * users who answered wrong and who favoured, over all users.
 */
final class BankRoutes {
    private static final String EXAM = "exam.example/api/";
    private static final String ANSWER = "answer.example/api/";
    private static final Map<StubServer, BankRoutes> BANKS = new WeakHashMap<>();

    private final StubServer s;
    /** Each question by AllTestID: its style (without TestItems), the item and its test key. */
    private final Map<Integer, Question> questions = new LinkedHashMap<>();
    /** By user id, then card key (AllTestID:ChildTableID): {UserAnswer, IsRight, LastReplyTime}. */
    private final Map<Integer, Map<String, JsonObject>> replies = new HashMap<>();
    private final Map<Integer, Set<String>> favs = new HashMap<>();
    private final Map<Integer, Map<String, String>> notes = new HashMap<>();
    /** The users who answered wrong, per card key. */
    private final Map<String, Set<Integer>> wrongUsers = new HashMap<>();
    private final Map<Integer, JsonArray> configs = new HashMap<>();
    private final Map<Integer, Integer> testPre = new HashMap<>();
    private final Map<String, JsonArray> chapterResults = new HashMap<>();

    static final class Question {
        JsonObject style;
        JsonObject item;
        String test;

        int id() {
            return item.get("AllTestID").getAsInt();
        }

        /** The card keys: one per sub-question of B and A3 types, else one. */
        List<String> keys() {
            List<String> keys = new ArrayList<>();
            for (JsonObject sub : subs()) keys.add(id() + ":" + subId(sub));
            if (keys.isEmpty()) keys.add(id() + ":0");
            return keys;
        }

        List<JsonObject> subs() {
            return subs(item);
        }

        static List<JsonObject> subs(JsonObject item) {
            List<JsonObject> subs = new ArrayList<>();
            for (String list : new String[]{"BTestItems", "A3TestItems"}) {
                if (item.has(list)) item.getAsJsonArray(list).forEach(e -> subs.add(e.getAsJsonObject()));
            }
            return subs;
        }

        static int subId(JsonObject sub) {
            return (sub.has("BTestItemID") ? sub.get("BTestItemID") : sub.get("A3TestItemID")).getAsInt();
        }

        /** The answer key of a card. */
        String answer(int childTableID) {
            for (JsonObject sub : subs()) if (subId(sub) == childTableID) return StubServer.s(sub, "Answer");
            return StubServer.s(item, "Answer");
        }

        String title() {
            return plain(StubServer.s(item, "Title"));
        }

        /** A title as the data gives it: the text, or Base64 of its UTF-8 when it has no Chinese character. */
        static String plain(String t) {
            if (t.matches(".*[\u4E00-\u9FA5].*")) return t;
            try {
                return new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return t;
            }
        }
    }

    private BankRoutes(StubServer s) {
        this.s = s;
        for (Map.Entry<String, JsonElement> test : s.section("tests").getAsJsonObject().entrySet()) {
            for (JsonElement st : test.getValue().getAsJsonArray()) {
                JsonObject style = st.getAsJsonObject().deepCopy();
                JsonArray items = style.remove("TestItems").getAsJsonArray();
                for (JsonElement it : items) {
                    Question q = new Question();
                    q.style = style;
                    q.item = it.getAsJsonObject();
                    if (!q.item.has("SelectedItems")) q.item.add("SelectedItems", new JsonArray());
                    if (!q.item.has("CptID")) q.item.addProperty("CptID", Integer.parseInt(test.getKey()));
                    q.test = test.getKey();
                    questions.put(q.id(), q);
                }
            }
        }
    }

    /** The bank of this server, for the other areas' routes. */
    static BankRoutes of(StubServer s) {
        return BANKS.get(s);
    }

    static void define(StubServer s) {
        BankRoutes b = new BankRoutes(s);
        BANKS.put(s, b);
        // --- chapters and their statistics
        s.route("GET", EXAM + "chapterMenu/getChapterMenuX", r -> {
            // isYTMJ=1 asks for the question papers (ExamPagerActivity), which have a tree of their own
            JsonElement tree = s.entry("1".equals(r.p("isYTMJ")) ? "betPapers" : "chapters", r.p("appEName"));
            if (tree == null) return StubServer.fail(201, "暂无章节");
            JsonObject menu = tree.getAsJsonObject().deepCopy();
            b.countTests(menu.getAsJsonArray("childs"));
            JsonObject bean = new JsonObject();
            bean.addProperty("ChapterMenuJson", menu.toString());
            return StubServer.ok(bean, "success");
        });
        s.route("GET", EXAM + "chapterMenu/getCptStatistics", r -> b.withUser(r, u -> b.statistics(u, null)));
        s.route("GET", EXAM + "chapterMenu/controllerStatistic", r -> b.withUser(r, u -> b.statistics(u, null)));
        s.route("POST", EXAM + "exam/resetTestReplyInfo", r -> b.withUser(r, u -> b.clear(u, q -> q.test.equals(String.valueOf(r.i("cptID"))))));
        s.route("POST", EXAM + "resettest/resetController", r -> b.withUser(r, u -> b.clear(u, q -> q.test.equals(String.valueOf(r.i("cptID"))))));
        s.route("POST", EXAM + "exam/resetfreeTest", r -> b.withUser(r, u -> b.clear(u, q -> b.freeTests(r.p("appID")).contains(q.test))));
        // settings: every answer the user gave in this subject (appID), wherever it was given
        s.route("POST", EXAM + "exam/resetallTestReplyInfo", r -> b.withUser(r, u -> {
            b.replies.getOrDefault(u.userID, new HashMap<>()).values().removeIf(reply -> reply.get("AppID").getAsInt() == r.i("appID"));
            return StubServer.ok(null, "重置成功");
        }));

        s.route("GET", EXAM + "chapterMenu/realPaper", r -> {
            JsonElement papers = s.entry("realPapers", r.p("appEName"));
            JsonArray list = new JsonArray();
            if (papers != null) {
                for (JsonElement e : papers.getAsJsonArray()) {
                    JsonObject paper = e.getAsJsonObject().deepCopy();
                    paper.addProperty("TestCount", b.questions.values().stream().filter(q -> q.test.equals(StubServer.s(paper, "ID"))).mapToInt(q -> q.keys().size()).sum());
                    list.add(paper);
                }
            }
            return StubServer.ok(list, "success");
        });

        // gold papers: the tree's papers with their cards (TestNum) and the user's done and right ones
        s.route("GET", EXAM + "chapterMenu/getCptTreeSrc", r -> b.withUser(r, u -> {
            JsonElement tree = s.entry("pointMust", r.p("appEName"));
            if (tree == null) return StubServer.ok(new JsonObject(), "success");
            JsonObject bean = tree.getAsJsonObject().deepCopy();
            JsonArray stats = b.statistics(u, null).getAsJsonArray("data");
            b.paperCounts(bean, stats);
            return StubServer.ok(bean, "success");
        }));

        // knowledge shorthand and the point the user left it at (sign type 14)
        s.route("GET", EXAM + "chapterMenu/knowList", r -> b.withUser(r, u -> {
            JsonElement list = s.entry("knowledge", r.p("appID"));
            return StubServer.ok(list == null ? new JsonArray() : list, "success");
        }));
        s.route("POST", EXAM + "test/getpremenu", r -> b.withUser(r, u -> {
            JsonObject pre = new JsonObject();
            pre.addProperty("AppID", r.i("appID"));
            JsonObject json = new JsonObject();
            json.addProperty("Chapter", b.testPre.getOrDefault(u.userID, -1));
            pre.add("TestJson", json);
            return StubServer.ok(pre, "success");
        }));
        s.route("POST", EXAM + "modular/updateCptTreeTagMJ", r -> b.withUser(r, u -> {
            b.testPre.put(u.userID, r.i("ID"));
            return StubServer.ok(null, "保存成功");
        }));

        // --- question sets for the answer card
        s.route("GET", EXAM + "exam/freeTest", r -> b.withUser(r, u -> b.exam(u, q -> b.freeTests(r.p("appID")).contains(q.test), true)));
        s.route("POST", EXAM + "exam/getChapterTestExAddPy", r -> b.withUser(r, u -> b.chapter(u, r)));
        s.route("POST", EXAM + "exam/getChapterTestExAddPyNight", r -> b.withUser(r, u -> b.chapter(u, r)));
        s.route("GET", EXAM + "exam/realPaperTest", r -> b.withUser(r, u -> b.exam(u, q -> q.test.equals(r.p("ID")), true)));
        s.route("GET", EXAM + "exam/knowTest", r -> b.withUser(r, u -> b.exam(u, q -> q.test.equals(r.p("ID")), true)));

        // --- the user's errors, favourites and notes, in one chapter, some chapters ("[1,2]") or all (-1)
        s.route("POST", EXAM + "exam/getErrorTest", r -> b.withUser(r, u -> b.exam(u, q -> b.in(r, q) && b.has(q, k -> b.wrong(u, k)), false)));
        s.route("POST", EXAM + "exam/getUserFav", r -> b.withUser(r, u -> b.exam(u, q -> b.in(r, q) && b.has(q, b.favs(u)::contains), false)));
        s.route("POST", EXAM + "exam/getUserNoteTest", r -> b.withUser(r, u -> b.exam(u, q -> b.in(r, q) && b.has(q, b.notes(u)::containsKey), false)));

        // --- rankings over all users: queryType 3 the most wrongly answered, 2 the most favoured
        s.route("POST", EXAM + "testRank/getFavOrErrorRankTest", r -> b.withUser(r, u -> {
            java.util.function.ToIntFunction<Question> count = q -> r.i("queryType") == 2
                    ? (int) b.favs.values().stream().filter(f -> q.keys().stream().anyMatch(f::contains)).count()
                    : b.wrongCount(q);
            List<Question> ranked = new ArrayList<>();
            for (Question q : b.questions.values()) if (b.in(r, q) && count.applyAsInt(q) > 0) ranked.add(q);
            ranked.sort(java.util.Comparator.comparingInt(count).reversed());
            return b.list(u, ranked);
        }));
        // chapters holding the user's errors (types 1), favourites (2), notes (3) or the ranked questions (0)
        s.route("POST", EXAM + "exam/getCataloglist", r -> b.withUser(r, u -> {
            Map<String, List<JsonObject>> paths = new HashMap<>();
            b.paths(s.entry("chapters", r.p("appEName")), new ArrayList<>(), paths);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Question q : b.questions.values()) {
                boolean mine = switch (r.i("types")) {
                    case 1 -> b.has(q, k -> b.wrong(u, k));
                    case 2 -> b.has(q, b.favs(u)::contains);
                    case 3 -> b.has(q, b.notes(u)::containsKey);
                    default -> r.i("queryType") == 2 ? b.favs.values().stream().anyMatch(f -> b.has(q, f::contains))
                            : b.has(q, b.wrongUsers::containsKey);
                };
                if (mine && paths.containsKey(q.test)) counts.merge(q.test, 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            counts.forEach((cpt, n) -> {
                JsonObject c = new JsonObject();
                c.addProperty("names", name(paths.get(cpt).get(paths.get(cpt).size() - 1)));
                c.addProperty("chpeterIds", cpt);
                c.addProperty("numbers", n);
                list.add(c);
            });
            return StubServer.ok(list, "success");
        }));

        // --- search: the questions whose title holds the key
        s.route("POST", EXAM + "searchTest/getTestByTestKeyApi", r -> b.withUser(r, u -> {
            String key = r.p("keyWord") == null ? "" : r.p("keyWord").trim();
            List<Question> found = new ArrayList<>();
            for (Question q : b.questions.values()) if (!key.isEmpty() && q.title().contains(key)) found.add(q);
            return b.list(u, found);
        }));

        // --- chapter self-tests
        s.route("GET", EXAM + "analysis/getEvaluationTest", r -> b.withUser(r, u ->
                StubServer.ok(b.chapterResults.getOrDefault(u.userID + ":" + r.p("cptID") + ":" + r.p("type"), new JsonArray()), "success")));
        s.route("POST", EXAM + "analysis/evaluationTest", r -> b.withUser(r, u -> {
            JsonObject result = new JsonObject();
            result.addProperty("rightReplyCount", r.i("rightReplyCount"));
            result.addProperty("anwerCount", r.i("anwerCount"));
            result.addProperty("duration", r.p("duration"));
            result.addProperty("score", r.p("score"));
            JsonArray list = b.chapterResults.computeIfAbsent(u.userID + ":" + r.p("cptID") + ":" + r.p("type"), k -> new JsonArray());
            JsonArray newest = new JsonArray();
            newest.add(result);
            newest.addAll(list);
            b.chapterResults.put(u.userID + ":" + r.p("cptID") + ":" + r.p("type"), newest);
            return StubServer.ok(null, "保存成功");
        }));

        // --- exam configs and the exams drawn from them
        s.route("POST", EXAM + "simulationTest/getStyles", r -> b.withUser(r, u -> {
            Set<String> cpts = new LinkedHashSet<>();
            for (String id : String.valueOf(r.p("cptIds")).replaceAll("[\\[\\]\\s\"]", "").split(",")) cpts.add(id.replaceAll("\\.0$", ""));
            Map<Integer, JsonObject> styles = new LinkedHashMap<>();
            for (Question q : b.questions.values()) {
                if (!cpts.contains(q.test)) continue;
                JsonObject st = styles.computeIfAbsent(q.style.get("StyleID").getAsInt(), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("StyleID", id);
                    o.add("StyleName", q.style.get("Style"));
                    o.add("Type", q.style.get("Type"));
                    o.add("Score", q.style.get("Score"));
                    o.addProperty("TestCount", 0);
                    return o;
                });
                add(st, "TestCount");
                st.addProperty("TestNum", st.get("TestCount").getAsString());
            }
            JsonArray list = new JsonArray();
            styles.values().forEach(list::add);
            return StubServer.ok(list, "success");
        }));
        s.route("GET", EXAM + "simulationTest/userConfig", r -> b.withUser(r, u -> {
            JsonObject config = new JsonObject();
            config.add("arrConfigs", b.configs.getOrDefault(u.userID, new JsonArray()));
            return StubServer.ok(config, "success");
        }));
        s.route("POST", EXAM + "simulationTest/setConfig", r -> b.withUser(r, u -> {
            JsonObject rule = JsonParser.parseString(r.p("simulationExamJson")).getAsJsonObject();
            JsonObject config = new JsonObject();
            config.addProperty("SimulationExamRuleID", u.userID + ":" + r.p("configTitle"));
            config.addProperty("IsShow", 1);
            config.addProperty("ConfigTitle", r.p("configTitle"));
            config.addProperty("ConfigJson", r.p("simulationExamJson"));
            config.add("ConfigEditTime", rule.get("ConfigEditTime"));
            JsonArray list = new JsonArray();
            list.add(config);
            b.configs.put(u.userID, list);
            return StubServer.ok(null, "保存成功");
        }));
        s.route("POST", EXAM + "simulationTest/getTests", r -> b.withUser(r, u -> b.draw(u, JsonParser.parseString(r.p("simulationExamJson")).getAsJsonObject())));

        // --- replies, favourites and notes
        s.route("POST", ANSWER + "exam/updateUserReply", r -> b.withUser(r, u -> b.reply(u, r)));
        s.route("POST", ANSWER + "controllers/updateUserReply", r -> b.withUser(r, u -> b.reply(u, r)));
        s.route("POST", ANSWER + "exam/addUserFav", r -> b.withUser(r, u -> {
            b.favs.computeIfAbsent(u.userID, k -> new LinkedHashSet<>()).add(key(r));
            return StubServer.ok(null, "收藏成功");
        }));
        Route unfav = r -> b.withUser(r, u -> b.favs.getOrDefault(u.userID, new LinkedHashSet<>()).remove(key(r))
                ? StubServer.ok(null, "取消收藏成功") : StubServer.fail(201, "未收藏该题"));
        s.route("POST", ANSWER + "exam/deleteUserFav", unfav::answer);
        s.route("POST", ANSWER + "exam/deleteUserFavs", unfav::answer);
        s.route("POST", EXAM + "exam/addUserNote", r -> b.withUser(r, u -> {
            String note = r.p("noteContent");
            if (note == null || note.trim().isEmpty()) b.notes.computeIfAbsent(u.userID, k -> new HashMap<>()).remove(key(r));
            else b.notes.computeIfAbsent(u.userID, k -> new HashMap<>()).put(key(r), note);
            return StubServer.ok(null, "保存成功");
        }));
        s.route("POST", ANSWER + "exam/deleteUserNote", r -> b.withUser(r, u ->
                b.notes.getOrDefault(u.userID, new HashMap<>()).remove(key(r)) != null
                        ? StubServer.ok(null, "删除成功") : StubServer.fail(201, "该题没有笔记")));
    }

    interface Route {
        JsonObject answer(StubServer.Request r);
    }

    interface UserRoute {
        JsonObject answer(StubServer.User u);
    }

    private JsonObject withUser(StubServer.Request r, UserRoute route) {
        StubServer.User u = s.user(r);
        return u == null ? StubServer.expired() : route.answer(u);
    }

    /** The card key of a request: allTestID and childTableID. */
    private static String key(StubServer.Request r) {
        return r.i("allTestID") + ":" + Math.max(0, r.i("childTableID"));
    }

    /** Whether the question lies in the request's cptID: one ID, a list "[1,2]", or all when absent or -1. */
    private boolean in(StubServer.Request r, Question q) {
        String cpt = r.p("cptID");
        if (cpt == null || cpt.trim().equals("-1") || cpt.trim().isEmpty()) return true;
        for (String id : cpt.replaceAll("[\\[\\]\\s\"]", "").split(",")) if (id.equals(q.test)) return true;
        return false;
    }

    private boolean has(Question q, Predicate<String> key) {
        return q.keys().stream().anyMatch(key);
    }

    private boolean wrong(StubServer.User u, String key) {
        JsonObject reply = replies.getOrDefault(u.userID, Map.of()).get(key);
        return reply != null && reply.get("IsRight").getAsInt() == 1;
    }

    /** The users who answered the question wrong, summed over its cards (one per sub-question of B and A3 types). */
    private int wrongCount(Question q) {
        return q.keys().stream().mapToInt(k -> wrongUsers.getOrDefault(k, Set.of()).size()).sum();
    }

    private Set<String> favs(StubServer.User u) {
        return favs.computeIfAbsent(u.userID, k -> new LinkedHashSet<>());
    }

    private Map<String, String> notes(StubServer.User u) {
        return notes.computeIfAbsent(u.userID, k -> new HashMap<>());
    }

    private Set<String> freeTests(String appID) {
        Set<String> keys = new LinkedHashSet<>();
        JsonElement free = s.entry("freeTests", appID);
        if (free != null) free.getAsJsonArray().forEach(e -> keys.add(e.getAsString()));
        return keys;
    }

    /** Sets each leaf's testNum to the number of its questions' cards. */
    private void countTests(JsonArray nodes) {
        if (nodes == null) return;
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.has("childs") && node.get("childs").isJsonArray()) {
                countTests(node.getAsJsonArray("childs"));
            } else {
                int n = 0;
                for (Question q : questions.values()) if (q.test.equals(StubServer.s(node, "ID"))) n += q.keys().size();
                node.addProperty("testNum", n);
            }
        }
    }

    /** Per test key: cards answered, right, wrong, favourites and notes of the user (ChapterStatisticsBean). */
    JsonObject statistics(StubServer.User u, Predicate<Question> which) {
        Map<String, JsonObject> stats = new LinkedHashMap<>();
        Map<String, JsonObject> mine = replies.getOrDefault(u.userID, new HashMap<>());
        for (Question q : questions.values()) {
            if (which != null && !which.test(q)) continue;
            JsonObject st = stats.computeIfAbsent(q.test, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("CptID", Integer.parseInt(k));
                for (String f : new String[]{"testCount", "DoneNumber", "RightCount", "TestErrorNum", "FavNum", "NoteNum"}) o.addProperty(f, 0);
                return o;
            });
            for (String key : q.keys()) {
                JsonObject reply = mine.get(key);
                if (reply != null) {
                    add(st, "testCount");
                    add(st, "DoneNumber");
                    add(st, reply.get("IsRight").getAsInt() == 0 ? "RightCount" : "TestErrorNum");
                    st.add("LastReplyTime", reply.get("LastReplyTime"));
                }
                if (favs.getOrDefault(u.userID, Set.of()).contains(key)) add(st, "FavNum");
                if (notes.getOrDefault(u.userID, Map.of()).containsKey(key)) add(st, "NoteNum");
            }
        }
        JsonArray list = new JsonArray();
        stats.values().forEach(list::add);
        return StubServer.ok(list, "success");
    }

    private static void add(JsonObject o, String field) {
        o.addProperty(field, o.get(field).getAsInt() + 1);
    }

    private JsonObject clear(StubServer.User u, Predicate<Question> which) {
        Map<String, JsonObject> mine = replies.getOrDefault(u.userID, new HashMap<>());
        for (Question q : questions.values()) if (which.test(q)) q.keys().forEach(mine::remove);
        return StubServer.ok(null, "重置成功");
    }

    private JsonObject reply(StubServer.User u, StubServer.Request r) {
        // a question of another area's papers is scored by the key the app sends with it
        Question q = questions.get(r.i("allTestID"));
        String key = key(r);
        String answer = r.p("lastUserReply");
        Map<String, JsonObject> mine = replies.computeIfAbsent(u.userID, k -> new HashMap<>());
        if (answer == null || answer.isEmpty()) {
            mine.remove(key);
            return StubServer.ok(null, "success");
        }
        boolean right = answer.equals(q != null ? q.answer(Math.max(0, r.i("childTableID"))) : r.p("testReply"));
        JsonObject reply = new JsonObject();
        reply.addProperty("UserAnswer", answer);
        reply.addProperty("IsRight", right ? 0 : 1);
        reply.addProperty("LastReplyTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        reply.addProperty("AppID", r.i("appID"));
        mine.put(key, reply);
        if (!right) wrongUsers.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(u.userID);
        return StubServer.ok(null, "success");
    }

    /**
     * An ExamTestBean of the questions that pass which, with the user's replies, favourites and
     * notes in info: grouped by style for a paper, or one style item per question for a list.
     */
    JsonObject exam(StubServer.User u, Predicate<Question> which, boolean grouped) {
        JsonArray styles = new JsonArray();
        JsonArray info = new JsonArray();
        Map<JsonObject, JsonObject> byStyle = new LinkedHashMap<>();
        Map<String, List<JsonObject>> chapters = grouped ? Map.of() : chapters();
        int count = 0;
        for (Question q : questions.values()) {
            if (!which.test(q)) continue;
            count++;
            JsonObject style = grouped ? byStyle.get(q.style) : null;
            if (style == null) {
                style = q.style.deepCopy();
                style.add("TestItems", new JsonArray());
                styles.add(style);
                if (grouped) byStyle.put(q.style, style);
            }
            style.getAsJsonArray("TestItems").add(grouped ? q.item : listed(q, chapters));
            style.addProperty("TestCount", style.getAsJsonArray("TestItems").size());
            // a list has one info per row (its first card); a paper one per card
            for (String key : grouped ? q.keys() : q.keys().subList(0, 1)) info.add(info(u, q, key));
        }
        JsonObject test = new JsonObject();
        test.add("StyleItems", styles);
        JsonObject bean = new JsonObject();
        bean.addProperty("count", count);
        bean.addProperty("examHistoryID", String.valueOf(u.userID));
        bean.add("test", test);
        bean.add("info", info);
        return StubServer.ok(bean, "success");
    }

    /**
     * An exam drawn by a config (ConfigJson): from its chapters (CPTIDS), per style as many
     * questions as its TestNum at its Score; rule 0 draws at random, 1 the user's errors first, 2
     * the questions the user has not done first.
     */
    private JsonObject draw(StubServer.User u, JsonObject config) {
        Set<String> cpts = new LinkedHashSet<>();
        Map<Integer, JsonObject> styles = new HashMap<>();
        for (JsonElement item : config.getAsJsonArray("ConfigItems")) {
            JsonObject o = item.getAsJsonObject();
            if (o.has("CPTIDS")) o.getAsJsonArray("CPTIDS").forEach(e -> cpts.add(e.getAsString()));
            if (o.has("Styles")) o.getAsJsonArray("Styles").forEach(e -> styles.put(e.getAsJsonObject().get("StyleID").getAsInt(), e.getAsJsonObject()));
        }
        int rule = config.has("rule") ? config.get("rule").getAsInt() : 0;
        Set<Integer> chosen = new LinkedHashSet<>();
        for (Map.Entry<Integer, JsonObject> style : styles.entrySet()) {
            List<Question> pool = new ArrayList<>();
            for (Question q : questions.values()) {
                if (cpts.contains(q.test) && q.style.get("StyleID").getAsInt() == style.getKey()) pool.add(q);
            }
            if (rule == 0) java.util.Collections.shuffle(pool);
            else if (rule == 1) pool.sort(java.util.Comparator.comparing(q -> !has(q, k -> wrong(u, k))));
            else pool.sort(java.util.Comparator.comparing(q -> has(q, replies.getOrDefault(u.userID, Map.of())::containsKey)));
            String num = StubServer.s(style.getValue(), "TestNum");
            pool.stream().limit(num.isEmpty() ? 0 : Integer.parseInt(num)).forEach(q -> chosen.add(q.id()));
        }
        JsonObject exam = exam(u, q -> chosen.contains(q.id()), true);
        for (JsonElement st : exam.getAsJsonObject("data").getAsJsonObject("test").getAsJsonArray("StyleItems")) {
            JsonObject style = styles.get(st.getAsJsonObject().get("StyleID").getAsInt());
            if (style.has("Score")) st.getAsJsonObject().add("Score", style.get("Score"));
        }
        return exam;
    }

    /** One style item per question, in this order. */
    private JsonObject list(StubServer.User u, List<Question> ranked) {
        JsonObject exam = exam(u, q -> false, false);
        JsonObject data = exam.getAsJsonObject("data");
        Map<String, List<JsonObject>> chapters = chapters();
        for (Question q : ranked) {
            JsonObject style = q.style.deepCopy();
            JsonArray items = new JsonArray();
            items.add(listed(q, chapters));
            style.add("TestItems", items);
            data.getAsJsonObject("test").getAsJsonArray("StyleItems").add(style);
            JsonObject info = info(u, q, q.keys().get(0));
            // the row's "(N人答错)": the count that ranks the question, over all its cards
            info.addProperty("ErrorReplyCount", wrongCount(q));
            data.getAsJsonArray("info").add(info);
        }
        data.addProperty("count", ranked.size());
        return exam;
    }

    /** Sets each gold paper's TestNum (its cards), TestCount (done) and RightCount. */
    private void paperCounts(JsonObject node, JsonArray stats) {
        if (node.has("Childs") && node.get("Childs").isJsonArray()) {
            node.getAsJsonArray("Childs").forEach(c -> paperCounts(c.getAsJsonObject(), stats));
            return;
        }
        String id = StubServer.s(node, "ID");
        node.addProperty("TestNum", questions.values().stream().filter(q -> q.test.equals(id)).mapToInt(q -> q.keys().size()).sum());
        node.addProperty("TestCount", 0);
        node.addProperty("RightCount", 0);
        for (JsonElement st : stats) {
            if (StubServer.s(st.getAsJsonObject(), "CptID").equals(id)) {
                node.add("TestCount", st.getAsJsonObject().get("DoneNumber"));
                node.add("RightCount", st.getAsJsonObject().get("RightCount"));
            }
        }
    }

    /**
     * Each node with an ID of a tree (chapters, papers, the lectures' books) by that ID, with the
     * named nodes above it: the top one first, the node last.
     */
    private void paths(JsonElement tree, List<JsonObject> above, Map<String, List<JsonObject>> paths) {
        if (tree != null && tree.isJsonArray()) tree.getAsJsonArray().forEach(c -> paths(c, above, paths));
        if (tree == null || !tree.isJsonObject()) return;
        JsonObject node = tree.getAsJsonObject();
        List<JsonObject> path = new ArrayList<>(above);
        if (!name(node).isEmpty()) path.add(node);
        String id = StubServer.s(node, node.has("ID") ? "ID" : "id");
        if (!id.isEmpty() && !path.isEmpty()) paths.putIfAbsent(id, path);
        for (String children : new String[]{"childs", "Childs", "names"}) paths(node.get(children), path, paths);
    }

    /** A node's name: a chapter's or paper's, a book's, a lecture chapter's or a video's. */
    private static String name(JsonObject node) {
        for (String key : new String[]{"name", "Name", "bookName", "chapterName", "summary"}) {
            if (node.has(key)) return StubServer.s(node, key);
        }
        return "";
    }

    /**
     * Every node of the data's chapter and paper trees (chapters, question papers, gold papers,
     * first mocks) and of the exam-point lectures' books, whose videos hold questions too.
     */
    private Map<String, List<JsonObject>> chapters() {
        Map<String, List<JsonObject>> paths = new HashMap<>();
        for (String section : new String[]{"chapters", "betPapers", "pointMust", "firstMock"}) {
            s.section(section).getAsJsonObject().asMap().values().forEach(tree -> paths(tree, new ArrayList<>(), paths));
        }
        paths(s.entry("videoCatalogue", "1"), new ArrayList<>(), paths);
        return paths;
    }

    /**
     * A chapter's questions; a chapter locked for members (lock 2 or more) is refused to a user
     * with no running class for the subject, whatever lock the app sends.
     */
    private JsonObject chapter(StubServer.User u, StubServer.Request r) {
        List<JsonObject> path = chapters().get(String.valueOf(r.p("cptID")));
        JsonObject node = path == null ? new JsonObject() : path.get(path.size() - 1);
        if (node.has("lock") && node.get("lock").getAsInt() >= 2 && StubServer.vipEntry(u, r.i("appID")) == null) {
            return StubServer.fail(201, "该章节需开通班次后练习");
        }
        return exam(u, q -> q.test.equals(r.p("cptID")), true);
    }

    /**
     * A question as the lists show it (errors, favourites, notes, rankings, search): its titles
     * plain, since only the answer card decodes one, and the names of its chapter's source, subject
     * and chapter (the top node, the one above the chapter, the chapter) from the chapter trees.
     */
    private static JsonObject listed(Question q, Map<String, List<JsonObject>> chapters) {
        JsonObject item = q.item.deepCopy();
        List<JsonObject> titled = Question.subs(item);
        titled.add(item);
        for (JsonObject t : titled) if (t.has("Title")) t.addProperty("Title", Question.plain(StubServer.s(t, "Title")));
        List<JsonObject> path = chapters.getOrDefault(q.test, List.of(new JsonObject()));
        item.addProperty("SourceName", name(path.get(0)));
        item.addProperty("SubjectName", name(path.get(Math.max(0, path.size() - 2))));
        item.addProperty("ChapterName", name(path.get(path.size() - 1)));
        return item;
    }

    private JsonObject info(StubServer.User u, Question q, String key) {
        JsonObject reply = replies.getOrDefault(u.userID, Map.of()).get(key);
        JsonObject o = new JsonObject();
        o.addProperty("AllTestID", q.id());
        o.addProperty("ChildTableID", Integer.parseInt(key.substring(key.indexOf(':') + 1)));
        o.add("CptID", q.item.get("CptID"));
        o.add("StyleID", q.style.get("StyleID"));
        o.addProperty("UserAnswer", reply == null ? "" : StubServer.s(reply, "UserAnswer"));
        if (reply != null) o.add("IsRight", reply.get("IsRight"));
        o.addProperty("IsFav", favs.getOrDefault(u.userID, Set.of()).contains(key) ? 1 : 0);
        String note = notes.getOrDefault(u.userID, Map.of()).get(key);
        if (note != null) o.addProperty("UserNote", note);
        o.addProperty("FavCount", (int) favs.values().stream().filter(f -> f.contains(key)).count());
        o.addProperty("ErrorReplyCount", wrongUsers.getOrDefault(key, Set.of()).size());
        return o;
    }

    /** The user's favourites and notes by card key (AllTestID:ChildTableID), as InfoBean's IsFav and UserNote. */
    Map<String, JsonObject> marks(StubServer.User u) {
        Map<String, JsonObject> marks = new LinkedHashMap<>();
        favs.getOrDefault(u.userID, Set.of()).forEach(key -> marks.computeIfAbsent(key, k -> new JsonObject()).addProperty("IsFav", 1));
        notes.getOrDefault(u.userID, Map.of()).forEach((key, note) -> marks.computeIfAbsent(key, k -> new JsonObject()).addProperty("UserNote", note));
        return marks;
    }
}
