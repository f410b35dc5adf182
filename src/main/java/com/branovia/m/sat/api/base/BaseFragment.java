package com.branovia.m.sat.api.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.util.rxbus.RxBus;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the home tabs: the api, the subscriptions that die with the tab, the shared bus, and a
 * visibility callback driven by the show/hide of the tab bar.
 */
public class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected ApiInteractor api;
    protected CompositeSubscription subscription;
    protected RxBus rxBus = RxBus.getInstance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        api = App.get(context).component().getApiInteractor();
        subscription = new CompositeSubscription();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onFragmentVisibleChange(!hidden);
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
