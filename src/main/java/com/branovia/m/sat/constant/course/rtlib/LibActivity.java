/*
 * Activity that only shows the activity_main_lib layout once it is created, with no other state or
 * behavior.
 */
package com.branovia.m.sat.constant.course.rtlib;

import android.app.Activity;
import android.os.Bundle;

import com.branovia.m.sat.R;

public class LibActivity extends Activity{

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main_lib);
        }

    }
