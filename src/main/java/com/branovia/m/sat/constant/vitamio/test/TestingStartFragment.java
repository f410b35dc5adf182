/*
 * Shows the start page of a word test. The title comes from the fragment arguments, Start notifies
 * the host activity through its interaction listener, and Skip records a flag in shared
 * preferences before closing the activity. Views are looked up in onCreateView and used in
 * onViewCreated, which the framework calls afterwards.
 */
package com.branovia.m.sat.constant.vitamio.test;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.word.KeyWordBaseFragment;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.sp.SPU;

public class TestingStartFragment extends Fragment  {
    private TextView tvTitle;
    private TextView tvIntroduce;
    private TextView tvPeopleCount;
    private TextView tvStart;
    private TextView tvSkip;
    /**
     * Set in onAttach by casting the host; the host activity must implement this interface or the
     * cast throws ClassCastException.
     */
    private KeyWordBaseFragment.OnFragmentInteractionListener onFragmentInteractionListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFragmentInteractionListener.onFragmentInteraction(false, 20);
            }
        });
        // The arguments must carry "title" here and "URL" for the Skip handler.
        tvTitle.setText(getArguments().getString("title"));//大标题

        //跳过时以URL的MD5值为键记录到SP
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored as false under that key, so each test URL gets its own entry,
                // and the activity closes right after.
                SPU.setBooleanPreference(getActivity(), StringUtil.getMD5Str(getArguments().getString("URL")), false);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onFragmentInteractionListener = (KeyWordBaseFragment.OnFragmentInteractionListener) activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are cached in fields here because onViewCreated reads them right after this
        // returns.
        View view = inflater.inflate(R.layout.fragment_keyword_testing_start, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvIntroduce = (TextView) view.findViewById(R.id.tvIntroduce);
        tvStart = (TextView) view.findViewById(R.id.tvStart);
        tvPeopleCount = (TextView) view.findViewById(R.id.tvPeopleCount);
        tvSkip = (TextView) view.findViewById(R.id.tvSkip);
        return view;
    }

    public static Fragment newInstance() {

        Fragment fragment = new TestingStartFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
