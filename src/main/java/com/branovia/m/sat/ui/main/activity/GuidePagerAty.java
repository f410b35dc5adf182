/*
 * Shows a full-screen image pager over a fixed array of drawables, with a start view that appears
 * only on the last page; tapping that view sets RESULT_OK and finishes. Pages are ImageViews built
 * on demand in instantiateItem and removed in destroyItem, so the pager keeps only the pages it
 * currently holds alive.
 */
package com.branovia.m.sat.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;

/**
 * The first-run guide the splash opens for a result: a few pages to swipe through; the button on
 * the last one (or back) returns to the splash, which goes on to the home screen.
 */
public class GuidePagerAty extends BaseActivity {
    /**
     * Page count and order come from this array alone: getCount and the last-page test both read
     * its length, so adding a drawable here lengthens the guide.
     */
    private static final int[] PAGES = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pager);
        View start = findViewById(R.id.guide_start);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(GuidePagerAty.this);
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The cast holds because every key is the ImageView that instantiateItem added.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires on a page change, not for the initial page, so the start
                // view's first visibility comes from the layout; with three pages it shows only at
                // position 2.
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
