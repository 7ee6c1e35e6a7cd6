/*
 * Plays one song at a time and shows its lyrics under a MediaController. The starting intent picks
 * the source: bundled raw audio chosen by a 1-based number, audio files given by path, or a
 * favorites list whose positions map to bundled numbers. Next, previous and song completion update
 * play_song_number and call the play function for the current source. A click counter saved in the
 * play_pause_data preferences decides when an interstitial ad is shown. The delayed action is kept
 * as a code in count_ad_player_int, and static fields share the player and play state with the
 * call-state listeners.
 */
package com.welbetra.top_100_English_song;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as its own MediaPlayerControl, so the controller's play, pause, seek and time display all
 * go through the static mediaPlayer. It is also the click listener for the download, share and
 * rate buttons.
 */
public class Player extends AppCompatActivity implements OnClickListener, MediaController.MediaPlayerControl {
    TextView txt_song, text_lyrics;
    /**
     * Raw audio resource id chosen by myresid for the current bundled number. Numbers outside 1 to
     * 85 leave it at its previous value.
     */
    int resid;
    private InterstitialAd mInterstitialAdplayer;
    /**
     * Static, so the static call-state listeners and any later Player instance reach the same
     * player. Each play function releases it before making a new one, so at most one song plays.
     */
    static MediaPlayer mediaPlayer;
    /**
     * Lyrics stream opened by layrics1 or layrics2, which close it once it has been read.
     */
    InputStream inputStream;
    MediaController controller;
    private RotateAnimation rotate;
    ImageView download, share, rate;
    private AdView mAdViewplayer;
    /**
     * Names, and for file playback the paths, of the current list. Both are indexed by
     * play_song_number - 1.
     */
    String[] array_name_contents;
    String[] array_path_contents;
    MediaSessionCompat mMediaSession;
    /**
     * Display name of the current song. layrics2 also uses it as the name of the lyrics file to
     * look for.
     */
    String play_song_name;
    String song_path;
    /**
     * Source taken from the intent: 1 bundled songs, 2 file paths, 3 favorites. Every branch in
     * the skip, completion, back and resume code switches on this value.
     */
    int play_song_id;
    /**
     * 1-based position of the current song in the list, wrapped between 1 and
     * play_to_code_mp3_number. Because it is static, its value outlives this instance.
     */
    static int play_song_number;
    /**
     * Holds the favorites position while play_function3 briefly stores the bundled number in
     * play_song_number.
     */
    int play_song_number_fav;
    /**
     * Received from the favorites screen and handed back to it by onBackPressed.
     */
    int add_songs_check_player;
    /**
     * Length of the names array. It is the upper bound whenever a number wraps around.
     */
    int play_to_code_mp3_number;
    /**
     * Song count from the intent. It sets the range of numbers the shuffle list is built from.
     */
    int contents_size_num;
    /**
     * 0 while the disc rotation should run and 1 after a pause from the controller. onResume
     * restarts the rotation only when the value is 0.
     */
    private int rotate_check = 0;
    /**
     * Pending action code for the interstitial flow: 1 opens List, 2 opens already_downloaded, 3
     * replays after a skip, 4 follows a pause, 5, 6 and 55 replay after completion for sources 1,
     * 2 and 3, and 7 opens favorite. 0 means nothing is pending.
     */
    private int count_ad_player_int = 0;
    /**
     * True while the screen is paused or after back. In that state skips and completions play at
     * once, without counting clicks or showing ads.
     */
    private boolean just_player;
    // 1 playing   0 paused   3 paused by a call
    static int id_play_song_is_playing, id_mTelephonyMgr;
    /**
     * Static like id_mTelephonyMgr, so the call listener is registered once per process rather
     * than once per Player. id_mTelephonyMgr is 1 once registration succeeds, 2 after a
     * SecurityException and 3 after an IllegalStateException. Any value other than 1 lets the next
     * Player try again.
     */
    static TelephonyManager mTelephonyMgr;
    static TelephonyCallback mTelephonyCallback;
    Bundle bundle_player_to_fav;
    /**
     * Static handle to play_pause_data for the static call listeners, which have no Context of
     * their own to ask for it.
     */
    static SharedPreferences settings_play_pause_phonelicener;

    /**
     * play_song_id_onback is 1 from a handled back until the screen resumes, which stops the
     * controller's back key from calling onBackPressed again. When shuffle_recever is 1, the
     * completion handler steps back two numbers before choosing a shuffled song. just_recever marks
     * a next or previous that came from a media button.
     */
    static int play_song_id_onback, shuffle_recever, maxtime;
    static boolean just_recever;
    /**
     * Repeat and shuffle exclude each other: each click handler switches the other flag off.
     */
    private boolean isButtonClickedrepeat = false, isButtonClickedshiffle = false;
    Button repeat_player, shuffle_player, more_apps_player;
    /**
     * Candidate numbers for shuffle. music_shuffle1_fun rebuilds it before each pick.
     */
    ArrayList<Integer> music_shuffle1;
    /**
     * Bundled song number for each favorites position, indexed by position - 1.
     */
    int[] array_id_contents;
    /**
     * id_total_clickes_player is the ad click counter mirrored in preferences. max, min and random
     * are only scratch values for getRandomSong.
     */
    int contents_size_all_favorite_player, id_total_clickes_player, max, min, random;

