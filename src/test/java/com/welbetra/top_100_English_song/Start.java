package com.welbetra.top_100_English_song;

import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and prints List's screen as
 * text. The README's start command runs it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        Screens.newProcess();
        List list = Screens.launchList();
        System.out.println("== " + list.getTitle() + " ==");
        for (int id : new int[]{R.id.to_favorites, R.id.all_downloaded_list, R.id.new_old_list, R.id.media_player_play_pause_list, R.id.more_apps_list}) {
            Button button = list.findViewById(id);
            if (button.isShown()) {
                System.out.print("[" + button.getText() + "] ");
            }
        }
        System.out.println();
        ListView ls = list.findViewById(R.id.l_v);
        for (int q = 0; q < ls.getAdapter().getCount(); q++) {
            System.out.println((q + 1) + ". " + ls.getAdapter().getItem(q));
        }
    }
}
