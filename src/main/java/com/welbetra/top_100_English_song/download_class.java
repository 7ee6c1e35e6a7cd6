/*
 * Saves the song that Player is playing, together with the lyrics Player shows. Everything the
 * copy needs (name, resource id, lyrics text, both target files and both toast texts) is read from
 * Player while the dialog is built. The worker thread therefore never reaches into the fragment or
 * the activity. If the song file already exists, the dialog only has an OK button. On yes, the
 * enqueue keys are committed before the thread starts, and the thread clears the ids when it ends
 * and then posts its toast to the main looper.
 */
package com.welbetra.top_100_English_song;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Asks whether to save the song that Player plays. Yes copies, off the main thread, the bundled
 * song (Player's resid) to songs/<name>.mp3 and the lyrics shown to lyrics/<name>.txt in the
 * app's external files. While it copies, id_enqueue_1, id_enqueue_2 and id_enqueue_song_name
 * stand in dm_enqueue_data, where List looks for an unfinished download; the two ids are removed
 * once it is done.
 */
public class download_class extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException over any activity other than Player.
        final Player player = (Player) requireActivity();
        // The application context outlives Player, so the copy thread and the toast can still use
        // it after Player finishes.
        final Context context = player.getApplicationContext();
        final String song_name = player.play_song_name;
        final int resid = player.resid;
        // The lyrics are captured as they are now, so later changes to the text view do not change
        // what gets saved.
        final String lyrics = player.text_lyrics.getText().toString();
        final File song_file = new File(context.getExternalFilesDir("songs"), song_name + ".mp3");
        final File lyrics_file = new File(context.getExternalFilesDir("lyrics"), song_name + ".txt");
        // Both toast texts are formatted here on the main thread, because Fragment.getString
        // throws once the fragment is detached, which can happen before the copy ends.
        final String toast_done = getString(R.string.toast_download_done, song_name);
        final String toast_failed = getString(R.string.toast_download_failed, song_name);

        AlertDialog.Builder builder = new AlertDialog.Builder(player);
        builder.setTitle(R.string.download_title);
        // A saved song, as one played from the downloads, is not copied again.
        if (song_file.exists()) {
            builder.setMessage(getString(R.string.download_already, song_name));
            builder.setPositiveButton(android.R.string.ok, null);
            return builder.create();
        }
        builder.setMessage(getString(R.string.download_message, song_name));
        builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                final SharedPreferences shared_dm_db = context.getSharedPreferences("dm_enqueue_data", Context.MODE_PRIVATE);
                // commit writes synchronously, so the keys are stored before the first byte is
                // copied and a reader sees the download as unfinished for its whole duration.
                shared_dm_db.edit()
                        .putString("id_enqueue_1", song_file.getName())
                        .putString("id_enqueue_2", lyrics_file.getName())
                        .putString("id_enqueue_song_name", song_name)
                        .commit();
                new Thread(new Runnable() {
                    public void run() {
                        boolean saved = true;
                        try (InputStream in = context.getResources().openRawResource(resid);
                             OutputStream out = new FileOutputStream(song_file)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            // read returns -1 at the end of the resource; each chunk of up to 8192
                            // bytes is written using the count actually read, so a short last
                            // chunk adds no extra bytes.
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                            // The lyrics are written only after the whole song was copied, inside
                            // the outer try, so an IOException from either file reaches the same
                            // catch.
                            try (OutputStream lyrics_out = new FileOutputStream(lyrics_file)) {
                                lyrics_out.write(lyrics.getBytes(StandardCharsets.UTF_8));
                            }
                        } catch (IOException e) {
                            Log.e("TAG_download", "download failed " + e.getMessage());
                            // Both partial files are removed on failure, so the next dialog does
                            // not find song_file and report the song as already saved.
                            song_file.delete();
                            lyrics_file.delete();
                            saved = false;
                        }
                        // The two ids are removed whether the copy succeeded or failed;
                        // id_enqueue_song_name is left in place.
                        shared_dm_db.edit().remove("id_enqueue_1").remove("id_enqueue_2").commit();
                        final String toast = saved ? toast_done : toast_failed;
                        // A Toast needs a looper thread, and the worker thread has none, so the
                        // toast is posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
            }
        });
        builder.setNegativeButton(R.string.dialog_No, null);
        return builder.create();
    }
}