    /**
     * Sets up the media session, buttons, ads, click counter and call listener, then starts the
     * song named by the intent. The controller is attached only after a layout pass, once its
     * anchor view is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Cleared so that this screen's controller accepts the back key.
        play_song_id_onback = 0;
        if (mMediaSession != null) {
            mMediaSession.release();
            mMediaSession = null;
        }
        // The session lets this activity receive hardware and headset media buttons through the
        // callback below. It must be active to receive them.
        mMediaSession = new MediaSessionCompat(Player.this, "PlayerMediaSession", null, null);
        if (!mMediaSession.isActive()) {
            mMediaSession.setActive(true);
        }

        // Acts only on key-down events, so each press is handled once. Key-up events and other
        // intents go straight to the default handling, and every path still returns the default
        // result.
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                String intentAction = mediaButtonEvent.getAction();
                if (intentAction != null && TextUtils.equals(intentAction, Intent.ACTION_MEDIA_BUTTON)) {
                    KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }
                    switch (event.getKeyCode()) {
                        // Starts only when the state is 1. A song paused from the controller
                        // (state 0) or by a call (state 3) stays paused.
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            if (id_play_song_is_playing == 1) {
                                mediaPlayer.start();
                            }
                            Log.i("KEYCODE_MEDIA_PLAY", "KEYCODE_MEDIA_PLAYYYYYY");
                            break;
                        // Toggles playback. It pauses a playing song, or resumes one whose state
                        // is still 1. The state is still 1 after a media-key pause, because those
                        // keys never change it.
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            } else if (id_play_song_is_playing == 1) {
                                mediaPlayer.start();
                            }
                            Log.i("KEYCODE_HEADSETHOOK", "KEYCODE_HEADSETHOOKKKK");
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            } else if (id_play_song_is_playing == 1) {
                                mediaPlayer.start();
                            }
                            Log.i("KEYCODE_MEDIA_PLAYPAUSE", "KEYCODE_MEDIA_PLAY_PAUSEEEEE");
                            break;
                        // Stop only pauses. The player keeps its position and is not released.
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            Log.i("TAG_KEYCODE_MEDIA_STOP", "KEYCODE_MEDIA_STOPPPPPP");
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            Log.i("KEYCODE_MEDIA_PAUSE", "KEYCODE_MEDIA_PAUSEEEEE");
                            break;
                        // Skips work only while the state is 1. just_recever marks the skip as
                        // coming from a media button; the repeat branch of the completion handler
                        // reads it and moves forward instead of replaying.
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            if (id_play_song_is_playing == 1) {
                                just_recever = true;
                                playNext();
                            }
                            Log.i("KEYCODE_MEDIA_NEXT", "KEYCODE_MEDIA_NEXTTTTTT");
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            if (id_play_song_is_playing == 1) {
                                just_recever = true;
                                playPrev();
                            }
                            Log.i("KEYCODE_MEDIA_PREVIOUS", "KEYCODE_MEDIA_PREVIOUSSSSS");
                            break;
                    }
                }
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
        });

        // Reset here because the field is static and may still hold a value from an earlier
        // Player.
        just_recever = false;
        bundle_player_to_fav = new Bundle();
        more_apps_player = findViewById(R.id.more_apps_player);
        // Opens the publisher's store page through more_apps_player.
        more_apps_player.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                more_apps_player();
            }
        });

        repeat_player = findViewById(R.id.repeaticone);
        shuffle_player = findViewById(R.id.shuffleicone);
        // Toggles repeat, switches shuffle off and swaps both icons to match. The completion
        // handlers and skip methods read the two flags.
        repeat_player.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.repeaticone:

                        isButtonClickedrepeat = !isButtonClickedrepeat;
                        isButtonClickedshiffle = false;
                        shuffle_player.setBackgroundResource(R.drawable.shuffle);
                        v.setBackgroundResource(isButtonClickedrepeat ? R.drawable.repeat1 : R.drawable.repeat);
                        if (isButtonClickedrepeat) {
                            Toast.makeText(getApplicationContext(), getString(R.string.toast_repeat_on), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.toast_repeat_off), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });

        // Mirror of the repeat handler: it toggles shuffle and switches repeat off.
        shuffle_player.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.shuffleicone:
                        isButtonClickedshiffle = !isButtonClickedshiffle;
                        isButtonClickedrepeat = false;
                        repeat_player.setBackgroundResource(R.drawable.repeat);
                        v.setBackgroundResource(isButtonClickedshiffle ? R.drawable.shuffle1 : R.drawable.shuffle);
                        if (isButtonClickedshiffle) {
                            Toast.makeText(getApplicationContext(), getString(R.string.toast_shuffle_on), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.toast_shuffle_off), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });

        // The banner request is sent before the listener is set. A closed banner requests a new
        // one through onAdClosed.
        mAdViewplayer = findViewById(R.id.adViewplayer);
        showbanneradsplayer();

        mAdViewplayer.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.i("TAG_benner_player", "banner ad closed");
                showbanneradsplayer();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("TAG_benner_player", "banner failed to Load  " + adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                Log.i("TAG_benner_player", "banner onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                Log.i("TAG_benner_player", "banner ad opened");
            }

            @Override
            public void onAdClicked() {
                Log.i("TAG_benner_player", "banner ad clicked");
            }
        });


        // Starts loading the first interstitial so that showAds1 may find one ready.
        loadAds();

        // The click counter persists across screens as a string; with no saved value, counting
        // starts at 0. Example: a saved "2" becomes 3 on the next skip, which is not more than 3,
        // and 4 on the skip after, which shows an ad.
        SharedPreferences settings_total_clicks_player = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);
        String id_total_clickes_player1_s = settings_total_clicks_player.getString("id_total_clickes", null);
        if (id_total_clickes_player1_s != null) {
            id_total_clickes_player = Integer.parseInt(id_total_clickes_player1_s);
        } else {
            id_total_clickes_player = 0;
        }

        // Container the controller is anchored to once layout has run.
        FrameLayout id_frame_player = findViewById(R.id.my_view_container);
        // Custom controller. show(0) keeps it on screen until it is hidden, whatever timeout a
        // caller passes, and the key handler routes back and skip keys to this activity.
        controller = new MediaController(Player.this) {
            @Override
            public void show(int timeout) {
                super.show(0);
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Back is consumed for both its down and up events. The first of these calls
                // onBackPressed, which sets play_song_id_onback to 1 for sources 1 to 3, so the
                // second does nothing. onResume clears the flag.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                    if (play_song_id_onback == 0) {
                        onBackPressed();
                    }

                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                    // Only key-down skips, so one press moves one song. The up event is returned
                    // unhandled.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                    playNext();
                    Log.i("TAG_KEYCODE_controller", "KEYCODE_MEDIA_NEXT");
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                    playPrev();
                    Log.i("TAG_KEYCODE_controller", "KEYCODE_MEDIA_PREVIOUS");
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };

        // The first listener serves the controller's next button, the second its previous button.
        controller.setPrevNextListeners(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playNext();
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                playPrev();
            }
        });

        // Icon buttons handled by onClick, which branches on the view id.
        download = findViewById(R.id.btn_download);
        share = findViewById(R.id.btn_share);
        rate = findViewById(R.id.btn_rate);

        download.setOnClickListener(this);
        share.setOnClickListener(this);
        rate.setOnClickListener(this);

        // Set before the call listener is registered, because the listener reads the saved play
        // state through it.
        settings_play_pause_phonelicener = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);

        // On Android 12 and later the TelephonyCallback API is used, with callbacks delivered on
        // the main thread through getMainExecutor. If id_mTelephonyMgr is already 1, an earlier
        // Player registered the callback and it is not registered again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (id_mTelephonyMgr == 1) {
                Log.i("KEYCODE_Telephony", "alredyregisted");
            } else {
                try {
                    mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    mTelephonyCallback = new CustomTelephonyCallbackk();
                    // A missing phone-state permission shows up here as a SecurityException.
                    mTelephonyMgr.registerTelephonyCallback(getMainExecutor(), mTelephonyCallback);
                    id_mTelephonyMgr = 1;
                    Log.i("KEYCODE_Telephony", "yyyyyyyyyyyyyyyyyyy00000000000000");
                } catch (SecurityException e) {
                    Log.e("Error", e.toString());
                    Toast.makeText(getApplicationContext(), getString(R.string.toast_permission_phone), Toast.LENGTH_LONG).show();
                    id_mTelephonyMgr = 2;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Player.this);
                    builder.setMessage(R.string.dialog_message).setTitle(R.string.dialog_title);
                    // Yes asks for the storage permission and then opens this app's details page
                    // in system settings. Both start immediately, one after the other.
                    builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            ActivityCompat.requestPermissions(Player.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }
                    });
                    builder.setNegativeButton(R.string.dialog_No, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } catch (IllegalStateException e) {
                    // State 3 also lets a later Player retry the registration.
                    id_mTelephonyMgr = 3;
                }
            }
        }

        // Up to Android 11 the older PhoneStateListener is registered through listen. The version
        // ranges of the two blocks do not overlap, so at most one of them runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (id_mTelephonyMgr == 1) {
                Log.i("KEYCODE_Telephony", "alredyregisted");
            } else {
                try {
                    mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    // Only call-state changes are requested, which is all mPhoneStateListener
                    // handles.
                    mTelephonyMgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    id_mTelephonyMgr = 1;
                    Log.i("KEYCODE_Telephony", "yyyyyyyyyyyyyyyyyyy000000000000000");
                } catch (SecurityException e) {
                    Log.e("Error", e.toString());
                    id_mTelephonyMgr = 2;
                    Toast.makeText(getApplicationContext(), getString(R.string.toast_permission_phone), Toast.LENGTH_LONG).show();
                    AlertDialog.Builder builder = new AlertDialog.Builder(Player.this);
                    builder.setMessage(R.string.dialog_message).setTitle(R.string.dialog_title);
                    builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // On Android 5.x the settings page opens directly. From 6.0 on, a
                            // runtime permission request is made first.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                } else {
                                    ActivityCompat.requestPermissions(Player.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                }
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.dialog_No, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } catch (IllegalStateException e) {
                    id_mTelephonyMgr = 3;
                }
            }
        }

        // getExtras() is dereferenced without a check, so the intent must carry extras.
        // play_song_id decides which extras are read and which play function starts.
        play_song_id = getIntent().getExtras().getInt("play_song_id");
        contents_size_num = getIntent().getExtras().getInt("contents_size_num");

        // Bundled songs need only names and a starting number, because audio and lyrics come from
        // resources by number.
        if (play_song_id == 1) {
            array_name_contents = getIntent().getExtras().getStringArray("array_name_contents");
            play_song_number = getIntent().getExtras().getInt("play_song_number");
            play_to_code_mp3_number = array_name_contents.length;
            play_function1();
        }

        // File songs: each path lines up with the name at the same index.
        if (play_song_id == 2) {
            array_name_contents = getIntent().getExtras().getStringArray("array_name_contents");
            array_path_contents = getIntent().getExtras().getStringArray("array_path_contents");
            play_song_number = getIntent().getExtras().getInt("play_song_number");
            play_to_code_mp3_number = array_name_contents.length;
            play_function2();
        }

        // Favorites: names and bundled ids line up by position. The list size and add flag are
        // kept to hand back to the favorites screen on back.
        if (play_song_id == 3) {
            add_songs_check_player = getIntent().getExtras().getInt("add_songs_check");
            contents_size_all_favorite_player = getIntent().getExtras().getInt("contents_size_list");
            array_name_contents = getIntent().getExtras().getStringArray("array_name_contents");
            array_id_contents = getIntent().getExtras().getIntArray("content_id_favorite");
            play_song_number = getIntent().getExtras().getInt("play_song_number");
            play_to_code_mp3_number = array_name_contents.length;
            play_function3();
        }

        // Runs on each layout pass, anchoring and showing the controller every time. Any exception
        // from show is logged instead of ending the activity.
        id_frame_player.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        controller.setAnchorView(findViewById(R.id.my_view_container));
                        controller.setEnabled(true);
                        try {
                            controller.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("TAG_controller", "controller showing failes " + e.getMessage());
                        }
                    }
                });
    }

    public void myrotation() {
        // One full turn every 20000 ms around the view's center, with a linear pace and no end.
        // Each call builds a new animation that replaces the one on the view.
        rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(20000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        View view = findViewById(R.id.circular_image);
        view.startAnimation(rotate);
    }

    /**
     * Points the controller at this activity, which forwards its calls to the current static
     * player. Each play function calls it after creating a new player.
     */
    public void setController() {
        controller.setMediaPlayer(this);
    }

