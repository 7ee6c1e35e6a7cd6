/*
 * Robolectric tests of the downloads path: the List button that opens the downloads screen,
 * playback of saved files in Player, and Player's save dialog. Each test begins with newProcess.
 * The saved helper writes real files into the app's external folders. The tests then check rows,
 * toasts, the media player's data source, the files written and the dm_enqueue_data preferences.
 */
package com.welbetra.top_100_English_song;

import static com.welbetra.top_100_English_song.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Before
    public void setUp() {
        newProcess();
    }

    /**
     * Writes content as UTF-8 to name inside the given external folder and returns the file; empty
     * content gives a zero-byte file.
     */
    private static File saved(String folder, String name, String content) throws IOException {
        File file = new File(app().getExternalFilesDir(folder), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void withoutSavedSongsTheButtonOnlyTellsSo() {
        // With the songs folder empty, the button only shows a toast and starts no activity.
        List list = launchList();
        click(list, R.id.all_downloaded_list);
        assertEquals("No downloaded songs yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void savedSongsPlayByPathWithTheirLyricsAndBackReturnsToThem() throws Exception {
        // Two saved songs, with lyrics only for the first. The rows must be the file names without
        // extension, and the first row must play from its absolute path with its saved lyrics.
        File first = saved("songs", "Adele - Hello.mp3", "song");
        File second = saved("songs", "Sia - Chandelier.mp3", "song");
        saved("lyrics", "Adele - Hello.txt", "Hello, it's me");
        List list = launchList();
        click(list, R.id.all_downloaded_list);

        already_downloaded screen = follow(list, already_downloaded.class);
        assertRows(screen.findViewById(R.id.downloaded_list), "Adele - Hello", "Sia - Chandelier");
        tapRow(screen.findViewById(R.id.downloaded_list), 0);
        Player player = follow(screen, Player.class);
        assertEquals("Adele - Hello", text(player, R.id.txt_song));
        assertEquals("Hello, it's me", text(player, R.id.txt_lyrics));
        assertEquals(DataSource.toDataSource(first.getAbsolutePath()), shadowOf(Player.mediaPlayer).getDataSource());
        assertTrue(Player.mediaPlayer.isPlaying());

        // The second song has no .txt file, and the test expects raw txt0 to be shown as its
        // lyrics.
        controller(player, "next");
        assertEquals(DataSource.toDataSource(second.getAbsolutePath()), shadowOf(Player.mediaPlayer).getDataSource());
        assertEquals(raw(R.raw.txt0), text(player, R.id.txt_lyrics));

        // Back from Player leads to the downloads screen. After returning to Player nothing new is
        // started, and the back key sent through the media controller leads there as well.
        player.onBackPressed();
        assertRows(follow(player, already_downloaded.class).findViewById(R.id.downloaded_list), "Adele - Hello", "Sia - Chandelier");
        comeBack(player);
        assertNull(shadowOf(player).getNextStartedActivity());
        player.controller.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        follow(player, already_downloaded.class);
    }

    @Test
    public void aSavedSongThatCannotBeOpenedLeavesThePlayerWorking() throws Exception {
        File broken = saved("songs", "Adele - Hello.mp3", "");
        File second = saved("songs", "Sia - Chandelier.mp3", "song");
        // ShadowMediaPlayer throws this IOException when the empty file's path is set as the data
        // source. Player must still show the name, stay paused, and play the next file normally.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getAbsolutePath()), new IOException("cannot be opened"));
        List list = launchList();
        click(list, R.id.all_downloaded_list);
        already_downloaded screen = follow(list, already_downloaded.class);
        tapRow(screen.findViewById(R.id.downloaded_list), 0);

        Player player = follow(screen, Player.class);
        assertEquals("Adele - Hello", text(player, R.id.txt_song));
        assertFalse(Player.mediaPlayer.isPlaying());
        controller(player, "next");
        assertEquals(DataSource.toDataSource(second.getAbsolutePath()), shadowOf(Player.mediaPlayer).getDataSource());
        assertTrue(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void anUnfinishedDownloadIsToldOfAndOpensTheListOnlyBesideOtherSongs() throws Exception {
        // id_enqueue_1 being present marks an unfinished download. With only that song in the
        // folder, the button shows the toast and opens nothing; once another song exists, the same
        // toast appears and the downloads screen also opens.
        prefs("dm_enqueue_data").edit().putString("id_enqueue_1", "1").putString("id_enqueue_2", "2")
                .putString("id_enqueue_song_name", "Adele - Hello").commit();
        saved("songs", "Adele - Hello.mp3", "");
        List list = launchList();
        click(list, R.id.all_downloaded_list);
        assertEquals("Adele - Hello : the download is not finished yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        saved("songs", "Sia - Chandelier.mp3", "song");
        // Clearing the last toast makes the next assertion prove that a second toast was shown,
        // not the first one still being read.
        ShadowToast.reset();
        click(list, R.id.all_downloaded_list);
        assertEquals("Adele - Hello : the download is not finished yet", ShadowToast.getTextOfLatestToast());
        assertEquals(already_downloaded.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks Player's download button and returns the dialog that appears.
     */
    private static AlertDialog downloadDialog(Player player) {
        click(player, R.id.btn_download);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theDownloadButtonSavesTheSongAndItsLyricsOnce() throws Exception {
        List list = launchList();
        // Row 32 is song 33, so the saved file must equal raw saakh33 byte for byte.
        tapRow(list.findViewById(R.id.l_v), 32);
        Player player = follow(list, Player.class);
        File song = new File(app().getExternalFilesDir("songs"), "Adele - Hello.mp3");
        File lyrics = new File(app().getExternalFilesDir("lyrics"), "Adele - Hello.txt");

        AlertDialog dialog = downloadDialog(player);
        assertEquals("Save Adele - Hello and its lyrics on your phone?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The copy runs on its own thread, so the test polls until the done toast has appeared
        // before reading the files.
        waitFor(() -> "Adele - Hello is saved".equals(ShadowToast.getTextOfLatestToast()));
        byte[] bundled = app().getResources().openRawResource(R.raw.saakh33).readAllBytes();
        assertArrayEquals(bundled, Files.readAllBytes(song.toPath()));
        assertEquals(text(player, R.id.txt_lyrics), new String(Files.readAllBytes(lyrics.toPath()), StandardCharsets.UTF_8));
        assertFalse(prefs("dm_enqueue_data").contains("id_enqueue_1"));
        assertFalse(prefs("dm_enqueue_data").contains("id_enqueue_2"));

        // Setting an old modification time and finding it unchanged after OK shows that the second
        // dialog did not rewrite the file.
        assertTrue(song.setLastModified(1000));
        dialog = downloadDialog(player);
        assertEquals("Adele - Hello is already saved on your phone.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1000, song.lastModified());

        player.onBackPressed();
        List back = follow(player, List.class);
        click(back, R.id.all_downloaded_list);
        assertRows(follow(back, already_downloaded.class).findViewById(R.id.downloaded_list), "Adele - Hello");
    }

    @Test
    public void noSavesNothing() {
        // Answering no must leave the songs folder empty and write no enqueue keys, even after
        // idle.
        List list = launchList();
        tapRow(list.findViewById(R.id.l_v), 32);
        Player player = follow(list, Player.class);
        downloadDialog(player).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, app().getExternalFilesDir("songs").list().length);
        assertFalse(prefs("dm_enqueue_data").contains("id_enqueue_song_name"));
    }
}
