package com.elranix.yikaobaodian;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start share: the server stand-in on loopback with a test's own data, the
 * setting pointed at it, and the main looper driven until the app has done what was asked.
 */
public final class AppDriver {
    private static StubServer server;
    private static int port;

    private AppDriver() {
    }

    /**
     * Serves this data (the JSON of stubs/server/sample-data.json's shape). The app's clients keep
     * the URL they were built with, so every server of one run uses the same port.
     */
    public static StubServer serve(String json) throws IOException {
        Path data = Files.createTempFile("stub-data", ".json");
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
        if (server != null) server.stop();
        server = new StubServer(data);
        if (port == 0) {
            server.start();
            port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        } else {
            server.start(port);
        }
        System.setProperty(ServerSetting.PROPERTY, server.url());
        ShadowMediaPlayer.setMediaInfoProvider(AppDriver::mediaInfo);
        // the device is online over Wi-Fi, and the manifest's normal permissions are granted as at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        return server;
    }

    /**
     * Runs the main looper until done holds, letting the network calls on other threads finish; gives
     * up after 30 s of wall time (a loaded machine answers slowly).
     */
    public static void idleUntil(BooleanSupplier done) {
        for (long end = System.nanoTime() + 30_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("the app did not get there in time");
    }

    /** The next activity started from this one or from the application, as the system would see it. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity and opens it as the system would. */
    public static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent next = nextIntent(from);
        if (!expected.getName().equals(next.getComponent().getClassName()))
            fail("opened " + next.getComponent().getClassName() + ", not " + expected.getName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The class name of the next activity opened from this one, once it is opened. */
    public static String opened(Activity from) {
        return nextIntent(from).getComponent().getClassName();
    }

    /** Waits for the next activity started from this one or from the application. */
    public static Intent nextIntent(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /** Signs in through the app's own client, as the login screen or another device would. */
    public static LoginBean signIn(String phone, String md5Password) {
        LoginBean bean = UserReq.getInstance().getService(UserApi.class)
                .login(phone, md5Password, "deep_android").blockingFirst().getData();
        bean.setUserName(phone);
        return bean;
    }

    /** Types the phone and password into the login screen, accepts the terms and taps login. */
    public static void logIn(LoginActivity login, String phone, String password) {
        allowNextTap();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_bank_check)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * The double-tap guard keeps the last tap's time in a static field, and each test restarts the
     * clock; forget the earlier tap so the next one counts.
     */
    public static void allowNextTap() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first shown text view in the tree whose text is this, or null. */
    public static View byText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown text of each child: what a list's rows say. */
    public static List<String> texts(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView first = firstText(list.getChildAt(i));
            if (first != null) texts.add(first.getText().toString());
        }
        return texts;
    }

    private static TextView firstText(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * What a device's player reads from a video or recording (an address or a path on the device):
     * its length, from the MP4/3GP header's mvhd box (timescale, duration). A file that can't be
     * fetched or read gives none, so the player fails.
     */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try {
            Field url = DataSource.class.getDeclaredField("dataSource");
            url.setAccessible(true);
            byte[] file;
            String path = (String) url.get(source);
            try (InputStream in = (path.startsWith("/") ? new java.io.File(path).toURI().toURL() : new URL(path)).openStream()) {
                file = in.readAllBytes();
            }
            int at = new String(file, StandardCharsets.ISO_8859_1).indexOf("mvhd");
            if (at < 0) return null;
            ByteBuffer mvhd = ByteBuffer.wrap(file, at + 16, 8);
            int timescale = mvhd.getInt();
            return new ShadowMediaPlayer.MediaInfo((int) (mvhd.getInt() * 1000L / timescale), 0);
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Whether the dialog on top is showing and holds this text. */
    public static boolean dialogShows(String text) {
        Dialog top = ShadowDialog.getLatestDialog();
        return top != null && top.isShowing() && holds(top.getWindow().getDecorView(), text);
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
