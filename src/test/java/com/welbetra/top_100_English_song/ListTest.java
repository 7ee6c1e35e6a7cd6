/*
 * Robolectric tests of the List screen: the bundled rows and their star icons, case-insensitive
 * search, opening Player from a filtered row, adding and removing a favorite, the new/old and
 * more-apps buttons, the play/pause shortcut, pressing back twice to leave, and the navigation
 * counter kept in play_pause_data.
 */
package com.welbetra.top_100_English_song;

import static com.welbetra.top_100_English_song.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
    @Before
    public void setUp() {
        newProcess();
    }

    /**
     * Returns the drawable resource that the row's star background was created from,
     * favorite_icon1 (empty) or favorite_icon2 (filled) in these tests.
     */
    private static int star(ListView ls, int position) {
        View row = ls.getAdapter().getView(position, null, ls);
        return shadowOf(row.findViewById(R.id.favoraite_button).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheBundledSongsAndTheirStars() {
        // A stored favorite under key 2 must make row 1 (song 2) show the filled star while row 0
        // stays empty; the stored name plays no part in this.
        prefs("favorite_list_db_new").edit().putString("favorite_song_name2", "x").putString("favorite_song_id2", "2").commit();
        ListView ls = launchList().findViewById(R.id.l_v);

        // 85 bundled songs, and row 84 is the last one.
        assertEquals(85, ls.getAdapter().getCount());
        assertTrue("rows are on the screen", ls.getChildCount() > 0);
        assertEquals("Eminem - Not Afraid", ls.getAdapter().getItem(84));
        assertEquals(R.drawable.favorite_icon1, star(ls, 0));
        assertEquals(R.drawable.favorite_icon2, star(ls, 1));
    }

    /**
     * Filtering is asynchronous, so this polls until the adapter count changes; the query must
     * therefore change the row count, or the wait does not end.
     */
    private static void search(List list, String query) throws InterruptedException {
        ListAdapter adapter = ((ListView) list.findViewById(R.id.l_v)).getAdapter();
        int before = adapter.getCount();
        ((SearchView) list.findViewById(R.id.search_place)).setQuery(query, false);
        waitFor(() -> adapter.getCount() != before);
    }

    @Test
    public void searchFiltersWithoutCaseAndAnEmptyQueryRestoresAll() throws InterruptedException {
        List list = launchList();
        ListAdapter adapter = ((ListView) list.findViewById(R.id.l_v)).getAdapter();

        // A mixed-case query must match the 7 rows whose names contain it in any case, and an
        // empty query must bring back all 85.
        search(list, "bIeBeR");
        assertEquals(7, adapter.getCount());
        for (int q = 0; q < adapter.getCount(); q++) {
            assertTrue(((String) adapter.getItem(q)).contains("Bieber"));
        }
        search(list, "");
        assertEquals(85, adapter.getCount());
    }

    @Test
    public void aRowFoundBySearchOpensPlayerOnThatSong() throws InterruptedException {
        List list = launchList();
        search(list, "thunder");
        tapRow(list.findViewById(R.id.l_v), 0);

        Player player = follow(list, Player.class);
        // Row 0 of the filtered list still opens the song by its place in the full list, 71.
        assertEquals(71, Player.play_song_number);
        assertEquals("Imagine Dragons - Thunder", text(player, R.id.txt_song));
    }

    @Test
    public void theStarAddsAndRemovesAFavorite() {
        ListView ls = launchList().findViewById(R.id.l_v);
        View row = ls.getAdapter().getView(2, null, (ViewGroup) ls);
        View star = row.findViewById(R.id.favoraite_button);

        // The first click stores name and id under key 3 (row 2 is song 3) and fills the star; the
        // second click removes both keys and empties the star again.
        star.performClick();
        assertEquals(" 2021 Doja Cat - Kiss Me More ft. SZA", prefs("favorite_list_db_new").getString("favorite_song_name3", null));
        assertEquals("3", prefs("favorite_list_db_new").getString("favorite_song_id3", null));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favorite_icon2, shadowOf(star.getBackground()).getCreatedFromResId());

        star.performClick();
        assertFalse(prefs("favorite_list_db_new").contains("favorite_song_name3"));
        assertFalse(prefs("favorite_list_db_new").contains("favorite_song_id3"));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favorite_icon1, shadowOf(star.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theNewOldButtonOpensItsScreenAndBackReturnsToTheList() {
        List list = launchList();
        click(list, R.id.new_old_list);

        new_old screen = follow(list, new_old.class);
        // The screen's text is the first child of the content frame and must equal new_old_text.
        TextView shown = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.new_old_text), shown.getText().toString());
        comeBack(list);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensTheStoreOrElseItsWebPage() {
        List list = launchList();
        click(list, R.id.more_apps_list);
        // With a store app present, the market scheme is opened; after noStoreApp, the same button
        // opens the store's web page instead.
        assertEquals("market://developer?id=sample+studio", shadowOf(list).getNextStartedActivity().getDataString());

        noStoreApp();
        click(list, R.id.more_apps_list);
        assertEquals("https://play.google.com/store/apps/developer?id=sample+studio", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void playPauseShowsOnlyOnceAStateIsSavedAndPausesAndResumes() {
        List list = launchList();
        // The button stays hidden until Player has saved a play state. After that, each click
        // flips playback and stores "0" or "1".
        assertEquals(View.GONE, list.findViewById(R.id.media_player_play_pause_list).getVisibility());
        tapRow(list.findViewById(R.id.l_v), 0);
        Player player = follow(list, Player.class);
        player.onBackPressed();

        List back = follow(player, List.class);
        assertEquals(View.VISIBLE, back.findViewById(R.id.media_player_play_pause_list).getVisibility());
        click(back, R.id.media_player_play_pause_list);
        assertFalse(Player.mediaPlayer.isPlaying());
        assertEquals("0", prefs("play_pause_data").getString("id_play_song_is_playing", null));
        click(back, R.id.media_player_play_pause_list);
        assertTrue(Player.mediaPlayer.isPlaying());
        assertEquals("1", prefs("play_pause_data").getString("id_play_song_is_playing", null));
    }

    @Test
    public void backOnceWarnsAndTwiceLeavesTheApp() {
        List list = launchList();
        list.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());

        SecurityException exit = null;
        // The second back calls System.exit. A SecurityManager that turns checkExit into an
        // exception keeps the test JVM running and captures the status. Allowing every other
        // permission check lets the finally block remove the manager again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            list.onBackPressed();
        } catch (SecurityException e) {
            exit = e;
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit.getMessage());
        assertTrue(list.isFinishing());
    }

    @Test
    public void everyFifthNavigationResetsTheSavedCounterAndStillNavigates() {
        // The counter starts at "3". The first navigation raises it to "4" and the next one sets
        // it back to "0", and each click starts new_old exactly once.
        prefs("play_pause_data").edit().putString("id_total_clickes", "3").commit();
        List list = launchList();

        click(list, R.id.new_old_list);
        assertEquals("4", prefs("play_pause_data").getString("id_total_clickes", null));
        assertEquals(new_old.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        click(list, R.id.new_old_list);
        assertEquals("0", prefs("play_pause_data").getString("id_total_clickes", null));
        assertEquals(new_old.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
