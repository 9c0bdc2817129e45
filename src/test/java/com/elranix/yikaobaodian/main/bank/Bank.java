/*
 * Fixture data and shared steps for the question bank tests. DATA, filled in by String.formatted,
 * goes to AppDriver.serve, which returns the StubServer, and serveAndSignIn then stores a
 * signed-in user under the "userInfo" preference. answer, favourite and note read that stored user
 * back to build a request map. They call the app's own API clients and block until the first
 * response, so server state is in place before any screen loads. openStudyItem, shown, tap and
 * rows drive and read Robolectric views, retrying with idleUntil where loading is asynchronous,
 * and all builds failure messages from the visible text.
 */
package com.elranix.yikaobaodian.main.bank;

import static com.elranix.yikaobaodian.AppDriver.idleUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.network.api.AnsApi;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.AnsReq;
import com.elranix.yikaobaodian.network.net.ExaReq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The question bank's test data and the steps its tests share: sign in, open the study tab's items. */
public final class Bank {
    /** MD5 of Test1234, as the app sends it. */
    public static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * Goes into the first user's userName through the first %s of DATA, and is the phone
     * serveAndSignIn signs in with.
     */
    public static final String PHONE = "13800000008";
    /** "患者突发心跳骤停，护士首先应当" as the server encodes a title (Base64 of UTF-8). */
    public static final String ENCODED_TITLE = "5oKj6ICF56qB5Y+R5b+D6Lez6aqk5YGc77yM5oqk5aOr6aaW5YWI5bqU5b2T";

