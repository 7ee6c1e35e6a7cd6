/*
 * Robolectric tests of Player: what a tapped song shows and plays, next/prev wrapping, shuffle and
 * repeat, what follows a finished song, the pause state saved for List, media buttons delivered
 * through the media session, pausing during phone calls, the permission dialog, the share, rate
 * and store buttons, and back. A TelephonyManager shadow refuses call-state callbacks unless the
 * phone permission is granted. setUp grants it, so only the permission test goes without call
 * handling.
 */
package com.welbetra.top_100_English_song;

import static com.welbetra.top_100_English_song.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerTest.PhoneStatePermission.class)
public class PlayerTest {
    /** The platform refuses call-state callbacks to an app without READ_PHONE_STATE; Robolectric's own shadow lets them through. */
    @Implements(TelephonyManager.class)
    public static class PhoneStatePermission extends ShadowTelephonyManager {
        /**
         * Applies only on API 31 and up, where registerTelephonyCallback exists. Any result other
         * than PERMISSION_GRANTED (0) throws; otherwise Robolectric's shadow registers the
         * callback.
         */
        @Implementation(minSdk = 31)
        @Override
        public void registerTelephonyCallback(Executor executor, @ClassName("android.telephony.TelephonyCallback") Object callback) {
            if (app().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != 0) {
                throw new SecurityException("READ_PHONE_STATE");
            }
            super.registerTelephonyCallback(executor, callback);
        }
    }

