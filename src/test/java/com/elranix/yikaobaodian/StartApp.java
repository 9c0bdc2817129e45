package com.elranix.yikaobaodian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app as its launcher would (InitApplication, then SplashActivity) with the
 * server stand-in serving stubs/server/sample-data.json, follows each activity the app opens, prints
 * the texts on every screen and saves a PNG of it in target/start/.
 * -Dstart.steps="click:确定;type:et_account=13800000000;type:et_pwd=Test1234;click:btn_login" acts
 * on the screen: click a view by id name or by its text, type into a view by id name.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private Activity current;
    private int shots;

    @Test
    public void start() throws Exception {
        String data = System.getProperty("start.data", "stubs/server/sample-data.json");
        AppDriver.serve(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8));
        current = launch();
        settle();
        show();
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            String[] kv = step.trim().split(":", 2);
            if (kv[0].equals("type")) {
                String[] idText = kv[1].split("=", 2);
                ((EditText) find(idText[0])).setText(idText[1]);
            } else {
                find(kv[1]).performClick();
            }
            System.out.println("== " + step.trim());
            settle();
            show();
        }
    }

    /** The first screen, opened as the launcher would. */
    protected Activity launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** Lets the app work for a while, then opens each activity it started, as the system would. */
    private void settle() throws Exception {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            Intent next = AppDriver.nextStarted(current);
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
                i = 0;
            }
        }
    }

    private View find(String key) {
        List<View> roots = roots();
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        for (View root : roots) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) {
                // a text inside a list row or a tab: the row or tab is what takes the tap
                v = AppDriver.byText(root, key);
                while (v != null && !v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            }
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + key + " on " + current.getClass().getSimpleName());
    }

    /** The popup and the dialogs first (they lie on top), then the activity's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(0, popup.getContentView());
        roots.add(current.getWindow().getDecorView());
        return roots;
    }

    private void show() throws Exception {
        System.out.println("== screen " + (++shots) + ": " + current.getClass().getName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) printTexts(roots.get(i));
        View window = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        window.draw(canvas);
        for (int i = roots.size() - 2; i >= 0; i--) {
            View dialog = roots.get(i);
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((window.getWidth() - dialog.getWidth()) / 2f, (window.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/start/screen-" + shots + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (saved " + png + ")");
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null)
                text = "[" + ((EditText) v).getHint() + "]";
            if (text.length() > 0) System.out.println("   " + text.toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