    /**
     * JSON with four %s slots, filled in this order: user 8's userName, the two users' passwords,
     * then question 1's Title. The formatted call below must keep that order, and because
     * formatted parses the whole text, a literal percent sign added here must be written %%. Leaf
     * 901 holds four questions in three style groups and 902 holds one, and 902 has lock 2 while
     * 901 has lock 0. Of the papers, only 931 and 941 have questions, which gives the chapter
     * totals of 5 and 7.
     */
    private static final String DATA = """
            {"users": [{"userID": 8, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}},
                       {"userID": 9, "userName": "13800000009", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
             "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
             "modules": {"HSZG": ["BaseTest", "HexamAnalyseTest", "KshorthandTest", "FocalPointTest"]},
             "sprintConfig": {"HSZG": {"name": "护士资格", "HasFree": 1, "HasLNZT": 1, "Childs": []}},
             "prices": {"101": [{"AppID": 101, "AppName": "护士资格", "AppEName": "HSZG", "VerName": "标准班", "Price": "298", "Group": 0, "Days": 365, "Enable": 1, "labelList": ["题库", "核心金题卷"]}]},
             "chapters": {"HSZG": {"childs": [
               {"ID": 1, "name": "第一章 基础护理", "nodeType": "Source", "childs": [
                 {"ID": 11, "name": "第一节 生命体征", "nodeType": "Source", "childs": [
                   {"ID": 901, "name": "体温与急救", "nodeType": "Point", "lock": 0},
                   {"ID": 902, "name": "脉搏测量", "nodeType": "Point", "lock": 2}]}]},
               {"ID": 2, "name": "历年真题", "nodeType": "Chapter", "childs": [
                 {"ID": 21, "name": "2023年", "childs": [
                   {"ID": 211, "name": "2023专业实务", "childs": [{"ID": 9310, "name": "2023专业实务卷", "childs": [{"ID": 931, "name": "2023专业实务卷上午"}]}]},
                   {"ID": 212, "name": "2023实践能力", "childs": [{"ID": 9320, "name": "2023实践能力卷", "childs": [{"ID": 932, "name": "2023实践能力卷上午"}]}]}]},
                 {"ID": 22, "name": "2022年", "childs": [
                   {"ID": 221, "name": "2022专业实务", "childs": [{"ID": 9330, "name": "2022专业实务卷", "childs": [{"ID": 933, "name": "2022专业实务卷上午"}]}]},
                   {"ID": 222, "name": "2022实践能力", "childs": [{"ID": 9340, "name": "2022实践能力卷", "childs": [{"ID": 934, "name": "2022实践能力卷上午"}]}]}]}]},
               {"ID": 3, "name": "模拟试题", "nodeType": "Chapter", "childs": [
                 {"ID": 31, "name": "第一套", "childs": [
                   {"ID": 311, "name": "第一套基础", "childs": [{"ID": 9410, "name": "第一套基础卷", "childs": [{"ID": 941, "name": "第一套基础卷上午"}]}]},
                   {"ID": 312, "name": "第一套专业", "childs": [{"ID": 9420, "name": "第一套专业卷", "childs": [{"ID": 942, "name": "第一套专业卷上午"}]}]}]},
                 {"ID": 32, "name": "第二套", "childs": [
                   {"ID": 321, "name": "第二套基础", "childs": [{"ID": 9430, "name": "第二套基础卷", "childs": [{"ID": 943, "name": "第二套基础卷上午"}]}]},
                   {"ID": 322, "name": "第二套专业", "childs": [{"ID": 9440, "name": "第二套专业卷", "childs": [{"ID": 944, "name": "第二套专业卷上午"}]}]}]}]}]}},
             "tests": {
               "901": [
                 {"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestItems": [
                   {"AllTestID": 1, "ATestID": 1, "Title": "%s", "Answer": "A", "Explain": "先行心肺复苏",
                    "SelectedItems": [{"itemName": "A", "content": "立即胸外按压"}, {"itemName": "B", "content": "等待医生到场"}]},
                   {"AllTestID": 2, "ATestID": 2, "Title": "成人腋温的正常范围是", "Answer": "B", "Explain": "腋温36.0至37.0",
                    "SelectedItems": [{"itemName": "A", "content": "35.0至36.0"}, {"itemName": "B", "content": "36.0至37.0"}]}]},
                 {"StyleID": 2, "Style": "X型题", "Type": "XTEST", "Score": 2, "TestItems": [
                   {"AllTestID": 3, "XTestID": 3, "Title": "测量体温前应避免的活动有", "Answer": "AC", "Explain": "运动与进食影响体温",
                    "SelectedItems": [{"itemName": "A", "content": "剧烈运动"}, {"itemName": "B", "content": "安静休息"}, {"itemName": "C", "content": "进食热饮"}]}]},
                 {"StyleID": 3, "Style": "简答题", "Type": "JDTEST", "Score": 5, "TestItems": [
                   {"AllTestID": 4, "JDTestID": 4, "Title": "简述心肺复苏的步骤", "Answer": "判断意识、呼救、按压、开放气道、人工呼吸", "Explain": "按CAB顺序"}]}],
               "902": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestItems": [
                   {"AllTestID": 5, "Title": "成人脉搏的正常范围是", "Answer": "A", "SelectedItems": [{"itemName": "A", "content": "60至100次每分"}, {"itemName": "B", "content": "100至140次每分"}]}]}],
               "931": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestItems": [
                   {"AllTestID": 31, "Title": "2023年专业实务真题", "Answer": "A", "SelectedItems": [{"itemName": "A", "content": "甲"}, {"itemName": "B", "content": "乙"}]}]}],
               "952": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestItems": [
                   {"AllTestID": 52, "Title": "脉搏测量的时长是", "Answer": "A", "SelectedItems": [{"itemName": "A", "content": "一分钟"}, {"itemName": "B", "content": "十秒"}]}]}],
               "941": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestItems": [
                   {"AllTestID": 41, "Title": "第一套基础模拟题", "Answer": "B", "SelectedItems": [{"itemName": "A", "content": "甲"}, {"itemName": "B", "content": "乙"}]}]}]},
             "realPapers": {"HSZG": [{"ID": 931, "Name": "2023专业实务卷", "NodeType": "Source"}, {"ID": 941, "Name": "第一套基础卷", "NodeType": "Source"}]},
             "pointMust": {"HSZG": {"Childs": [{"ID": 5, "Name": "核心金题卷", "Childs": [{"ID": 51, "Name": "基础护理", "Childs": [
               {"ID": 931, "Name": "金题卷一"}, {"ID": 941, "Name": "金题卷二"}]}]}]}},
             "knowledge": {"101": [
               {"ID": 951, "BookID": 1, "MapID": 1, "Name": "体温测量要点", "Context": "腋温测量十分钟", "level": "1", "mapSource": "基础护理", "IsLock": 0},
               {"ID": 952, "BookID": 1, "MapID": 2, "Name": "脉搏测量要点", "Context": "数脉搏一分钟", "level": "1", "mapSource": "基础护理", "IsLock": 0},
               {"ID": 953, "BookID": 1, "MapID": 3, "Name": "呼吸测量要点", "Context": "数呼吸半分钟", "level": "1", "mapSource": "基础护理", "IsLock": 0}]},
             "freeTests": {"101": ["901"]}}
            """;

    private Bank() {
    }

    /** Serves the bank's data and signs the user in as the login screen would. */
    public static StubServer serveAndSignIn() throws IOException {
        // Arguments follow the order of the %s slots in DATA; the second user gets the same
        // PASSWORD.
        StubServer server = AppDriver.serve(DATA.formatted(PHONE, PASSWORD, PASSWORD, ENCODED_TITLE));
        signIn(PHONE);
        // The server is returned so a test can change it later, as LNZTTest does with Paid.vip.
        return server;
    }

    /** Signs this user in (password Test1234) and keeps them as the app's user. */
    public static void signIn(String phone) {
        // Stores what AppDriver.signIn returns under "userInfo", the key mine reads back as a
        // LoginBean. PASSWORD is sent for any phone, and both DATA users were given it.
        SPUtils.getInstance().savaData(RuntimeEnvironment.getApplication(), "userInfo", AppDriver.signIn(phone, PASSWORD));
    }

