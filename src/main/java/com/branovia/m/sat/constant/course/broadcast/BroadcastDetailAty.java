/*
 * Shows the detail screen of a live course and routes the user to watch, buy or sign up for it.
 * onCreate takes the detail URL from the "url" extra, or from the "url" query parameter when the
 * activity is opened by a link whose host is "liveDetail". Each onResume fetches that URL through
 * api.getTest and parses the response into BroadcastdetailInfo. It then posts message 0 to
 * mHandler, which calls updateView to fill the layout and attach click listeners. The main
 * button's listener reads the btn, buyurl, receiveurl and title fields that updateView stores, and
 * the free sign-up path (getReceive, then getReceivereFush) rewrites btn and the button text.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.BroadcastdetailBinding;
import com.branovia.m.sat.databinding.BroadcastdetailCommentviewBinding;
import com.branovia.m.sat.ui.main.activity.OrderCouponActivity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 直播--详情
 */

public class BroadcastDetailAty extends BaseActivity {
    /**
     * Created by DataBindingUtil in onCreate; every view reference in this class goes through it,
     * so it must exist before onResume runs.
     */
    private BroadcastdetailBinding binding;
    /**
     * Detail endpoint from the intent; it is reused by getReceivereFush to fetch the detail again
     * after a free sign-up.
     */
    private String url;
    /**
     * Last detail parsed by getScheduleInfo; updateView and the click listeners read it.
     * getReceivereFush parses into a local variable, so this field keeps the data from the last
     * full load.
     */
    private BroadcastdetailInfo broadcastdetailInfo;
    /**
     * State code that picks the main button's action; the listener compares it with end, learn,
     * enter, nostart, stopsignup, buy and receive.
     */
    private String btn;
    private CookieUtil cookieUtil;
    /**
     * Purchase page URL, passed to OrderCouponActivity when btn is "buy".
     */
    private String buyurl;
    /**
     * Free sign-up endpoint, requested by getReceive when btn is "receive".
     */
    private String receiveurl;
    private String shareContet;
    /**
     * Course title, forwarded as the "title" extra to DirectseedingAty.
     */
    private String title;
    /**
     * Message 0 is the only code handled and triggers updateView. The Handler is created with the
     * activity on the main thread, so updateView runs there even when the network callback arrives
     * elsewhere.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    updateView();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.broadcastdetail);

        // The extra is read first, and a deep link whose host is "liveDetail" overrides it with
        // its own "url" query parameter. A link with any other host keeps the extra value, which
        // may be null.
        url = getIntent().getStringExtra("url");
        Uri data = getIntent().getData();
        if (data != null) {
            if ("liveDetail".equals(data.getHost())) {
                url = data.getQueryParameter("url");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page scrolls back to the top before the data is loaded again, because each resume
        // rebuilds the content.
        binding.broadcastSv.smoothScrollTo(0, 0);
        cookieUtil = new CookieUtil(this);
        // Runs on every resume, not only the first, so coming back from the purchase or live
        // screens shows the current button state.
        initView();
    }

    private void initView() {
        getScheduleInfo(url);
    }

    /**
     * 直播 信息请求接口
     */
    private void getScheduleInfo(String url){
        // A null response, or a parse that returns null, is dropped silently, and the previous
        // content stays on screen.
        Subscription test = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    broadcastdetailInfo = BroadcastdetailAnalysis.getbroadcastdetail(s);
                    if (broadcastdetailInfo != null) {
                        // Defers the view work to mHandler rather than touching the binding from
                        // this callback.
                        mHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
        // Registers the request in the inherited subscription collection, which holds it with the
        // other requests made by this screen.
        subscription.add(test);
    }

    /**
     * May run many times because each onResume reloads the data. Every dynamic container is
     * therefore cleared with removeAllViews before it is filled again, so rows are not added
     * twice.
     */
    private void updateView() {
        binding.head.generalatyMiddle.setText(broadcastdetailInfo.getTitle());
        btn = broadcastdetailInfo.getBtn();
        buyurl = broadcastdetailInfo.getBuy();
        receiveurl = broadcastdetailInfo.getReceive();
        shareContet = broadcastdetailInfo.getShare_content();
        title = broadcastdetailInfo.getTitle();
        binding.broadcastTvBroadcast.setText(broadcastdetailInfo.getBtn_text());

        // The price and member block shows only when showmember differs from the empty string. An
        // empty value hides the whole block, while a null value still shows it, because
        // "".equals(null) is false.
        if (!"".equals(broadcastdetailInfo.getShowmember())) {
            binding.broadcastTvChange.setText("价格：￥" + broadcastdetailInfo.getPrice() + "元");
            binding.broadcastTvDiscount.setText(broadcastdetailInfo.getShowmember());
        } else {
            binding.broadcastLLIelts.setVisibility(View.GONE);
        }

        // An empty bgimage picks the small layout (image, time, sign-up count) and hides the large
        // one. Any other value hides the small layout and shows the large one, which also has the
        // subject. Both layouts load the same image.
        if ("".equals(broadcastdetailInfo.getBgimage())) {
            binding.broadcastFlB.setVisibility(View.GONE);
            Picasso.with(this).load(broadcastdetailInfo.getImage()).into(binding.broadcastIvSImage);
            binding.broadcastTvSTime.setText("直播时间 ：" + broadcastdetailInfo.getBeginend());
            binding.broadcastTvSBuy.setText(broadcastdetailInfo.getBoughtnum() + "人报名");
        } else {
            binding.broadcastSRl.setVisibility(View.GONE);
            Picasso.with(this).load(broadcastdetailInfo.getImage()).into(binding.broadcastIvBImage);
            binding.broadcastTvBSubject.setText(broadcastdetailInfo.getSubject());
            binding.broadcastTvBTime.setText("直播时间 ：" + broadcastdetailInfo.getBeginend());
            binding.broadcastTvBBuy.setText(broadcastdetailInfo.getBoughtnum() + "人报名");
        }
        binding.broadcastTvSpeak.setText(broadcastdetailInfo.getIntroduce());

        // 讲师信息
        TutorInfo tutorInfo = broadcastdetailInfo.getTutorInfo();
        // The whole tutor row is hidden only when the tutor title is empty. If tutorInfo is null,
        // the row keeps its layout defaults, and its click listener checks for null.
        if (tutorInfo != null) {
            if ("".equals(tutorInfo.getTitle())) {
                binding.broadcastRlTutor.setVisibility(View.GONE);
            } else {
                binding.tvTutorName.setText(tutorInfo.getName());
                binding.tvTutorTag.setText(tutorInfo.getTitle());
            }
        }

        // 课程安排
        final ArrayList<String> outlineArray = broadcastdetailInfo.getOutlineArrayList();
        // Lists longer than six items show only the first four and keep the "more" control, which
        // expands to the full list. For example, 7 items show 4 at first and 7 after the tap,
        // while 6 items show all 6 with the control and its line hidden.
        if (outlineArray.size() > 0) {
            int len = outlineArray.size();
            int cur = len;
            if (len > 6) {
                cur = 4;
                // A captured copy of the length for the lambda, which shows every item when it
                // runs.
                final int finalLen = len;
                binding.broadcastTvScheduleMore.setOnClickListener(v -> {
                    // Expanding clears the four preview rows and rebuilds the list from index 0.
                    // Hiding the control and separator afterwards means it can be tapped only once
                    // per load.
                    binding.broadcastLlScheduleContent.removeAllViews();
                    for (int i = 0; i < finalLen; i++) {
                        TextView textView = new TextView(this);
                        textView.setTextColor(Color.parseColor("#656565"));
                        LinearLayout.LayoutParams layoutParams = new
                                LinearLayout.LayoutParams
                                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                        .LayoutParams
                                        .WRAP_CONTENT);
                        layoutParams.bottomMargin = DisplayUtil.dp2px(this, 18);
                        textView.setLayoutParams(layoutParams);
                        textView.setText(outlineArray.get(i));
                        binding.broadcastLlScheduleContent.addView(textView);
                    }
                    binding.broadcastTvScheduleMore.setVisibility(View.GONE);
                    binding.lineView.setVisibility(View.GONE);
                });
            } else {
                binding.broadcastTvScheduleMore.setVisibility(View.GONE);
                binding.lineView.setVisibility(View.GONE);
            }
            // cur is either the full length or 4, so this loop draws the collapsed view. Clearing
            // first keeps a repeat updateView from stacking rows.
            binding.broadcastLlScheduleContent.removeAllViews();
            for (int i = 0; i < cur; i++) {
                TextView textView = new TextView(this);
                textView.setTextColor(Color.parseColor("#656565"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                .LayoutParams
                                .WRAP_CONTENT);
                layoutParams.bottomMargin = DisplayUtil.dp2px(this, 18);
                textView.setLayoutParams(layoutParams);
                textView.setText(outlineArray.get(i));
                binding.broadcastLlScheduleContent.addView(textView);
            }
        } else {
            binding.broadcastLlSchedule.setVisibility(View.GONE);
        }

        // 你将学到什么
        ArrayList<BroadcastdetailInfo.comments> commentsArrayList = broadcastdetailInfo
                .getCommentsArrayList();
        // Each comment becomes a row inflated from its own layout and added to the "what you will
        // learn" container. An empty list hides that section.
        int commentLen = commentsArrayList.size();
        if (commentLen > 0) {
            binding.broadcastLlLearnWhatContext.removeAllViews();
            for (int i = 0; i < commentLen; i++) {
                BroadcastdetailCommentviewBinding commentView =
                        DataBindingUtil.inflate(getLayoutInflater(), R.layout
                                .broadcastdetail_commentview, null, false);
                // The avatar is loaded and cropped to a circle only when an image URL is present;
                // otherwise the layout's default image stays.
                if (StringUtil.isNotEmpty(commentsArrayList.get(i).getImage())) {
                    Picasso.with(this)
                            .load(commentsArrayList.get(i).getImage())
                            .transform(new CircleTransform(this, 100))
                            .into(commentView.ivStudentAvatar);
                }
                commentView.tvStudentName.setText(commentsArrayList.get(i).getTitle());
                commentView.tvStudentMsg.setText(commentsArrayList.get(i).getContent());
                // Only the last row loses its divider. For example, with 3 comments the divider is
                // hidden on index 2.
                if (i == commentLen - 1) {
                    commentView.lineView.setVisibility(View.GONE);
                }
                binding.broadcastLlLearnWhatContext.addView(commentView.getRoot());
            }
        } else {
            binding.broadcastRlLearnWhat.setVisibility(View.GONE);
        }

        // 本课程说明
        ArrayList<String> rulesArrayList = broadcastdetailInfo.getRulesArrayList();
        // Rules rows use a smaller 12dp bottom margin and 1.2 line spacing, unlike the 18dp
        // outline rows. An empty list hides the rules section.
        if (rulesArrayList.size() > 0) {
            binding.broadcastLlRulesContent.removeAllViews();
            for (int i = 0; i < rulesArrayList.size(); i++) {
                TextView textView = new TextView(this);
                textView.setTextColor(Color.parseColor("#656565"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                .LayoutParams
                                .WRAP_CONTENT);
                layoutParams.bottomMargin = DisplayUtil.dp2px(this, 12);
                textView.setLayoutParams(layoutParams);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setText(rulesArrayList.get(i));
                binding.broadcastLlRulesContent.addView(textView);
            }
        } else {
            binding.broadcastLlRules.setVisibility(View.GONE);
        }

        binding.adl.startup(broadcastdetailInfo.getTitle());

        // A separate CookieUtil instance, captured by the button listener, answers the login check
        // at tap time.
        CookieUtil usermodle = new CookieUtil(BroadcastDetailAty.this);

        // Logged-out users go to JPushConstant.startIntent with code "4025" instead. For logged-in
        // users, btn is tested against each value in turn with independent if statements. Since
        // the values differ, at most one branch acts, and an unknown value does nothing.
        binding.broadcastTvBroadcast.setOnClickListener(v -> {
            if (usermodle.isLogIn()) {
                // A null btn returns at once and an empty one is skipped by the next check, so the
                // button does nothing until the data names a state.
                if (btn == null) return;
                if (!TextUtils.isEmpty(btn)) {
                    if (btn.equals("end")) {
                        Toast.makeText(BroadcastDetailAty.this, "直播已结束", Toast
                                .LENGTH_SHORT).show();
                    }
                    // "learn" and "enter" build the same intent for DirectseedingAty, holding the
                    // live room details from genseeInfo plus the share, tutor, time, image and
                    // word-of-the-day fields from the detail.
                    if (btn.equals("learn")) {
                        GenseeInfo genseeInfo = broadcastdetailInfo.getGenseeInfo();
                        Intent intent = new Intent(BroadcastDetailAty
                                .this,
                                DirectseedingAty
                                        .class);
                        intent.putExtra("roomnumber", genseeInfo
                                .getRoomnumber());
                        intent.putExtra("uid", genseeInfo.getUid());
                        // A "_0" suffix is added to the server username; for example "abc" is sent
                        // as "abc_0".
                        String userName = genseeInfo.getUsername() + "_0";
                        intent.putExtra("username", userName);
                        intent.putExtra("student_token",
                                genseeInfo
                                        .getStudent_client_token());

                        intent
                                .putExtra("share_content",
                                        broadcastdetailInfo.getCheckin_content());
                        intent
                                .putExtra("share_url",
                                        broadcastdetailInfo.getShare_url());
                        intent.putExtra("share_title",
                                broadcastdetailInfo.getShare_title());
                        intent.putExtra("weixincheckin_content", broadcastdetailInfo.getWeixincheckin_content());
                        intent.putExtra("title", title);
                        // When there is no tutor the name is sent as an empty string, so the key
                        // is always present.
                        intent.putExtra("tutor_name", broadcastdetailInfo.getTutorInfo() != null ? broadcastdetailInfo.getTutorInfo().getName() : "");
                        intent.putExtra("startend_tiem", broadcastdetailInfo.getBeginend());
                        intent.putExtra("image", broadcastdetailInfo.getImage());
                        intent.putExtra("word_title", broadcastdetailInfo.getBuffermsgInfo().getTitle());
                        intent.putExtra("zh", broadcastdetailInfo.getBuffermsgInfo().getWordInfo().getZh());
                        intent.putExtra("en", broadcastdetailInfo.getBuffermsgInfo().getWordInfo().getEn());
                        // The extra key is the fully qualified DirectseedingAty class name, and
                        // its value is shang_url.
                        intent.putExtra("com.branovia.m.sat.constant.course.broadcast.DirectseedingAty", broadcastdetailInfo.getShang_url());
                        intent.putExtra("onlineurl", broadcastdetailInfo.getOnlineurl());
                        startActivity(intent);
                    }
                    if (btn.equals("enter")) {
                        GenseeInfo genseeInfo = broadcastdetailInfo.getGenseeInfo();
                        Intent intent = new Intent(BroadcastDetailAty
                                .this,
                                DirectseedingAty
                                        .class);
                        intent.putExtra("roomnumber", genseeInfo
                                .getRoomnumber());
                        intent.putExtra("uid", genseeInfo.getUid());
                        String userName = genseeInfo.getUsername() + "_0";
                        intent.putExtra("username", userName);
                        intent.putExtra("student_token",
                                genseeInfo
                                        .getStudent_client_token());

                        intent
                                .putExtra("share_content",
                                        broadcastdetailInfo.getCheckin_content());
                        intent
                                .putExtra("share_url",
                                        broadcastdetailInfo.getShare_url());
                        intent.putExtra("share_title",
                                broadcastdetailInfo.getShare_title());
                        intent.putExtra("weixincheckin_content", broadcastdetailInfo.getWeixincheckin_content());
                        intent.putExtra("title", title);
                        intent.putExtra("tutor_name", broadcastdetailInfo.getTutorInfo() != null ? broadcastdetailInfo.getTutorInfo().getName() : "");
                        intent.putExtra("startend_tiem", broadcastdetailInfo.getBeginend());
                        intent.putExtra("image", broadcastdetailInfo.getImage());
                        intent.putExtra("word_title", broadcastdetailInfo.getBuffermsgInfo().getTitle());
                        intent.putExtra("zh", broadcastdetailInfo.getBuffermsgInfo().getWordInfo().getZh());
                        intent.putExtra("en", broadcastdetailInfo.getBuffermsgInfo().getWordInfo().getEn());
                        intent.putExtra("com.branovia.m.sat.constant.course.broadcast.DirectseedingAty", broadcastdetailInfo.getShang_url());
                        intent.putExtra("onlineurl", broadcastdetailInfo.getOnlineurl());
                        startActivity(intent);
                    }
                    if (btn.equals("nostart")) {
                        Toast.makeText(BroadcastDetailAty.this, "直播尚未开始", Toast
                                .LENGTH_SHORT).show();
                    }
                    if (btn.equals("stopsignup")) {
                        Toast.makeText(BroadcastDetailAty.this, "报名结束", Toast
                                .LENGTH_SHORT).show();
                    }
                    // Opens the order screen with the buy URL stored by updateView.
                    if (btn.equals("buy")) {
                        Intent intent = new Intent(this, OrderCouponActivity.class);
                        intent.putExtra("url", buyurl);
                        startActivity(intent);

                    }
                    if (btn.equals("receive")) {

                        // Free sign-up: the response of this request decides whether the detail is
                        // fetched again.
                        getReceive(receiveurl);
                    }
                }
            } else {
                JPushConstant.startIntent(BroadcastDetailAty.this,"4025");
            }
        });
        // Opens the tutor page with the tutor's URL, only when both the detail and its tutor are
        // present.
        binding.broadcastRlTutor.setOnClickListener(v -> {
            if (broadcastdetailInfo != null && broadcastdetailInfo.getTutorInfo() != null) {
                Intent intent = new Intent(this, OndemandTutorDetailAty.class);
                intent.putExtra("com.branovia.m.OndemandTutorDetailAty.URL", broadcastdetailInfo
                        .getTutorInfo().getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Success is judged only by the response being a JSON object with an "m" key; the key's value
     * is not read. On success the detail at url is fetched again. A body that is not a JSON object
     * is printed and ignored, and the screen stays as it was.
     */
    private void getReceive(String receiveurl) {
        Subscription apiTest = api.getTest(receiveurl, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (s != null) {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("m")) {
                            // Passes the field url, the original detail endpoint, and not
                            // receiveurl.
                            getReceivereFush(url);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        subscription.add(apiTest);
    }

    /**
     * Shows the "free sign-up succeeded" toast and updates only the button text and btn from the
     * new detail. buyurl, receiveurl, the rest of the layout and the field broadcastdetailInfo
     * keep their earlier values until the next full load.
     */
    private void getReceivereFush(String url) {
        Subscription test = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        // This local variable hides the field of the same name, so the field is
                        // not replaced.
                        BroadcastdetailInfo broadcastdetailInfo = BroadcastdetailAnalysis.getbroadcastdetail(s);
                        Toast.makeText(BroadcastDetailAty.this, "免费报名成功", Toast.LENGTH_SHORT).show();
                        binding.broadcastTvBroadcast.setText(broadcastdetailInfo.getBtn_text());
                        btn = broadcastdetailInfo.getBtn();
                    } catch (Exception e) {
                        // Any exception raised while parsing or updating is printed and swallowed,
                        // and the button keeps whatever state it reached.
                        e.printStackTrace();
                    }
                }
            }
        });
        subscription.add(test);
    }
}