    @Before
    public void setUp() {
        newProcess();
        // Granted before each test so the callback registers; withoutThePhonePermission denies it
        // again before opening Player.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Opens Player from the row at the given position of List, song number position + 1. */
    private static Player play(int position) {
        List list = launchList();
        tapRow(list.findViewById(R.id.l_v), position);
        return follow(list, Player.class);
    }

    /**
     * Advances the main looper's clock by SONG_MS so that delayed main-thread work runs, including
     * the song's completion in these tests.
     */
    private static void songEnds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SONG_MS));
    }

    /**
     * Returns the play state saved in play_pause_data: "1" while playing, "0" when paused, or null
     * if none was saved.
     */
    private static String state() {
        return prefs("play_pause_data").getString("id_play_song_is_playing", null);
    }

    /** Delivers a media button as the system does, to the session's callback. */
    private static void mediaButton(Player player, int keyCode) throws Exception {
        MediaSession session = (MediaSession) player.mMediaSession.getMediaSession();
        // mCbStub is private, so reflection reads it. Its onMediaButton is called with a
        // media-button intent and placeholder values for package, pid, uid, sequence and receiver,
        // and idle then runs what the session posted.
        Field stub = MediaSession.class.getDeclaredField("mCbStub");
        stub.setAccessible(true);
        Object callback = stub.get(session);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        callback.getClass().getMethod("onMediaButton", String.class, int.class, int.class, Intent.class, int.class, ResultReceiver.class)
                .invoke(callback, "headset", 0, 0, intent, 0, null);
        idle();
    }

    @Test
    public void playsTheTappedSongWithItsNameLyricsControllerAndImage() throws Exception {
        // Row 9 is song 10, so the name, txt10 and saakh10 must all match.
        Player player = play(9);

        assertEquals(" 2020 Billie Eilish - bad guy", text(player, R.id.txt_song));
        assertEquals(raw(R.raw.txt10), text(player, R.id.txt_lyrics));
        ShadowMediaPlayer song = shadowOf(Player.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, song.getState());
        assertEquals(R.raw.saakh10, song.getSourceResId());
        assertTrue(player.controller.isShowing());
        assertFalse(player.findViewById(R.id.circular_image).getAnimation().hasEnded());
        assertEquals("1", state());
    }

    @Test
    public void nextAndPreviousWrapAndShufflePicksAnotherSong() {
        // Row 84 is the last song, 85. Next wraps to song 1, and prev wraps back to 85 with its
        // own audio.
        Player player = play(84);
        controller(player, "next");
        assertEquals(1, Player.play_song_number);
        assertEquals(" 2021 Lil Nas X ft Jack Harlow - INDUSTRY BABY", text(player, R.id.txt_song));
        controller(player, "prev");
        assertEquals(85, Player.play_song_number);
        assertEquals(R.raw.saakh85, shadowOf(Player.mediaPlayer).getSourceResId());

        // With shuffle on, each of twelve alternating next/prev steps must land on a different
        // number than before and keep playing.
        click(player, R.id.shuffleicone);
        for (int q = 0; q < 12; q++) {
            int before = Player.play_song_number;
            controller(player, q % 2 == 0 ? "next" : "prev");
            assertNotEquals(before, Player.play_song_number);
            assertTrue(Player.mediaPlayer.isPlaying());
        }
    }

    @Test
    public void everyFourthActionStillPlaysAndSavesTheCounter() {
        // With the counter preloaded to "3", next is the fourth action. It must still move to song
        // 2 and play, and the saved counter must read "3" afterwards.
        prefs("play_pause_data").edit().putString("id_total_clickes", "3").commit();
        Player player = play(0);
        controller(player, "next");
        assertEquals(2, Player.play_song_number);
        assertTrue(Player.mediaPlayer.isPlaying());
        assertEquals("3", prefs("play_pause_data").getString("id_total_clickes", null));
    }

    @Test
    public void aFinishedSongIsFollowedByTheNextItselfOrARandomOne() {
        // From the last song, the song's end plays song 1. With repeat on, song 1 plays again from
        // saakh1. With shuffle on, which turns repeat off, a different number follows.
        Player player = play(84);
        songEnds();
        assertEquals(1, Player.play_song_number);
        assertTrue(Player.mediaPlayer.isPlaying());

        click(player, R.id.repeaticone);
        songEnds();
        assertEquals(1, Player.play_song_number);
        assertEquals(R.raw.saakh1, shadowOf(Player.mediaPlayer).getSourceResId());
        assertTrue(Player.mediaPlayer.isPlaying());

        click(player, R.id.shuffleicone);
        songEnds();
        assertNotEquals(1, Player.play_song_number);
        assertTrue(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void repeatAndShuffleToggleExcludeEachOtherAndChangeIcons() {
        Player player = play(0);
        View repeat = player.findViewById(R.id.repeaticone);
        View shuffle = player.findViewById(R.id.shuffleicone);

        // Turning shuffle on resets the repeat icon, and turning repeat on resets the shuffle
        // icon; a second click on repeat turns it off.
        click(player, R.id.repeaticone);
        assertEquals("Repeat on", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.repeat1, shadowOf(repeat.getBackground()).getCreatedFromResId());
        click(player, R.id.shuffleicone);
        assertEquals("Shuffle on", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.shuffle1, shadowOf(shuffle.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.repeat, shadowOf(repeat.getBackground()).getCreatedFromResId());
        click(player, R.id.repeaticone);
        assertEquals(R.drawable.shuffle, shadowOf(shuffle.getBackground()).getCreatedFromResId());
        click(player, R.id.repeaticone);
        assertEquals("Repeat off", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.repeat, shadowOf(repeat.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pauseAndStartFromTheControllerSaveThePlayStateForList() {
        Player player = play(0);
        // A pause from the controller must also end the image animation and save "0", which List's
        // button then uses to resume playback.
        controller(player, "pause");
        assertFalse(Player.mediaPlayer.isPlaying());
        assertTrue(player.findViewById(R.id.circular_image).getAnimation().hasEnded());
        assertEquals("0", state());

        player.onBackPressed();
        List list = follow(player, List.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.media_player_play_pause_list).getVisibility());
        click(list, R.id.media_player_play_pause_list);
        assertTrue(Player.mediaPlayer.isPlaying());
        assertEquals("1", state());
    }

    @Test
    public void aPauseAfterASongEndedHoldsWhenTheUserComesBack() throws Exception {
        // After the song ended and a media-button pause, returning to Player must leave playback
        // paused.
        Player player = play(0);
        songEnds();
        mediaButton(player, KeyEvent.KEYCODE_MEDIA_PAUSE);
        comeBack(player);
        assertFalse(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void mediaButtonsPauseResumeStopAndSkip() throws Exception {
        Player player = play(4);
        mediaButton(player, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(Player.mediaPlayer.isPlaying());
        mediaButton(player, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(Player.mediaPlayer.isPlaying());
        mediaButton(player, KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(Player.mediaPlayer.isPlaying());
        mediaButton(player, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(Player.mediaPlayer.isPlaying());
        mediaButton(player, KeyEvent.KEYCODE_MEDIA_STOP);
        assertFalse(Player.mediaPlayer.isPlaying());
        mediaButton(player, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(6, Player.play_song_number);
        mediaButton(player, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(5, Player.play_song_number);
        assertTrue(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void aCallPausesTheSongAndItsEndResumesIt() {
        Player player = play(0);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE));
        // A ringing call pauses playback and the idle state resumes it. The second half checks
        // that a pause made by the user survives an off-hook call and the idle state after it.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertFalse(Player.mediaPlayer.isPlaying());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertTrue(Player.mediaPlayer.isPlaying());

        // A song paused by the user stays paused after a call.
        controller(player, "pause");
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertFalse(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void withoutThePhonePermissionADialogOpensTheAppSettings() {
        // With the permission denied before Player opens, Player shows a toast and a dialog. The
        // dialog's positive button must open this app's details settings, and the song keeps
        // playing.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Player player = play(0);
        assertEquals(player.getString(R.string.toast_permission_phone), ShadowToast.getTextOfLatestToast());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(player.getString(R.string.dialog_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(player).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
        assertTrue(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void shareRateAndMoreAppsOpenTheChooserAndTheStore() {
        Player player = play(0);
        // The store's web page for this package must appear inside the shared text, and it becomes
        // the rate target once noStoreApp is set.
        String store = "https://play.google.com/store/apps/details?id=" + app().getPackageName();
        click(player, R.id.btn_share);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(player.getString(R.string.share2)));
        assertTrue(shared.contains(store));

        click(player, R.id.btn_rate);
        assertEquals("market://details?id=" + app().getPackageName(), shadowOf(player).getNextStartedActivity().getDataString());
        click(player, R.id.more_apps_player);
        assertEquals("market://developer?id=example+studio", shadowOf(player).getNextStartedActivity().getDataString());

        noStoreApp();
        click(player, R.id.btn_rate);
        assertEquals(store, shadowOf(player).getNextStartedActivity().getDataString());
    }

    @Test
    public void backReturnsToList() {
        // Back must open List and leave the song playing.
        Player player = play(0);
        player.onBackPressed();
        follow(player, List.class);
        assertTrue(Player.mediaPlayer.isPlaying());
    }
}
