/*
 * Lists the files in the app's external "songs" folder in sorted order and starts Player on the
 * tapped one. One pass builds two parallel arrays, display names with the extension cut off and
 * absolute paths, where index q of each is the same file and row q of the list. On a tap, both
 * arrays, their length and the 1-based number of the row go to Player, so Player receives the
 * whole folder and not only the tapped file.
 */
package com.welbetra.top_100_English_song;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;

/**
 * Downloads screen: the songs that download_class saved in the app's "songs" folder, named
 * without their extension, as Player looks up their lyrics by that name. A row plays them in
 * Player (source 2).
 */
public class already_downloaded extends AppCompatActivity {
    String[] array_name_contents, array_path_contents;
    ListView downloaded_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_downloaded);

        // listFiles returns null when the folder cannot be read or is not a directory; the empty
        // array then gives an empty list instead of a NullPointerException.
        File[] list_of_files = new File(String.valueOf(getExternalFilesDir("songs"))).listFiles();
        if (list_of_files == null) {
            list_of_files = new File[0];
        }
        // File compares by pathname, and all files share one folder, so the rows come out ordered
        // by file name; names and paths are taken after sorting, so both arrays follow that order.
        Arrays.sort(list_of_files);
        array_name_contents = new String[list_of_files.length];
        array_path_contents = new String[list_of_files.length];
        for (int q = 0; q < list_of_files.length; q++) {
            String file_name = list_of_files[q].getName();
            // Only the last dot is cut, and only when it is not the first character: "A - B.mp3"
            // shows as "A - B", while ".mp3" keeps its whole name.
            int dot = file_name.lastIndexOf('.');
            array_name_contents[q] = dot > 0 ? file_name.substring(0, dot) : file_name;
            array_path_contents[q] = list_of_files[q].getAbsolutePath();
        }

        downloaded_list = findViewById(R.id.downloaded_list);
        downloaded_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, array_name_contents));
        downloaded_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int k, long id) {
                Bundle bundle_downloaded = new Bundle();
                bundle_downloaded.putInt("play_song_id", 2);
                bundle_downloaded.putInt("contents_size_num", array_name_contents.length);
                bundle_downloaded.putStringArray("array_name_contents", array_name_contents);
                bundle_downloaded.putStringArray("array_path_contents", array_path_contents);
                // k is 0-based and Player gets a 1-based number, so the first row is song 1.
                bundle_downloaded.putInt("play_song_number", k + 1);
                Intent intent_player = new Intent(already_downloaded.this, Player.class);
                intent_player.putExtras(bundle_downloaded);
                startActivity(intent_player);
            }
        });
    }
}
