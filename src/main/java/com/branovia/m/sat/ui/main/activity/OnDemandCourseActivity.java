/*
 * Shows a course detail page loaded from the "url" intent extra and plays its lessons in a
 * MediaPlayer drawn on a SurfaceView, with a VideoControllerView overlay. The course reply is
 * parsed into mInfo and updateViews fills the views. A list, cover or button click chooses a
 * lesson, or the trial clip when the course must be bought, and calls prepareForVideo. That method
 * replaces the player, starts async preparation and schedules a one-second Timer that records
 * watch seconds and a 100-slot progress map in winfo. onPrepared starts playback, onCompletion
 * advances or ends the session, and saveWatchLog appends the session to a file when another video
 * starts, the last lesson ends or the user leaves in portrait. isDirty marks a session not yet
 * written, canCountDuration gates the timer, and swipes over the video seek or change brightness
 * and volume.
 */
package com.branovia.m.sat.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.adapter.OndemandCourseItemAtyAdapter;
import com.branovia.m.sat.constant.bean.OndemandCourseItemAnalysis;
import com.branovia.m.sat.constant.bean.OndemandCourseItemCourseInfo;
import com.branovia.m.sat.constant.bean.OndemandCourseItemInfo;
import com.branovia.m.sat.constant.bean.OndemandCourseItemTryInfo;
import com.branovia.m.sat.constant.course.LightnessController;
import com.branovia.m.sat.constant.course.VideoControllerView;
import com.branovia.m.sat.constant.course.broadcast.OndemandTutorDetailAty;
import com.branovia.m.sat.constant.shopping.ViewHeightBasedOnChildren;
import com.branovia.m.sat.databinding.ActivityOndemandcourseBinding;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 点播页面，可以播放在线视频
 * 
 */
