/*
 * Runs a live class screen. It reads room, user and share details from the launching intent,
 * initialises the Gensee RtComp and joins the room with the launch code that RtComp returns. It
 * then routes chat, document, video, hand-raise and vote callbacks from RtSimpleImpl and RtSdk
 * into the data-bound layout, passing them through runOnUiThread or one of the two Handlers before
 * any view is touched. The chat button sends a message when the edit box has text and opens the
 * Shang popup when it is empty; that popup's options come from getShangdate and are paid through
 * shang. The check-in button saves a screenshot, offers sharing, and the next onResume queries the
 * check-in result and restyles the button.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyPunch;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IDocCallBack;
import com.gensee.callback.IVoteCallBack;
import com.gensee.card.Card;
import com.gensee.common.GenseeConfig;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;
import com.gensee.room.RtSdk;
import com.gensee.room.RtSimpleImpl;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.RTLog;
import com.gensee.vote.VoteAnswer;
import com.gensee.vote.VoteGroup;
import com.gensee.vote.VoteQuestion;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.course.rtlib.ChatResource;
import com.branovia.m.sat.constant.course.rtrdemo.adapter.GridViewAvatarAdapter;
import com.branovia.m.sat.constant.course.rtrdemo.chat.PublicChatManager;
import com.branovia.m.sat.constant.course.rtrdemo.chat.PublicChatMessage;
import com.branovia.m.sat.databinding.DirectseedingatyLayoutBinding;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * @类描述 直播内容页面 (包括文档,视频,讲师信息框,单词内容,聊天区)
 */

