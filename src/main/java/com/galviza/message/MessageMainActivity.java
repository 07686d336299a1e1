/*
 * An activity that only inflates the activity_message_main layout when created and adds no
 * behaviour of its own.
 */
package com.galviza.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galviza.britenex.R;

public final class MessageMainActivity extends AppCompatActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_main);
    }
}
