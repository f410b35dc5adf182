/*
 * Builds a vertical ad list inside one rounded LinearLayout. It holds an HTML-formatted header
 * from the ad title, then one inflated row per data entry, with a thin divider between neighboring
 * rows. The container is created once in the constructor and getViewAD appends to it, so each call
 * adds another full set of children.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.squareup.picasso.Picasso;

public class ADPType1 extends ADProvider {

    private LinearLayout ll;

    public ADPType1(Context mCtx, ADInfo info) {
        super(mCtx, info);
        ll = new LinearLayout(mCtx);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundResource(R.drawable.spoken_rounded_tangle);
    }

    /**
     * Loads the image through Picasso with a CircleTransform, and fills the title, content and
     * desc text views from the entry's title, desc and tip.
     */
    protected View getItemView(ADInfo.DataEntity data) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_ad_type1, null);
        ImageView iv = (ImageView) view.findViewById(R.id.ivImg);
        Picasso.with(App.getContext()).load(data.getImage()).transform(new CircleTransform(App.getContext(), 200)).into(iv);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.tvContent)).setText(data.getDesc());
        ((TextView) view.findViewById(R.id.tvDesc)).setText(data.getTip());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    @Override
    public View getViewAD() {
        View headerView = getHeaderView(info.getTitle());
        if (headerView != null) {
            LinearLayout.LayoutParams layoutParamsHeader = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.addView(headerView, layoutParamsHeader);
        }
        int dataLength = info.getData().size();
        // With three entries the container gets header, row, divider, row, divider, row; with none
        // it holds only the header.
        for (int i = 0; i < dataLength; i++) {
            ADInfo.DataEntity entity = info.getData().get(i);
            View view = getItemView(entity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.addView(view, layoutParams);

            if (i != dataLength - 1) {
                // 不是最后一个，添加 divider
                View dividerView = getDividerView();
                if (dividerView != null) {
                    LinearLayout.LayoutParams layoutParamsDivider = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ll.addView(dividerView, layoutParamsDivider);
                }
            }
        }
        return ll;
    }


    protected View getDividerView() {
        // The view has no content, so its height comes only from the 0.5dp minimum and its color
        // from dividerOfList.
        View view = new View(mCtx);
        view.setMinimumHeight(DisplayUtil.dp2px(mCtx, 0.5f));
        view.setBackgroundColor(mCtx.getResources().getColor(R.color.dividerOfList));

        return view;
    }

    /**
     * 标题
     *
     * @param header
     * @return
     */
    protected View getHeaderView(String header) {
        // The text sits at the bottom of a fixed 38dp box with 16dp left padding at 14sp. The
        // title is parsed as HTML, so tags in it render as formatting rather than text.
        TextView tv = new TextView(mCtx);
        tv.setHeight(DisplayUtil.dp2px(mCtx, 38));
        tv.setPadding(DisplayUtil.dp2px(mCtx, 16), 0, 0, 0);
        tv.setGravity(Gravity.BOTTOM);
        tv.setTextColor(mCtx.getResources().getColor(R.color.percent80OfBlack));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(Html.fromHtml(header));
        return tv;
    }
}
