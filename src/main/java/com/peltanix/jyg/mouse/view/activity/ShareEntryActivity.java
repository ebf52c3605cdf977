/*
 * Only shows the activity_share_entry layout and has no other behaviour; it does not extend
 * BasicActivity.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peltanix.jyg.mouse.R;

public class ShareEntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_entry);
    }

}