    /**
     * Call listener for Android 12 and later. It reads the play state saved in preferences and
     * pauses on ringing or an active call when that state is "1", marking state 3. When the call
     * ends it resumes only the songs it paused itself.
     */
    public static class CustomTelephonyCallbackk extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        public void onCallStateChanged(int state) {
            String id_play_song_is_playing1 = settings_play_pause_phonelicener.getString("id_play_song_is_playing", null);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (id_play_song_is_playing1 != null) {
                        if (id_play_song_is_playing1.equals("1")) {
                            mediaPlayer.pause();
                            id_play_song_is_playing = 3;
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // Only state 3 resumes, so a song the user paused before the call stays
                    // paused.
                    if (id_play_song_is_playing == 3) {
                        mediaPlayer.start();
                        id_play_song_is_playing = 1;
                    }
                    break;
            }
        }
    }

    /**
     * Skips forward: picks the next number, wraps it into range, counts the click, then either
     * plays the song or hands over to the ad flow. Example with 5 songs: from 5 the increment
     * gives 6, which wraps to 1.
     */
    public void playNext() {
        // Pausing first keeps the old song silent while an ad may be shown. The play function
        // releases that player later.
        mediaPlayer.pause();
        if (isButtonClickedshiffle) {
            // A one-song list has no other number to shuffle to, and its shuffle list would be
            // empty.
            if (contents_size_num == 1) {
                play_song_number = 1;
            } else {
                music_shuffle1_fun();
                play_song_number = getRandomSong(music_shuffle1);
            }
        } else {
            play_song_number++;
        }
        // Wraps the number into 1..play_to_code_mp3_number. The lower check matters for a
        // decrement below 1.
        if (play_song_number <= 0) {
            play_song_number = play_to_code_mp3_number;
        }
        if (play_song_number > play_to_code_mp3_number) {
            play_song_number = 1;
        }
        // The counter is incremented in every case, but it is saved and tested only while
        // just_player is false.
        id_total_clickes_player++;
        if (!just_player) {

            // When the counter passes 3, it resets to 0 and code 3 asks the ad flow to replay the
            // chosen song after the ad, or at once if no ad is loaded. Example: a saved 3 becomes
            // 4 with this skip.
            if (id_total_clickes_player > 3) {

                id_total_clickes_player = 0;
                total_clickes_function_player();

                count_ad_player_int = 3;
                showAds1();
            } else {
                // Below the threshold the counter is saved and the song plays right away.
                total_clickes_function_player();
                if (play_song_id == 1) {
                    play_function1();
                } else if (play_song_id == 2) {
                    play_function2();
                } else if (play_song_id == 3) {
                    play_function3();
                }
            }
        } else {
            // Off-screen or after back, the song plays without the ad flow.
            if (play_song_id == 1) {
                play_function1();
            } else if (play_song_id == 2) {
                play_function2();
            } else if (play_song_id == 3) {
                play_function3();
            }
        }
    }

    /**
     * Skips back with the same rules as playNext. From 1 the decrement gives 0, which wraps to the
     * last number.
     */
    public void playPrev() {
        mediaPlayer.pause();
        if (isButtonClickedshiffle) {
            if (contents_size_num == 1) {
                play_song_number = 1;
            } else {
                music_shuffle1_fun();
                play_song_number = getRandomSong(music_shuffle1);
            }
        } else {
            play_song_number--;
        }
        if (play_song_number <= 0) {
            play_song_number = play_to_code_mp3_number;
        }
        if (play_song_number > play_to_code_mp3_number) {
            play_song_number = 1;
        }
        // Same counting as playNext: when the counter passes 3 it resets, and the ad flow runs
        // with code 3.
        id_total_clickes_player++;
        if (!just_player) {
            if (id_total_clickes_player > 3) {
                id_total_clickes_player = 0;
                total_clickes_function_player();

                count_ad_player_int = 3;
                showAds1();
            } else {
                total_clickes_function_player();
                if (play_song_id == 1) {
                    play_function1();
                } else if (play_song_id == 2) {
                    play_function2();
                } else if (play_song_id == 3) {
                    play_function3();
                }
            }
        } else {
            if (play_song_id == 1) {
                play_function1();
            } else if (play_song_id == 2) {
                play_function2();
            } else if (play_song_id == 3) {
                play_function3();
            }
        }
    }

    /**
     * Controller play: restarts the disc rotation and records state 1, so media keys and call
     * handling treat the song as playing. The state is also saved for the call listeners.
     */
    @Override
    public void start() {
        myrotation();
        rotate_check = 0;
        mediaPlayer.start();
        id_play_song_is_playing = 1;
        play_pause_1();
    }

    /**
     * Controller pause: stops the rotation and records state 0. It also counts toward an ad with
     * code 4, which after the ad only reloads the next interstitial and leaves the song paused.
     */
    @Override
    public void pause() {
        rotate.cancel();
        rotate_check = 1;
        mediaPlayer.pause();
        id_play_song_is_playing = 0;
        play_pause_1();

        if (!just_player) {
            // Pauses count toward the ad threshold only while the screen is in front.
            id_total_clickes_player++;
            if (id_total_clickes_player > 3) {
                id_total_clickes_player = 0;
                total_clickes_function_player();
                count_ad_player_int = 4;
                showAds1();
            } else {
                total_clickes_function_player();
            }
        }
    }

