/*
 * Replacement of the FragmentTransactionExtended library (not served): replaces the fragment in a
 * container with an animated transition. Only the members the app calls and the two transitions it
 * names: 0 (the old page shrinks sideways, the new one grows) and 21 (the old page zooms out, the
 * new one slides in from the right; its root must be a SlidingRelativeLayout). The leaving page is
 * paused before the new one starts, the order a replace has for apps targeting API 25 or lower: the
 * app's pages share one sound player, which a page stops when it pauses, so the other order would
 * stop the new page's sound at once.
 */
package com.desarrollodroide.libraryfragmenttransactionextended;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Build;

import com.branovia.m.sat.R;

public class FragmentTransactionExtended {
    private static final int SCALEX = 0;
    private static final int ZOOM_SLIDE_HORIZONTAL = 21;

    private final FragmentTransaction transaction;
    private final Fragment second;
    private final int containerId;

    /**
     * @param first  the fragment shown now; the replace removes it, so it is not needed here
     * @param second the fragment to show in containerId
     */
    public FragmentTransactionExtended(Context context, FragmentTransaction transaction, Fragment first,
                                       Fragment second, int containerId) {
        this.transaction = transaction;
        this.second = second;
        this.containerId = containerId;
    }

    /**
     * Sets the animators of the transition and puts the replace in the transaction. Another
     * number replaces without animation.
     */
    public void addTransition(int transition) {
        switch (transition) {
            case SCALEX:
                transaction.setCustomAnimations(R.animator.fte_scalex_enter, R.animator.fte_scalex_exit);
                break;
            case ZOOM_SLIDE_HORIZONTAL:
                transaction.setCustomAnimations(R.animator.fte_zoom_slide_horizontal_enter,
                        R.animator.fte_zoom_slide_horizontal_exit);
                break;
            default:
                break;
        }
        transaction.replace(containerId, second);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            transaction.setReorderingAllowed(false);
        }
    }

    public void commit() {
        transaction.commit();
    }
}
