/*
 * Main list screen: builds a fixed list of 85 songs and shows it through a filterable adapter
 * whose rows toggle favorites stored in the "favorite_list_db_new" preferences. Button and row
 * taps lead to other screens. Each navigation tap raises a click counter saved in
 * "play_pause_data". When the counter passes 4, any loaded interstitial is kept and shown;
 * otherwise the ad is dropped so the move happens at once. count_ad_list_int holds the pending
 * action: showAdslist1 carries it out directly when no interstitial is held, and onResume carries
 * it out after a shown ad closes. A play/pause button drives Player's static media player and
 * saves its state in the same preferences file.
 */
package com.welbetra.top_100_English_song;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.ArrayList;

public class List extends AppCompatActivity {
    /**
     * Passed to OneSignal.setAppId in onCreate.
     */
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    /**
     * Playback flag restored from "id_play_song_is_playing": 1 means playing and 0 means paused.
     * play_pause_list acts only on these two values, so any other stored number makes the button
     * do nothing.
     */
    int play_song_is_playing_list;
    /**
     * Sent to Player under "play_song_id" with every row tap.
     */
    final int play_song_id_list = 1;
    /**
     * Name of the song recorded in "dm_enqueue_data"; read in alldownloadsintent and shown in the
     * unfinished-download toast from all three places that raise it.
     */
    String id_enqueue_song_name_list;
    File applictionFile_list, applictionFile_list1;
    /**
     * add_songs_check counts entries whose favorite id exceeds 200 and is passed to the favorites
     * screen; with ids 1 to 85 it stays 0. contents_size_list holds the list size, set after the
     * list is built.
     */
    int add_songs_check=0, contents_size_list;
    ArrayList<Songinfofavorite> fullsongpath;
    Bundle bundle1_list;
    /**
     * Song names in list order, handed to Player as "array_name_contents".
     */
    String[] content_name_list;
    Button list_to_favorite, media_player_play_pause_list,all_downloaded_list, new_old_list, more_apps_list;
    ListView ls;
    SearchView search_place_list;
    String song_name_txt_list;
    int song_number_list;
    private AdView mAdViewlist;
    /**
     * Starts at 1. The first back press raises it to 2 and the second exits. It is never reset, so
     * any two back presses exit, however far apart.
     */
    int doubleBackToExitPressed = 1;
    private InterstitialAd mInterstitialAdlist;
    /**
     * Navigation click counter, saved as "id_total_clickes" so the ad cadence carries across
     * launches. It wraps to 0 once it passes 4 on navigation taps, or passes 3 on pause presses.
     */
    int id_total_clickes_list;
    /**
     * Number of songs; row item ids run from 1 to this value.
     */
    final int to_code_mp3_number_list = 85;
    /**
     * One past the highest song id, so the row-click loop checks ids 0 to 85 and the favorite flag
     * array has slots for positions 0 to 85.
     */
    final int to_code_mp3_number_on_click_list = to_code_mp3_number_list + 1;
    /**
     * Pending action code: 1 Player, 2 new_old, 3 and 33 already_downloaded (3 also shows the
     * unfinished-download toast), 4 reload the interstitial, 5 favorite, 0 none. It is set just
     * before showAdslist1 and consumed either there or in onResume.
     */
    private int count_ad_list_int = 0;
    /**
     * Favorite state per visible row position, not per song id. getView rebuilds it from
     * preferences each time it binds that row.
     */
    boolean[] isButtonClickedfavorite = new boolean[to_code_mp3_number_on_click_list];
    /**
     * Latest handle to "favorite_list_db_new", reassigned in getView and in its click handler.
     */
    SharedPreferences settings_favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The completion callback is empty; banner and interstitial requests below are made
        // without waiting for it.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(getApplicationContext());
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        //The favorite button

