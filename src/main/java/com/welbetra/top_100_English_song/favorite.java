/*
 * Builds the favorites screen by checking every possible key number in two ranges of
 * favorite_list_db_new and keeping those that have a name. add_favorite grows favorite_names and
 * favorite_ids together, so index q of both is the same favorite, in key order: bundled songs
 * first, then added songs. A tap converts the ids to an array and hands both lists to Player,
 * along with the two range sizes this screen received.
 */
package com.welbetra.top_100_English_song;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Favorites screen. The favorites are the keys that List's star writes into favorite_list_db_new,
 * favorite_song_name N and favorite_song_id N: bundled songs under 1..contents_size_list, added
 * songs under 201..200 + add_songs_check. A row plays the favorites in Player (source 3).
 */
public class favorite extends AppCompatActivity {
    /**
     * The range sizes come from the starting intent. When they are missing, both are 0, neither
     * loop adds anything, and the screen stays empty.
     */
    int contents_size_list, add_songs_check;
    ArrayList<String> favorite_names = new ArrayList<>();
    ArrayList<Integer> favorite_ids = new ArrayList<>();
    SharedPreferences settings_favorite;
    ListView favorite_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        contents_size_list = getIntent().getIntExtra("contents_size_list", 0);
        add_songs_check = getIntent().getIntExtra("add_songs_check", 0);

        settings_favorite = getSharedPreferences("favorite_list_db_new", Context.MODE_PRIVATE);
        // Example: contents_size_list 85 and add_songs_check 3 check keys 1..85 and then keys 201,
        // 202 and 203.
        for (int n = 1; n <= contents_size_list; n++) {
            add_favorite(n);
        }
        for (int n = 201; n <= 200 + add_songs_check; n++) {
            add_favorite(n);
        }

        favorite_list = findViewById(R.id.favorite_list);
        favorite_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, favorite_names));
        favorite_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int k, long id) {
                // A Bundle carries int[] rather than ArrayList<Integer>, so the ids are unboxed
                // into an array at tap time from the current list.
                int[] content_id_favorite = new int[favorite_ids.size()];
                for (int q = 0; q < content_id_favorite.length; q++) {
                    content_id_favorite[q] = favorite_ids.get(q);
                }
                Bundle bundle_favorite = new Bundle();
                bundle_favorite.putInt("play_song_id", 3);
                bundle_favorite.putInt("contents_size_num", favorite_names.size());
                bundle_favorite.putStringArray("array_name_contents", favorite_names.toArray(new String[0]));
                bundle_favorite.putIntArray("content_id_favorite", content_id_favorite);
                // Row k becomes favorite number k + 1, because Player counts from 1.
                bundle_favorite.putInt("play_song_number", k + 1);
                bundle_favorite.putInt("contents_size_list", contents_size_list);
                bundle_favorite.putInt("add_songs_check", add_songs_check);
                Intent intent_player = new Intent(favorite.this, Player.class);
                intent_player.putExtras(bundle_favorite);
                startActivity(intent_player);
            }
        });
    }

    /**
     * Only the name decides whether key number n is a favorite. The id stored beside it is read as
     * a decimal string and parsed to an int.
     */
    void add_favorite(int n) {
        String favorite_song_name = settings_favorite.getString("favorite_song_name" + n, null);
        String favorite_song_id = settings_favorite.getString("favorite_song_id" + n, null);
        if (favorite_song_name != null) {
            favorite_names.add(favorite_song_name);
            favorite_ids.add(Integer.parseInt(favorite_song_id));
        }
    }
}
