/*
 * Robolectric tests of favorites. Stars are clicked on freshly built List row views, then the
 * favorites screen is checked for its rows and their order, playback in Player, wrapping between
 * favorites, and the way back.
 */
package com.welbetra.top_100_English_song;

import static com.welbetra.top_100_English_song.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    @Before
    public void setUp() {
        newProcess();
    }

    /**
     * Builds a new view for the row at position with no view to reuse and clicks its star, which
     * works for rows not currently on screen as well.
     */
    private static void star(ListView ls, int position) {
        ls.getAdapter().getView(position, null, ls).findViewById(R.id.favoraite_button).performClick();
    }

    private static void assertPlays(Player player, int song) throws Exception {
        // Only songs 12 and 40 are used here; any value other than 12 is checked against song 40's
        // lyrics and audio.
        assertEquals(raw(song == 12 ? R.raw.txt12 : R.raw.txt40), text(player, R.id.txt_lyrics));
        assertEquals(song == 12 ? R.raw.saakh12 : R.raw.saakh40, shadowOf(Player.mediaPlayer).getSourceResId());
        assertTrue(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void starredSongsArePlayedInOrderAndBackReturnsToThem() throws Exception {
        List list = launchList();
        ListView ls = list.findViewById(R.id.l_v);
        // Rows 39, 4 and 11 are starred, and row 4 is clicked again, which removes it. Songs 40
        // and 12 remain, and the screen lists them by key number, so 12 comes first.
        star(ls, 39);
        star(ls, 4);
        star(ls, 11);
        star(ls, 4);
        click(list, R.id.to_favorites);

        favorite screen = follow(list, favorite.class);
        assertRows(screen.findViewById(R.id.favorite_list), " 2020 Future ft. Drake - Life Is Good", "Meghan Trainor - All About That Bass");
        tapRow(screen.findViewById(R.id.favorite_list), 1);
        Player player = follow(screen, Player.class);
        assertEquals("Meghan Trainor - All About That Bass", text(player, R.id.txt_song));
        assertPlays(player, 40);

        // In a two-song list, next from the last favorite wraps to the first, and prev from the
        // first wraps to the last.
        controller(player, "next");
        assertEquals(" 2020 Future ft. Drake - Life Is Good", text(player, R.id.txt_song));
        assertPlays(player, 12);
        controller(player, "prev");
        assertPlays(player, 40);
        controller(player, "prev");
        assertPlays(player, 12);

        player.onBackPressed();
        assertRows(follow(player, favorite.class).findViewById(R.id.favorite_list), " 2020 Future ft. Drake - Life Is Good", "Meghan Trainor - All About That Bass");
    }

    @Test
    public void withoutFavoritesTheScreenIsEmpty() {
        List list = launchList();
        click(list, R.id.to_favorites);
        assertRows(follow(list, favorite.class).findViewById(R.id.favorite_list));
    }
}
