/*
 * The constructor adds any fragment the manager does not yet hold, shows the first and hides the
 * rest in one transaction, checks the first button, and only then registers itself as the
 * listener. A check change maps the button's id to its position among the group's children and
 * passes that position to showTab.
 */
package com.branovia.m.sat.util.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Keeps a tab bar's fragments in one container: all are added once, the current one is shown and
 * the others hidden. The n-th radio button of the group is tab n.
 */
public class FragmentManagerUtil implements RadioGroup.OnCheckedChangeListener {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final RadioGroup radioGroup;
    private int currentTab;

    public FragmentManagerUtil(FragmentManager fragmentManager, List<Fragment> fragments, int containerId, RadioGroup radioGroup) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                ft.add(containerId, fragment);
            }
            if (i == 0) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        // Registering after the first button is checked keeps that initial check from running
        // showTab a second time.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids are matched by position, so the children's order must match the fragments list.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                showTab(i);
                return;
            }
        }
    }

    public void showTab(int index) {
        // An index outside the list is ignored, which leaves currentTab and the visible fragment
        // unchanged.
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        currentTab = index;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                ft.show(fragments.get(i));
            } else {
                ft.hide(fragments.get(i));
            }
        }
        // commitAllowingStateLoss lets a tab switch go through after the activity has saved its
        // state, where commit would throw.
        ft.commitAllowingStateLoss();
        // keeps the tab bar in step when a tab is shown from code
        ((RadioButton) radioGroup.getChildAt(index)).setChecked(true);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getCurrentFragment() {
        // currentTab starts at 0, which matches the first fragment the constructor shows.
        return fragments.get(currentTab);
    }
}
