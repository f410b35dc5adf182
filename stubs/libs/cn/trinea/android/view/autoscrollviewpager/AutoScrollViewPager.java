/*
 * Replacement of the AutoScrollViewPager library (not served): a ViewPager that moves to the next
 * page on an interval, wrapping from the last page to the first. Only the members the app calls.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {
    private static final long DEFAULT_INTERVAL = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScrolling = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter == null) {
                return;
            }
            int count = adapter.getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time between two page moves, in milliseconds; it applies from the next move on.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Starts moving pages, the first move after delayTimeInMills milliseconds.
     */
    public void startAutoScroll(int delayTimeInMills) {
        autoScrolling = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A started pager put back on screen moves on again.
        if (autoScrolling) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pager off screen pauses, so its pending move does not hold it.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