public class OnDemandCourseActivity extends BaseActivity implements
		SurfaceHolder.Callback, MediaPlayer.OnInfoListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
		VideoControllerView.MediaPlayerControl,MediaPlayer.OnCompletionListener  {

	/**
	 * Filled in onCreate; every view access goes through it, so it must be set before updateViews,
	 * the receiver or any player callback touches a view.
	 */
	private ActivityOndemandcourseBinding binding;
	// 获取点播页面的信息的URL
	private String url;

	/**
	 * Record of the current viewing session, replaced by prepareForVideo; exit time and position
	 * are set on it just before saveWatchLog writes it.
	 */
	private WatchInfo winfo;
	/**
	 * Per-session tick counter; prepareForVideo cancels the previous one before scheduling a new
	 * one, and onBackPressed cancels it on leaving.
	 */
	private Timer timer = null;
	/**
	 * Holds the latest mobile-data prompt; while it is showing, prepareForVideo returns at once,
	 * so repeated calls do not open more prompts.
	 */
	private AlertDialog wifiDialog = null;

	// 音量
	private AudioManager mAudioManager = null;

	// 接收点播页面的信息的实体类
	private OndemandCourseItemInfo mInfo = new OndemandCourseItemInfo();
	/**
	 * One map per course item with "title" and "duration" keys, rebuilt by updateViews for the
	 * lesson list.
	 */
	private ArrayList<Map<String, Object>> dataList = new ArrayList<>();
	/**
	 * Recreated by each updateViews; prepareForVideo and onCompletion call it, so it must exist
	 * before a video is chosen.
	 */
	private OndemandCourseItemAtyAdapter mAdapter = null;

	/**
	 * Current lesson address, title and id, kept so onError and the prompt's continue button can
	 * restart the same video.
	 */
	private String videoUrl = null;
	private String videoTitle = null;
	private String videoId = null;
	/**
	 * Replaced by each prepareForVideo, released in onDestroy and then set to null.
	 */
	private MediaPlayer mPlayer = null;

	/**
	 * Index of the playing lesson in the course list, or -1 for the trial clip; onCompletion plays
	 * index videoPos + 1, so lesson 1 finishing starts lesson 2.
	 */
	private int videoPos = -1;
	/**
	 * Milliseconds covered by one progress slot, set to duration / 100 in onPrepared and 1 until
	 * then; a 600000 ms video gives 6000 ms per slot.
	 */
	private int slipTime = 1;
	/**
	 * True from prepareForVideo until the session is written; it tells list clicks, onCompletion
	 * and onBackPressed that winfo needs exit data.
	 */
	private boolean isDirty = false;
	/**
	 * The timer counts a second only while this is true; pause, stop, buffering, Wi-Fi loss and
	 * the prompt's cancel button set it false.
	 */
	private boolean canCountDuration = false;

	/**
	 * Overlay controller that drives playback through this activity's MediaPlayerControl methods,
	 * which always act on the current mPlayer.
	 */
	private VideoControllerView mController = null;
	/**
	 * This activity is registered as its callback, so surfaceCreated can hand the surface to the
	 * player.
	 */
	private SurfaceHolder mVideoHolder = null;

	// 教师详情
	private View.OnClickListener tutorDetailListener = new View.OnClickListener() {
		// Opens the tutor page with the address taken from the parsed course data.
		@Override
		public void onClick(View v) {
			startActivity(new Intent(OnDemandCourseActivity.this, OndemandTutorDetailAty.class)
					.putExtra(OndemandTutorDetailAty.URLADDR, mInfo.getUrl()));
		}
	};

	// 点击单个课程到视频播放
	private AdapterView.OnItemClickListener lvOnItemClicklistener = new AdapterView.OnItemClickListener() {
		// Logged-in users get a video by course state: "learn" plays the tapped lesson, "buy"
		// plays the first trial clip whatever row was tapped, and "receive" only shows a toast.
		// Logged-out users are passed to JPushConstant.startIntent instead.
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			CookieUtil cookieUtil=new CookieUtil(OnDemandCourseActivity.this);
			if (cookieUtil.isLogIn()) {
				videoTitle = mInfo.getCourseItem().get(position).getTitle();
				if ("learn".equals(mInfo.getBtn())) {
					videoUrl = mInfo.getCourseItem().get(position).getUrl();
					videoId = mInfo.getCourseItem().get(position).getVid();
					videoPos = position;
				} else if ("buy".equals(mInfo.getBtn())) {
					videoUrl = mInfo.getTryCourses().get(0).getUrl();
					videoId = mInfo.getTryCourses().get(0).getVid();
					videoPos = -1;
					Toast.makeText(OnDemandCourseActivity.this, "正在播放试看", Toast.LENGTH_SHORT).show();
				} else if("receive".equals(mInfo.getBtn())){
					Toast.makeText(OnDemandCourseActivity.this, "请先领取或购买课程", Toast.LENGTH_SHORT).show();
					return;
				}
				// Gives the running session its exit time and position before prepareForVideo
				// writes it; the position is whole seconds plus one, so 42500 ms gives 43.
				if (isDirty) {
					Long tsLong = System.currentTimeMillis() / 1000;
					winfo.tExit = tsLong.toString();
					winfo.exitpos = mPlayer.getCurrentPosition() / 1000 + 1;
				}
				prepareForVideo(videoUrl, videoTitle, videoPos, true);
				} else {
				JPushConstant.startIntent(OnDemandCourseActivity.this,"4025");
			}
		}
	};
	/**
	 * Surface saved by surfaceCreated; onPrepared attaches it to each new player, since players
	 * made later never receive surfaceCreated themselves.
	 */
	private SurfaceHolder holder=null;
	private IntentFilter intentFilter;

	/**
	 * onCreate assigns a new receiver to this field before registering, so the receiver built
	 * there is the one registered and later unregistered.
	 */
	private BroadcastReceiver connReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (!wifiNetInfo .isConnected() && mPlayer.isPlaying()) {
				canCountDuration = false;
				mPlayer.pause();
				showConnDialog(0);
			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		threshold = (int) (getResources().getDisplayMetrics().density * 18 + 0.5f);

		this.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The platform requires window features to be requested before content is set, so this
		// must stay ahead of setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_ondemandcourse);

		// Screen size in pixels, used to scale swipe distances; onConfigurationChanged recomputes
		// both on rotation.
		width = getResources().getDisplayMetrics().widthPixels;
		height = getResources().getDisplayMetrics().heightPixels;
		// 18 dp in pixels, rounded; density 3 gives 54. Moves no larger than this on both axes
		// count as taps, not swipes.
		threshold = (int) (getResources().getDisplayMetrics().density * 18 + 0.5f);// 18dp
		binding.ivOndemandCourseAty
				.setImageResource(R.drawable.broadcast_loding_imag);

		// Course data address; setBtntext and onActivityResult reload from it too.
		url = getIntent().getStringExtra("url");

		// Player with no data source yet, so onStart, onStop and surfaceCreated have an object to
		// call before any lesson is chosen.
		mPlayer = new MediaPlayer();
		mController = new VideoControllerView(this);
		mVideoHolder = binding.svOndemandCourseAty.getHolder();
		mVideoHolder.addCallback(this);

		//检测网路状态
		intentFilter=new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		connReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifiNetInfo = connectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// Acts only when Wi-Fi is absent or unavailable while playing: it stops counting,
				// pauses and opens the prompt in state 0, whose continue button resumes this same
				// player.
				if ((wifiNetInfo == null || !wifiNetInfo.isAvailable()) && mPlayer.isPlaying()) {
					canCountDuration = false;
					mPlayer.pause();
					showConnDialog(0);
				}
			}
		};
		//注册广播
		registerReceiver(connReceiver,intentFilter);

		// The parser fills mInfo in place; an empty addfav value switches the favourite icon to
		// its pressed image before the views are filled.
		Subscription test = api.getTest(url,new BaseSubscribe<String>() {
			@Override
			public void onSuccess(String result) {
				if (result != null) {
					OndemandCourseItemAnalysis.doParse(result, mInfo);
					if("".equals(mInfo.getAddfav())){
						binding.ivOndemandCourseItemFav
								.setImageResource(R.drawable.collect_btn_press);
					}
					updateViews();
				}
			}
		});
		subscription.add(test);
	}

	@Override
	protected void onStart() {
		// Runs on each return to the foreground, resuming playback and counting.
		mPlayer.start();
		canCountDuration = true;
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Pausing and clearing canCountDuration here keeps background time out of the watch total.
		mPlayer.pause();
		canCountDuration = false;
		mController.hide();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		mPlayer.release();
		mPlayer = null;
		if(connReceiver !=null){
			unregisterReceiver(connReceiver);
		}
		super.onDestroy();
	}

	/**
	 * 更新视图数据
	 */
	private void updateViews() {
		// Safe to call again after a reload: the row list is cleared, the adapter rebuilt and
		// every listener set anew.
		if (StringUtil.isNotEmpty(mInfo.getImage())) {
			Picasso.with(OnDemandCourseActivity.this).load(mInfo.getImage())
					.into(binding.ivOndemandCourseAty);
		}
		binding.tvOndemandCourseAtyTitle.setText(mInfo.getTitle());
		binding.tvOndemandCourseAtySummary.setText(mInfo.getSummary());
		binding.tvOndemandCourseItemBtn.setText(mInfo.getBtn_text());


		//底部购买套餐
		if(!TextUtils.isEmpty( mInfo.getBuy())){
            binding.tvOndemandCourseItemBtn.setVisibility(View.GONE);
        	binding.llBottomFrame.setVisibility(View.VISIBLE);
			binding.tvBottomFramePrice.setText(mInfo.getPrice_text());
			Log.d("加入雅思会员免费看", "updateViews: "+mInfo.getExpert());
			if ("ielts".equals(mInfo.getExpert())){
				binding.tvBottomFrameIntro.setText("加入雅思会员免费看");
			}else if ("cet".equals(mInfo.getExpert())){
				binding.tvBottomFrameIntro.setText("加入四六级会员免费看");
			}else if("ieltsaddon".equals(mInfo.getExpert())){
				binding.tvBottomFrameIntro.setText("加入雅思终身会员免费看");
			}

			binding.tvBottomFrameJoin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(OnDemandCourseActivity.this,OrderCouponActivity.class);
					intent.putExtra("url",mInfo.getBuy());
					startActivity(intent);
				}
			});

		}else{
			binding.tvOndemandCourseItemBtn.setVisibility(View.VISIBLE);
			binding.llBottomFrame.setVisibility(View.GONE);
		}

        //课程目录
		dataList.clear();
		for (int i = 0; i < mInfo.getCourseItem().size(); i++) {
			Map<String, Object> map = new HashMap<>();
			map.put("title", mInfo.getCourseItem()
					.get(i).getTitle());
			map.put("duration", mInfo.getCourseItem()
					.get(i).getDuration());
			dataList.add(map);
		}
		mAdapter = new OndemandCourseItemAtyAdapter(this,dataList);
		binding.lvOndemandCourseAty.setAdapter(mAdapter);
		ViewHeightBasedOnChildren.setListView(binding.lvOndemandCourseAty);
		binding.lvOndemandCourseAty
				.setOnItemClickListener(lvOnItemClicklistener);
		//讲师信息
		binding.tvOndemandCourseTutorName.setText(mInfo.getTutorName());
		binding.tvOndemandCourseTutorDetail.setText(mInfo
				.getTutorDescription());
		Picasso.with(App.getContext())
				.load(mInfo.getTutorImage())
				.transform(new CircleTransform(App.getContext()))
				.into(binding.ivOndemandCourseTutor);
		binding.rlTutor.setOnClickListener(tutorDetailListener);
		binding.tvOndemandCourseTutor.setOnClickListener(tutorDetailListener);

		//按钮点击
		binding.tvOndemandCourseItemBtn.setOnClickListener(v -> {
			CookieUtil cookieUtil = new CookieUtil(this);
			if (cookieUtil.isLogIn()) {
				String btn = mInfo.getBtn();
				if (btn != null&&!TextUtils.isEmpty(btn)){
					if (btn.equals("learn")){
						//触发学习事件
						videoTitle = mInfo.getCourseItem().get(0).getTitle();
						videoUrl = mInfo.getCourseItem().get(0).getUrl();
						videoId = mInfo.getCourseItem().get(0).getVid();
						videoPos = 0;
						prepareForVideo(videoUrl, videoTitle, videoPos, true);
					}if (btn.equals("buy")){
						//触发购买事件
						Intent intent = new Intent(OnDemandCourseActivity.this,OrderCouponActivity.class);
						intent.putExtra("url",mInfo.getBuy());

						startActivity(intent);
					}if (btn.equals("receive")){
						//领取
						getReceive(mInfo.getReceive());
					}
				}
			} else {
				startActivityForResult(new Intent(this, LogInActivity.class), 0);
			}
		});

		//立即抢购
		binding.rlOndemandCourseAtyIndi.setOnClickListener(v -> {
			Intent intent = new Intent(OnDemandCourseActivity.this,OrderCouponActivity.class);
			intent.putExtra("url",mInfo.getBuy());
			startActivity(intent);
		});

		
		//触发学习事件
		binding.ivOndemandCourseAty.setOnClickListener(v -> {
			if(mInfo.getCourseItem().size()>0){
				CookieUtil cookieUtil = new CookieUtil(OnDemandCourseActivity.this);
				if (!cookieUtil.isLogIn()) {
					startActivity(new Intent(OnDemandCourseActivity.this, LogInActivity.class));
				}else {
					videoTitle = mInfo.getCourseItem().get(0).getTitle();
					if ("learn".equals(mInfo.getBtn())) {
						videoUrl = mInfo.getCourseItem().get(0).getUrl();
						videoId = mInfo.getCourseItem().get(0).getVid();
						videoPos = 0;
					} else if ("buy".equals(mInfo.getBtn())) {
						videoUrl = mInfo.getTryCourses().get(0).getUrl();
						videoId = mInfo.getTryCourses().get(0).getVid();
						videoPos = -1;
						Toast.makeText(OnDemandCourseActivity.this, "正在播放试看", Toast.LENGTH_SHORT).show();
					}else if("receive".equals(mInfo.getBtn())){
						Toast.makeText(OnDemandCourseActivity.this, "请先领取或购买课程", Toast.LENGTH_SHORT).show();
						return;
					}
					prepareForVideo(videoUrl, videoTitle, videoPos, true);
				}
			}
		});
	}

	/**
	 * Claims the course at the given address, toasts the reply's "m" field and then reloads
	 * through setBtntext so the button shows the new state; a reply that is not JSON or lacks "m"
	 * is only printed.
	 */
	private void getReceive(String ReceiveUrl){
		Subscription apiTest = api.getTest(ReceiveUrl, new BaseSubscribe<String>() {
			@Override
			public void onSuccess(String result) {
				if (result!=null){
					try {
						JSONObject jsonObject=new JSONObject(result);
						Toast.makeText(OnDemandCourseActivity.this, jsonObject.getString("m"), Toast.LENGTH_SHORT).show();
						setBtntext();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
		subscription.add(apiTest);
	}

	/**
	 * Repeats the onCreate load: reparses the course into mInfo and reruns updateViews.
	 */
	private void setBtntext(){
		Subscription test = api.getTest(url,new BaseSubscribe<String>() {
			@Override
			public void onSuccess(String result) {
				if (result != null) {
					OndemandCourseItemAnalysis.doParse(result, mInfo);
					if("".equals(mInfo.getAddfav())){
						binding.ivOndemandCourseItemFav
								.setImageResource(R.drawable.collect_btn_press);
					}
					updateViews();
				}
			}
		});
		subscription.add(test);
	}

	/**
	 * 准备视频
	 */
	@SuppressLint("UseValueOf")
	private void prepareForVideo(String url, String title, int pos,
			boolean testWifi) {

		// && binds tighter than ||, so this returns on a null or empty address, or when the prompt
		// exists and is showing.
		if (url == null || "".equals(url) || wifiDialog != null
				&& wifiDialog.isShowing()) {
			return;
		}

		// The previous session is written here, before winfo is replaced below.
		if (isDirty) {
			saveWatchLog();
		}

		binding.rlOndemandCourseAtyIndi.setVisibility(View.GONE);
		binding.ivOndemandCourseAty.setVisibility(View.GONE);
		binding.imgAbove.setVisibility(View.GONE);

		binding.svOndemandCourseAty.setVisibility(View.VISIBLE);
		binding.pbOndemandCourseAty.setVisibility(View.VISIBLE);

		isDirty = true;
		canCountDuration = true;
		winfo = new WatchInfo();

		// The cookie id must be a decimal integer string for parseInt.
		winfo.uid = Integer.parseInt(new CookieUtil(this).getId());
		winfo.videoid = videoId;
		// The group id always comes from the first lesson, whichever video plays, the trial clip
		// included.
		winfo.vgroupid = mInfo.getCourseItem().get(0).getAlbumid();
		Long tsLong = System.currentTimeMillis() / 1000;
		winfo.tEnter = tsLong.toString();
		winfo.duration = 0;
		for (int i = 0; i < 100; i++)
			winfo.winfo[i] = 0;

		// Highlights row pos in the list; -1, used for the trial clip, marks no row.
		mAdapter.setSelectItem(pos);
		mAdapter.notifyDataSetInvalidated();
		// Only one counter may tick per session, and the last one stops before its player is
		// released, so no tick reads a released player.
		if (timer != null)
			timer.cancel();
		// onError may already have released the player
		if (mPlayer != null)
			mPlayer.release();
		mPlayer = null;

		mPlayer = new MediaPlayer();
		mPlayer.setOnInfoListener(this);
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnCompletionListener(this);
		mPlayer.setOnErrorListener(this);
		// Rebound each time because the player was just replaced.
		mController.setAnchorView(binding.flOndemandCourseAty);
		mController.setMediaPlayer(this);

		// Without Wi-Fi the prompt opens instead, and no data source or timer is set; its continue
		// button calls back with testWifi false, which skips this check.
		if (testWifi && !HttpUtil.isWifiConnected(this)) {
			showConnDialog(1);
		} else {

			try {
				mPlayer.setDataSource(url);
				// A source that cannot be set leaves the player idle, and an idle player is not
				// prepared.
				mPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				System.out.println("MyMediaPlayer: IllegalArgumentException");
				e.printStackTrace();
			} catch (SecurityException e) {
				System.out.println("MyMediaPlayer: SecurityException");
				e.printStackTrace();
			} catch (IllegalStateException e) {
				System.out.println("MyMediaPlayer: IllegalStateException");
				e.printStackTrace();
			} catch (IOException e) {
				System.out.println("MyMediaPlayer: IOException");
				e.printStackTrace();
			}

			// Scheduled even if setting the source failed; its ticks count only while the player
			// is playing.
			timer = new Timer();
			// 每秒统计观看时长，并记录已播放到的进度段
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Runs on the Timer's own thread. Each counted tick adds a second and marks
					// the slot for the current position in reverse order: with slipTime 6000,
					// position 30000 gives slot 5 and sets index 94. Positions past slot 99 are
					// skipped, and slipTime is 0 for durations under 100 ms, which the check keeps
					// out of the division.
					if (canCountDuration && mPlayer.isPlaying()) {
						winfo.duration++;
						if (slipTime != 0
								&& mPlayer.getCurrentPosition() / slipTime <= 99) {
							winfo.winfo[99 - mPlayer.getCurrentPosition()
									/ slipTime] = 1;
						}
					}
				}
			}, 0, 1000);
		}
	}//prepareForVideo

	@Override
	public void onCompletion(MediaPlayer mp) {
		if(!"learn".equals(mInfo.getBtn())){
			binding.svOndemandCourseAty.setVisibility(View.GONE);
			binding.ivOndemandCourseAty.setVisibility(View.GONE);
			binding.imgAbove.setVisibility(View.GONE);
			binding.pbOndemandCourseAty.setVisibility(View.GONE);
			binding.rlOndemandCourseAtyIndi.setVisibility(View.VISIBLE);
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.tvOndemandCourseAtyIndiAbove.getLayoutParams();
			if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
				layoutParams.topMargin = DisplayUtil.dp2px(OnDemandCourseActivity.this,140);
			}else {
				layoutParams.topMargin = DisplayUtil.dp2px(OnDemandCourseActivity.this,70);
			}
			binding.tvOndemandCourseAtyIndiAbove.setLayoutParams(layoutParams);

		}else {
			if (isDirty) {
				Long tsLong = System.currentTimeMillis() / 1000;
				winfo.tExit = tsLong.toString();
				winfo.exitpos = mPlayer.getCurrentPosition() / 1000 + 1;
			}
			// After the last item the cover comes back and the session is logged, since no new
			// prepareForVideo will do it; it is then clean, so leaving does not log it again.
			if (videoPos == mInfo.getCourseItem().size() - 1) {
				binding.svOndemandCourseAty.setVisibility(View.GONE);
				binding.pbOndemandCourseAty.setVisibility(View.GONE);
				binding.ivOndemandCourseAty.setVisibility(View.VISIBLE);
				binding.imgAbove.setVisibility(View.VISIBLE);
				binding.rlOndemandCourseAtyIndi.setVisibility(View.GONE);
				mAdapter.setSelectItem(-1);
				mAdapter.notifyDataSetInvalidated();
				saveWatchLog();
				isDirty = false;
			} else {
				videoTitle = mInfo.getCourseItem().get(videoPos + 1).getTitle();
				videoUrl = mInfo.getCourseItem().get(videoPos + 1).getUrl();
				videoId = mInfo.getCourseItem().get(videoPos + 1).getVid();
				videoPos += 1;
				prepareForVideo(videoUrl, videoTitle, videoPos, true);
			}
		}
		// Gestures stay off the finished player until the next onPrepared installs the listener
		// again.
		binding.flOndemandCourseAty.setOnTouchListener(null);
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			mPlayer.release();
			mPlayer = null;
		}
		prepareForVideo(videoUrl, videoTitle, videoPos, true);
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Buffering stops counting and shows the spinner until buffering ends.
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			canCountDuration = false;
			binding.pbOndemandCourseAty.setVisibility(View.VISIBLE);
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			canCountDuration = true;
			binding.pbOndemandCourseAty.setVisibility(View.GONE);
		}
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Shows the surface, enables gestures, starts the player on the saved surface and sets the
		// slot size: a 250000 ms duration gives 2500 ms per slot.
		binding.svOndemandCourseAty.setVisibility(View.VISIBLE);
		binding.pbOndemandCourseAty.setVisibility(View.GONE);
		binding.ivOndemandCourseAty.setVisibility(View.GONE);
		binding.imgAbove.setVisibility(View.GONE);
		binding.flOndemandCourseAty.setOnTouchListener(mVideoTouchListener);
		mp.start();
		mp.setDisplay(holder);
		slipTime = mp.getDuration() / 100;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Saved so players created later can be attached in onPrepared; only the player present
		// now gets the surface here.
		this.holder=holder;
		mPlayer.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public void MPCTouchEvent(View v, MotionEvent event) {
		// Touches on the controller overlay go to the same gesture handler, so swipes work while
		// it covers the video.
		mVideoTouchListener.onTouch(v, event);
	}

	@Override
	public void MPCBack() {
		onBackPressed();
	}

	@Override
	public void MPCShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();

		oks.setSilent(false);
		oks.setTitle(mInfo.getTitle());
		String text=mInfo.getShare_content();
		oks.setText(text);
		// The link may be http or https; text without one shares no url.
		int start=text.indexOf("http");
		String url=start < 0 ? null : text.substring(start,text.length()-1);
		oks.setUrl(url);
		oks.setTitleUrl(url);
		oks.setImageUrl(mInfo.getImage());
		oks.setSite("示例课堂");
		oks.setSiteUrl(url);
		oks.show(this);
	}

	@Override
	public void start() {
		// Controller play and pause also switch watch-time counting on and off.
		mPlayer.start();
		canCountDuration = true;
	}

	@Override
	public void pause() {
		mPlayer.pause();
		canCountDuration = false;
	}

	@Override
	public int getDuration() {
		return mPlayer.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return mPlayer.getCurrentPosition();
	}

	@Override
	public void seekTo(int pos) {
		mPlayer.seekTo(pos);
	}

	@Override
	public boolean isPlaying() {
		return mPlayer.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		// Always reports 0 buffered percent.
		return 0;
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public boolean isFullScreen() {
		// Full screen is taken to mean landscape orientation.
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	public void toggleFullScreen() {
		// Requests the sensor orientation opposite to the current one; onConfigurationChanged then
		// resizes the video frame.
		if (!isFullScreen()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
	}

	/**
	 * One viewing session as saveWatchLog writes it: times are epoch seconds as strings, duration
	 * counts timer seconds, exitpos is whole seconds plus one, and the 100 flags run in reverse,
	 * so index 99 is the first hundredth.
	 */
	private class WatchInfo {
		int uid = 0;
		String videoid;
		int duration = 0;
		int exitpos = 0;
		String vgroupid;
		String tEnter;
		String tExit;
		byte[] winfo = new byte[100];
	}

	private void saveWatchLog() {
		// Sessions under 2 counted seconds or left before 1000 ms of position, or with no exit
		// set, are not written.
		if (winfo.duration < 2 || winfo.exitpos < 2)
			return;
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		// getDeviceId needs the READ_PHONE_STATE permission.
		String phoneId = tm.getDeviceId();
		// Commas and bars are removed from the model name because they separate fields in the
		// record.
		String phoneType = Build.MODEL.replace(",", "")
				.replace("|", "");
		String slog = Environment.getExternalStorageDirectory().toString()
				+ "/branovia/tmp";
		File flog = new File(slog);
		if (!flog.exists())
			flog.mkdirs();
		File fl = new File(slog + "/watchlog");
		// 每4个进度段合成一个十六进制位
		StringBuilder sb = new StringBuilder();
		// Packs the 100 flags into 25 hex digits, four flags each with the first as the high bit:
		// flags 1,0,1,1 give 8+2+1 = 11, written "b".
		for (int ii = 0; ii < 100; ii += 4) {
			Integer tmp = winfo.winfo[ii] * 8 + winfo.winfo[ii + 1] * 4
					+ winfo.winfo[ii + 2] * 2 + winfo.winfo[ii + 3] * 1;
			sb.append(Integer.toHexString(tmp));
		}
		try {
			// Append mode; each record ends with ";" so records follow one another in one file.
			FileWriter writer = new FileWriter(slog + "/watchlog", true);
			// Record layout: device id, then "|", then uid, video id, group id, enter time, exit
			// time, duration, exit position, hex map and model, separated by commas.
			String str = phoneId + "|" + winfo.uid + "," + winfo.videoid + ","
					+ winfo.vgroupid + "," + winfo.tEnter + "," + winfo.tExit
					+ "," + winfo.duration + "," + winfo.exitpos + ","
					+ sb.toString() + "," + phoneType + ";";
			writer.write(str);
			writer.flush();
			writer.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * State 1 comes from prepareForVideo before any source is set, state 0 from the receiver after
	 * pausing. Cancel stops and resets the player and brings back the cover; continue reloads with
	 * the Wi-Fi check off for state 1 or resumes for state 0.
	 */
	private void showConnDialog(final int state) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("你现在没有WiFi，是否使用流量观看？").setTitle("流量提醒")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						canCountDuration = false;
						mPlayer.stop();
						mPlayer.reset();
						binding.svOndemandCourseAty.setVisibility(View.GONE);
						binding.pbOndemandCourseAty.setVisibility(View.GONE);
						binding.ivOndemandCourseAty
								.setVisibility(View.VISIBLE);
						binding.imgAbove.setVisibility(View.VISIBLE);
						binding.rlOndemandCourseAtyIndi.setVisibility(View.GONE);
					}//onClick
				})//setNegativeButton
				.setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (state == 1) {
							wifiDialog.dismiss();
							prepareForVideo(videoUrl, videoTitle, videoPos,
									false);
						} else if (state == 0) {
							mPlayer.start();
							canCountDuration = true;
						}
					}//onClick
				});//setPositiveButton
		wifiDialog = builder.create();
		wifiDialog.show();
	}

	private float mLastMotionX;
	private float mLastMotionY;
	private int startX;
	private int startY;
	/**
	 * Cleared on ACTION_UP when the finger moved past the threshold, so that lift does not toggle
	 * the controller; reset to true afterwards.
	 */
	private boolean isClick = true;
	private int width = 0;
	private int height = 0;

	private int threshold = 0;

	/**
	 * ACTION_DOWN records the start point, ACTION_MOVE turns per-step movement into seek,
	 * brightness or volume changes, and ACTION_UP toggles the controller on a tap and hides the
	 * indicator.
	 */
	private View.OnTouchListener mVideoTouchListener = new View.OnTouchListener() {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			final float x = event.getX();
			final float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				mLastMotionY = y;
				startX = (int) x;
				startY = (int) y;
				break;
			case MotionEvent.ACTION_MOVE:
				final float deltaX = x - mLastMotionX;
				final float deltaY = y - mLastMotionY;
				final float absDeltaX = Math.abs(deltaX);
				final float absDeltaY = Math.abs(deltaY);
				boolean isAdjustAudio = false;
				// When both axes pass the threshold the larger one wins, and equal movement seeks:
				// with threshold 54, dx 60 and dy 80 adjust light or sound. A move exactly at the
				// threshold falls to the last branch, and since the last point is then not
				// updated, small moves add up until one passes.
				if (absDeltaX > threshold && absDeltaY > threshold) {
					if (absDeltaX < absDeltaY) {
						isAdjustAudio = true;
					} else {
						isAdjustAudio = false;
					}
				} else if (absDeltaX < threshold && absDeltaY > threshold) {
					isAdjustAudio = true;
				} else if (absDeltaX > threshold && absDeltaY < threshold) {
					isAdjustAudio = false;
				} else {
					return true;
				}
				if (isAdjustAudio) {
					// Vertical swipes change brightness on the left half and volume on the right
					// half; moving down (positive deltaY) lowers the value.
					if (x < width / 2) {
						if (deltaY > 0) {
							lightDown(absDeltaY);
						} else if (deltaY < 0) {
							lightUp(absDeltaY);
						}
					} else {
						if (deltaY > 0) {
							volumeDown(absDeltaY);
						} else if (deltaY < 0) {
							volumeUp(absDeltaY);
						}
					}
				} else {
					if (deltaX > 0) {
						forward(absDeltaX);
					} else if (deltaX < 0) {
						backward(absDeltaX);
					}
				}
				mLastMotionX = x;
				mLastMotionY = y;
				break;
			case MotionEvent.ACTION_UP:
				// A tap is a lift within the threshold of the down point on both axes.
				if (Math.abs(x - startX) > threshold
						|| Math.abs(y - startY) > threshold) {
					isClick = false;
				}
				// startY is not reset here; the next ACTION_DOWN overwrites it.
				mLastMotionX = 0;
				mLastMotionY = 0;
				startX = 0;
				if (isClick) {
					if (mController.isShowing()) {
						mController.hide();
					} else {
						mController.show(videoTitle);
					}
				}
				isClick = true;
				binding.llMediaPlayerIndicator.getRoot().setVisibility(View.GONE);
				break;
			}
			return true;
		}
	};

	/**
	 * Seeks by one eighth of the swipe's share of the width times the duration: a 108 px swipe on
	 * a 1080 px width of a 600000 ms video gives 60000 / 8 = 7500 ms, capped at the duration. The
	 * indicator shows current/total with the part before "/" coloured.
	 */
	private void forward(float deltaX) {
		int current = mPlayer.getCurrentPosition();
		int forwardTime = (int) (deltaX / width * (float) mPlayer.getDuration())
				/ 8;// 8分之一的滑动
		int currentTime = current + forwardTime;
		if (currentTime > mPlayer.getDuration()) {
			currentTime = mPlayer.getDuration();
		}
		mPlayer.seekTo(currentTime);
		binding.llMediaPlayerIndicator.ivMediaPlayerIndicator
				.setImageResource(R.drawable.vp_fastward);
		String str = VideoControllerView.stringForTime(mPlayer.getCurrentPosition())
				+ "/"
				+ VideoControllerView.stringForTime(mPlayer.getDuration());
		int end = str.indexOf("/");
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		style.setSpan(
				new ForegroundColorSpan(0xFF5BC924), 0, end,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		binding.llMediaPlayerIndicator.tvMediaPlayerIndicator.setText(style);
		binding.llMediaPlayerIndicator.getRoot().setVisibility(View.VISIBLE);
	}

	/**
	 * Same scaling as forward, with the target clamped at 0.
	 */
	private void backward(float deltaX) {
		int current = mPlayer.getCurrentPosition();
		int backwardTime = (int) (deltaX / width * (float) mPlayer.getDuration())
				/ 8;// 8分之一的滑动
		int currentTime = current - backwardTime;
		if (currentTime < 0) {
			currentTime = 0;
		}
		mPlayer.seekTo(currentTime);
		binding.llMediaPlayerIndicator.ivMediaPlayerIndicator
				.setImageResource(R.drawable.vp_reward);
		String str = VideoControllerView.stringForTime(mPlayer.getCurrentPosition())
				+ "/"
				+ VideoControllerView.stringForTime(mPlayer.getDuration());
		int end = str.indexOf("/");
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		style.setSpan(
				new ForegroundColorSpan(0xFF5BC924), 0, end,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		binding.llMediaPlayerIndicator.tvMediaPlayerIndicator.setText(style);
		binding.llMediaPlayerIndicator.getRoot().setVisibility(View.VISIBLE);
	}

	/**
	 * A full-height swipe spans three times the 0–255 range: 64 px of 1920 gives 64 / 1920 × 765 =
	 * 25.5, cut to 25, and the result is floored at 0. The shown percent is light × 0.3921 rounded
	 * up, so 255 shows 100%.
	 */
	private void lightDown(float deltaY) {
		int down = (int) ((deltaY / height) * 255 * 3);
		int currLight = LightnessController.getLightness(OnDemandCourseActivity.this);
		int light = currLight - down < 0 ? 0 : currLight - down;
		LightnessController.setLightness(OnDemandCourseActivity.this, light);
		binding.llMediaPlayerIndicator.ivMediaPlayerIndicator
				.setImageResource(R.drawable.vp_light);
		binding.llMediaPlayerIndicator.tvMediaPlayerIndicator
				.setText((int) Math.ceil(light * 0.3921) + "%");
		binding.llMediaPlayerIndicator.getRoot().setVisibility(View.VISIBLE);
	}

	/**
	 * Same scaling as lightDown, capped at 255.
	 */
	private void lightUp(float deltaY) {
		int up = (int) ((deltaY / height) * 255 * 3);
		int currLight = LightnessController.getLightness(OnDemandCourseActivity.this);
		int light = currLight + up <= 255 ? currLight + up : 255;
		LightnessController.setLightness(OnDemandCourseActivity.this, light);
		binding.llMediaPlayerIndicator.ivMediaPlayerIndicator
				.setImageResource(R.drawable.vp_light);
		binding.llMediaPlayerIndicator.tvMediaPlayerIndicator
				.setText((int) Math.ceil(light * 0.3921) + "%");
		binding.llMediaPlayerIndicator.getRoot().setVisibility(View.VISIBLE);
	}

	/**
	 * A full-height swipe spans three times the maximum volume: with max 15 and height 1920, 128
	 * px lowers by 3. The percent is integer volume × 100 / max, so 7 of 15 shows 46, and 0% shows
	 * the silent icon.
	 */
	private void volumeDown(float deltaY) {
		int max = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int current = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		int down = (int) (deltaY / height * max * 3);
		int volume = Math.max(current - down, 0);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				volume, 0);
		int transformatVolume = volume * 100 / max;
		if (transformatVolume == 0) {
			binding.llMediaPlayerIndicator.ivMediaPlayerIndicator
					.setImageResource(R.drawable.vp_sound_silent);
		} else {
			binding.llMediaPlayerIndicator.ivMediaPlayerIndicator
					.setImageResource(R.drawable.vp_sound);
		}
		binding.llMediaPlayerIndicator.tvMediaPlayerIndicator
				.setText(transformatVolume + "%");
		binding.llMediaPlayerIndicator.getRoot().setVisibility(View.VISIBLE);
	}

	/**
	 * Same scaling as volumeDown, capped at the maximum.
	 */
	private void volumeUp(float deltaY) {
		int max = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int current = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		int up = (int) (deltaY / height * max * 3);
		int volume = Math.min(current + up, max);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				volume, 0);
		int transformationVolume = volume * 100 / max;
		if (transformationVolume == 0) {
			binding.llMediaPlayerIndicator.ivMediaPlayerIndicator
					.setImageResource(R.drawable.vp_sound_silent);
		} else {
			binding.llMediaPlayerIndicator.ivMediaPlayerIndicator
					.setImageResource(R.drawable.vp_sound);
		}
		binding.llMediaPlayerIndicator.tvMediaPlayerIndicator
				.setText(transformationVolume + "%");
		binding.llMediaPlayerIndicator.getRoot().setVisibility(View.VISIBLE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);  // 隐藏状态栏
			width = getResources().getDisplayMetrics().widthPixels;
			height = getResources().getDisplayMetrics().heightPixels;

			// Swapped so width is always the longer side in landscape.
			if (width < height) {
				int tmp = height;
				height = width;
				width = tmp;
			}
			ViewGroup.LayoutParams layoutParams =  binding.flOndemandCourseAty
					.getLayoutParams();
			layoutParams.height = height;
			layoutParams.width = width;
			binding.flOndemandCourseAty.setLayoutParams(layoutParams);
			binding.bottomFrame.setVisibility(View.GONE);
			if (binding.rlOndemandCourseAtyIndi.getVisibility()==View.VISIBLE){
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.tvOndemandCourseAtyIndiAbove.getLayoutParams();
				lp.topMargin = DisplayUtil.dp2px(OnDemandCourseActivity.this,140);
				binding.tvOndemandCourseAtyIndiAbove.setLayoutParams(lp);
			}

		} else {
			// Only FULLSCREEN is in the mask, so this call just clears that bit.
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);  // 显示状态栏
			width = getResources().getDisplayMetrics().widthPixels;
			height = getResources().getDisplayMetrics().heightPixels;
			if (width > height) {
				int tmp = height;
				height = width;
				width = tmp;
			}

			ViewGroup.LayoutParams layoutParams =  binding.flOndemandCourseAty
					.getLayoutParams();
			layoutParams.height = DisplayUtil.dp2px(OnDemandCourseActivity.this,202);
			layoutParams.width = width;
			binding.flOndemandCourseAty.setLayoutParams(layoutParams);
			binding.bottomFrame.setVisibility(View.VISIBLE);
			if (binding.rlOndemandCourseAtyIndi.getVisibility()==View.VISIBLE){
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.tvOndemandCourseAtyIndiAbove.getLayoutParams();
				lp.topMargin = DisplayUtil.dp2px(OnDemandCourseActivity.this,70);
				binding.tvOndemandCourseAtyIndiAbove.setLayoutParams(lp);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		else {

			if (isDirty) {
				Long tsLong = System.currentTimeMillis() / 1000;
				winfo.tExit = tsLong.toString();
				winfo.exitpos = mPlayer.getCurrentPosition() / 1000 + 1;
				if (timer != null)
					timer.cancel();
				saveWatchLog();
			}
			OnDemandCourseActivity.this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0){
			Subscription test = api.getTest(url,new BaseSubscribe<String>() {
				@Override
				public void onSuccess(String result) {
					if (result != null) {
						Message msg = mHandler.obtainMessage();
						msg.what = 0;
						msg.obj =result;
						mHandler.sendMessage(msg);
					}
				}
			});
			subscription.add(test);
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so it parses the reply and
	 * updates the button area there; unlike updateViews it refreshes only that area.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch ( msg.what ){
				case 0:
					String result= (String) msg.obj;
					OndemandCourseItemAnalysis.doParse(result, mInfo);
					//底部购买套餐

					if(!TextUtils.isEmpty( mInfo.getBuy())){
						binding.tvOndemandCourseItemBtn.setVisibility(View.GONE);
						binding.llBottomFrame.setVisibility(View.VISIBLE);
					}else{
						binding.tvOndemandCourseItemBtn.setVisibility(View.VISIBLE);
						binding.llBottomFrame.setVisibility(View.GONE);
					}
					binding.tvOndemandCourseItemBtn.setText(mInfo.getBtn_text());
					break;
			}
		}
	};

}
