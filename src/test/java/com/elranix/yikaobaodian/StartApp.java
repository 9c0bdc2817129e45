package com.elranix.yikaobaodian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * The start: runs the app as its launcher would (InitApplication, then SplashActivity) with the
 * server stand-in serving stubs/server/sample-data.json, follows each activity the app opens (the
 * one below pauses, and resumes when the top one closes, with its result), prints the texts on
 * every screen and the toast shown since the last step, and saves a PNG of it in target/start/.
 * -Dstart.steps="click:确定;type:et_account=13800000000;type:et_pwd=Test1234;click:btn_login" acts
 * on the screen as a finger would: click a view by id name or by its text (a list's row by the
 * list's item click, a link inside a text by its words), type into a view by id name ({sms:PHONE}:
 * the code last sent to that phone), back (the back key), swipe:ID (a drag across that pager),
 * wait:N (N seconds of the app's clock). Each step takes a finger's time (a second of the app's
 * clock), and a page that the app turns settles before the screen is printed. Only a pager's shown
 * page counts; a WebView prints what it loaded. The device's photo picker answers with a small image.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** The open screens, the shown one first, each with the request code it was started with. */
    private final Deque<Screen> stack = new ArrayDeque<>();
    private Activity current;
    private StubServer server;
    private int shots;
    private int toasts;

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void start() throws Exception {
        String data = System.getProperty("start.data", "stubs/server/sample-data.json");
        server = AppDriver.serve(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8));
        stack.push(new Screen(launch(), -1));
        current = stack.peek().controller.get();
        settle();
        show();
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("== " + step.trim());
            String[] kv = step.trim().split(":", 2);
            if (kv[0].equals("type")) {
                String[] idText = kv[1].split("=", 2);
                Matcher sms = Pattern.compile("\\{sms:(\\d+)}").matcher(idText[1]);
                ((EditText) find(idText[0])).setText(sms.matches() ? server.lastCode(sms.group(1)) : idText[1]);
            } else if (kv[0].equals("back")) {
                back();
            } else if (kv[0].equals("swipe")) {
                swipe(find(kv[1]));
            } else if (kv[0].equals("wait")) {
                for (int i = 0; i < Integer.parseInt(kv[1]) * 10; i++) {
                    frame(100);
                    Thread.sleep(2);
                }
            } else {
                tap(kv[1]);
            }
            settle();
            if (stack.isEmpty()) {
                System.out.println("== the app has closed");
                return;
            }
            show();
        }
    }

    /** The first screen, opened as the launcher would. */
    protected ActivityController<? extends Activity> launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    /**
     * The back key, as a device delivers it: to the dialog on top, else to a focusable popup, else
     * to the activity (its own key handling, then its back handling). The app may end its process
     * here (System.exit); that ends the start instead of the JVM that runs it.
     */
    private void back() {
        List<View> roots = roots();
        View top = roots.get(0);
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                Dialog dialog = dialogOf(top);
                if (dialog != null) {
                    dialog.dispatchKeyEvent(key);
                } else if (top != current.getWindow().getDecorView() && popup().isFocusable()) {
                    top.getRootView().dispatchKeyEvent(key);
                } else {
                    current.dispatchKeyEvent(key);
                }
            }
        } catch (SecurityException exit) {
            System.out.println("== the app ended its process (System.exit)");
            stack.clear();
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * Lets the app work for a finger's time (a second or more of its clock, as a person takes
     * between two taps), then does what the system would: opens each activity the app started,
     * answers the photo picker, closes finished activities and resumes the one below.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 60 && !stack.isEmpty(); i++) {
            frame(20);
            Thread.sleep(20);
            ShadowActivity.IntentForResult started = shadowOf(current).getNextStartedActivityForResult();
            if (started != null) {
                shadowOf(current).getNextStartedActivity();
                open(started);
                i = 0;
            } else if (closeFinished()) {
                i = 0;
            }
        }
    }

    /** Lets this much of the app's clock pass, and the device's frames with it: a pager scrolls on. */
    private void frame(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        for (View root : roots()) shown(root, view -> {
            if (view instanceof ViewPager) view.computeScroll();
            return false;
        });
    }

    private void open(ShadowActivity.IntentForResult started) throws Exception {
        Intent next = started.intent;
        if (next.getComponent() == null) {
            Intent asked = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
            if (asked != null && Intent.ACTION_GET_CONTENT.equals(asked.getAction()) && started.requestCode >= 0) {
                shadowOf(current).internalCallDispatchActivityResult(null, started.requestCode, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(pickedImage())));
            }
            return;
        }
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.peek().controller.pause().stop();
            while (!stack.isEmpty()) stack.pop().controller.destroy();
        } else {
            stack.peek().controller.pause();
        }
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(cls, next).setup();
        if (!stack.isEmpty()) stack.peek().controller.stop();
        stack.push(new Screen(opened, started.requestCode));
        current = opened.get();
    }

    /**
     * Destroys the activities that finished; when the shown one did, the one below gets its result
     * (if it asked for one) and resumes.
     */
    private boolean closeFinished() {
        boolean closed = false;
        for (Screen screen : new ArrayList<>(stack)) {
            if (!screen.controller.get().isFinishing()) continue;
            closed = true;
            boolean shown = screen == stack.peek();
            stack.remove(screen);
            if (shown) screen.controller.pause();
            if (shown && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.peek().controller;
                below.restart();
                if (screen.requestCode >= 0) {
                    ShadowActivity result = shadowOf(screen.controller.get());
                    shadowOf(below.get()).internalCallDispatchActivityResult(null, screen.requestCode, result.getResultCode(), result.getResultIntent());
                }
                below.resume();
                current = below.get();
            }
            if (shown) screen.controller.stop();
            screen.controller.destroy();
        }
        return closed;
    }

    /** What the device's picker hands back: a small image file. */
    private static File pickedImage() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4A, 0x90, 0xE2));
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    /**
     * Taps what a finger on this text or id would: the view itself or the nearest one holding it
     * that takes taps; in a list's row, the list's item click for that row (a group opens, a child
     * is chosen); a link (ClickableSpan) whose words these are.
     */
    private void tap(String key) {
        View v = findOrNull(key);
        if (v == null) {
            for (View root : roots()) {
                View text = shown(root, view -> link(view, key) != null);
                if (text != null) {
                    link(text, key).onClick(text);
                    return;
                }
            }
            throw new IllegalArgumentException("no view " + key + " on " + current.getClass().getSimpleName());
        }
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    /** The link (ClickableSpan) with these words in this view's text, or null. */
    private static ClickableSpan link(View v, String words) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) ((TextView) v).getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (words.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) return span;
        }
        return null;
    }

    /** Drags a finger across the pager from right to left, through its own touch handling. */
    private void swipe(View pager) {
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 20L, action, pager.getWidth() * (0.9f - i * 0.07f), y, 0);
            pager.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private View find(String key) {
        View v = findOrNull(key);
        if (v == null) throw new IllegalArgumentException("no view " + key + " on " + current.getClass().getSimpleName());
        return v;
    }

    /** The shown view with this id name, else with this text, on top first; or null. */
    private View findOrNull(String key) {
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        for (View root : roots()) {
            View v = id != 0 ? shown(root, view -> view.getId() == id) : null;
            if (v == null) v = shown(root, view -> view instanceof TextView && key.contentEquals(((TextView) view).getText()));
            if (v != null) return v;
        }
        return null;
    }

    /** The first shown view that matches, leaving out the pages of a pager that aren't shown. */
    private static View shown(View v, Predicate<View> match) {
        if (!v.isShown() || offPage(v)) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether this is a page of a pager (ViewPager or ViewPager2) that lies outside its window. */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof ViewGroup)) return false;
        ViewGroup pager = (ViewGroup) v.getParent();
        if (!(pager instanceof ViewPager) && !(pager.getParent() instanceof ViewPager2)) return false;
        return v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth();
    }

    /** The shown screen's popup and dialogs first (they lie on top), then its window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && onShownScreen(d.getContext())) roots.add(0, d.getWindow().getDecorView());
        }
        PopupWindow popup = popup();
        if (popup != null && popup.isShowing() && onShownScreen(popup.getContentView().getContext())) roots.add(0, popup.getContentView());
        roots.add(current.getWindow().getDecorView());
        return roots;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView() == root) return d;
        }
        return null;
    }

    /** Whether a window made in this context belongs to the shown screen (or to no screen). */
    private boolean onShownScreen(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return !(context instanceof Activity) || context == current;
    }

    private void show() throws Exception {
        System.out.println("== screen " + (++shots) + ": " + current.getClass().getName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) printTexts(roots.get(i));
        if (ShadowToast.shownToastCount() > toasts) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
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
        if (!v.isShown() || offPage(v)) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null)
                text = "[" + ((EditText) v).getHint() + "]";
            if (text.length() > 0) System.out.println("   " + text.toString().replace('\n', ' '));
        }
        if (v instanceof WebView) {
            // Robolectric draws no web page: name what it was given
            ShadowWebView web = shadowOf((WebView) v);
            String page = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
            if (page != null) {
                System.out.println("   web: " + page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            } else if (web.getLastLoadedUrl() != null) {
                System.out.println("   web: " + web.getLastLoadedUrl());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
