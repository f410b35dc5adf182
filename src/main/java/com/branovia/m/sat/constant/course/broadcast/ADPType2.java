/*
 * Builds an auto-scrolling image carousel from the ad data, with a row of dots marking the current
 * page. Each data entry becomes a prebuilt ImageView handed to SlideAdapter, and one dot per entry
 * goes into llPagerDot, with the first dot drawn as selected. A page-change listener moves the
 * selected dot. An attach-state listener sets isDestroyed, so dot updates are skipped while the
 * view is detached.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.squareup.picasso.Picasso;

public class ADPType2 extends ADProvider {

    private View view;
    private AutoScrollViewPager viewPager;
    private LinearLayout llPagerDot;
    /**
     * False while the view is attached to a window and true after it is detached; only
     * onPageSelected reads it.
     */
    private boolean isDestroyed = false;

    public ADPType2(Context mCtx, ADInfo info) {
        super(mCtx, info);
    }

    @Override
    public View getViewAD() {
        view = LayoutInflater.from(mCtx).inflate(R.layout.item_ad_type2, null);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isDestroyed = false;

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                isDestroyed = true;
            }
        });
        viewPager = (AutoScrollViewPager) view.findViewById(R.id.lessonViewPager);
        // The 3000 ms interval set here is replaced by the 2000 ms set after startAutoScroll.
        viewPager.setInterval(3000);
        llPagerDot = (LinearLayout) view.findViewById(R.id.llPagerDot);
        int pagerLength = info.getData().size();
        View[] pages = new View[pagerLength];
        llPagerDot.removeAllViews();
        // A single page hides the dot row; with zero entries the adapter and the dot row are both
        // empty.
        if (pagerLength == 1) {
            llPagerDot.setVisibility(View.GONE);
        }
        for (int i = 0; i < pagerLength; i++) {
            ImageView iv = new ImageView(mCtx);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Picasso.with(App.getContext()).load(info.getData().get(i).getImage()).transform(new CircleTransform(App.getContext(), 5)).into(iv);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(lp);
            pages[i] = iv;
            pages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // Each dot is 6dp square with 5dp on each side, so it takes 16dp of row width.
            ImageView dot = new ImageView(mCtx);
            dot.setImageResource(i == 0 ? R.drawable.login_point_selected : R.drawable.login_point);
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
                    DisplayUtil.dp2px(mCtx, 6f), DisplayUtil.dp2px(mCtx, 6f));
            l.leftMargin = DisplayUtil.dp2px(mCtx, 5f);
            l.rightMargin = DisplayUtil.dp2px(mCtx, 5f);
            llPagerDot.addView(dot, l);
        }
        viewPager.setAdapter(new SlideAdapter(pages));
        viewPager.startAutoScroll(2000);
        viewPager.setInterval(2000);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dot at the selected position gets the selected drawable and every other dot
                // the plain one. With three pages and position 1, dot 1 is selected and dots 0 and
                // 2 are cleared. This relies on the dot count matching the page count.
                if (!isDestroyed) {
                    int childs = llPagerDot.getChildCount();
                    for (int childCount = 0; childCount < childs; childCount++) {
                        if (position == childCount) {
                            ((ImageView) (llPagerDot.getChildAt(childCount))).setImageResource(R.drawable.login_point_selected);
                        } else {
                            ((ImageView) (llPagerDot.getChildAt(childCount))).setImageResource(R.drawable.login_point);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }


    /**
     * Serves a fixed array of views built ahead of time rather than creating pages on demand. Each
     * view is its own key object, which is why isViewFromObject compares by identity.
     */
    static class SlideAdapter extends PagerAdapter {

        View[] views;

        public SlideAdapter(View[] views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added when the pager asks for it and removed in destroyItem, so the same
            // view can be shown again later without being rebuilt.
            container.addView(views[position]);
            return views[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views[position]);
        }
    }
}