        list_to_favorite = findViewById(R.id.to_favorites);
        // Each button forwards to a method of this activity. The navigating ones pass through the
        // click counter and showAdslist1 before any screen starts.
        list_to_favorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                list_to_favorites();
            }
        });
        //The play/pause button
        media_player_play_pause_list = findViewById(R.id.media_player_play_pause_list);
        media_player_play_pause_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                play_pause_list();
            }
        });
        //The show all downloads button
        all_downloaded_list = findViewById(R.id.all_downloaded_list);
        all_downloaded_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                all_downloaded_list();
            }
        });
        //The new/old list button
        new_old_list = findViewById(R.id.new_old_list);
        new_old_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new_old_list();
            }
        });

        //The show more apps button
        more_apps_list = findViewById(R.id.more_apps_list);
        more_apps_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                more_apps_list();
            }
        });
        //The showing bundle data
        bundle1_list = new Bundle();
        //The benner ad
        mAdViewlist = findViewById(R.id.adViewlist);

        // First banner request. The listener set just below requests another banner whenever one
        // closes.
        showbanneradslist();

        mAdViewlist.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("TAG_benner_list", "banner onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.i("TAG_benner_list", "banner failed to Load  " + adError.getMessage());
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.i("TAG_benner_list", "banner ad opened");

            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.i("TAG_benner_list", "banner ad clicked");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.i("TAG_benner_list", "banner ad closed");
                // Reloads the banner after the user returns from a tapped ad.
                showbanneradslist();
            }
        });
        // Starts loading the first interstitial so one can be ready when the counter next passes
        // 4.
        loadAdslist();
        //The play_pause_data

        SharedPreferences shared_play_pause = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);
        //The string values
        String id_play_song_is_playing_list = shared_play_pause.getString("id_play_song_is_playing", null);
        // Both values are stored as strings and parsed back to int. A missing counter starts at 0.
        String id_total_clickes_txt_list = shared_play_pause.getString("id_total_clickes", null);
        // Show the play/pause button only when a song state was saved
        if (id_play_song_is_playing_list != null) {
            play_song_is_playing_list = Integer.parseInt(id_play_song_is_playing_list);
            media_player_play_pause_list.setVisibility(View.VISIBLE);
        } else {
            media_player_play_pause_list.setVisibility(View.GONE);
        }
        // Number values
        if (id_total_clickes_txt_list != null) {
            id_total_clickes_list = Integer.parseInt(id_total_clickes_txt_list);
        } else {
            id_total_clickes_list = 0;
        }
        //The search
        search_place_list = findViewById(R.id.search_place);
        // Each entry holds the display name, the id used as the row item id, and the favorite id
        // used in preference keys. Here both ids equal the 1-based position, which the row click
        // handler relies on.
        fullsongpath = new ArrayList<>();

        fullsongpath.add(new Songinfofavorite(" 2021 Lil Nas X ft Jack Harlow - INDUSTRY BABY", 1, 1));
        fullsongpath.add(new Songinfofavorite(" 2021 Bruno Mars, Anderson .Paak, Silk Sonic - Leave the Door Open", 2, 2));
        fullsongpath.add(new Songinfofavorite(" 2021 Doja Cat - Kiss Me More ft. SZA", 3, 3));
        fullsongpath.add(new Songinfofavorite(" 2021 Ed Sheeran - Bad Habits", 4, 4));
        fullsongpath.add(new Songinfofavorite(" 2021 Justin Bieber - Peaches ft. Daniel Caesar, Giveon", 5, 5));
        fullsongpath.add(new Songinfofavorite(" 2021 Lil Nas X - MONTERO (Call Me By Your Name)", 6, 6));
        fullsongpath.add(new Songinfofavorite(" 2021 Olivia Rodrigo - deja vu", 7, 7));
        fullsongpath.add(new Songinfofavorite(" 2021 Olivia Rodrigo - good 4 u", 8, 8));
        fullsongpath.add(new Songinfofavorite(" 2021 The Weeknd - Save Your Tears", 9, 9));
        fullsongpath.add(new Songinfofavorite(" 2020 Billie Eilish - bad guy", 10, 10));
        fullsongpath.add(new Songinfofavorite(" 2020 Ed Sheeran & Justin Bieber - I Don't Care", 11, 11));
        fullsongpath.add(new Songinfofavorite(" 2020 Future ft. Drake - Life Is Good", 12, 12));
        fullsongpath.add(new Songinfofavorite(" 2020 Justin Bieber - Yummy", 13, 13));
        fullsongpath.add(new Songinfofavorite(" 2020 The Weeknd - Blinding Lights", 14, 14));
        fullsongpath.add(new Songinfofavorite(" 2020 tones and i - dance monkey", 15, 15));



        fullsongpath.add(new Songinfofavorite("Ed Sheeran - Shape of You", 16, 16));
        fullsongpath.add(new Songinfofavorite("Wiz Khalifa - See You Again ft. Charlie Puth", 17, 17));
        fullsongpath.add(new Songinfofavorite("Mark Ronson - Uptown Funk feat Bruno Mars", 18, 18));
        fullsongpath.add(new Songinfofavorite("Maroon 5 - Sugar", 19, 19));
        fullsongpath.add(new Songinfofavorite("Katy Perry - Roar", 20, 20));
        fullsongpath.add(new Songinfofavorite("Justin Bieber - Sorry", 21, 21));
        fullsongpath.add(new Songinfofavorite("OneRepublic - Counting Stars", 22, 22));
        fullsongpath.add(new Songinfofavorite("Ed Sheeran - Thinking Out Loud", 23, 23));
        fullsongpath.add(new Songinfofavorite("Katy Perry - Dark Horse ft. Juicy J", 24, 24));
        fullsongpath.add(new Songinfofavorite("Alan Walker - Faded", 25, 25));
        fullsongpath.add(new Songinfofavorite("Taylor Swift - Shake It Off", 26, 26));
        fullsongpath.add(new Songinfofavorite("Passenger - Let Her Go", 27, 27));

        fullsongpath.add(new Songinfofavorite("Maroon 5 - Girls Like You ft. Cardi B", 28, 28));
        fullsongpath.add(new Songinfofavorite("Major Lazer & DJ Snake - Lean On feat. MØ", 29, 29));
        fullsongpath.add(new Songinfofavorite("Shakira - Waka Waka This Time for Africa", 30, 30));
        fullsongpath.add(new Songinfofavorite("Ed Sheeran - Perfect", 31, 31));
        fullsongpath.add(new Songinfofavorite("Taylor Swift - Blank Space", 32, 32));
        fullsongpath.add(new Songinfofavorite("Adele - Hello", 33, 33));
        fullsongpath.add(new Songinfofavorite("The Chainsmokers - Closer", 34, 34));
        fullsongpath.add(new Songinfofavorite("Charlie Puth - We Don't Talk Anymore feat. Selena Gomez", 35, 35));
        fullsongpath.add(new Songinfofavorite("Justin Bieber - Baby ft. Ludacris", 36, 36));
        fullsongpath.add(new Songinfofavorite("idina menzel - Let It Go Sing-along", 37, 37));
        fullsongpath.add(new Songinfofavorite("Clean Bandit - Rockabye feat. Sean Paul & Anne-Marie", 38, 38));
        fullsongpath.add(new Songinfofavorite("Sia - Chandelier", 39, 39));
        fullsongpath.add(new Songinfofavorite("Meghan Trainor - All About That Bass", 40, 40));
        fullsongpath.add(new Songinfofavorite("Fifth Harmony - Work from Home ft. Ty Dolla $ign", 41, 41));
        fullsongpath.add(new Songinfofavorite("Dua Lipa - New Rules", 42, 42));
        fullsongpath.add(new Songinfofavorite("Calvin Harris - This Is What You Came For ft. Rihanna", 43, 43));
        fullsongpath.add(new Songinfofavorite("twenty one pilots- Stressed Out", 44, 44));
        fullsongpath.add(new Songinfofavorite("Eminem - Love The Way You Lie ft. Rihanna", 45, 45));
        fullsongpath.add(new Songinfofavorite("Ellie Goulding - Love Me Like You Do", 46, 46));
        fullsongpath.add(new Songinfofavorite("Shawn Mendes - Treat You Better", 47, 47));
        fullsongpath.add(new Songinfofavorite("Marshmello - Alone", 48, 48));
        fullsongpath.add(new Songinfofavorite("Justin Bieber - What Do You Mean", 49, 49));
        fullsongpath.add(new Songinfofavorite("Bruno Mars - The Lazy Song", 50, 50));
        fullsongpath.add(new Songinfofavorite("MAGIC! - Rude", 51, 51));
        fullsongpath.add(new Songinfofavorite("LMFAO ft. Lauren Bennett, GoonRock - Party Rock Anthem", 52, 52));
        fullsongpath.add(new Songinfofavorite("Avicii - Wake Me Up", 53, 53));
        fullsongpath.add(new Songinfofavorite("The Weeknd - Starboy ft. Daft Punk", 54, 54));
        fullsongpath.add(new Songinfofavorite("The Chainsmokers & Coldplay - Something Just Like This", 55, 55));
        fullsongpath.add(new Songinfofavorite("John Legend - All of Me", 56, 56));
        fullsongpath.add(new Songinfofavorite("Imagine Dragons - Believer", 57, 57));

        fullsongpath.add(new Songinfofavorite("Fifth Harmony - Worth It ft. Kid Ink", 58, 58));
        fullsongpath.add(new Songinfofavorite("Christina Perri - A Thousand Years", 59, 59));
        fullsongpath.add(new Songinfofavorite("Bruno Mars - That’s What I Like", 60, 60));
        fullsongpath.add(new Songinfofavorite("Ariana Grande - Side To Side ft. Nicki Minaj", 61, 61));
        fullsongpath.add(new Songinfofavorite("Silentó - Watch Me - Whip-Nae Nae", 62, 62));
        fullsongpath.add(new Songinfofavorite("Camila Cabello - Havana ft. Young Thug", 63, 63));
        fullsongpath.add(new Songinfofavorite("Adele - Rolling in the Deep", 64, 64));
        fullsongpath.add(new Songinfofavorite("twenty one pilots- Heathens", 65, 65));
        fullsongpath.add(new Songinfofavorite("The Weeknd - The Hills", 66, 66));
        fullsongpath.add(new Songinfofavorite("The Chainsmokers - Don't Let Me Down ft. Daya", 67, 67));
        fullsongpath.add(new Songinfofavorite("Rihanna - Diamonds", 68, 68));
        fullsongpath.add(new Songinfofavorite("Jessie J, Ariana Grande, Nicki Minaj - Bang Bang", 69, 69));
        fullsongpath.add(new Songinfofavorite("Jennifer Lopez - On The Floor ft. Pitbull", 70, 70));
        fullsongpath.add(new Songinfofavorite("Imagine Dragons - Thunder", 71, 71));
        fullsongpath.add(new Songinfofavorite("Gotye - Somebody That I Used To Know - feat. Kimbra", 72, 72));
        fullsongpath.add(new Songinfofavorite("Drake - Hotline Bling", 73, 73));
        fullsongpath.add(new Songinfofavorite("Adele - Someone Like You", 74, 74));
        fullsongpath.add(new Songinfofavorite("ZAYN - Dusk Till Dawn ft. Sia", 75, 75));
        fullsongpath.add(new Songinfofavorite("sia - cheap thrills feat Sean Paul", 76, 76));
        fullsongpath.add(new Songinfofavorite("Numb - Linkin Park", 77, 77));
        fullsongpath.add(new Songinfofavorite("Justin Bieber - Love Yourself", 78, 78));
        fullsongpath.add(new Songinfofavorite("Jason Derulo - Swalla feat. Nicki Minaj & Ty Dolla $ign", 79, 79));
        fullsongpath.add(new Songinfofavorite("Guns N' Roses - November Rain", 80, 80));
        fullsongpath.add(new Songinfofavorite("Bruno Mars - Just The Way You Are", 81, 81));
        fullsongpath.add(new Songinfofavorite("Post Malone, Swae Lee - Sunflower", 82, 82));
        fullsongpath.add(new Songinfofavorite("Martin Garrix - Animals", 83, 83));
        fullsongpath.add(new Songinfofavorite("macklemore and ryan lewis - thrift shop feat wanz", 84, 84));
        fullsongpath.add(new Songinfofavorite("Eminem - Not Afraid", 85, 85));

        // Derived after all entries are added: 85 with this list.
        contents_size_list = fullsongpath.size();
        content_name_list = new String[contents_size_list];

        // Copies names into the array sent to Player in list order, so index q holds the song
        // whose id is q + 1.
        for (int q = 0; q < fullsongpath.size(); q++) {
            content_name_list[q] = fullsongpath.get(q).song_name;
            if (fullsongpath.get(q).song_id_fav > 200) {
                add_songs_check++;
            }
        }
        // The adapter keeps fullsongpath itself as both its shown list and its filter source.
        final MyCustomAdapter myadapter = new MyCustomAdapter(fullsongpath);

        ls = findViewById(R.id.l_v);
        ls.setAdapter(myadapter);

        search_place_list.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs off the UI thread; the list redraws when publishResults swaps in
                // the result.
                myadapter.getFilter().filter(newText);
                return false;
            }
        });
        //Open the player for the pressed song
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View myview, int q, long mylng) {
                // Looks for the tapped row's item id (the song id, not its position) among 0 to
                // 85. An id outside that range leaves the tap unhandled.
                for (int index = 0; index < to_code_mp3_number_on_click_list; index++) {
                    if (index == mylng) {
                        song_number_list = (int) mylng;

                        // Ids are 1-based positions in fullsongpath, so id - 1 finds the song even
                        // in a filtered list. Example: with the query "2020" the visible rows have
                        // ids 10 to 15. Tapping the first row gives position 0 and item id 10, so
                        // the lookup is fullsongpath.get(9).
                        song_name_txt_list = fullsongpath.get(song_number_list - 1).song_name;

                        // Player receives the whole name array plus the chosen number and name.
                        // All keys go into the shared bundle1_list, which may also hold keys
                        // written earlier by list_to_favorites.
                        bundle1_list.putInt("play_song_id", play_song_id_list);
                        bundle1_list.putInt("contents_size_num", contents_size_list);
                        bundle1_list.putStringArray("array_name_contents", content_name_list);
                        bundle1_list.putInt("play_song_number", song_number_list);
                        bundle1_list.putString("play_song_name", song_name_txt_list);
                        // Takes focus off the search field before the screen changes.
                        search_place_list.clearFocus();
                        // Ad gate: going from 4 to 5 resets the counter to 0 and keeps any loaded
                        // interstitial for showAdslist1. On counts 1 to 4 the interstitial
                        // reference is dropped, so showAdslist1 navigates without an ad.
                        ++id_total_clickes_list;
                        if (id_total_clickes_list > 4) {
                            id_total_clickes_list = 0;
                        } else {
                            if (mInterstitialAdlist != null) {
                                mInterstitialAdlist = null;
                            }
                        }
                        // Saves the new counter before leaving so it survives this activity being
                        // closed.
                        total_clickes_function_list();
                        // Code 1 makes showAdslist1, or onResume after an ad closes, start Player
                        // with bundle1_list.
                        count_ad_list_int = 1;
                        showAdslist1();
                        // Ends the search once the matching id has been handled.
                        break;
                    }
                }
            }
        });
    }

    /**
     * Same ad gate as a row tap, with code 2 leading to new_old.
     */
    public void new_old_list() {
        ++id_total_clickes_list;
        if (id_total_clickes_list > 4) {
            id_total_clickes_list = 0;
        } else {
            if (mInterstitialAdlist != null) {
                mInterstitialAdlist = null;
            }
        }
        total_clickes_function_list();
        count_ad_list_int = 2;
        showAdslist1();
    }

    public void list_to_favorites() {
        // The favorites screen gets the list size and add_songs_check through bundle1_list. The
        // same ad gate then runs with code 5.
        bundle1_list.putInt("contents_size_list", contents_size_list);
        bundle1_list.putInt("add_songs_check", add_songs_check);

        ++id_total_clickes_list;
        if (id_total_clickes_list > 4) {
            id_total_clickes_list = 0;
        } else {
            if (mInterstitialAdlist != null) {
                mInterstitialAdlist = null;
            }
        }
        total_clickes_function_list();
        count_ad_list_int = 5;
        showAdslist1();
    }

    public void all_downloaded_list() {
        // On API 18 and below the downloads screen opens only if WRITE_EXTERNAL_STORAGE is
        // granted; otherwise a toast is shown. Newer versions skip the check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (ismyPermissionGrantedlist()) {
                alldownloadsintent();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_permission), Toast.LENGTH_SHORT).show();
            }
        } else {
            alldownloadsintent();
        }
    }


    /**
     * Decides whether and how to open already_downloaded, based on the app's "songs" directory and
     * the enqueue records in "dm_enqueue_data".
     */
    public void alldownloadsintent() {

        //check if there is files
        applictionFile_list = new File(String.valueOf(getExternalFilesDir("songs")));
        applictionFile_list1 = new File(String.valueOf(getExternalFilesDir("lyrics")));
        //Check if there is unfinished downloading files
        SharedPreferences shared_dm_db_list = getSharedPreferences("dm_enqueue_data", Context.MODE_PRIVATE);
        String id_enqueue_1_song_list = shared_dm_db_list.getString("id_enqueue_1", null);
        String id_enqueue_2_song_list = shared_dm_db_list.getString("id_enqueue_2", null);
        id_enqueue_song_name_list = shared_dm_db_list.getString("id_enqueue_song_name", null);

        if (applictionFile_list.exists()) {
            File[] list_of_files = applictionFile_list.listFiles();
            // listFiles returns null for a path it cannot list, which counts as zero files and
            // leads to the no-downloads toast.
            int list_of_files_size = list_of_files != null ? list_of_files.length : 0;
            if (list_of_files_size > 0) {
                // If either enqueue key is missing, no pending download is recorded, so code 33
                // opens the downloads screen without the unfinished-download toast.
                if (id_enqueue_1_song_list == null || id_enqueue_2_song_list == null) {
                    //to intent function
                    ++id_total_clickes_list;
                    if (id_total_clickes_list > 4) {
                        id_total_clickes_list = 0;
                    } else {
                        if (mInterstitialAdlist != null) {
                            mInterstitialAdlist = null;
                        }
                    }
                    total_clickes_function_list();
                    count_ad_list_int = 33;
                    showAdslist1();
                } else {
                    //The dm on uncompleted song have been catched
                    if (list_of_files.length == 1) {
                        Toast.makeText(getApplicationContext(), id_enqueue_song_name_list + " : " + getString(R.string.toast_download_unfineshed_continue), Toast.LENGTH_SHORT).show();
                    } else {

                        //to intent function
                        ++id_total_clickes_list;
                        if (id_total_clickes_list > 4) {
                            id_total_clickes_list = 0;
                        } else {
                            if (mInterstitialAdlist != null) {
                                mInterstitialAdlist = null;
                            }
                        }
                        total_clickes_function_list();
                        count_ad_list_int = 3;
                        showAdslist1();
                    }
                }
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.toast_no_downloads), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getApplicationContext(), getString(R.string.toast_no_downloads), Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onPause() {
        // Pauses banner activity while this screen is not in front.
        if (mAdViewlist != null) mAdViewlist.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also runs right after onCreate, when count_ad_list_int is still 0, so no branch fires
        // then.
        if (mAdViewlist != null) mAdViewlist.resume();
        // Runs after an interstitial closes and acts once on the code that showAdslist1 left
        // pending. The branches mirror those in showAdslist1.
        if (count_ad_list_int == 2) {
            if (mAdViewlist != null) {
                // Each navigating branch destroys the banner before starting the next screen, as
                // showAdslist1 does.
                mAdViewlist.destroy();
            }
            Intent intent_new_old = new Intent(this, new_old.class);
            startActivity(intent_new_old);
        } else if (count_ad_list_int == 1) {
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Intent intent6 = new Intent(this, Player.class);
            intent6.putExtras(bundle1_list);
            startActivity(intent6);
        } else if (count_ad_list_int == 3) {
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Toast.makeText(getApplicationContext(), id_enqueue_song_name_list + " : " + getString(R.string.toast_download_unfineshed_continue), Toast.LENGTH_SHORT).show();
            Intent intent7 = new Intent(this, already_downloaded.class);
            startActivity(intent7);
        } else if (count_ad_list_int == 33) {
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Intent intent8 = new Intent(this, already_downloaded.class);
            startActivity(intent8);
        } else if (count_ad_list_int == 4) {
            // After an ad raised by a pause press, a new interstitial is requested if none is
            // held.
            if (mInterstitialAdlist == null) {
                loadAdslist();
            }
        } else if (count_ad_list_int == 5) {
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Intent intent10 = new Intent(List.this, favorite.class);
            intent10.putExtras(bundle1_list);
            startActivity(intent10);
        }
        // Cleared so that coming back to this screen does not navigate again.
        count_ad_list_int = 0;
    }

    /**
     * Builds a default request and loads it into the banner. Called at start and whenever a banner
     * closes.
     */
    public void showbanneradslist() {
        Log.i("TAG_benner_list", "banner requested");
        AdRequest adRequestlist = new AdRequest.Builder().build();
        mAdViewlist.loadAd(adRequestlist);
    }

    /**
     * Loads an interstitial using the unit id in R.string.int_id. On success it is stored with its
     * callbacks attached; on failure the field is cleared.
     */
    public void loadAdslist() {
        Log.i("TAG_int_list", "int requested");
        // Request a new ad.
        AdRequest adRequestlist = new AdRequest.Builder().build();
        InterstitialAd.load(List.this, getString(R.string.int_id), adRequestlist,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAdlist = interstitialAd;
                        Log.i("TAG_int_list", "onAdLoaded");
                        mInterstitialAdlist.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal does nothing here. Returning to this activity triggers
                                // onResume, which carries out the pending action.
                                Log.d("TAG_int_list", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                if (mInterstitialAdlist != null) {
                                    mInterstitialAdlist = null;
                                }
                                Log.d("TAG_int_list", "The ad failed to show.");
                                // With the counter set to 4, the next navigation tap reaches 5 and
                                // keeps a loaded ad. The ad reference is null by now, so
                                // showAdslist1 carries out the pending action at once.
                                id_total_clickes_list = 4;
                                total_clickes_function_list();
                                showAdslist1();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                if (mInterstitialAdlist != null) {
                                    // Cleared as soon as the ad shows, so each loaded interstitial
                                    // is shown at most once.
                                    mInterstitialAdlist = null;
                                }
                                Log.d("TAG_int_list", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error

                        if (mInterstitialAdlist != null) {
                            mInterstitialAdlist = null;
                        }
                        // Only logs; nothing retries the load here.
                        Log.i("TAG_int_list", "The int ad failed to load " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * If an interstitial is held, it is shown and count_ad_list_int is left set so onResume acts
     * on it after the ad closes. Otherwise the pending action runs now and the code is cleared.
     */
    public void showAdslist1() {
        if (mInterstitialAdlist != null) {
            mInterstitialAdlist.show(List.this);
        } else {
            Log.d("TAG_int_list", "The interstitial ad wasn't ready yet.");
            if (count_ad_list_int == 2) {
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Intent intent_new_old = new Intent(this, new_old.class);
                startActivity(intent_new_old);
            } else if (count_ad_list_int == 1) {
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Intent intent11 = new Intent(this, Player.class);
                intent11.putExtras(bundle1_list);
                startActivity(intent11);
            } else if (count_ad_list_int == 3) {
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Toast.makeText(getApplicationContext(), id_enqueue_song_name_list + " : " + getString(R.string.toast_download_unfineshed_continue), Toast.LENGTH_SHORT).show();
                Intent intent12 = new Intent(this, already_downloaded.class);
                startActivity(intent12);
            } else if (count_ad_list_int == 33) {
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Intent intent13 = new Intent(this, already_downloaded.class);
                startActivity(intent13);
            } else if (count_ad_list_int == 4) {
                if (mInterstitialAdlist == null) {
                    // Code 4 with no ad held clears the code and starts a new load, so no screen
                    // changes.
                    count_ad_list_int = 0;
                    loadAdslist();
                }
            } else if (count_ad_list_int == 5) {
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Intent intent15 = new Intent(List.this, favorite.class);
                intent15.putExtras(bundle1_list);
                startActivity(intent15);
            }
            // Cleared so onResume, which runs when the started screen returns here, does not
            // repeat the action.
            count_ad_list_int = 0;
        }
    }


    /**
     * Adapter over the song list. shownsongpath is the currently shown list and may be filtered.
     * filterfullsongpath always refers to the full list the filter searches.
     */
    public class MyCustomAdapter extends BaseAdapter implements Filterable {

        /**
         * Rows currently shown. publishResults replaces it with each filter result.
         */
        ArrayList<Songinfofavorite> shownsongpath;
        /**
         * Always the list passed to the constructor, which the filter searches.
         */
        final ArrayList<Songinfofavorite> filterfullsongpath;
        /**
         * Working list of the latest filter pass.
         */
        ArrayList<Songinfofavorite> myfiltered1;
        CustomFilter filter;

        /**
         * Both fields start as the same list, so the full list shows until a filter runs.
         */
        MyCustomAdapter(ArrayList<Songinfofavorite> fullsongpath1) {
            this.shownsongpath = fullsongpath1;
            this.filterfullsongpath = fullsongpath1;

        }

        @Override
        public int getCount() {
            return shownsongpath.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the song name string, not the Songinfofavorite entry.
            return shownsongpath.get(i).song_name;
        }

        @Override
        public long getItemId(int i) {
            // Item ids are song ids, which the row click listener uses to find the song in a
            // filtered list.
            return shownsongpath.get(i).song_id;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call and does not reuse the recycled view.
            View myview = getLayoutInflater().inflate(R.layout.items, viewGroup, false);
            TextView song_name = myview.findViewById(R.id.textView);
            song_name.setText(shownsongpath.get(i).song_name);
            final Button add_to_favoraite_menu_buttom = myview.findViewById(R.id.favoraite_button);
            //The check to change the favorite button icon
            isButtonClickedfavorite[i] = false;
            //retrieving favorite song data
            settings_favorite = getSharedPreferences("favorite_list_db_new", Context.MODE_PRIVATE);
            //The string values
            String favorite_song_name = settings_favorite.getString("favorite_song_name" + shownsongpath.get(i).song_id_fav, null);
            // A song counts as a favorite when its name key exists and the stored id parses back
            // to its favorite id. Example: song 33 uses "favorite_song_name33" and
            // "favorite_song_id33".
            String favorite_song_id = settings_favorite.getString("favorite_song_id" + shownsongpath.get(i).song_id_fav, null);
            if (favorite_song_name != null) {
                if (Integer.parseInt(favorite_song_id) == shownsongpath.get(i).song_id_fav) {
                    add_to_favoraite_menu_buttom.setBackgroundResource(R.drawable.favorite_icon2);
                    isButtonClickedfavorite[i] = true;
                }
            }
            // to add the song to the favorite activity according to it's position in the main activity
            add_to_favoraite_menu_buttom.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (v.getId() == R.id.favoraite_button) {
                        // Flips the flag for this row position and swaps the icon to match before
                        // saving.
                        isButtonClickedfavorite[i] = !isButtonClickedfavorite[i];
                        v.setBackgroundResource(isButtonClickedfavorite[i] ? R.drawable.favorite_icon2 : R.drawable.favorite_icon1);
                        if (isButtonClickedfavorite[i]) {
                            //Updating favorite song data
                            settings_favorite = getSharedPreferences("favorite_list_db_new", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor_favorite = settings_favorite.edit();
                            editor_favorite.putString("favorite_song_name" + shownsongpath.get(i).song_id_fav, shownsongpath.get(i).song_name);
                            editor_favorite.putString("favorite_song_id" + shownsongpath.get(i).song_id_fav, String.valueOf(shownsongpath.get(i).song_id_fav));
                            // commit writes synchronously, so both keys are stored before the
                            // toast appears.
                            editor_favorite.commit();
                            Toast.makeText(getApplicationContext(), getString(R.string.favorite_added_true), Toast.LENGTH_SHORT).show();
                        } else {
                            String favorite_song_name = settings_favorite.getString("favorite_song_name" + shownsongpath.get(i).song_id_fav, null);
                            // Both keys are removed only if the name key exists; the toast shows
                            // either way.
                            if (favorite_song_name != null) {
                                settings_favorite = getSharedPreferences("favorite_list_db_new", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor_favorite_song = settings_favorite.edit();
                                //Removing favorite songs data
                                editor_favorite_song.remove("favorite_song_name" + shownsongpath.get(i).song_id_fav);
                                editor_favorite_song.remove("favorite_song_id" + shownsongpath.get(i).song_id_fav);
                                editor_favorite_song.commit();
                            }
                            Toast.makeText(getApplicationContext(), getString(R.string.favorite_added_false), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            return myview;
        }

        @Override
        public Filter getFilter() {
            // Created on first use and reused for every later query.
            if (filter == null) {
                filter = new CustomFilter();
            }
            return filter;
        }

        //inner class
        class CustomFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                myfiltered1 = new ArrayList<>();
                // A null or empty query restores the full list, using the same list object rather
                // than a copy.
                if (charSequence == null || charSequence.length() <= 0) {
                    myfiltered1 = filterfullsongpath;
                    results.count = filterfullsongpath.size();
                } else {
                    // Case-insensitive substring match, done by upper-casing both sides. Example:
                    // the query "2021" keeps the nine entries whose names begin with " 2021", with
                    // ids 1 to 9.
                    String filterString = charSequence.toString().toUpperCase();
                    ArrayList<Songinfofavorite> filtredList = new ArrayList<>();
                    for (int q = 0; q < filterfullsongpath.size(); q++) {
                        if (filterfullsongpath.get(q).song_name.toUpperCase().contains(filterString)) {
                            // Matches are copied into new entries with the same name and both ids,
                            // so row ids still point into fullsongpath.
                            filtredList.add(new Songinfofavorite(filterfullsongpath.get(q).song_name, filterfullsongpath.get(q).song_id, filterfullsongpath.get(q).song_id_fav));
                        }
                    }
                    myfiltered1 = filtredList;
                    results.count = filtredList.size();
                }
                // Handed on in the results, as the next pass may reassign myfiltered1 on the
                // worker thread while these are published.
                results.values = myfiltered1;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; swapping the shown list and notifying makes the ListView
                // redraw.
                shownsongpath = (ArrayList<Songinfofavorite>) filterResults.values;
                notifyDataSetChanged();
            }
        }
    }

    //More good apps
    public void more_apps_list() {
        Intent intent16;
        try {
            // Opens the developer page in the store app. If no activity handles the market scheme,
            // it falls back to the web page below.
            intent16 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=sample+studio"));
            startActivity(intent16);
        } catch (ActivityNotFoundException e) {
            // The web fallback uses http on API 20 and below and https above.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                intent16 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=sample+studio"));
                startActivity(intent16);
            } else {
                intent16 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio"));
                startActivity(intent16);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The second press closes every activity in the task and then ends the process.
        if (doubleBackToExitPressed == 2) {
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            finishAffinity();
            System.exit(0);
        } else {
            ++doubleBackToExitPressed;
            Toast.makeText(getApplicationContext(), getString(R.string.toast_exit), Toast.LENGTH_SHORT).show();
        }
    }

    //mediaplayer code
    public void play_pause_list() {
        // Pausing counts toward the ad gate with a lower threshold. The fourth pause press from
        // zero takes the counter past 3, resets and saves it, and runs showAdslist1 with code 4.
        // Resuming playback does not count.
        if (play_song_is_playing_list == 1) {
            // Uses Player's static media player. This button is visible only when a playing state
            // was saved.
            Player.mediaPlayer.pause();
            play_song_is_playing_list = 0;
            play_pause_1_list();
            ++id_total_clickes_list;
            if (id_total_clickes_list > 3) {
                id_total_clickes_list = 0;
                total_clickes_function_list();
                count_ad_list_int = 4;
                showAdslist1();
            }
        } else if (play_song_is_playing_list == 0) {
            Player.mediaPlayer.start();
            play_song_is_playing_list = 1;
            play_pause_1_list();
        }
    }

    /**
     * Stores the counter as a string under "id_total_clickes", replacing any earlier value.
     */
    public void total_clickes_function_list() {
        SharedPreferences shared_play_pause = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);
        //Updating counting clicks data
        if (shared_play_pause.getString("id_total_clickes", null) != null) {
            // The old value is removed in one commit and the new one written in a second.
            SharedPreferences.Editor editor6 = shared_play_pause.edit();
            editor6.remove("id_total_clickes");
            editor6.commit();
        }
        SharedPreferences.Editor editor11 = shared_play_pause.edit();
        editor11.putString("id_total_clickes", String.valueOf(id_total_clickes_list));
        editor11.commit();
    }

    public void play_pause_1_list() {
        // Clears the old playing flag through play_pause_2_list, then stores the current one, so
        // the saved value always matches play_song_is_playing_list.
        play_pause_2_list();
        //Updating play pause data
        SharedPreferences shared_play_pause = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = shared_play_pause.edit();
        editor4.putString("id_play_song_is_playing", String.valueOf(play_song_is_playing_list));
        editor4.commit();
    }

    public void play_pause_2_list() {
        //play pause data
        SharedPreferences shared_play_pause = getSharedPreferences("play_pause_data", Context.MODE_PRIVATE);
        //The string values
        String id_play_song_is_playing = shared_play_pause.getString("id_play_song_is_playing", null);
        //The delete condition
        if (id_play_song_is_playing != null) {
            // Removes the saved flag only if one exists.
            SharedPreferences.Editor editor5 = shared_play_pause.edit();
            editor5.remove("id_play_song_is_playing");
            editor5.commit();
        }
    }

    public boolean ismyPermissionGrantedlist() {
        // Used only by all_downloaded_list, and only on API 18 and below.
        return PermissionChecker.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED;
    }
}
