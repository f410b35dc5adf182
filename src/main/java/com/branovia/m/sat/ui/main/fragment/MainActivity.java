/*
 * Hosts four tab fragments, recommend, course, test and mine in that order, and hands them to
 * FragmentManagerUtil with the R.id.content container and the main radio group. On a fresh start
 * onCreate builds them, and on a restore onRestoreInstanceState builds them again. The back key on
 * any tab other than recommend returns to tab 0 through the test fragment, and on the recommend
 * tab two presses within 2 seconds finish the activity.
 */
package com.branovia.m.sat.ui.main.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.databinding.ActivityMainBinding;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.FragmentManagerUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * True for 2000 ms after the first back press on the recommend tab, and a second press in that
     * window finishes the activity.
     */
    private boolean mIsExit;
    public RadioGroup radioGroup;
    public ActivityMainBinding binding;
    private HomeCourseFragment courseFragment;
    private HomeRecommendFragment recommendFragment;
    public HomeTestFragment testFragment;
    private HomeMineFragment mineFragment;
    public List<Fragment> mList;
    public FragmentManager manager;
    public FragmentManagerUtil manageUtil;
    String TAG = "MainActivity生命周期";

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        radioGroup = binding.mainRg;
        // On a restore this block is skipped, so manager and manageUtil stay null until
        // onRestoreInstanceState runs after onStart.
        if (savedInstanceState == null) {
            mList = new ArrayList<>();
            recommendFragment = new HomeRecommendFragment();
            courseFragment = new HomeCourseFragment();
            testFragment = new HomeTestFragment();
            mineFragment = new HomeMineFragment();
            mList.add((recommendFragment));
            mList.add(courseFragment);
            mList.add(testFragment);
            mList.add(mineFragment);
            manager = getSupportFragmentManager();
            // List positions are the tab indexes, so showTab(0) selects the recommend fragment.
            manageUtil = new FragmentManagerUtil(manager, mList, R.id.content, radioGroup);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState: ");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This list uses the same positions as onCreate: recommend 0, course 1, test 2, mine 3.
        mList = new ArrayList<>();
        recommendFragment = new HomeRecommendFragment();
        courseFragment = new HomeCourseFragment();
        testFragment = new HomeTestFragment();
        mineFragment = new HomeMineFragment();
        mList.add(recommendFragment);
        mList.add(courseFragment);
        mList.add(testFragment);
        mList.add(mineFragment);
        manager = getSupportFragmentManager();
        // binding.mainRg is the same group onCreate stores in radioGroup.
        manageUtil = new FragmentManagerUtil(manager, mList, R.id.content, binding.mainRg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        Log.d(TAG, "onResumeFragments: ");
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        recommendFragment = null;
        courseFragment = null;
        mineFragment = null;
        recommendFragment = null;
    }

    @Override
    public void onBackPressed() {
        Log.d("获取fragment", "getCurrentTab: " + manageUtil.getCurrentTab());
        Log.d("获取fragment", "getCurrentFragment: " + manageUtil.getCurrentFragment());
        /**
         * 单击返回键退出应用程序
         */
        if (manager != null) {
            // The match is by reference to recommendFragment, so course, test and mine all go back
            // to tab 0 here, while the recommend tab falls through to the exit logic.
            if (testFragment != null && manageUtil.getCurrentFragment() != recommendFragment) {
                testFragment.onBackPressed();
            } else {
                if (mIsExit) {
                    finish();
                } else {
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    mIsExit = true;
                    // Clears the flag after 2000 ms, so a later press shows the toast again
                    // instead of exiting.
                    new Handler().postDelayed(() -> mIsExit = false, 2000);
                }
            }
        }
    }



}
