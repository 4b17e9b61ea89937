/*
 * Displays a static layout only. It extends AppCompatActivity directly and keeps no state or
 * listeners.
 */
package com.nornetro.dukkubitwo.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetro.dukkubitwo.R;

public class ZeroPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zero_policy);
    }
}