    /** Answers a question as the app does from another screen (or another device). */
    public static void answer(int allTestID, String reply) {
        // blockingFirst waits for the server's first response, so the reply is stored before a
        // screen counts it; a failed request throws here instead of passing silently.
        Map<String, Object> map = mine(allTestID);
        map.put("lastUserReply", reply);
        AnsReq.getInstance().getService(AnsApi.class).updateUserReply(map).blockingFirst();
    }

    /**
     * Sends the shared map unchanged, with no extra field.
     */
    public static void favourite(int allTestID) {
        AnsReq.getInstance().getService(AnsApi.class).addUserFav(mine(allTestID)).blockingFirst();
    }

    /**
     * Goes through the exam API client rather than the answer one, and blocks the same way answer
     * does.
     */
    public static void note(int allTestID, String note) {
        Map<String, Object> map = mine(allTestID);
        map.put("noteContent", note);
        ExaReq.getInstance().getService(ExaApi.class).addNote(map).blockingFirst();
    }

    /**
     * Fields that answer, favourite and note share: the stored user's guid and appID, the question
     * id, and childTableID fixed at 0. signIn must have run first, because guid and appID come
     * from the user it saved.
     */
    private static Map<String, Object> mine(int allTestID) {
        LoginBean user = SPUtils.getInstance().getData(RuntimeEnvironment.getApplication(), "userInfo", LoginBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("guid", user.getGuid());
        map.put("appID", user.getAppID());
        map.put("allTestID", allTestID);
        map.put("childTableID", 0);
        return map;
    }

    /** Opens the main screen's study tab and taps the grid item with this name. */
    public static MainActivity openStudyItem(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until at least two grid pages are loaded, since shown may need to flip to the
        // second page.
        idleUntil(() -> main.getmPersenter().getmModel().getFreeList().size() > 1);
        ((BottomNavigationView) main.findViewById(R.id.btn_nav)).setSelectedItemId(R.id.menu_bank);
        // A one-element array lets the lambda store the found view, because a local variable
        // cannot be assigned inside it.
        View[] item = new View[1];
        // While the name is missing, shown flips a page and returns null, so each retry looks at
        // the next page.
        idleUntil(() -> (item[0] = shown(main, name)) != null);
        AppDriver.allowNextTap();
        item[0].performClick();
        return main;
    }

    /** The tappable view around the text, turning the study grid's pages until it shows. */
    private static View shown(MainActivity main, String name) {
        ViewPager2 pages = main.findViewById(R.id.vp2);
        View text = AppDriver.byText(main.getWindow().getDecorView(), name);
        // Flips only when the text is missing and the pager has two or more pages. With two pages,
        // (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0, so repeated calls alternate between them. false
        // skips the animation, and the new page is only searched on the next call.
        if (text == null && pages != null && pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1) {
            pages.setCurrentItem((pages.getCurrentItem() + 1) % pages.getAdapter().getItemCount(), false);
        }
        while (text != null && !text.isClickable() && text.getParent() instanceof View) text = (View) text.getParent();
        // The loop above climbs from the text to its nearest clickable ancestor, ending at the
        // topmost View if none is clickable; null comes back when the text was not found.
        return text;
    }

    /** What each row of a chapter or paper list says: its title and how much of it is done. */
    public static List<String> rows(RecyclerView list) {
        // Only rows the RecyclerView has laid out as children are read, so rows scrolled off
        // screen are left out, and every row must have both tv_title and tv_done. A row reads, for
        // example, "第一章 基础护理 已答题：2/5".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_done)).getText());
        }
        return rows;
    }

    /** The page a pager shows now. */
    public static View page(ViewPager pager) {
        // A ViewPager lays its pages side by side and scrolls to the current one, so the shown
        // page is the child whose left edge equals scrollX. In the middle of a scroll no child
        // matches, and this throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    /** Every shown text, for a failure's message. */
    public static String all(View v) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree adds
        // nothing.
        if (!v.isShown()) return "";
        // Buttons and other TextView subclasses stop here too, and each text is followed by " | ".
        if (v instanceof TextView) return ((TextView) v).getText() + " | ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(all(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Taps the view around a shown text, as a finger on that text would. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Takes any root, so it works on a popup or dialog view as well as on an activity window.
     */
    public static void tap(View root, String text) {
        View v = AppDriver.byText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + all(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // Like shown, this clicks the nearest clickable ancestor of the text.
        AppDriver.allowNextTap();
        v.performClick();
    }

    /** Waits until the answer card has logged that the server took the reply, before a list counts it. */
    public static void replySaved() {
        // ShadowLog keeps every log line of the current test, so once one reply has been logged,
        // any later call in the same test returns at once.
        idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> "提交答案成功".equals(l.msg)));
    }
}
