/*
 * Shows the course tab of the home screen by inflating its data-binding layout and returning the
 * root view; no data is loaded or bound here.
 */
package com.branovia.m.sat.ui.main.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseFragment;
import com.branovia.m.sat.databinding.HomecourseFragmentBinding;

public class HomeCourseFragment extends BaseFragment {
    private HomecourseFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // system, as onCreateView requires.
        binding = DataBindingUtil.inflate(inflater, R.layout.homecourse_fragment, container, false);
        return binding.getRoot();

    }
}
