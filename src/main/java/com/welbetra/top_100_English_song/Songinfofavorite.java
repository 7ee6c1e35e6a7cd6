package com.welbetra.top_100_English_song;

/**
 * One song of the list. song_id is its bundled number (raw saakhN and txtN), and song_id_fav is
 * the suffix of its favorite keys in favorite_list_db_new.
 */
public class Songinfofavorite {
    String song_name;
    int song_id;
    int song_id_fav;

    public Songinfofavorite(String song_name, int song_id, int song_id_fav) {
        this.song_name = song_name;
        this.song_id = song_id;
        this.song_id_fav = song_id_fav;
    }
}
