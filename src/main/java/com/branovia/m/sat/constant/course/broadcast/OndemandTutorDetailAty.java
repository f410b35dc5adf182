/*
 * Shows a tutor's detail page. onCreate finds the views and requests the address passed in the
 * URLADDR intent extra; each non-null response is parsed into the shared mInfo and drawn by
 * updateViews. updateViews fills the title, round avatar and text fields, then turns the course
 * list, live-record list and tag list into maps for three adapters. Sections with no entries are
 * hidden or left without an adapter, and the page is scrolled back to the top last.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.course.OndemandCourseDetailForTutorInfo;
import com.branovia.m.sat.constant.course.OndemandTutorDetailAnalysis;
import com.branovia.m.sat.constant.course.OndemandTutorDetailInfo;
import com.branovia.m.sat.constant.course.RgbStringToIntColor;
import com.branovia.m.sat.constant.course.SimpleAdapterPatched;
import com.branovia.m.sat.constant.shopping.ViewHeightBasedOnChildren;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class OndemandTutorDetailAty extends BaseActivity {
    /**
     * Intent extra key under which callers pass the address to load.
     */
    public final static String URLADDR = "com.branovia.m.OndemandTutorDetailAty.URL";

    /**
     * Filled in place by OndemandTutorDetailAnalysis.doParse and read by updateViews.
     */
    private OndemandTutorDetailInfo mInfo = new OndemandTutorDetailInfo();
    /**
     * Row maps for the course list; dataList2 serves the live records and dataList3 the tags. They
     * are kept as fields and cleared before each refill.
     */
    private ArrayList<Map<String, Object>> dataList = new ArrayList<Map<String,Object>>();
    private ArrayList<Map<String, Object>> dataList2 = new ArrayList<Map<String,Object>>();
    private ArrayList<Map<String, Object>> dataList3 = new ArrayList<Map<String,Object>>();
    
    ImageView ivOndemand;
    TextView tvOndemandDes;
    TextView tvOndemandViewpoint;
    GridView gvOndemandTag;
    ListView lvOndemandCourseDetail;
    ListView lvOndemandLiverecord;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ondemand_tutor_detail);
        
        ivOndemand = (ImageView) findViewById(R.id.iv_ondemand_tutor_detail);
        tvOndemandDes = (TextView) findViewById(R.id.tv_ondemand_tutor_detail_des);
        tvOndemandViewpoint = (TextView) findViewById(R.id.tv_ondemand_tutor_detail_viewpoint);
        gvOndemandTag = (GridView) findViewById(R.id.gv_ondemand_tutor_detail_skill);
        lvOndemandCourseDetail = (ListView) findViewById(R.id.lv_ondemand_coursedata);
        lvOndemandLiverecord = (ListView) findViewById(R.id.lv_ondemand_liverecord);
        
        // The request goes out once per onCreate. The result is handled in onNext, since onSuccess
        // has an empty body.
        Subscription tutordetail = api.getTest(getIntent().getStringExtra(URLADDR), new BaseSubscribe<String>(){

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (s != null) {
                    // The parse writes into mInfo before updateViews reads it; a null response
                    // leaves the page unfilled.
                    OndemandTutorDetailAnalysis.doParse(s, mInfo);
                    updateViews();
                }
            }
            
            
        });
        // Adds the request to the subscription collection inherited from BaseActivity.
        subscription.add(tutordetail);
    }
    
    
    private void updateViews() {
    	((TextView)findViewById(R.id.generalaty_middle)).setText(mInfo.getName());
        
        Picasso.with(this)
               .load(mInfo.getImage())
               .transform(new CircleTransform(this, 200))
               .into(ivOndemand);
        // Eight leading spaces indent the first line of the description.
        tvOndemandDes.setText("        "+ mInfo.getDescription());
        tvOndemandViewpoint.setText(mInfo.getViewpoint());
        
        // Cleared before refilling so a second response does not append duplicate rows.
        dataList.clear();
        for (int i = 0; i < mInfo.getCoursedata().size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("title", ((OndemandCourseDetailForTutorInfo)mInfo.getCoursedata().get(i)).getTitle());
            // watchnum gets a fixed suffix, e.g. 120 becomes "120 人已学"; the live-record list below
            // uses a longer suffix.
            map.put("watchnum", ((OndemandCourseDetailForTutorInfo)mInfo.getCoursedata().get(i)).getWatchnum()+" 人已学");
            dataList.add(map);
        }
        // With no courses the section's header container is hidden, but the empty adapter is still
        // set.
        if (dataList.size() < 1) {
            findViewById(R.id.ll_ondemand_coursedata_t).setVisibility(View.GONE); 
        }
        // Keys "title" and "watchnum" map, in order, to the two text view ids of the item layout.
        SimpleAdapterPatched sa = new SimpleAdapterPatched(this, dataList, R.layout.ondemand_tutor_detail_coursedata_item, new String[] {"title", "watchnum"}, new int[] {R.id.ondemand_tutor_detail_item_1, R.id.ondemand_tutor_detail_item_2});
        lvOndemandCourseDetail.setAdapter(sa);
        
        // Runs after setAdapter, so it works on the adapter holding the rows just built.
        ViewHeightBasedOnChildren.setListView(lvOndemandCourseDetail);
        
        
        lvOndemandCourseDetail.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                
            }
        });
        
        // Built the same way as the course list, from getLiverecord, whose entries are cast to the
        // same item type.
        dataList2.clear();
        for (int i = 0; i < mInfo.getLiverecord().size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("title", ((OndemandCourseDetailForTutorInfo)mInfo.getLiverecord().get(i)).getTitle());
            map.put("watchnum", ((OndemandCourseDetailForTutorInfo)mInfo.getLiverecord().get(i)).getWatchnum()+" 人已学习");
            dataList2.add(map);
        }
        // 判断 有无 数据
        if (dataList2.size() < 1) {
            findViewById(R.id.ll_ondemand_liverecord_t).setVisibility(View.GONE);
        }
        SimpleAdapterPatched sa2 = new SimpleAdapterPatched(this, dataList2, R.layout.ondemand_tutor_detail_coursedata_item, new String[] {"title", "watchnum"}, new int[] {R.id.ondemand_tutor_detail_item_1, R.id.ondemand_tutor_detail_item_2});
        lvOndemandLiverecord.setAdapter(sa2);
        
        ViewHeightBasedOnChildren.setListView(lvOndemandLiverecord);
        
        lvOndemandLiverecord.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                
            }
        });
        
        dataList3.clear();
        for (int i = 0; i < mInfo.getTags().size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("bg", ((OndemandTutorDetailInfo.Tag)mInfo.getTags().get(i)).getColor());
            map.put("text", ((OndemandTutorDetailInfo.Tag)mInfo.getTags().get(i)).getName());
            dataList3.add(map);
        }
        // SimpleAdapter passes the "bg" colour string to setViewImage because that key's target
        // view is an ImageView.
        SimpleAdapter sa3 = new SimpleAdapter(this, dataList3, R.layout.ondemand_tutor_detail_griditem, new String[] {"bg", "text"}, new int[] {R.id.iv_ondemand_tutor_detail_bg, R.id.tv_ondemand_tutor_detail_tag}) {
            @Override
            public void setViewImage(ImageView v, String value) {
                // super still receives the colour string, which SimpleAdapter treats as an image
                // URI when it is not numeric; the visible colour comes from the oval background
                // built below.
                super.setViewImage(v, value);
                
                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
                // RgbStringToIntColor.parse turns the tag's colour string into the paint colour.
                drawable.getPaint().setColor(RgbStringToIntColor.parse(value));
                v.setBackgroundDrawable(drawable);
            }
        };
        // The tag grid gets an adapter and a height only when at least one tag exists; otherwise
        // it stays empty.
        if (dataList3.size() > 0) {
        	gvOndemandTag.setAdapter(sa3);
        	// density * 17 converts 17 dp to pixels, e.g. 34 px at density 2.0, and is passed with
        	// 5 to set the grid height.
        	ViewHeightBasedOnChildren.setGridViewAnotherHeight(gvOndemandTag, 5, getResources().getDisplayMetrics().density*17.0f);
        	gvOndemandTag.setOnItemClickListener(new OnItemClickListener() {
                public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                   
                }
            });
        }

        
        
        // Returns the scroll view to the top after the lists above have been resized.
        findViewById(R.id.main_scroll).scrollTo(0,0);
    }
}
