package com.welbetra.top_100_English_song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/** Reaches the app's screens as a user does: the launcher starts List, and each screen the Intent it starts. */
class Screens {
    /** Every bundled song plays for ten minutes. */
    static final int SONG_MS = 600_000;

    /** Clears what Player keeps in static fields between two tests, as a new process would. */
    static void newProcess() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
        Player.mediaPlayer = null;
        Player.id_mTelephonyMgr = 0;
        Player.id_play_song_is_playing = 0;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static List launchList() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(List.class, launch).setup().get();
    }

    /** Starts the screen that the last action on the given one asked for, which must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** No store app is installed: only a browser handles the web links. */
    static void noStoreApp() {
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app()).checkActivities(true);
    }

    /** The user comes back to the screen from the one that it opened, as back on that one does. */
    static void comeBack(Activity screen) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        controller.pause().stop().restart().start().resume();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle();
    }

    /** Clicks a button of Player's MediaController, such as "next", "prev" or "pause". */
    static void controller(Player player, String button) {
        View view = player.controller.findViewById(Resources.getSystem().getIdentifier(button, "id", "android"));
        view.performClick();
        idle();
    }

    static void assertRows(ListView list, String... names) {
        assertEquals(names.length, list.getAdapter().getCount());
        for (int q = 0; q < names.length; q++) {
            assertEquals(names[q], list.getAdapter().getItem(q));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String raw(int id) throws IOException {
        try (InputStream in = app().getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /** Runs the main looper until the condition holds, for work done on another thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }
}
