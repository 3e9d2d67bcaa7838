/*
 * Shows the settings layout and does nothing else; it reads no preferences and sets no listeners.
 */
package com.rendavel.freethemsg.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rendavel.freethemsg.R;

public class ConfigurationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);
    }
}
