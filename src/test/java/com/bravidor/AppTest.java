package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravidor.net.RetrofitManager;
import com.bravidor.stubserver.StubServer;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.bravidor.ui.activity.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared start for the job tests: the backend stand-in, the start from SplashActivity, and waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        server.store().reset();
        // Each Robolectric sandbox (one per test configuration) loads its own AppTest and server: point the app at this one.
        System.setProperty("bravidor.server", server.url());
        // ButterKnife's click guard is re-opened by a post to the previous test's main looper, which may never run.
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        // Screens of earlier tests stay registered on EventBus's default instance: start each test with a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Robolectric starts every test's clock at the same time: forget the previous test's last click.
        for (String name : new String[]{"lastClickTime", "lastPublishClickTime"}) {
            Field f = ToolUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, -1);
        }
        // Each test has new app folders: forget the folders FileProvider read in an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in through LoginActivity (as a login gate opens it) with the SMS code the stand-in issued. */
    protected void loginAs(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("Login", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type((TextView) login.findViewById(R.id.login_phonenumber_et), phone);
        click(login.findViewById(R.id.login_getcode_tv));
        type((TextView) login.findViewById(R.id.login_phonecode_et), server.store().code(phone));
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        click(login.findViewById(R.id.login_tv));
        assertEquals(phone, server.store().user(MyApplication.getUid()).get("usrAccount").getAsString());
    }

    /** Runs the main looper until the stand-in has answered every request and its answers are handled. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            if (appCalls() == 0 && server.inFlight() == 0 && System.currentTimeMillis() - server.lastActivity() > 150) {
                quiet++;
            } else {
                quiet = 0;
            }
            sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests the app's Retrofit client has sent or queued and not yet had answered. */
    private static int appCalls() {
        try {
            Field f = RetrofitManager.class.getDeclaredField("mClient");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) f.get(RetrofitManager.getInstance());
            return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the app as its users do: SplashActivity, its countdown, then MainActivity. */
    protected MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(3100);
        return next(splash, MainActivity.class);
    }

    /** Opens the screen that {@code from} started last, with the Intent it was given. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Clicks after a pause, so the app's double-click guard lets the click through. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(view.performClick());
        settle();
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under {@code root}, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
