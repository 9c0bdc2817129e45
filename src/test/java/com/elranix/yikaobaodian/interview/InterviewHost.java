package com.elranix.yikaobaodian.interview;

import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.ui.InterviewDefenseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Duration;

/**
 * The interview module's tests' host: serves their data, opens the module with a host's extras
 * and gives Robolectric's device a microphone.
 */
final class InterviewHost {
    static final int USER = 7;
    static final String DATA = """
            {"users": [{"userID": 7, "userName": "13800000007", "password": "2C9341CA4CF3D87B9E4EB905D6A3EC45"}],
             "classInfo": {"11": [{"KsbClassID": 11, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
             "interviewFunctions": [{"name": "面试准备", "describe": "礼仪与流程"}, {"name": "答题练习", "describe": "按章节练习"},
                                    {"name": "面试模拟", "describe": "模拟一次面试"}],
             "interviewPreparation": [{"icon": "", "title": "面试礼仪", "androidContent": "<p>礼仪</p>"},
                                      {"icon": "", "title": "自我介绍", "androidContent": "<p>介绍</p>"}],
             "interviewChapters": [
               {"id": 1, "name": "基础护理", "tests": [
                 {"allTestID": 11, "title": "题一", "answer": "答一", "explain": "思路一"}, {"allTestID": 12, "title": "题二[q.png]", "answer": "答二"},
                 {"allTestID": 13, "title": "题三"}, {"allTestID": 14, "title": "题四"}, {"allTestID": 15, "title": "题五"}, {"allTestID": 16, "title": "题六"}]},
               {"id": 2, "name": "急救护理", "tests": [{"allTestID": 21, "title": "急救一"}, {"allTestID": 22, "title": "急救二"}]}],
             "interviewSimulation": [{"allTestID": 31, "cptID": 1, "title": "模拟一", "explain": "解析一"},
                                     {"allTestID": 32, "cptID": 2, "title": "模拟二", "explain": "解析二"}]}
            """;

    private InterviewHost() {
    }

    /** Serves the data and gives the device what the recorder needs; returns the server's URL. */
    static String serve() throws IOException {
        String server = AppDriver.serve(DATA).url();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return server;
    }

    /** Opens the module as its host does, for an unpaid or (tests only) a paid user. */
    static InterviewDefenseActivity open(boolean isVip) {
        Intent host = new Intent()
                .putExtra("isVip", isVip)
                .putExtra("userId", USER)
                .putExtra("buyHint", "购买任意班次")
                .putExtra("appEName", "HSZG")
                .putExtra("mPackage", "com.elranix.yikaobaodian")
                .putExtra("mClass", BuyClassActivity.class.getName());
        InterviewDefenseActivity menu = Robolectric.buildActivity(InterviewDefenseActivity.class, host).setup().get();
        idleUntil(() -> menu.mRecyclerView.getChildCount() == 3);
        return menu;
    }

    /** Taps the row of a list showing this text. */
    static void tap(RecyclerView list, String text) {
        idleUntil(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The page of the answer pager that shows this question. */
    static View page(ViewPager pager, String title) {
        idleUntil(() -> find(pager, title) != null);
        return find(pager, title);
    }

    private static View find(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = pager.getChildAt(i).findViewById(R.id.rv_answer_card);
            for (int j = 0; j < rv.getChildCount(); j++) {
                if (AppDriver.texts((ViewGroup) rv.getChildAt(j)).stream().anyMatch(t -> t.endsWith(title))) return pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Answers on this page: taps the record button, speaks for some seconds (Robolectric's recorder
     * writes no file, so the test writes the recorder's 3GP file, only its header, which gives the
     * length the player reads) and taps it again, which uploads.
     */
    static void record(View page, int seconds) throws IOException {
        page.findViewById(R.id.btn_replay).performClick();
        ByteBuffer recording = ByteBuffer.allocate(52).putInt(16).put("ftyp3gp4".getBytes()).putInt(0)
                .putInt(36).put("moov".getBytes()).putInt(28).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(seconds * 1000);
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "yiliaozhaopin.mp3"))) {
            out.write(recording.array());
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        page.findViewById(R.id.btn_replay).performClick();
    }
}