    @Override
    public int getDuration() {
        // Returns 0 before any player exists, so the controller can draw before playback starts.
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int i) {
        mediaPlayer.seekTo(i);
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * No buffering is reported, so the controller's buffer bar shows 0.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    /**
     * All three capabilities report true, so the controller enables pause and both seek
     * directions.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    /**
     * Plays a bundled song. It releases the previous player, saves state 1, shows the name,
     * creates a player from the raw resource for play_song_number, starts it, attaches the
     * controller and loads the lyrics.
     */
    public void play_function1() {
        // Releasing first keeps one player at a time, with the static reference pointing at the
        // current song.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        id_play_song_is_playing = 1;
        play_pause_1();
        txt_song = findViewById(R.id.txt_song);
        // play_song_number is 1-based, hence the minus one. It must already be within the names
        // array.
        play_song_name = array_name_contents[play_song_number - 1];
        txt_song.setText(play_song_name);

        myresid();
        // MediaPlayer.create returns a prepared player, so start can follow at once.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), resid);
        mediaPlayer.start();
        // maxtime stores the duration in milliseconds, read right after start.
        maxtime = mediaPlayer.getDuration();
        setController();

        layrics1();

        // Chooses what plays after the song ends. It then either plays it directly, when
        // off-screen or after back, or goes through the ad flow with code 5.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer m) {
                if (isButtonClickedshiffle) {
                    // When shuffle_recever is 1, the number is stepped back by two and the flag is
                    // cleared. This changes which number the shuffle list leaves out.
                    if (shuffle_recever == 1) {
                        play_song_number--;
                        play_song_number--;
                        shuffle_recever = 0;
                    }
                    // Shuffle picks uniformly among the other numbers; a single song is simply
                    // played again.
                    if (contents_size_num == 1) {
                        play_song_number = 1;
                    } else {
                        music_shuffle1_fun();
                        play_song_number = getRandomSong(music_shuffle1);
                    }
                } else if (isButtonClickedrepeat) {
                    if (just_recever) {
                        just_recever = false;
                        play_song_number++;
                        if (play_song_number <= 0) {
                            play_song_number = play_to_code_mp3_number;
                        }
                        if (play_song_number > play_to_code_mp3_number) {
                            play_song_number = 1;
                        }
                    } else {
                        // Looping is set on the player that just finished. The replay path below
                        // still creates a new player for the same number.
                        mediaPlayer.setLooping(true);
                    }

                } else {
                    play_song_number++;
                    if (play_song_number > play_to_code_mp3_number) {
                        play_song_number = 1;
                    }
                    if (play_song_number <= 0) {
                        play_song_number = play_to_code_mp3_number;
                    }
                }
                // A finished song always resets the counter to 0 and tries an interstitial.
                // Without a loaded ad, showAds1 plays the chosen song straight away.
                if (!just_player) {

                    id_total_clickes_player = 0;
                    total_clickes_function_player();

                    count_ad_player_int = 5;
                    showAds1();

                } else {
                    play_function1();
                }


            }
        });
    }

    /**
     * Plays a file by path. It sets the data source and prepares synchronously, and if either step
     * throws IOException it falls back to MediaPlayer.create with the path as a Uri. create
     * returns null when it cannot open the source, and the null check below handles that.
     */
    public void play_function2() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }


        id_play_song_is_playing = 1;
        play_pause_1();
        txt_song = findViewById(R.id.txt_song);
        play_song_name = array_name_contents[play_song_number - 1];
        txt_song.setText(play_song_name);

        // The path is read at the same index as the name.
        song_path = array_path_contents[play_song_number - 1];

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(song_path);

            try {

                mediaPlayer.prepare();

            } catch (IOException e) {
                e.printStackTrace();

                // The failed player is released before the fallback replaces it.
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, Uri.parse(song_path));

            }
        } catch (IOException e) {
            e.printStackTrace();

            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, Uri.parse(song_path));

        }
        // A file that can't be opened either way is not played: an empty player stands in, so
        // that the controller and next / previous keep working.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            setController();
            layrics2();
            return;
        }

        // Reached only with an opened source, so start and getDuration run on a prepared player.
        mediaPlayer.start();
        maxtime = mediaPlayer.getDuration();
        setController();

        layrics2();


        // Same choice as in play_function1's handler, but with code 6 and a replay through
        // play_function2.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer m) {
                if (isButtonClickedshiffle) {
                    if (shuffle_recever == 1) {
                        play_song_number--;
                        play_song_number--;
                        shuffle_recever = 0;
                    }
                    if (contents_size_num == 1) {
                        play_song_number = 1;
                    } else {
                        music_shuffle1_fun();
                        play_song_number = getRandomSong(music_shuffle1);
                    }
                } else if (isButtonClickedrepeat) {
                    if (just_recever) {
                        just_recever = false;
                        play_song_number++;
                        if (play_song_number <= 0) {
                            play_song_number = play_to_code_mp3_number;
                        }
                        if (play_song_number > play_to_code_mp3_number) {
                            play_song_number = 1;
                        }
                    } else {
                        mediaPlayer.setLooping(true);
                    }

                } else {
                    play_song_number++;
                    if (play_song_number > play_to_code_mp3_number) {
                        play_song_number = 1;
                    }
                    if (play_song_number <= 0) {
                        play_song_number = play_to_code_mp3_number;
                    }
                }
                if (!just_player) {

                    id_total_clickes_player = 0;
                    total_clickes_function_player();

                    count_ad_player_int = 6;
                    showAds1();

                } else {
                    play_function2();
                }
            }
        });
    }

    /**
     * Plays a favorite. Its position in the favorites list selects a bundled song number, which
     * picks the audio and lyrics. The position is then restored, so skipping walks through the
     * favorites list.
     */
    public void play_function3() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        id_play_song_is_playing = 1;
        play_pause_1();
        txt_song = findViewById(R.id.txt_song);
        play_song_name = array_name_contents[play_song_number - 1];
        txt_song.setText(play_song_name);

        // map the favorite position to the bundled song number
        play_song_number_fav = play_song_number;
        // Example: with bundled ids {7, 12, 30}, position 2 reads index 1 and plays bundled song
        // 12. Afterwards play_song_number goes back to 2.
        play_song_number = array_id_contents[play_song_number_fav - 1];

        // myresid and layrics1 both read play_song_number, so they must run while it still holds
        // the bundled number.
        myresid();
        mediaPlayer = MediaPlayer.create(this, resid);
        mediaPlayer.start();
        maxtime = mediaPlayer.getDuration();
        setController();

        layrics1();

        // Restored before the completion listener is set, so its next and shuffle steps work on
        // favorites positions.
        play_song_number = play_song_number_fav;

        // Same choice as the other handlers. Code 55 sends the replay back through play_function3.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer m) {
                if (isButtonClickedshiffle) {
                    if (shuffle_recever == 1) {
                        play_song_number--;
                        play_song_number--;
                        shuffle_recever = 0;
                    }
                    if (contents_size_num == 1) {
                        play_song_number = 1;
                    } else {
                        music_shuffle1_fun();
                        play_song_number = getRandomSong(music_shuffle1);
                    }
                } else if (isButtonClickedrepeat) {
                    if (just_recever) {
                        just_recever = false;
                        play_song_number++;
                        if (play_song_number <= 0) {
                            play_song_number = play_to_code_mp3_number;
                        }
                        if (play_song_number > play_to_code_mp3_number) {
                            play_song_number = 1;
                        }
                    } else {
                        mediaPlayer.setLooping(true);
                    }

                } else {
                    play_song_number++;
                    if (play_song_number > play_to_code_mp3_number) {
                        play_song_number = 1;
                    }
                    if (play_song_number <= 0) {
                        play_song_number = play_to_code_mp3_number;
                    }
                }

                if (!just_player) {
                    id_total_clickes_player = 0;
                    total_clickes_function_player();

                    count_ad_player_int = 55;
                    showAds1();
                } else {
                    play_function3();
                }
            }
        });
    }

    /**
     * Picks one element uniformly: max - min + 1 equals the list size, so nextInt returns an index
     * from 0 to size - 1. Example: for [1, 3, 4], nextInt(3) gives 0, 1 or 2 and returns 1, 3 or
     * 4. An empty list makes nextInt throw IllegalArgumentException, which is why callers handle a
     * one-song list separately.
     */
    private int getRandomSong(ArrayList<Integer> list) {
        max = list.size() - 1;
        min = 0;
        random = new Random().nextInt((max - min) + 1) + min;
        return list.get(random);
    }

    /**
     * Builds the numbers 1..contents_size_num without the current one. Each i is appended at index
     * i - 1, so removing that index right after adding drops exactly the current number. Example:
     * size 4 and current 2 give [1, 3, 4]. A current number outside the range removes nothing.
     */
    public void music_shuffle1_fun() {
        music_shuffle1 = new ArrayList<>();
        for (int i = 1; i < (contents_size_num + 1); i++) {
            music_shuffle1.add(i);
            if (i == play_song_number) {
                music_shuffle1.remove(i - 1);
            }
        }
    }

    /**
     * Shows lyrics for a file song, read from "<song name>.txt" in the app's external lyrics
     * folder. A missing file or a read error falls back to the bundled txt0 text. Bytes are copied
     * one at a time and decoded with the platform default charset.
     */
    public void layrics2() {
        text_lyrics = findViewById(R.id.txt_lyrics);

        File folder = new File(String.valueOf(getExternalFilesDir("lyrics")));
        File file = new File(folder, "" + play_song_name + ".txt");
        FileInputStream fileInputStream = null;
        boolean filefound = true;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            filefound = false;
        }
        // Shared by both branches. An error partway through the file keeps the bytes already
        // copied and appends txt0 after them.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int i;

        if (filefound) {
            try {
                i = fileInputStream.read();
                while (i != -1) {
                    outputStream.write(i);
                    i = fileInputStream.read();
                }
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                inputStream = getResources().openRawResource(R.raw.txt0);
                try {
                    int ii = inputStream.read();
                    while (ii != -1) {
                        outputStream.write(ii);
                        ii = inputStream.read();
                    }
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // No lyrics file for this name, so the bundled default text is shown.
            inputStream = getResources().openRawResource(R.raw.txt0);
            try {
                i = inputStream.read();
                while (i != -1) {
                    outputStream.write(i);
                    i = inputStream.read();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The lyrics view always gets some text: the file's, txt0's, or whatever was read before
        // an error.
        text_lyrics.setText(outputStream.toString());
    }

    /**
     * Shows lyrics for a bundled number from raw resources txt1 to txt85. play_function3 calls it
     * while play_song_number holds the bundled number rather than the favorites position.
     */
    public void layrics1() {

        text_lyrics = findViewById(R.id.txt_lyrics);

        if (play_song_number == 1) {
            inputStream = getResources().openRawResource(R.raw.txt1);
        } else if (play_song_number == 2) {
            inputStream = getResources().openRawResource(R.raw.txt2);
        } else if (play_song_number == 3) {
            inputStream = getResources().openRawResource(R.raw.txt3);
        } else if (play_song_number == 4) {
            inputStream = getResources().openRawResource(R.raw.txt4);
        } else if (play_song_number == 5) {
            inputStream = getResources().openRawResource(R.raw.txt5);
        } else if (play_song_number == 6) {
            inputStream = getResources().openRawResource(R.raw.txt6);
        } else if (play_song_number == 7) {
            inputStream = getResources().openRawResource(R.raw.txt7);
        } else if (play_song_number == 8) {
            inputStream = getResources().openRawResource(R.raw.txt8);
        } else if (play_song_number == 9) {
            inputStream = getResources().openRawResource(R.raw.txt9);
        } else if (play_song_number == 10) {
            inputStream = getResources().openRawResource(R.raw.txt10);
        } else if (play_song_number == 11) {
            inputStream = getResources().openRawResource(R.raw.txt11);
        } else if (play_song_number == 12) {
            inputStream = getResources().openRawResource(R.raw.txt12);
        } else if (play_song_number == 13) {
            inputStream = getResources().openRawResource(R.raw.txt13);
        } else if (play_song_number == 14) {
            inputStream = getResources().openRawResource(R.raw.txt14);
        } else if (play_song_number == 15) {
            inputStream = getResources().openRawResource(R.raw.txt15);
        } else if (play_song_number == 16) {
            inputStream = getResources().openRawResource(R.raw.txt16);
        } else if (play_song_number == 17) {
            inputStream = getResources().openRawResource(R.raw.txt17);
        } else if (play_song_number == 18) {
            inputStream = getResources().openRawResource(R.raw.txt18);
        } else if (play_song_number == 19) {
            inputStream = getResources().openRawResource(R.raw.txt19);
        } else if (play_song_number == 20) {
            inputStream = getResources().openRawResource(R.raw.txt20);
        } else if (play_song_number == 21) {
            inputStream = getResources().openRawResource(R.raw.txt21);
        } else if (play_song_number == 22) {
            inputStream = getResources().openRawResource(R.raw.txt22);
        } else if (play_song_number == 23) {
            inputStream = getResources().openRawResource(R.raw.txt23);
        } else if (play_song_number == 24) {
            inputStream = getResources().openRawResource(R.raw.txt24);
        } else if (play_song_number == 25) {
            inputStream = getResources().openRawResource(R.raw.txt25);
        } else if (play_song_number == 26) {
            inputStream = getResources().openRawResource(R.raw.txt26);
        } else if (play_song_number == 27) {
            inputStream = getResources().openRawResource(R.raw.txt27);
        } else if (play_song_number == 28) {
            inputStream = getResources().openRawResource(R.raw.txt28);
        } else if (play_song_number == 29) {
            inputStream = getResources().openRawResource(R.raw.txt29);
        } else if (play_song_number == 30) {
            inputStream = getResources().openRawResource(R.raw.txt30);
        } else if (play_song_number == 31) {
            inputStream = getResources().openRawResource(R.raw.txt31);
        } else if (play_song_number == 32) {
            inputStream = getResources().openRawResource(R.raw.txt32);
        } else if (play_song_number == 33) {
            inputStream = getResources().openRawResource(R.raw.txt33);
        } else if (play_song_number == 34) {
            inputStream = getResources().openRawResource(R.raw.txt34);
        } else if (play_song_number == 35) {
            inputStream = getResources().openRawResource(R.raw.txt35);
        } else if (play_song_number == 36) {
            inputStream = getResources().openRawResource(R.raw.txt36);
        } else if (play_song_number == 37) {
            inputStream = getResources().openRawResource(R.raw.txt37);
        } else if (play_song_number == 38) {
            inputStream = getResources().openRawResource(R.raw.txt38);
        } else if (play_song_number == 39) {
            inputStream = getResources().openRawResource(R.raw.txt39);
        } else if (play_song_number == 40) {
            inputStream = getResources().openRawResource(R.raw.txt40);
        } else if (play_song_number == 41) {
            inputStream = getResources().openRawResource(R.raw.txt41);
        } else if (play_song_number == 42) {
            inputStream = getResources().openRawResource(R.raw.txt42);
        } else if (play_song_number == 43) {
            inputStream = getResources().openRawResource(R.raw.txt43);
        } else if (play_song_number == 44) {
            inputStream = getResources().openRawResource(R.raw.txt44);
        } else if (play_song_number == 45) {
            inputStream = getResources().openRawResource(R.raw.txt45);
        } else if (play_song_number == 46) {
            inputStream = getResources().openRawResource(R.raw.txt46);
        } else if (play_song_number == 47) {
            inputStream = getResources().openRawResource(R.raw.txt47);
        } else if (play_song_number == 48) {
            inputStream = getResources().openRawResource(R.raw.txt48);
        } else if (play_song_number == 49) {
            inputStream = getResources().openRawResource(R.raw.txt49);
        } else if (play_song_number == 50) {
            inputStream = getResources().openRawResource(R.raw.txt50);
        } else if (play_song_number == 51) {
            inputStream = getResources().openRawResource(R.raw.txt51);
        } else if (play_song_number == 52) {
            inputStream = getResources().openRawResource(R.raw.txt52);
        } else if (play_song_number == 53) {
            inputStream = getResources().openRawResource(R.raw.txt53);
        } else if (play_song_number == 54) {
            inputStream = getResources().openRawResource(R.raw.txt54);
        } else if (play_song_number == 55) {
            inputStream = getResources().openRawResource(R.raw.txt55);
        } else if (play_song_number == 56) {
            inputStream = getResources().openRawResource(R.raw.txt56);
        } else if (play_song_number == 57) {
            inputStream = getResources().openRawResource(R.raw.txt57);
        } else if (play_song_number == 58) {
            inputStream = getResources().openRawResource(R.raw.txt58);
        } else if (play_song_number == 59) {
            inputStream = getResources().openRawResource(R.raw.txt59);
        } else if (play_song_number == 60) {
            inputStream = getResources().openRawResource(R.raw.txt60);
        } else if (play_song_number == 61) {
            inputStream = getResources().openRawResource(R.raw.txt61);
        } else if (play_song_number == 62) {
            inputStream = getResources().openRawResource(R.raw.txt62);
        } else if (play_song_number == 63) {
            inputStream = getResources().openRawResource(R.raw.txt63);
        } else if (play_song_number == 64) {
            inputStream = getResources().openRawResource(R.raw.txt64);
        } else if (play_song_number == 65) {
            inputStream = getResources().openRawResource(R.raw.txt65);
        } else if (play_song_number == 66) {
            inputStream = getResources().openRawResource(R.raw.txt66);
        } else if (play_song_number == 67) {
            inputStream = getResources().openRawResource(R.raw.txt67);
        } else if (play_song_number == 68) {
            inputStream = getResources().openRawResource(R.raw.txt68);
        } else if (play_song_number == 69) {
            inputStream = getResources().openRawResource(R.raw.txt69);
        } else if (play_song_number == 70) {
            inputStream = getResources().openRawResource(R.raw.txt70);
        } else if (play_song_number == 71) {
            inputStream = getResources().openRawResource(R.raw.txt71);
        } else if (play_song_number == 72) {
            inputStream = getResources().openRawResource(R.raw.txt72);
        } else if (play_song_number == 73) {
            inputStream = getResources().openRawResource(R.raw.txt73);
        } else if (play_song_number == 74) {
            inputStream = getResources().openRawResource(R.raw.txt74);
        } else if (play_song_number == 75) {
            inputStream = getResources().openRawResource(R.raw.txt75);
        } else if (play_song_number == 76) {
            inputStream = getResources().openRawResource(R.raw.txt76);
        } else if (play_song_number == 77) {
            inputStream = getResources().openRawResource(R.raw.txt77);
        } else if (play_song_number == 78) {
            inputStream = getResources().openRawResource(R.raw.txt78);
        } else if (play_song_number == 79) {
            inputStream = getResources().openRawResource(R.raw.txt79);
        } else if (play_song_number == 80) {
            inputStream = getResources().openRawResource(R.raw.txt80);
        } else if (play_song_number == 81) {
            inputStream = getResources().openRawResource(R.raw.txt81);
        } else if (play_song_number == 82) {
            inputStream = getResources().openRawResource(R.raw.txt82);
        } else if (play_song_number == 83) {
            inputStream = getResources().openRawResource(R.raw.txt83);
        } else if (play_song_number == 84) {
            inputStream = getResources().openRawResource(R.raw.txt84);
        } else if (play_song_number == 85) {
            inputStream = getResources().openRawResource(R.raw.txt85);
        }

        // A read error falls back to txt0, whose text is appended to whatever was already read.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1) {
                outputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();

            inputStream = getResources().openRawResource(R.raw.txt0);
            try {
                int ii;
                ii = inputStream.read();
                while (ii != -1) {
                    outputStream.write(ii);
                    ii = inputStream.read();
                }
                inputStream.close();

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        text_lyrics.setText(outputStream.toString());
    }

    /**
     * Handles the three icon buttons by id. Each check is separate, and a view matches at most one
     * of them.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share) {
            // Shares a text made of two string resources around this app's store listing link. An
            // ActivityNotFoundException is caught and ignored.
            try {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share2) + "\n\n https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n " + getString(R.string.share1));
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, null));
            } catch (ActivityNotFoundException anf) {
            }
        }

        if (v.getId() == R.id.btn_rate) {

            // Tries the store app through the market scheme first. If no app handles it, the
            // listing opens in a browser, over http up to Android 4.4 and over https from 5.0.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));//version <= 4.4.4
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));//version >= 5.0
                }
            }
        }

        // Shows the download_class dialog fragment over this screen.
        if (v.getId() == R.id.btn_download) {
            FragmentManager manager = getSupportFragmentManager();
            download_class dialog = new download_class();
            dialog.show(manager, null);
        }

    }

    /**
     * Pauses the banner and rotation and sets just_player. Songs that end or are skipped while the
     * screen is hidden, including behind an interstitial, then play straight on without ad
     * counting.
     */
    @Override
    protected void onPause() {

        if (mAdViewplayer != null) {
            mAdViewplayer.pause();
        }
        if (rotate != null) {
            rotate.cancel();
        }
        just_player = true;
        super.onPause();
    }

    /**
     * Resumes the banner, restarts the rotation unless the user had paused, clears just_player,
     * and runs any action the interstitial delayed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdViewplayer != null) {
            mAdViewplayer.resume();
        }

        if (rotate_check == 0) {
            myrotation();
        }
        just_player = false;
        // Back may have left this screen; coming back to it, the controller's back key works again.
        play_song_id_onback = 0;

        // An interstitial covers this activity, so returning from it lands here. The pending code
        // then performs the action that showAds1 deferred, once.
        if (count_ad_player_int == 1) {
            // Code 1 leaves for List, so the banner is destroyed first.
            if (mAdViewplayer != null) {
                mAdViewplayer.destroy();
            }
            Intent i = new Intent(this, List.class);
            startActivity(i);
        } else if (count_ad_player_int == 2) {
            if (mAdViewplayer != null) {
                mAdViewplayer.destroy();
            }
            // Code 2 leaves for already_downloaded the same way.
            Intent i = new Intent(this, already_downloaded.class);
            startActivity(i);
        } else if (count_ad_player_int == 3) {
            // Code 3 reloads the next interstitial and replays the chosen song, unless a player
            // was already started while the ad was up.
            if (mInterstitialAdplayer == null) {
                loadAds();
            }

            if (mediaPlayer.isPlaying()) {
                Log.d("TAG_song_playingg", "iiiiiiis playing");
            } else {
                if (play_song_id == 1) {
                    play_function1();
                } else if (play_song_id == 2) {
                    play_function2();
                } else if (play_song_id == 3) {
                    play_function3();
                }
            }
        } else if (count_ad_player_int == 4) {
            // Code 4 follows a pause: only the interstitial is reloaded, and the song stays
            // paused.
            if (mInterstitialAdplayer == null) {
                loadAds();
            }
        } else if (count_ad_player_int == 5) {
            if (mInterstitialAdplayer == null) {
                loadAds();
            }
            // Codes 5 and 6 replay the song chosen by the completion handler, through the play
            // function for their source.
            if (mediaPlayer.isPlaying()) {
                Log.d("TAG_song_playingg", "iiiiiiis playing");
            } else {
                play_function1();
            }

        } else if (count_ad_player_int == 6) {
            if (mInterstitialAdplayer == null) {
                loadAds();
            }
            if (mediaPlayer.isPlaying()) {
                Log.d("TAG_song_playingg", "iiiiiiis playing");
            } else {
                play_function2();
            }
        } else if (count_ad_player_int == 7) {
            if (mAdViewplayer != null) {
                mAdViewplayer.destroy();
            }
            // Code 7 returns to favorite with the list size and add flag stored by onBackPressed.
            Intent i = new Intent(this, favorite.class);
            i.putExtras(bundle_player_to_fav);
            startActivity(i);
        } else if (count_ad_player_int == 55) {
            // Code 55 also saves 3 as the counter, so the next counted action reaches 4 and tries
            // an ad.
            id_total_clickes_player = 3;
            total_clickes_function_player();
            if (mInterstitialAdplayer == null) {
                loadAds();
            }
            if (mediaPlayer.isPlaying()) {
                Log.d("TAG_song_playingg", "iiiiiiis playing");
            } else {
                play_function3();
            }
        }
        // Cleared so that coming back later neither navigates again nor restarts a paused song.
        count_ad_player_int = 0;
    }

    @Override
    protected void onDestroy() {
        // Each Player has its own media session, released with it.
        mMediaSession.release();
        super.onDestroy();
    }

    /**
     * Requests a banner for the layout's ad view. It is called at start and again each time a
     * banner is closed.
     */
    public void showbanneradsplayer() {
        Log.i("TAG_benner_player", "banner requested");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewplayer.loadAd(adRequest);
    }

    /**
     * Loads one interstitial with the id from string int_id. The result arrives later through the
     * callback, so mInterstitialAdplayer stays null until then, and showAds1 runs its action
     * directly in the meantime.
     */
    public void loadAds() {
        Log.i("TAG_int_player", "int ad requested");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.int_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAdplayer = interstitialAd;

                Log.i("TAG_int_player", "onAdLoaded");
                // The full-screen callback drops the reference once the ad is shown, so each
                // loaded ad appears at most once. The next load is started from onResume or
                // showAds1.
                mInterstitialAdplayer.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG_int_player", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        if (mInterstitialAdplayer != null) {
                            mInterstitialAdplayer = null;
                        }
                        Log.d("TAG_int_player", "The ad failed to show.");
                        // For the two back codes the counter is set to 4. showAds1 then finds no
                        // ad and performs the pending action itself, so a failed ad does not block
                        // navigation or playback.
                        if (count_ad_player_int == 1 || count_ad_player_int == 2) {
                            id_total_clickes_player = 4;
                            total_clickes_function_player();
                        }
                        showAds1();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        if (mInterstitialAdplayer != null) {
                            mInterstitialAdplayer = null;
                        }
                        Log.d("TAG_int_player", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Handle the error
                if (mInterstitialAdplayer != null) {
                    // A failed load leaves the field null, so showAds1 takes its direct path.
                    mInterstitialAdplayer = null;
                }
                Log.i("TAG_int_player", "The int ad failed to load " + adError.getMessage());
            }
        });
    }

    /**
     * With an ad loaded it only shows the ad, and the pending action waits for onResume. Without
     * one it runs the action for count_ad_player_int at once and then clears the code.
     */
    public void showAds1() {
        if (mInterstitialAdplayer != null) {
            mInterstitialAdplayer.show(this);
        } else {
            Log.d("TAG_int_player", "The interstitial ad wasn't ready yet.");

            // Back codes navigate at once, destroying the banner as onResume does.
            if (count_ad_player_int == 1) {
                if (mAdViewplayer != null) {
                    mAdViewplayer.destroy();
                }
                Intent i = new Intent(this, List.class);
                startActivity(i);
            } else if (count_ad_player_int == 2) {
                if (mAdViewplayer != null) {
                    mAdViewplayer.destroy();
                }
                Intent i = new Intent(this, already_downloaded.class);
                startActivity(i);
            } else if (count_ad_player_int == 3) {

                // The counter is saved as 3, so the very next counted action reaches 4 and tries
                // an ad again.
                id_total_clickes_player = 3;
                total_clickes_function_player();

                if (mInterstitialAdplayer == null) {
                    loadAds();
                }

                // A song already playing is left alone; otherwise the play function for the
                // current source starts the chosen number.
                if (mediaPlayer.isPlaying()) {
                    Log.d("TAG_song_playingg", "iiiiiiis playing");
                } else {
                    if (play_song_id == 1) {
                        play_function1();
                    } else if (play_song_id == 2) {
                        play_function2();
                    } else if (play_song_id == 3) {
                        play_function3();
                    }
                }
            } else if (count_ad_player_int == 4) {
                // Code 4 needs no playback: the counter is primed and the song stays paused.
                id_total_clickes_player = 3;
                total_clickes_function_player();
                if (mInterstitialAdplayer == null) {
                    loadAds();
                }
                count_ad_player_int = 0;
            } else if (count_ad_player_int == 5) {
                id_total_clickes_player = 3;
                total_clickes_function_player();
                if (mInterstitialAdplayer == null) {
                    loadAds();
                }
                if (mediaPlayer.isPlaying()) {
                    Log.d("TAG_song_playingg", "iiiiiiis playing");
                } else {
                    play_function1();
                }

            } else if (count_ad_player_int == 6) {
                id_total_clickes_player = 3;
                total_clickes_function_player();
                if (mInterstitialAdplayer == null) {
                    loadAds();
                }
                if (mediaPlayer.isPlaying()) {
                    Log.d("TAG_song_playingg", "iiiiiiis playing");
                } else {
                    play_function2();
                }
            } else if (count_ad_player_int == 7) {
                // Returns to favorite with the list size and add flag saved by onBackPressed.
                if (mAdViewplayer != null) {
                    mAdViewplayer.destroy();
                }
                Intent i = new Intent(this, favorite.class);
                i.putExtras(bundle_player_to_fav);
                startActivity(i);
            } else if (count_ad_player_int == 55) {
                id_total_clickes_player = 3;
                total_clickes_function_player();
                if (mInterstitialAdplayer == null) {
                    loadAds();
                }
                if (mediaPlayer.isPlaying()) {
                    Log.d("TAG_song_playingg", "iiiiiiis playing");
                } else {
                    play_function3();
                }
            }
            // Cleared so that a later onResume does not repeat the action just performed.
            count_ad_player_int = 0;
        }
    }

    /**
     * Opens the publisher's page in the store app. Like the rate button, it falls back to the web
     * store, over http up to KITKAT_WATCH and over https after it.
     */
    public void more_apps_player() {
        Intent i;
        try {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=example+studio"));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=example+studio"));
                startActivity(i);
            } else {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=example+studio"));
                startActivity(i);
            }
        }
    }

    /**
     * Saves the current static play state as a string for the call listeners, which read it from
     * preferences. The old key is removed first, and commit writes synchronously, so the value is
     * in place before any call event arrives.
     */
    public void play_pause_1() {
        play_pause_2();
        SharedPreferences settings_play_pause_player = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings_play_pause_player.edit();
        editor.putString("id_play_song_is_playing", String.valueOf(id_play_song_is_playing));
        editor.commit();
    }

    /**
     * Removes the saved play state when one exists.
     */
    public void play_pause_2() {
        SharedPreferences settings_play_pause_player = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);
        String id_play_song_is_playing_s = settings_play_pause_player.getString("id_play_song_is_playing", null);
        if (id_play_song_is_playing_s != null) {
            SharedPreferences.Editor editor = settings_play_pause_player.edit();
            editor.remove("id_play_song_is_playing");
            editor.commit();
        }
    }

    /**
     * Sets just_player and play_song_id_onback, counts the back press, and asks the ad flow to
     * leave for the screen that matches the source: code 1 for List, 2 for already_downloaded, 7
     * for favorite. A loaded interstitial is kept only when the counter passes 4; otherwise the
     * rotation stops and the ad is dropped, so showAds1 navigates at once.
     */
    @Override
    public void onBackPressed() {
        just_player = true;
        if (play_song_id == 1) {
            play_song_id_onback = 1;
            id_total_clickes_player++;
            // Example: a saved 4 becomes 5 with this back, which is more than 4. The counter
            // resets to 0 and the interstitial is shown if one is loaded, with navigation
            // following in onResume.
            if (id_total_clickes_player > 4) {
                id_total_clickes_player = 0;

            } else {
                if (rotate != null) {
                    rotate.cancel();
                }
                if (mInterstitialAdplayer != null) {
                    mInterstitialAdplayer = null;
                }
            }

            // Saved in both cases, so the count carries over to the screen being opened.
            total_clickes_function_player();

            count_ad_player_int = 1;
            showAds1();

        } else if (play_song_id == 2) {
            play_song_id_onback = 1;
            id_total_clickes_player++;
            if (id_total_clickes_player > 4) {
                id_total_clickes_player = 0;
            } else {
                if (rotate != null) {
                    rotate.cancel();
                }

                if (mInterstitialAdplayer != null) {
                    mInterstitialAdplayer = null;
                }
            }

            total_clickes_function_player();

            count_ad_player_int = 2;
            showAds1();
        }

        if (play_song_id == 3) {
            play_song_id_onback = 1;
            id_total_clickes_player++;
            // The favorites screen gets back the list size and add flag it passed in.
            bundle_player_to_fav.putInt("contents_size_list", contents_size_all_favorite_player);
            bundle_player_to_fav.putInt("add_songs_check", add_songs_check_player);
            if (id_total_clickes_player > 4) {
                id_total_clickes_player = 0;
            } else {
                if (rotate != null) {
                    rotate.cancel();
                }
                if (mInterstitialAdplayer != null) {
                    mInterstitialAdplayer = null;
                }
            }

            total_clickes_function_player();

            count_ad_player_int = 7;
            showAds1();
        }
    }

    /**
     * Saves id_total_clickes_player under id_total_clickes, removing the old entry first. onCreate
     * reads the same key, so the count carries over to the next Player.
     */
    public void total_clickes_function_player() {
        SharedPreferences settings_total_clicks_player = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);
        String id_total_clickes_player1_s = settings_total_clicks_player.getString("id_total_clickes", null);
        SharedPreferences.Editor editor;
        if (id_total_clickes_player1_s != null) {
            editor = settings_total_clicks_player.edit();
            editor.remove("id_total_clickes");
            editor.commit();
        }

        editor = settings_total_clicks_player.edit();
        editor.putString("id_total_clickes", String.valueOf(id_total_clickes_player));
        editor.commit();

    }

    /**
     * Maps bundled numbers 1 to 85 to raw audio resources. layrics1 uses the same numbering for
     * lyrics, so the two tables must stay in step.
     */
    public void myresid() {
        if (play_song_number == 1) {
            resid = R.raw.saakh1;
        } else if (play_song_number == 2) {
            resid = R.raw.saakh2;
        } else if (play_song_number == 3) {
            resid = R.raw.saakh3;
        } else if (play_song_number == 4) {
            resid = R.raw.saakh4;
        } else if (play_song_number == 5) {
            resid = R.raw.saakh5;
        } else if (play_song_number == 6) {
            resid = R.raw.saakh6;
        } else if (play_song_number == 7) {
            resid = R.raw.saakh7;
        } else if (play_song_number == 8) {
            resid = R.raw.saakh8;
        } else if (play_song_number == 9) {
            resid = R.raw.saakh9;
        } else if (play_song_number == 10) {
            resid = R.raw.saakh10;
        } else if (play_song_number == 11) {
            resid = R.raw.saakh11;
        } else if (play_song_number == 12) {
            resid = R.raw.saakh12;
        } else if (play_song_number == 13) {
            resid = R.raw.saakh13;
        } else if (play_song_number == 14) {
            resid = R.raw.saakh14;
        } else if (play_song_number == 15) {
            resid = R.raw.saakh15;
        } else if (play_song_number == 16) {
            resid = R.raw.saakh16;
        } else if (play_song_number == 17) {
            resid = R.raw.saakh17;
        } else if (play_song_number == 18) {
            resid = R.raw.saakh18;
        } else if (play_song_number == 19) {
            resid = R.raw.saakh19;
        } else if (play_song_number == 20) {
            resid = R.raw.saakh20;
        } else if (play_song_number == 21) {
            resid = R.raw.saakh21;
        } else if (play_song_number == 22) {
            resid = R.raw.saakh22;
        } else if (play_song_number == 23) {
            resid = R.raw.saakh23;
        } else if (play_song_number == 24) {
            resid = R.raw.saakh24;
        } else if (play_song_number == 25) {
            resid = R.raw.saakh25;
        } else if (play_song_number == 26) {
            resid = R.raw.saakh26;
        } else if (play_song_number == 27) {
            resid = R.raw.saakh27;
        } else if (play_song_number == 28) {
            resid = R.raw.saakh28;
        } else if (play_song_number == 29) {
            resid = R.raw.saakh29;
        } else if (play_song_number == 30) {
            resid = R.raw.saakh30;
        } else if (play_song_number == 31) {
            resid = R.raw.saakh31;
        } else if (play_song_number == 32) {
            resid = R.raw.saakh32;
        } else if (play_song_number == 33) {
            resid = R.raw.saakh33;
        } else if (play_song_number == 34) {
            resid = R.raw.saakh34;
        } else if (play_song_number == 35) {
            resid = R.raw.saakh35;
        } else if (play_song_number == 36) {
            resid = R.raw.saakh36;
        } else if (play_song_number == 37) {
            resid = R.raw.saakh37;
        } else if (play_song_number == 38) {
            resid = R.raw.saakh38;
        } else if (play_song_number == 39) {
            resid = R.raw.saakh39;
        } else if (play_song_number == 40) {
            resid = R.raw.saakh40;
        } else if (play_song_number == 41) {
            resid = R.raw.saakh41;
        } else if (play_song_number == 42) {
            resid = R.raw.saakh42;
        } else if (play_song_number == 43) {
            resid = R.raw.saakh43;
        } else if (play_song_number == 44) {
            resid = R.raw.saakh44;
        } else if (play_song_number == 45) {
            resid = R.raw.saakh45;
        } else if (play_song_number == 46) {
            resid = R.raw.saakh46;
        } else if (play_song_number == 47) {
            resid = R.raw.saakh47;
        } else if (play_song_number == 48) {
            resid = R.raw.saakh48;
        } else if (play_song_number == 49) {
            resid = R.raw.saakh49;
        } else if (play_song_number == 50) {
            resid = R.raw.saakh50;
        } else if (play_song_number == 51) {
            resid = R.raw.saakh51;
        } else if (play_song_number == 52) {
            resid = R.raw.saakh52;
        } else if (play_song_number == 53) {
            resid = R.raw.saakh53;
        } else if (play_song_number == 54) {
            resid = R.raw.saakh54;
        } else if (play_song_number == 55) {
            resid = R.raw.saakh55;
        } else if (play_song_number == 56) {
            resid = R.raw.saakh56;
        } else if (play_song_number == 57) {
            resid = R.raw.saakh57;
        } else if (play_song_number == 58) {
            resid = R.raw.saakh58;
        } else if (play_song_number == 59) {
            resid = R.raw.saakh59;
        } else if (play_song_number == 60) {
            resid = R.raw.saakh60;
        } else if (play_song_number == 61) {
            resid = R.raw.saakh61;
        } else if (play_song_number == 62) {
            resid = R.raw.saakh62;
        } else if (play_song_number == 63) {
            resid = R.raw.saakh63;
        } else if (play_song_number == 64) {
            resid = R.raw.saakh64;
        } else if (play_song_number == 65) {
            resid = R.raw.saakh65;
        } else if (play_song_number == 66) {
            resid = R.raw.saakh66;
        } else if (play_song_number == 67) {
            resid = R.raw.saakh67;
        } else if (play_song_number == 68) {
            resid = R.raw.saakh68;
        } else if (play_song_number == 69) {
            resid = R.raw.saakh69;
        } else if (play_song_number == 70) {
            resid = R.raw.saakh70;
        } else if (play_song_number == 71) {
            resid = R.raw.saakh71;
        } else if (play_song_number == 72) {
            resid = R.raw.saakh72;
        } else if (play_song_number == 73) {
            resid = R.raw.saakh73;
        } else if (play_song_number == 74) {
            resid = R.raw.saakh74;
        } else if (play_song_number == 75) {
            resid = R.raw.saakh75;
        } else if (play_song_number == 76) {
            resid = R.raw.saakh76;
        } else if (play_song_number == 77) {
            resid = R.raw.saakh77;
        } else if (play_song_number == 78) {
            resid = R.raw.saakh78;
        } else if (play_song_number == 79) {
            resid = R.raw.saakh79;
        } else if (play_song_number == 80) {
            resid = R.raw.saakh80;
        } else if (play_song_number == 81) {
            resid = R.raw.saakh81;
        } else if (play_song_number == 82) {
            resid = R.raw.saakh82;
        } else if (play_song_number == 83) {
            resid = R.raw.saakh83;
        } else if (play_song_number == 84) {
            resid = R.raw.saakh84;
        } else if (play_song_number == 85) {
            resid = R.raw.saakh85;
        }

    }

    /**
     * Call listener for Android 11 and earlier, registered through listen in onCreate. It follows
     * the same rules as CustomTelephonyCallbackk, and being static it holds no reference to any
     * one Player.
     */
    public static final PhoneStateListener mPhoneStateListener = new PhoneStateListener() {

        public void onCallStateChanged(int state, String incomingNumber) {
            // The saved string, not the static field, decides whether a call pauses the song.
            // play_pause_1 keeps it up to date on every start and pause.
            String id_play_song_is_playing1 = settings_play_pause_phonelicener.getString("id_play_song_is_playing", null);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (id_play_song_is_playing1 != null) {
                        // pause only when the stored state says a song is playing
                        if (id_play_song_is_playing1.equals("1")) {
                            mediaPlayer.pause();
                            // 3 = paused by a call, resumed when the call ends
                            id_play_song_is_playing = 3;
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    //Not in call: Play music
                    if (id_play_song_is_playing == 3) {
                        mediaPlayer.start();
                        id_play_song_is_playing = 1;
                    }
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

}
