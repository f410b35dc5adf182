/*
 * Shows ShangInfo in a full-width, focusable popup: the balance text at the top and a grid of
 * items drawn by the inner adapter from the ShangInfo list. Grid taps go to a listener supplied by
 * the caller, so the position it receives indexes that same list. A touch released above the
 * layout's changetheavataraty_ll container dismisses the popup, and the earn text opens
 * CommonWebActivity. The ShangInfo and its list must be non-null, because the constructor and
 * adapter read them directly.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.activity.CommonWebActivity;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class ShangPopupWindow extends PopupWindow{
    private Context context;
    private LayoutInflater inflater;
    private View mMenuView;
    /**
     * The same list object as in the ShangInfo passed in; the adapter reads it on every call.
     */
    private ArrayList<ShangDataInfo> arraylist;
    private GridView gridview;
    private TextView tv_earn;

    public ShangPopupWindow(Context context, ShangInfo shanginfo, AdapterView.OnItemClickListener onitemclicklistener) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.shangpopupwindow, null);
        arraylist = shanginfo.getShangdataarraylist();
        gridview = (GridView) mMenuView.findViewById(R.id.shangpopupwindow_gv);
        TextView tv_gxb_balance = (TextView) mMenuView.findViewById(R.id.shangpopupwindow_tv_gxb_balance);
        tv_earn = (TextView) mMenuView.findViewById(R.id.shangpopupwindow_tv_earn);
        tv_gxb_balance.setText("我的贵学币:"+shanginfo.getGxb_balance());
        this.setContentView(mMenuView);
        //弹出窗体可点击
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key and touch input while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimFade);
        ColorDrawable dw = new ColorDrawable(9000);
        this.setBackgroundDrawable(dw);
        //给gridview填充数据
        gridview.setAdapter(new mygridview());
        // On ACTION_UP, a y above the container's top closes the popup. With the container's top
        // at 300, a tap released at y 120 dismisses it and one at 400 does not. Returning true
        // consumes every touch on the root view.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.changetheavataraty_ll).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }                
                return true;
            }
        });
        // The caller's listener receives grid positions, which equal indexes in arraylist.
        gridview.setOnItemClickListener(onitemclicklistener);  
        // Starts CommonWebActivity from the popup's context, passing a fixed page address and the
        // title text under the extra keys shown.
        tv_earn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShangPopupWindow.this.context, CommonWebActivity.class);
                intent.putExtra("com.branovia.m.CommonWebViewAty.URL", "https://v.learning-portal.example/shop/credit");
                intent.putExtra("com.branovia.m.CommonWebViewAty.TITLE", "如何赚取贵学币");
                ShangPopupWindow.this.context.startActivity(intent);
                
            }
        });
    }
    /**
     * gridviewadapter
     */
    private class mygridview extends BaseAdapter{

        @Override
        public int getCount() {
            // Count and items come straight from arraylist, so the grid shows one cell per
            // ShangDataInfo.
            return arraylist.size();
        }

        @Override
        public Object getItem(int position) {
            return arraylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView and its tagged holder when one is given; new cells are inflated
            // and tagged once.
            viewHolder vh = null;
            if(convertView==null){
                vh = new viewHolder();
                convertView = inflater.inflate(R.layout.shangpopupwindowadapter, null);
                vh.iv = (ImageView) convertView.findViewById(R.id.shangpopupwindow_iv);
                vh.tv_name = (TextView) convertView.findViewById(R.id.shangpopupwindow_tv);
                vh.tv_guibi = (TextView) convertView.findViewById(R.id.shangpopupwindow_tv_guibi);
                convertView.setTag(vh);
            }else{
                vh = (viewHolder) convertView.getTag();
            }
            // Options are rebuilt for each cell: images are cached in memory and on disk,
            // stretched to the view, and a loading image shows while they are fetched.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.broadcast_loding_imag)
                    .build();
            // Grid cells show the limage field, not image.
            ImageLoader.getInstance().displayImage(arraylist.get(position).getLimage(), vh.iv, options);
            vh.tv_name.setText(arraylist.get(position).getName());
            // The price gets a currency suffix, e.g. "50" becomes "50贵学币".
            vh.tv_guibi.setText(arraylist.get(position).getGxm_price()+"贵学币");
            return convertView;
        }
        /**
         * Holds the three views found once per inflated cell.
         */
        class viewHolder{
            ImageView iv;
            TextView tv_name;
            TextView tv_guibi;
        }
    }
}
