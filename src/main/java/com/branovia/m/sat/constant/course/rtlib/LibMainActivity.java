/*
 * Activity that inflates the same activity_main_lib layout on creation and adds no behavior of its
 * own.
 */
package com.branovia.m.sat.constant.course.rtlib;

import android.app.Activity;
import android.os.Bundle;

import com.branovia.m.sat.R;

public class LibMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lib);
    }
}
