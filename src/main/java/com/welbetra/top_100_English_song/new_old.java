package com.welbetra.top_100_English_song;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The new/old list: tells how the song list is ordered, the new hits first.
 */
public class new_old extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_old);
    }
}
