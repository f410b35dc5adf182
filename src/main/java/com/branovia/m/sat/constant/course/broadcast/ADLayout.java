/*
 * A FrameLayout that stays hidden until it has fetched an ad description and added one view for
 * it. startup sends the request only while the layout has no children. The response is parsed with
 * Gson into ADInfo and passed to handleAD, which picks an ADProvider subclass by the ad's type and
 * shows the view it builds. A failure inside startup or handleAD is printed and leaves the layout
 * GONE.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.net.URLEncoder;

public class ADLayout extends FrameLayout {
    private String TAG = ADLayout.class.getSimpleName();
    private String aid;
    private Context mCtx;

    public void setAid(String aid) {
        this.aid = aid;
    }

    private void init(Context context) {
        mCtx = context;
        setVisibility(GONE);
    }

    public ADLayout(Context context) {
        super(context);
        init(context);
    }

    public ADLayout(Context context, String aid) {
        super(context);
        this.aid = aid;
        init(context);
    }

    public ADLayout(Context context,
                    AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // With XML attributes, aid is read from index 0 of the ADLayout styleable, and the array
        // is recycled even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ADLayout,
                0, 0);
        try {
            aid = a.getString(0);
        } finally {
            a.recycle();
        }
    }

    public void startup() {
        startup(null);
    }

    /**
     * pid is optional, and the query starts with "?" only if aid did not already add one: aid "3"
     * and pid "a b" give ".../apiad?aid=3&pid=a+b". aid is appended as is, while pid is
     * URL-encoded.
     */
    public void startup(String pid) {
        try {
            if (getChildCount() <= 0) {
                String URL_TEMPLATE = "http://v.host.example/apiad";
                String url = URL_TEMPLATE;
                if (aid != null && !TextUtils.isEmpty(aid)) {
                    url += "?aid=" + aid;
                }
                if (pid != null && !TextUtils.isEmpty(pid)) {
                    url += (url.indexOf('?') < 0 ? "?" : "&") + "pid=" + URLEncoder.encode(pid, "UTF-8");
                }
                App.get(mCtx).component().getApiInteractor().getTest(url, new BaseSubscribe<String>() {
                    @Override
                    public void onSuccess(String s) {
                        handleAD(new Gson().fromJson(s, ADInfo.class));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造view。
     *
     * @param info
     */
    private void handleAD(ADInfo info) {
        try {
            // Checked again because a second startup made before the first reply arrives would
            // otherwise add a second ad view.
            if (getChildCount() > 0) {
                return;
            }
            String show = info.getShow();
            if ("0".equals(show)) {
                // 什么也不做
                return;
            }
            // The type selects the class name, so type "2" loads ADPType2. The class needs a
            // public (Context, ADInfo) constructor; an unknown type lands in the catch with
            // nothing shown.
            Class<?> clz = Class.forName("com.branovia.m.sat.constant.course.broadcast.ADPType" + info.getType());
            Constructor<?> constructor = clz.getConstructor(Context.class, ADInfo.class);
            ADProvider provider = (ADProvider) constructor.newInstance(mCtx, info);
            View view = provider.getViewAD();

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(view, layoutParams);
            setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