public class DirectseedingAty extends BaseActivity implements RtComp.Callback,
        IChatCallBack, OnTaskRet, GridViewAvatarAdapter.SelectAvatarInterface, IDocCallBack {
    //打赏数据接口地址在intent中的key
    public static final String SHANGURL = "com.branovia.m.sat.constant.course.broadcast.DirectseedingAty";
    /**
     * Launching intent, cached in onCreate; getShangdate and getintentInfo read all their extras
     * from it.
     */
    private Intent intent;
    /**
     * Data binding for the whole layout; every listener and callback reaches its views through
     * this field, so it must be set before anything else in onCreate.
     */
    private DirectseedingatyLayoutBinding binding;
    /**
     * The Shang popup currently on screen, if any. The chat button reuses it rather than stacking
     * a second one, and shang dismisses it once the server replies.
     */
    private ShangPopupWindow window;
    /**
     * Obtained from simpleImpl in initView, so it stays null until onStart has run the setup; chat
     * sending, hand-up and vote submission all go through it.
     */
    RtSdk mRtSdk;
    private static final String TAG = "DirectseedingAty";
    /**
     * Parsed by ShangAnalysis from the getShangdate response and replaced after each successful
     * shang; it stays null until the first response arrives, and the popup and GridViewitemclick
     * read from it.
     */
    public ShangInfo shanginfo;
    private String student_token;
    private String tutorname;
    private String beginend_time;
    private String title;
    private String share_title;
    private String share_content;
    private String share_url;
    private String wordtitle;
    private String zh;
    private String weixincheckin_content;
    /**
     * Static, so the value outlives this activity instance; this file only ever sets it to true.
     */
    public static boolean isPunched = false; // 是否点击"打卡"
    private String en;
    private String username;
    /**
     * Parsed from the "uid" extra; it is given to the chat adapter and used as the user id in
     * InitParam.
     */
    private long mUserID;
    private String roomnumber;
    private String image;
    private String domain;
    /**
     * Static reference to the running activity; showShang uses it for its toast and for dp
     * conversion.
     */
    public static Context context;
    /**
     * Id of the sender of the most recent public chat message, overwritten by each
     * onChatWithPublic and passed to chatadapter.init.
     */
    private long userid;
    /**
     * Path of the check-in screenshot; it stays null until the snapshot task's background step
     * runs, and doShareAction later uses it as the share image.
     */
    private String mPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created first because every following step, including the listeners set
        // up below, dereferences it.
        binding = DataBindingUtil.setContentView(this, R.layout.directseedingaty_layout);
        intent = getIntent();
        //监听网络变化的广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(connReceiver, filter);

        genseeConfig.isUIDVerification = false; //跳过校验uid的访问url
        genseeConfig.isDocDataPng = true;  //使用png作为文档切片
        ChatResource.initChatResource(this);
        context = this;
        // Fetched at once so that the Shang options are usually ready before the user opens the
        // popup.
        getShangdate();

        // One button, two roles: with text such as "hi" in the edit box it sends a public chat
        // message; with an empty box it opens the Shang popup instead.
        binding.chatShang.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(binding.chatEdittext.getChatText())) {
                        String mStringText = binding.chatEdittext.getChatText();
                        binding.directseedingChatLoadview.setVisibility(View.GONE);
                        if (binding.directseedingLvChat.getVisibility() == View.GONE) {
                            binding.directseedingLvChat.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(mStringText)) {
                            mRtSdk.chatWithPublic(mStringText, binding.chatEdittext.getRichText(), this/*谁发的消息*/);
                            binding.chatEdittext.setText("");
                            scrollToLastMsg();
                        }
                    } else {
                        // Re-arms the one-shot guard so the first grid tap in the new popup is
                        // accepted.
                        canShang = true;
                        if (window != null && window.isShowing()) {
                            // Returning here also skips hidesoftinput at the end of the listener.
                            return;
                        }
                        window = new ShangPopupWindow(this, shanginfo, new GridViewitemclick());
                        window.showAtLocation((View) findViewById(R.id.main), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    hidesoftinput();
                }
        );

        //打卡按钮判断,以及相关数据传递(分享信息)
        binding.directseedingatyLlDaka.setOnClickListener(v -> {
            isPunched = true;
            // The screenshot is taken on the UI thread in onPreExecute, written to disk in
            // doInBackground, and only after that is the share popup opened, so mPath is in place
            // when sharing starts.
            new AsyncTask<Void, Void, String>() {
                private Bitmap bitmap;

                @Override
                protected void onPreExecute() {
                    // The drawing cache is switched on only long enough to build a bitmap of the
                    // main view.
                    binding.main.setDrawingCacheEnabled(true);
                    bitmap = Bitmap.createBitmap(binding.main.getDrawingCache());
                    binding.main.setDrawingCacheEnabled(false);
                }

                @Override
                protected String doInBackground(Void... params) {
                    // Fixed file name in the cache directory, so each check-in overwrites the
                    // previous screenshot.
                    mPath = getCacheDir().getAbsolutePath() + "/capturetmp.jpg";
                    File imageFile = new File(mPath);
                    try {
                        OutputStream fout = new FileOutputStream(imageFile);
                        // Written as JPEG at quality 90; if opening or writing fails, the
                        // exception is only printed and the same path is still returned.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                        fout.flush();
                        fout.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return mPath;
                }

                @Override
                protected void onPostExecute(String result) {
                    initPunchPopWindow();
                }
            }.execute();
        });

        binding.hintRl.setOnClickListener(v -> hidesoftinput()); //点击时收起键盘
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (simpleImpl == null) {
            if (!isWifiConn()) {
                showConnDialog();
            } // 弹出流量提醒
            // Extras must be read before the texts below are filled and before initView builds
            // InitParam from them.
            getintentInfo();
            binding.directseedingTextTitle.setText(title);
            binding.directseedingLoadviewTitle.setText(title);
            // For example, a tutor "Li" and a time "19:00-20:00" show as 讲师:Li 19:00-20:00.
            binding.directseedingLoadviewTutor.setText("讲师:" + tutorname + " " + beginend_time);
            binding.directseedingExcessiveEn.setText(en);
            binding.directseedingExcessiveTitle.setText(wordtitle);
            binding.directseedingExcessiveZh.setText(zh);
            chatadapter = new Directseeding_chatAdapter(this);
            // Gives the adapter the local user's id before it is attached to the list.
            chatadapter.getmUserid(mUserID); //对adapter传递一个用户的userid
            binding.directseedingLvChat.setAdapter(chatadapter);
            // Anonymous RtSimpleImpl holding the room lifecycle callbacks; it drives the doc and
            // video views that initView attaches to it.
            simpleImpl = new RtSimpleImpl() {
                @Override
                public Context onGetContext() {
                    //返回context
                    return DirectseedingAty.this.getBaseContext();
                }

                @Override
                protected void onVideoStart() {  //视频开始

                }

                @Override
                protected void onVideoEnd() { //视频结束

                }

                @Override
                protected void onRelease(int reason) {
                    super.onRelease(reason);
                    switch (reason) {
                        case 1:
                            exitWithDialog("被踢出该直播间");
                            break;
                        case 2:
                            toast("时间");
                            break;
                        case 3:
                            exitWithDialog("直播课已结束");
                            break;
                    }
                }

                @Override
                public void onRoomJoin(int result, UserInfo self, boolean svrFailover) {
                    super.onRoomJoin(result, self, svrFailover);
                    Log.d("加入直播间的情况", "onRoomJoin: " + result);
                    switch (result) {
                        case 2:
                            toast("直播间(课堂)被锁定");
                            break;
                        case 3:
                            toast("老师已加入");
                            break;
                        case 4:
                            exitWithDialog("当前课堂人数已满，无法加入");
                            break;
                        case 5:
                            exitWithDialog("音频编码不匹配");
                            break;
                        case 6:
                            exitWithDialog("超时");
                            break;
                        case 0:
                            joinInSucc = true;
                            toast("加入直播间成功");
                            break;
                    }
                }

                @Override
                public void onRoomPublish(State s) {
                    super.onRoomPublish(s);
                    byte castState = s.getValue();
                    Log.d("直播状态", "onRoomPublish: " + castState);
                }

                @Override
                public void onJoin(boolean result) {
                }

                @Override
                public void onAudioMicOpened() {
                    //话筒打开
                    super.onAudioMicOpened();
                    handler.obtainMessage(MESSAGE_SET_HAND_STATE, HAND_STATE_SPEAKING, 0).sendToTarget();
                    handler.obtainMessage(MESSAGE_TOAST, "你的话筒已打开,正在向大家讲话").sendToTarget();
                }

                @Override
                public void onAudioMicClosed() {
                    //话筒关闭
                    super.onAudioMicClosed();
                    if (mRtSdk.getSelfUserInfo().IsHandup()) {
                        handler.obtainMessage(MESSAGE_SET_HAND_STATE, HAND_STATE_UP, 0).sendToTarget();
                    } else {
                        handler.obtainMessage(MESSAGE_SET_HAND_STATE, HAND_STATE_DOWN, 0).sendToTarget();
                    }
                    handler.obtainMessage(MESSAGE_TOAST, "话筒关闭").sendToTarget();
                }

                @Override
                public void onRoomHanddown(long userId) {
                    //举手取消
                    super.onRoomHanddown(userId);
                    if (mRtSdk.getSelfUserInfo().getId() == userId) {
                        handler.obtainMessage(MESSAGE_SET_HAND_STATE, HAND_STATE_DOWN, 0).sendToTarget();
                        handler.obtainMessage(MESSAGE_TOAST, "举手取消").sendToTarget();
                    }
                }

                @Override
                public void onVideoActived(UserInfo user, boolean bActived) {
                    super.onVideoActived(user, bActived);
                    if (bActived) {
                        handler.obtainMessage(MESSAGE_ON_VIDEO_ACTIVED).sendToTarget();
                    }
                }

                @Override
                public void onVideoLeave(long userId) {
                    super.onVideoLeave(userId);
                    handler.obtainMessage(MESSAGE_ON_VIDEO_LEAVED).sendToTarget();
                }

            };
            // Must come after simpleImpl is assigned, since initView attaches views to it and
            // takes mRtSdk from it.
            initView();
            /**
             * 设置聊天编辑框的监听
             */
            binding.chatEdittext.setOnKeyListener(new mChatEditText_send());
            //text监听
            binding.chatEdittext.addTextChangedListener(new mChatEditText_input());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isShowMsg) {
            getGb();
            isShowMsg = false;
        }
        // Does nothing while the chat list is empty.
        scrollToLastMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on the handler and the vote callback ignore late events instead of touching
        // views.
        activityIsDestroyed = true;
        leaveCast();
        if (window != null) {
            window.dismiss();
        }
        if (wifiDialog != null) {
            wifiDialog.dismiss();
        }
        if (connReceiver != null) {
            unregisterReceiver(connReceiver);
        }
    }

    //处理打卡的方式(分享到微信朋友圈或者新浪微博)
    private void initPunchPopWindow() {
        // This local popup hides the field of the same name, so the dismiss calls in this method
        // close only the check-in popup and never the Shang popup.
        final PopupWindow window = new PopupWindow(this);
        View windowView = LayoutInflater.from(this).inflate(R.layout.popupwindow_of_punch, null);
        //分享到朋友圈
        windowView.findViewById(R.id.punch_wechat_moment)
                .setOnClickListener(view -> {
                    // The Moments share uses weixincheckin_content, while the Weibo share below
                    // uses share_content; both take title, URL and image from the shared fields.
                    doShareAction("WechatMoments", weixincheckin_content);
                    window.dismiss();
                });
        //分享到新浪微博
        windowView.findViewById(R.id.punch_sina_weibo)
                .setOnClickListener(view -> {
                    doShareAction("SinaWeibo", share_content);
                    window.dismiss();
                });
        windowView.findViewById(R.id.punch_cancel)
                .setOnClickListener(view -> window.dismiss());
        // A tap on the transparent area around the panel closes the popup, because the popup
        // itself fills the whole screen.
        windowView.findViewById(R.id.punch_other_area)
                .setOnClickListener(view -> window.dismiss());

        window.setContentView(windowView);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.AnimFade);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // MATCH_PARENT in both directions, anchored at the bottom of the decor view, so the popup
        // covers the entire window.
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void getShangdate() {
        // The request URL comes from the SHANGURL extra; a null result keeps the previous
        // shanginfo, and the subscription is added to the activity's subscription list.
        Subscription test = api.getTest(intent.getStringExtra(SHANGURL), new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    shanginfo = ShangAnalysis.getShanginfo(result);
                }
            }
        });
        subscription.add(test);
    }

    /**
     * what 0 follows each incoming chat message and refreshes the adapter and the scroll position;
     * what 1 is sent by initView's timer thread to hide the loading overlay.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                chatadapter.init(userid); //对聊天适配器传递用户id
                int chatSize = PublicChatManager.getIns().getMsgList().size();
                // For example, with 5 stored messages the list jumps to position 4.
                binding.directseedingLvChat.setSelection(chatSize - 1);
            }
            if (msg.what == 1) {
                binding.directseedingatyLoading.setVisibility(View.GONE);

            }
        }
    };

    //处理提示、举手状态以及视频切换按钮的消息
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!activityIsDestroyed) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MESSAGE_TOAST:
                        ToastU.showToastShort(DirectseedingAty.this, (String) msg.obj);
                        break;
                    case MESSAGE_SET_HAND_STATE:
                        setHandState(msg.arg1);
                        break;
                    case MESSAGE_ON_VIDEO_ACTIVED:
                        binding.btnSwitchViews.setVisibility(View.VISIBLE);
                        break;
                    case MESSAGE_ON_VIDEO_LEAVED:
                        if (binding.simpleVideoview.getVisibility() == View.VISIBLE) {
                            // The click runs the switch button's listener, which hides the video
                            // and restores its label before the button itself is hidden below.
                            binding.btnSwitchViews.performClick();
                        }
                        binding.btnSwitchViews.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
    };

    /**
     * Key listener on the chat box that sends the text on Enter, like the chat button does when
     * the box has text.
     */
    private class mChatEditText_send implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Any key press while the soft input mode is unspecified switches the button to its
            // send background.
            if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                binding.chatShang.setBackgroundResource(R.drawable.dashang_text_send);
            }
            // onKey gets both the press and the release of Enter; the text is cleared after the
            // first, so the second finds it empty and only hides the keyboard.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                String mStringText = binding.chatEdittext.getChatText();
                binding.directseedingChatLoadview.setVisibility(View.GONE);
                if (binding.directseedingLvChat.getVisibility() == View.GONE) {
                    binding.directseedingLvChat.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mStringText)) {
                    mRtSdk.chatWithPublic(mStringText, binding.chatEdittext.getRichText(), DirectseedingAty.this/*谁发的消息*/);
                    binding.chatEdittext.setText("");
                    scrollToLastMsg();
                }
                hidesoftinput();
                // Consuming Enter keeps a line break from being added to the chat box.
                return true;
            }
            return false;
        }
    }

    //给打赏设置一个监听gridview的item监听
    private boolean canShang = true;

    /**
     * The tapped position indexes straight into shanginfo's list, so the grid must list the same
     * entries in the same order.
     */
    private class GridViewitemclick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (canShang) {
                canShang = false;
                shang(shanginfo.getShangdataarraylist().get(position).getShang(),
                        shanginfo.getShangdataarraylist().get(position).getMessage(), position);
            }
        }
    }

    //设置文本的监听,当聊天编辑框有文本时切换发送按钮的背景
    private class mChatEditText_input implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                binding.chatShang.setBackgroundResource(R.drawable.dashang_text_send);
            } else {
                binding.chatShang.setBackgroundResource(R.drawable.directseeding_shang_style);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Message codes for handler; each must stay distinct within handleMessage's switch.
     */
    private static final int MESSAGE_TOAST = 0;
    private static final int MESSAGE_SET_HAND_STATE = 1;
    private static final int MESSAGE_ON_VIDEO_ACTIVED = 2;
    private static final int MESSAGE_ON_VIDEO_LEAVED = 3;

    /**
     * Null means the room has not been set up yet; onStart checks this before doing its setup.
     */
    private RtSimpleImpl simpleImpl = null;
    private boolean activityIsDestroyed = false;
    private boolean joinInSucc = false;

    /*
     * 处理直播'举手'功能状态提示以及相关view状态的设置
     */
    private static final int REQUEST_VOTE = 22;
    /**
     * These values serve both as handState and as arg1 of MESSAGE_SET_HAND_STATE messages.
     */
    private static final int HAND_STATE_DOWN = 0;
    private static final int HAND_STATE_UP = 1;
    private static final int HAND_STATE_SPEAKING = 2;
    /**
     * Chooses what handUpClickListener does next; it changes only through setHandState, and so
     * only after the room confirms the change.
     */
    int handState = HAND_STATE_DOWN;

    /**
     * An unknown state leaves both handState and the icon unchanged.
     */
    private void setHandState(int state) {
        switch (state) {
            case HAND_STATE_DOWN:
                handState = HAND_STATE_DOWN;
                binding.handUp.setBackgroundResource(R.drawable.raise_hand);
                break;
            case HAND_STATE_UP:
                handState = HAND_STATE_UP;
                binding.handUp.setBackgroundResource(R.drawable.raise_hand2);
                break;
            case HAND_STATE_SPEAKING:
                handState = HAND_STATE_SPEAKING;
                binding.handUp.setBackgroundResource(R.drawable.raise_hand_speak_animation);
                // The speaking drawable is cast to AnimationDrawable and started, so that resource
                // has to be a frame animation.
                AnimationDrawable mAnimationDrawable = (AnimationDrawable) binding.handUp.getBackground();
                mAnimationDrawable.start();
                break;
        }
    }

    /*
     * 没有WiFi时 弹出流量提醒dialog
     */
    private void showConnDialog() {
        // onStart and connReceiver can both ask for this dialog; the early return keeps them from
        // stacking two.
        if (wifiDialog != null && wifiDialog.isShowing()) {
            return;
        }
        DialogInterface.OnClickListener onneLick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(DirectseedingAty.this, "退出直播", Toast.LENGTH_SHORT).show();
                leaveCast();
                finish();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("你现在没有WiFi，是否使用流量观看？")
                .setTitle("流量提醒")
                .setPositiveButton("继续观看", (dialog, which) -> wifiDialog.dismiss())
                .setNegativeButton("取消", onneLick);
        wifiDialog = builder.create();
        wifiDialog.show();
    }

    /**
     * Any connectivity change that leaves Wi-Fi disconnected raises the data-usage dialog again,
     * unless one is already showing.
     */
    private BroadcastReceiver connReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetInfo == null || !wifiNetInfo.isConnected()) {
                showConnDialog();
            }
        }
    };
    /**
     * Shared by showConnDialog, its continue button and onDestroy.
     */
    private AlertDialog wifiDialog = null;

    /**
     * Leaves the room; called from the data-usage dialog's cancel button, the double back press
     * and onDestroy.
     */
    private void leaveCast() {
        simpleImpl.leave(false);
    }

    /*
     * public chat callback
     */
    @Override
    public void onChatJoinConfirm(boolean confirmed) {
    }

    @Override
    public void onChatWithPersion(UserInfo userInfo, String msg, String rich) {
    }

    @Override
    public void onChatWithPublic(UserInfo userInfo, String msg, String rich) {
        runOnUiThread(() -> {
            if (PublicChatManager.getIns().getMsgList().size() > 0) {
                chatadapter.init(userid); //对聊天适配器传递用户id
                binding.directseedingLvChat.setSelection(PublicChatManager.getIns().getMsgList().size() - 1);
            }
            binding.directseedingChatLoadview.setVisibility(View.GONE);
            if (binding.directseedingLvChat.getVisibility() == View.GONE) {
                binding.directseedingLvChat.setVisibility(View.VISIBLE);
            }
        });
        PublicChatMessage mPublicChatMessage = new PublicChatMessage();
        mPublicChatMessage.setMsg(msg);
        mPublicChatMessage.setRich(rich);
        mPublicChatMessage.setmSendName(userInfo.getName());
        // Overwritten by each sender, so chatadapter.init always receives the id of whoever spoke
        // last.
        userid = userInfo.getId();
        // The cast to int keeps only the low 32 bits of the user id.
        mPublicChatMessage.setUserid((int) userInfo.getId());
        // Stamped with the local receive time rather than a time from the server.
        mPublicChatMessage.setTime(Calendar.getInstance().getTimeInMillis());
        PublicChatManager.getIns().addMsg(mPublicChatMessage);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onChatToPersion(long userId, String msg, String rich) {
    }

    @Override
    public void onChatEnable(boolean enabled) {
    }

    @Override
    public void onDocPageSize(int docId, int pageCount) {
    }

    @Override
    public void onDocUploadStatus(int docId, int status) {
    }

    @Override
    public void onInited(String launchCode) {
        RTLog.d("DirectseedingAty", "onLangchCode = " + launchCode);
        simpleImpl.joinWithParam("", launchCode);
    }

    @Override
    public void onErr(int errCode) {
        RTLog.d("播放错误", "onErr = " + errCode);
        String errMsg = null;
        switch (errCode) {
            case 0:// 房间不存在
                errMsg = "直播间不存在";
                break;
            case 1:// 成功
                errMsg = "成功";
                break;
            case 4: // 口令
                errMsg = "口令错误";
                break;
            case 5:// 用户名或密码
                errMsg = "用户名或密码错误";
                break;
            case -103:// 站点不可用
                errMsg = "站点不可用";
                break;
            case -104:// 无网络
                errMsg = "无网络";
                break;
            case -107:// 参数错误
                errMsg = "参数不正确";
                break;
            case -101:// 超时
                errMsg = "超时";
                break;
            case -106:// 服务不正常
                errMsg = "服务不正常";
                break;
            case -100:// 域名错误
                errMsg = "ip(domain)不正确";
                break;
            case -105:// 数据过期
                errMsg = "数据过期";
                break;
            case -102:// 未知
                errMsg = "未知错误";
                break;
        }
        exitWithDialog(errMsg);
    }

    /*
     * public doc callback
     */
    @Override
    public void onDocJoinConfirm(boolean confirmed) {
    }

    @Override
    public void onDocOpened(PduDoc pduDoc) {
    }

    @Override
    public void onDocClosed(int docId) {
    }

    @Override
    public void onDocGotoPage(int docId, int pageIndex, int step) {
        runOnUiThread(() -> {
            if (binding.frameVideos.getVisibility() == View.GONE) {
                binding.directseedingatyLl.setVisibility(View.GONE);
                binding.frameVideos.setVisibility(View.VISIBLE);
                binding.directseedingChatLoadview.setVisibility(View.GONE);
                if (binding.directseedingLvChat.getVisibility() == View.GONE) {
                    binding.directseedingLvChat.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDocGotoAnimation(int docId, int pageIndex, int step) {
    }

    @Override
    public void onDocSavedOnServer(int docId, boolean success, boolean flag) {
    }

    @Override
    public void onDocPageReady(int docId, PduPage pduPage, byte[] bytes) {

    }

    @Override
    public void onDocReceiveAnno(int docId, int pageIndex, AbsAnno absAnno) {
    }

    @Override
    public void onDocRemoveAnno(int docId, int pageIndex, long annoId) {
    }

    @Override
    public void selectAvatar(String avatar, Drawable icon) {
    }

    private GenseeConfig genseeConfig;

    @Override
    public void onTaskRet(boolean success, int code, String message) {

    }

    /**
     * The domain is fixed here rather than read from the intent; Integer.parseInt throws
     * NumberFormatException if "uid" is missing or not numeric.
     */
    private void getintentInfo() {
        domain = "webcast.example";
        share_content = intent.getStringExtra("share_content");
        share_url = intent.getStringExtra("share_url");
        share_title = intent.getStringExtra("share_title");
        weixincheckin_content = intent.getStringExtra("weixincheckin_content");
        title = intent.getStringExtra("title");
        image = intent.getStringExtra("image");
        wordtitle = intent.getStringExtra("word_title");
        zh = intent.getStringExtra("zh");
        en = intent.getStringExtra("en");
        mUserID = Integer.parseInt(intent.getStringExtra("uid"));
        roomnumber = intent.getStringExtra("roomnumber");
        username = intent.getStringExtra("username");
        student_token = intent.getStringExtra("student_token");
        tutorname = intent.getStringExtra("tutor_name");
        beginend_time = intent.getStringExtra("startend_tiem");
    }

    /*
     * 判断wifi是否链接
     */
    private boolean isWifiConn() {
        // Returns false when no Wi-Fi NetworkInfo is reported; otherwise it returns Wi-Fi
        // availability.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWiFiNetworkInfo != null) {
            return mWiFiNetworkInfo.isAvailable();
        }
        return false;
    }

    /*
     * dialog弹出现实 并向服务器发送错误信息
     */
    private void exitWithDialog(String msg) {

        // The room number and the message are posted as feedback and the result is only logged;
        // the dialog is shown whether or not that request succeeds.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomnumber", roomnumber);
        params.put("errmsg", msg);

        Subscription postConfig = api.postConfig("http://api.example/apifeedback/live", params,
                new BaseSubscribe<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("exitWithDialog", "onSuccess: " + result);
                    }
                });
        subscription.add(postConfig);
        // Built inside runOnUiThread because SDK callbacks such as onErr and onRelease call this
        // method; its only button finishes the activity.
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("退出", (dialog, which) -> finish())
                .create().show());
    }

    /*
     * toast提示
     */
    private void toast(String msg) {
        // Wrapped in runOnUiThread so SDK callbacks can call it; it uses the application context.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }

    private void initView() {
        // The room number, nickname, join password and user id all come from getintentInfo; the
        // login account and password are left empty.
        InitParam p = new InitParam();
        p.setDomain(domain); //设置域名
        p.setNumber(roomnumber); // 设置直播间号
        p.setLoginAccount("");  // 设置第三方帐号，便于用户体系集成
        p.setLoginPwd(""); // 设置第三方帐号密码
        p.setNickName(username);
        p.setJoinPwd(student_token);
        p.setUserId(mUserID);
        p.setServiceType(ServiceType.ST_TRAINING);
        // Passing this as the callback routes the result to onInited or onErr.
        RtComp comp = new RtComp(getApplicationContext(), this);
        comp.initWithGensee(p); //初始化
        binding.simpleDocview.showFillView(); //设置显示文档图片是显示充满全屏
        simpleImpl.setDocView(binding.simpleDocview);  //设置文档view
        simpleImpl.setVideoView(binding.simpleVideoview); //设置视频
        //设置直播界面其他区域点击收键盘
        binding.dierctDocLl.setOnClickListener(v -> hidesoftinput());
        // The chat, doc and vote callbacks are registered on the SDK right after the views are
        // attached, so later events reach this activity.
        mRtSdk = simpleImpl.getRtSdk();
        mRtSdk.setChatCallback(this);
        mRtSdk.setDocCallback(this);
        mRtSdk.setVoteCallback(voteCallBack);
        // Hides the loading overlay after a fixed 4000 ms whatever the join outcome: the thread
        // sleeps, then posts mHandler what 1.
        new Thread(() -> {
            try {
                Thread.sleep(4000);
                mHandler.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        binding.flHandUpBackground.setOnClickListener(handUpClickListener);
        // Toggles the video view over the document; the label always names the view the next tap
        // will show.
        binding.btnSwitchViews.setOnClickListener(v -> {
            if (binding.simpleVideoview.getVisibility() == View.GONE) {
                binding.simpleVideoview.setVisibility(View.VISIBLE);
                binding.btnSwitchViews.setText("文档");
            } else {
                binding.simpleVideoview.setVisibility(View.GONE);
                binding.btnSwitchViews.setText("视频");
            }
        });
    }

    /**
     * Only onVotePublish reacts; all the other vote and card events are received and ignored.
     */
    private IVoteCallBack voteCallBack = new IVoteCallBack() {

        @Override
        public void onVoteJoinConfirm(boolean confirmed) {
        }

        @Override
        public void onVoteAdd(VoteGroup voteGroup) {
        }

        @Override
        public void onVoteDel(VoteGroup voteGroup) {
        }

        @Override
        public void onVotePublish(VoteGroup voteGroup) {
            // Uses only the first question, so a published group needs at least one question. Its
            // answer texts are copied in order into DirectseedingVoteInfo, and the group is kept
            // for onActivityResult.
            if (!activityIsDestroyed) {
                DirectseedingAty.this.voteGroup = voteGroup;
                VoteQuestion voteQuestion = voteGroup.getM_questions().get(0);
                DirectseedingVoteInfo info = new DirectseedingVoteInfo();
                info.setQuestion(voteQuestion.getM_strText());
                List<String> answersInfoList = new ArrayList<>();
                List<VoteAnswer> answers = voteQuestion.getM_answers();
                for (int i = 0, answersLength = answers.size(); i < answersLength; i++) {
                    answersInfoList.add(answers.get(i).getM_strText());
                }
                info.setAnswer(answersInfoList);
                Intent intent = new Intent(DirectseedingAty.this, DirectseedingVoteAty.class);
                intent.putExtra("com.branovia.m.DirectseedingVoteAty.VOTE_DATA", info);
                DirectseedingAty.this.startActivityForResult(intent, REQUEST_VOTE);
            }
        }

        @Override
        public void onVotePublishResult(VoteGroup voteGroup) {
        }

        @Override
        public void onVoteSubmit(VoteGroup voteGroup) {
        }

        @Override
        public void onVoteDeadline(VoteGroup voteGroup) {
        }

        @Override
        public void onVotePostUrl(String postUrl, long timeStamp) {
        }

        @Override
        public void onCardPublish(Card card) {
        }

        @Override
        public void onCardResultPublish(int optionCount, int joinUsers, int[] userCounts,
                                        int[] checkedOptions) {
        }

        @Override
        public void onCardSubmit(long userId, int[] answers) {
        }

        @Override
        public void onCardEnd() {
        }
    };
    /**
     * Last vote group published by the room; onActivityResult marks the chosen answer on it and
     * submits it.
     */
    private VoteGroup voteGroup = null;

    private View.OnClickListener handUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // DOWN asks the room to raise the hand and UP asks it to lower it; handState moves
            // only on a successful reply, which comes through handler. SPEAKING only shows a
            // reminder.
            switch (handState) {
                case HAND_STATE_DOWN:
                    mRtSdk.roomHandup("", (success, code, message) -> {
                        if (success) {
                            handler.obtainMessage(MESSAGE_TOAST, "举手成功").sendToTarget();
                            handler.obtainMessage(MESSAGE_SET_HAND_STATE, HAND_STATE_UP, 0).sendToTarget();
                        } else {
                            handler.obtainMessage(MESSAGE_TOAST, "举手失败").sendToTarget();
                        }
                    });
                    break;
                case HAND_STATE_UP:
                    mRtSdk.roomHanddown(false, new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean success, int code, String message) {
                            if (success) {
                                handler.obtainMessage(MESSAGE_TOAST, "取消举手成功").sendToTarget();
                                handler.obtainMessage(MESSAGE_SET_HAND_STATE, HAND_STATE_DOWN, 0).sendToTarget();
                            } else {
                                handler.obtainMessage(MESSAGE_TOAST, "取消举手失败").sendToTarget();
                            }
                        }
                    });
                    break;
                case HAND_STATE_SPEAKING:
                    handler.obtainMessage(MESSAGE_TOAST, "你的话筒已打开,正在向大家讲话").sendToTarget();
                    break;
            }
        }
    };

    public void hidesoftinput() {
        // Takes the window token from the focused view; when nothing has focus the keyboard is
        // left alone.
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Does nothing while the list is empty; with 3 messages it selects position 2.
     */
    private void scrollToLastMsg() {//scrollListView始终滚动到最后一行
        int chatSize = PublicChatManager.getIns().getMsgList().size();
        if (chatSize > 0) {
            binding.directseedingLvChat.setSelection(chatSize - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VOTE) {
            // resultCode is read as a 1-based answer index, with 0 meaning no answer: a result of
            // 2 marks the second answer of the first question as chosen before the group is
            // submitted.
            if (resultCode != 0) {
                VoteAnswer voteAnswer = voteGroup.getM_questions().get(0).getM_answers().get(resultCode - 1);
                voteAnswer.setM_bChoose(true);
                mRtSdk.voteSubmit(voteGroup, (success, code, message) -> {
                });
            }
        }
    }

    /**
     * 打赏方法的思路:
     * 请求打赏链接 ------- >
     * 失败则关闭window并提示 ------ >
     * 成功则关闭window,播放动画 ----- >
     * 给服务发聊天内容,更新打赏信息
     **/
    private void shang(String url, final String message, final int position) {

        // The server reply is JSON with fields e and m. Only an e of "9999" plays the image, posts
        // the message to public chat and re-fetches the Shang options; any other value closes the
        // popup and shows m as a toast.
        Subscription test = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String e = jsonObject.getString("e");
                        String m = jsonObject.getString("m");
                        if (!"9999".equals(e)) {
                            window.dismiss();
                            toast(m);
                        } else {
                            hidesoftinput();
                            if (window != null && window.isShowing()) {
                                window.dismiss();
                            }
                            showDashangImg(position);
                            mRtSdk.chatWithPublic(message, "", DirectseedingAty.this/*谁发的消息*/);
                            // Re-fetched so that shanginfo matches the server after each
                            // successful shang.
                            getShangdate();
                        }
                    } catch (JSONException e1) {
                        // Malformed JSON or a missing field is only printed, and the popup stays
                        // open.
                        e1.printStackTrace();
                    }
                }
            }
        }

        );
        subscription.
                add(test);
    }

    public void showDashangImg(int position) {
        // The image for the chosen position is loaded by Picasso into the overlay view.
        Picasso.with(this).load(shanginfo.getShangdataarraylist().get(position).getLimage()).into(binding.directseedingDashangImg);
        if (binding.directseedingDashangImg.getVisibility() == View.GONE) {
            binding.directseedingDashangImg.setVisibility(View.VISIBLE);
        }
        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.dashang_img);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The check-in button cannot be clicked while the image animates; onAnimationEnd
                // hides the image and makes the button clickable again.
                binding.directseedingatyLlDaka.setClickable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                binding.directseedingatyLlDaka.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.directseedingDashangImg.clearAnimation();
                binding.directseedingDashangImg.setVisibility(View.GONE);
                binding.directseedingatyLlDaka.setClickable(true);
            }
        });
        binding.directseedingDashangImg.startAnimation(animation);
    }

    private void doShareAction(String platform, String content) {
        // The SDK is initialised on every share; the image comes from mPath, so the snapshot task
        // must have run first.
        ShareSDK.initSDK(this);
        OnekeyPunch oks = new OnekeyPunch(0);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 是否静默分享
        oks.setSilent(false);
        oks.setTitle(share_title);
        oks.setText(content);
        oks.setUrl(share_url);
        oks.setTitleUrl(share_url);
        oks.setImagePath(mPath); // 分享图片路径
        oks.setSite("示例学堂");
        oks.setSiteUrl(share_url);
        oks.setPlatform(platform);
        oks.setTheme(OnekeyShareTheme.SKYBLUE);
        // 启动分享GUI
        oks.show(this);
        // Tells onResume to fetch the check-in result once the user comes back from the share
        // screen.
        isShowMsg = true;
    }

    /**
     * Set by doShareAction and cleared by onResume after it calls getGb.
     */
    private boolean isShowMsg = false;

    /***
     * 获取打卡结果
     */
    private void getGb() {
        Subscription test = api.getTest("http://api.example/apicheckin/checkin", new BaseSubscribe<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String e = jsonObject.getString("e");
                                // Only an e of "9999" updates the button; a checkin of "1" sets m
                                // to null, which makes showShang skip its toast.
                                if ("9999".equals(e)) {
                                    String checkin = jsonObject.getString("checkin");
                                    String message = jsonObject.getString("message");
                                    String days = jsonObject.getString("days");
                                    String m = jsonObject.getString("m");
                                    if ("1".equals(checkin)) {
                                        m = null;
                                    }
                                    showShang(message, days, m);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );

        subscription.add(test);
    }

    /**
     * 打卡分享完成之后,返回此页面,打卡按钮的字样和背景变化
     *
     * @param msg       返回打卡的结果
     * @param dakatext  返回已经打卡天数的数据
     * @param toastmsg  提示信息,为null时不提示
     */
    public void showShang(String msg, String dakatext, String toastmsg) {
        if (toastmsg != null) {
            Toast.makeText(context, toastmsg, Toast.LENGTH_SHORT).show();
        }
        // Removing the listener means check-in can run only once per activity instance, even
        // though the animation end makes the view clickable again.
        binding.directseedingatyLlDaka.setOnClickListener(null);
        binding.directseedingatyLlDaka.setBackgroundColor(Color.TRANSPARENT);
        //指定控件的大小
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.directseedingatyLlDaka.getLayoutParams();
        // The button is resized to 90 x 25 dp to fit the days text that replaces its label.
        params.width = DisplayUtil.dp2px(context, 90);
        params.height = DisplayUtil.dp2px(context, 25);
        binding.directseedingatyLlDaka.setLayoutParams(params);
        binding.directseedingLayoutSignIcon.setBackgroundResource(R.drawable.sign_icon_press);
        binding.directseedingatyBtClock.setText(dakatext);
        binding.directseedingatyBtClock.setTextColor(Color.parseColor("#1888ec"));
        binding.directseedingatyBtClock.setTextSize(10);
        if (binding.directseedingTvGuibi != null) {
            if (binding.directseedingTvGuibi.getVisibility() == View.GONE) {
                binding.directseedingTvGuibi.setVisibility(View.VISIBLE);
            }
            // The message text scales from 0.1 to 1.0 over the first second, then fades from
            // opaque to clear during the second second, about 2 s in all; the false flag lets each
            // child animation keep its own interpolator.
            Animation alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setStartOffset(1000);
            //从0.1倍缩放到原大小
            Animation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f);
            //设置时长
            scaleAnimation.setDuration(1000);
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);

            binding.directseedingTvGuibi.setText(msg);
            binding.directseedingTvGuibi.startAnimation(animationSet);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.directseedingatyLlDaka.setClickable(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    binding.directseedingatyLlDaka.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The text hides when the set ends and the button is made clickable again.
                    binding.directseedingTvGuibi.setVisibility(View.GONE);
                    binding.directseedingatyLlDaka.setClickable(true);
                }
            });

        }
    }

    private Directseeding_chatAdapter chatadapter;

    /**
     * 监听屏幕的方向从而改变一些控件大小(主要是文档的变化,视频)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The height is read after the rotation, so in landscape it is the new full screen height.
        int screenHeigh = dm.heightPixels;

        // In landscape the window goes fullscreen, the input bar hides, and whichever of the intro
        // panel or the video frame is showing takes the full screen height; portrait gives that
        // same view 200 dp again and shows the input bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//横屏全屏
            hidesoftinput();
            //------设置输入框隐藏
            binding.hintRl.setVisibility(View.GONE);
            if (binding.frameVideos.getVisibility() == View.GONE) {
                ViewGroup.LayoutParams layoutParams = binding.directseedingatyLl.getLayoutParams();
                layoutParams.height = screenHeigh;
                binding.directseedingatyLl.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = binding.frameVideos.getLayoutParams();
                layoutParams.height = screenHeigh;
                binding.frameVideos.setLayoutParams(layoutParams);
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//竖屏退出全屏
            //------设置输入框显示
            binding.hintRl.setVisibility(View.VISIBLE);
            if (binding.frameVideos.getVisibility() == View.GONE) {
                ViewGroup.LayoutParams layoutParams = binding.directseedingatyLl.getLayoutParams();
                layoutParams.height = DisplayUtil.dp2px(this, 200);
                binding.directseedingatyLl.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = binding.frameVideos.getLayoutParams();
                layoutParams.height = DisplayUtil.dp2px(this, 200);
                binding.frameVideos.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 点击两次退出直播
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出直播", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                Toast.makeText(this, "退出直播", Toast.LENGTH_SHORT).show();
                // Chat data is cleared and the room left before finish; this path returns false,
                // so default key handling still runs.
                chatadapter.cleardata();
                leaveCast();
                finish();
            }
        }
        return false;
    }


    /**
     * 点击其他区域收键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Only taps that no child view consumed reach here; a touch-down hides the keyboard and
        // the event is passed on unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
