/*
 * Runs a word test screen. It checks login, fetches a test list, maps the first item's mode string
 * to testingMode, and hands the list to StudyTaskManager, which supplies words one at a time. Each
 * answer reported through onFragmentInteraction can mark a 0 in mistakes, advances currPos and
 * swaps in the next question fragment. When getNextWord returns null, the results are posted and a
 * completion fragment is shown. Fragment changes can be delayed and held across onStop and
 * onResume through willLoadFragment and pendingTrans. Once results return, a share button opens a
 * popup that shares them through ShareSDK.
 */
package com.branovia.m.sat.constant.vitamio.test;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyPunch;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.desarrollodroide.libraryfragmenttransactionextended.FragmentTransactionExtended;
import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.vitamio.word.KeyWordBaseFragment;
import com.branovia.m.sat.constant.vitamio.word.StudyTaskManager;
import com.branovia.m.sat.constant.vitamio.word.WordExecCompleteInfo;
import com.branovia.m.sat.constant.vitamio.word.WordExecListInfo;
import com.branovia.m.sat.constant.vitamio.word.WordKey;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.log.LogUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.sp.SPU;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class TestingAty extends BaseActivity implements KeyWordBaseFragment.OnFragmentInteractionListener, Timing.SecondCallback {

    private ScrollView studyFragment;
    private TextView tvTimeCount;
    /**
     * Indexes both wordKeyArrayList and mistakes for the question on screen, and advances once per
     * answered question.
     */
    private int currPos = 0;
    /**
     * Item count from the list response; it sizes mistakes and forms the n/total counter.
     */
    private int totalSize = 0;
    private ImageView iv_share;

    /**
     * Schedules the 100 ms delayed fragment commits; it is cancelled in onDestroy.
     */
    private Timer timer1 = new Timer();

    private TimerTask timerTask;

    /**
     * The question fragment on screen, used by the don't-know button and the per-second counter
     * refresh.
     */
    private KeyWordBaseFragment fragmentCached;
    private TestingCompleteFragment completeFragment;

    /**
     * Stays null until initFirstFragmentToAty runs with the screen active; onResume uses that null
     * to retry the first load.
     */
    ArrayList<WordKey> wordKeyArrayList;
    public WordKey wordKey;
    private StudyTaskManager taskManager;
    private String title = "";

    Timing timer = new Timing();
    /**
     * False between onStop and onResume; delayed commits and the first load check it so nothing is
     * committed while the screen is stopped.
     */
    private boolean willLoadFragment = true;
    /** A delayed fragment change that came due while the screen was stopped; onResume commits it. */
    private FragmentTransactionExtended pendingTrans;
    private boolean isCompleted = true;
    /**
     * Set to a value from 1 to 6 from the response's mod string and applied to each word before
     * its fragment loads; it stays 0 for an unrecognised mode.
     */
    public int testingMode;


    /**
     * Default list address, replaced by the URL intent extra; its MD5 also keys a preference
     * written after submission.
     */
    String url = "https://v.wordapp.example/apiword/test";
    /**
     * Taken from the list response; results are posted here.
     */
    String postUrl = "";
    String test_to_study_URL = "";

    /**
     * Set when the first fragment loads and sent as the start timestamp with the results.
     */
    private long startTimeStamp;
    /**
     * One slot per item, 1 for right and 0 for wrong, sent as each word's mistakes value.
     */
    private int[] mistakes;
    private TextView tvdonotknow;
    private ProgressBar pb;
    /**
     * Filled from the submission response; the share button does nothing until it exists.
     */
    private TestingCompleteFragment.TestingCompleteDataHolder holder;

    private String TAG = TestingAty.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyword_study_testing);

        CookieUtil mCookieUtil = new CookieUtil(this);
        // Without login, another screen is started with a fixed code and this one finishes before
        // any view or request is set up.
        if (!mCookieUtil.isLogIn()) {
            JPushConstant.startIntent(this, "4025");
            finish();
            return;
        }
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(onShareClickListener);
        pb = (ProgressBar) findViewById(R.id.pb);
        studyFragment = (ScrollView) findViewById(R.id.study_fragment_scroll);
        tvTimeCount = (TextView) findViewById(R.id.tvTimeCount);
        tvdonotknow = (TextView) findViewById(R.id.tvdonotknow);

        // Delegates to the question fragment's stopUsingWrongResult; fragmentCached is null until
        // the first question loads.
        tvdonotknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCached.stopUsingWrongResult();
            }
        });

        ((TextView)findViewById(R.id.generalaty_middle)).setText("测试");

        if (getIntent().hasExtra("URL")) {
            url = getIntent().getStringExtra("URL");
        }

        test_to_study_URL = getIntent().getStringExtra("test_to_study_URL");

        Subscription sat = api.getKeyWordTesting(url, new BaseSubscribe<WordExecListInfo>() {
            @Override
            public void onSuccess(WordExecListInfo result) {
                Log.d(TAG, "onSuccess: "+result);
            }

            @Override
            public void onNext(WordExecListInfo wordExecListInfo) {
                super.onNext(wordExecListInfo);
                // Only a response whose e field equals "9999" and whose data list is non-empty is
                // handled; otherwise the progress bar stays showing.
                if (wordExecListInfo != null && "9999".equals(wordExecListInfo.getE())) {
                    if (wordExecListInfo.getData() != null && wordExecListInfo.getData().size() > 0) {
                        WordExecListInfo.DataEntity data1 = wordExecListInfo.getData().get(0);
                        // The mode is read from the first testing entry of the first item and
                        // applies to every question; for example, "zhen" gives testingMode 2.
                        WordExecListInfo.DataEntity.TestingEntity testingEntity = data1.getTesting().get(0);
                        String modStr = testingEntity.getMod();
                        if ("enzh".equals(modStr)) {
                            testingMode = 1;
                        } else if ("zhen".equals(modStr)) {
                            testingMode = 2;
                        } else if ("audioen".equals(modStr)) {
                            testingMode = 3;
                        } else if ("write".equals(modStr)) {
                            testingMode = 4;
                        } else if ("synonyms".equals(modStr)) {
                            testingMode = 5;
                        } else if ("active".equals(modStr)) {
                            testingMode = 6;
                        }

                        // StudyTaskManager receives this screen's subscription and the full
                        // response before the first fragment loads.
                        taskManager = StudyTaskManager.getInstance(subscription);
                        taskManager.init(TestingAty.this, wordExecListInfo);
                        postUrl = wordExecListInfo.getSubmiturl();
                        totalSize = wordExecListInfo.getData().size();
                        // Sized two beyond the item count; only the first totalSize slots are
                        // preset to 1, and the rest stay 0.
                        mistakes = new int[totalSize + 2];
                        for (int i = 0; i < totalSize; i++) {
                            mistakes[i] = 1;//set default to be right,when user does it wrong,change 1 to 0;
                        }
                        title = wordExecListInfo.getTitle();
                        // If the screen is stopped when the response arrives, this does nothing
                        // and onResume retries it.
                        initFirstFragmentToAty();
                    }
                }
            }
        });
        subscription.add(sat);
        // Registers this activity for executePerSecond; the timing itself starts in
        // onFragmentInteraction.
        timer.setupCallback(this);

    }

    private View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (holder == null) {
                return;
            }
            initPunchPopWindow();
        }
    };

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        willLoadFragment = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        willLoadFragment = true;
        // A commit that came due while the screen was stopped is applied now, before any retried
        // first load.
        if (pendingTrans != null) {
            pendingTrans.commit();
            pendingTrans = null;
        }
        // Retries a first load that was skipped because the list arrived while the screen was
        // stopped.
        if (taskManager != null && wordKeyArrayList == null) {
            initFirstFragmentToAty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any delayed commit still scheduled on timer1 and stops the Timing instance.
        timer1.cancel();
        timer.stop();
    }

    private void initFirstFragmentToAty() {
        if (willLoadFragment) {
            wordKeyArrayList = taskManager.getWordKeyArrayList();
            startTimeStamp = System.currentTimeMillis();
            // With the showStartingFragment extra, a start fragment receiving title and URL is
            // added first. Otherwise onFragmentInteraction with type 20 loads the first question
            // and starts timing without counting an answer.
            if (getIntent().hasExtra("showStartingFragment")) {
                Fragment fragment = TestingStartFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("URL", url);
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction().add(R.id.study_fragment, fragment).commit();
            } else {
                onFragmentInteraction(false, 20);
            }


            // The progress bar is hidden and removed from llMain, and the scroll view holding the
            // fragments is shown.
            pb.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.llMain)).removeView(pb);
            studyFragment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps fragment into R.id.study_fragment with transition animType and updates the counter;
     * with currPos 2 and totalSize 10 it reads 3/10.
     */
    public void performFragmentTrans(Fragment fragment, int animType, boolean willDelay) {
        if (fragment instanceof TestingCompleteFragment) {
            isCompleted = true;
        } else {
            isCompleted = false;
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        final FragmentTransactionExtended fte = new FragmentTransactionExtended(this, fragmentTransaction, null,
                fragment, R.id.study_fragment);
        fte.addTransition(animType);
        // With willDelay the commit is deferred by 100 ms through timer1 to the main thread, or to
        // the next onResume if the screen has stopped by then; otherwise it happens at once.
        if (willDelay) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on timer1's thread, so the commit or the pendingTrans
                    // hand-off is posted to the main thread, where willLoadFragment also changes.
                    runOnUiThread(() -> {
                        if (willLoadFragment) {
                            fte.commit();
                        } else {
                            pendingTrans = fte;
                        }
                    });
                }
            };
            timer1.schedule(timerTask, 100);

        } else {
            fte.commit();
        }
        // The counter is written when the change is requested, not when a delayed commit lands.
        tvTimeCount.setText((currPos + 1) + "/" + totalSize);
    }

    public void setViewsPositionWhenTesting() {
        tvTimeCount.setVisibility(View.VISIBLE);
        tvdonotknow.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.GONE);
    }

    /**
     * Stops timing and posts the results, then hides the counter and don't-know button and shows
     * share.
     */
    public void setViewsPositionWhenComplete() {
        tvTimeCount.setVisibility(View.GONE);
        timer.stop();
        handleCompleteMsgTransfer();
        tvdonotknow.setVisibility(View.GONE);
        iv_share.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one entry per word in the manager's list order, each holding the id, category id and
     * matching mistakes slot. It wraps them with start and end millisecond timestamps, serialises
     * them with Gson, and posts the JSON under the key log to postUrl.
     */
    private void handleCompleteMsgTransfer() {
        WordExecCompleteInfo cInfo = new WordExecCompleteInfo();
        cInfo.setTimestamp(startTimeStamp + "");
        cInfo.setTimestampEnd(System.currentTimeMillis() + "");
        List<WordExecCompleteInfo.DataEntity> data = new ArrayList();
        cInfo.setData(data);
        wordKeyArrayList = taskManager.getWordKeyArrayList();
        StringBuilder sb = new StringBuilder();
        int wordListLength = wordKeyArrayList.size();
        for (int i = 0; i < wordListLength; i++) {
            WordKey wordKey = wordKeyArrayList.get(i);
            WordExecCompleteInfo.DataEntity entity = new WordExecCompleteInfo.DataEntity();
            entity.setId(wordKey.getWordDataInfo().getId());
            entity.setCateid(wordKey.getWordDataInfo().getCategoryid());
            // Position i pairs with the mistakes slot written when currPos was i.
            entity.setMistakes(mistakes[i] + "");
            sb.append(" | word:" + wordKey.getWordDataInfo().getWord() + " right:" + mistakes[i]);
            data.add(entity);
        }

        LogUtil.e("#########:" + sb.toString());

        Gson gson = new Gson();
        String json = gson.toJson(cInfo);

        HashMap<String, Object> map = new HashMap();
        map.put("log", json);

        Subscription sat = api.postKeyWordTestComplete(postUrl, map, new BaseSubscribe<String>() {


            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onNext(String response) {
                super.onNext(response);
                // Any non-empty response sets the preference keyed by the URL's MD5 to false.
                // getString throws on a missing key, which leaves the later fields unset, while
                // the last two use optString and default to an empty string.
                if (!TextUtils.isEmpty(response)) {
                    SPU.setBooleanPreference(TestingAty.this, StringUtil.getMD5Str(url), false);
                    holder = new TestingCompleteFragment.TestingCompleteDataHolder();
                    JSONObject jdata;
                    try {
                        jdata = new JSONObject(response).getJSONObject("data");
                        holder.right = jdata.getString("right");
                        holder.nowlearn = jdata.getString("nowlearn");
                        holder.minute = jdata.getString("minute");
                        holder.url = jdata.getString("url");
                        holder.shareContent = jdata.getString("share_content");
                        holder.shareUrl = jdata.getString("share_url");
                        holder.shareTitle = jdata.getString("share_title");
                        holder.share_content_weibo = jdata.optString("share_content_weibo");
                        holder.shareImage = jdata.optString("share_image");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs even if parsing stopped partway, with whatever fields were filled.
                    completeFragment.refreshData(holder);
                }
            }
        });
        subscription.add(sat);
    }

    @Override
    public void onFragmentInteraction(boolean isTestingFragmentSelectWrongResult, int fragmentType) {
        if (fragmentType != 20) {
            if (isTestingFragmentSelectWrongResult) {
                mistakes[currPos] = 0;
            }
            LogUtil.e("#############" + " currpos:" + currPos + "  right:" + (isTestingFragmentSelectWrongResult ? "0" : "1") + "   word:" + wordKeyArrayList.get(currPos).getWordDataInfo().getWord());
            if (wordKey != null) {
                wordKey.willLoop = false;
            }
            currPos++;
        } else {
            timer.start();
        }

        // A null next word ends the test: results are sent and the completion fragment replaces
        // the question.
        wordKey = taskManager.getNextWord();
        // Testing views are shown first; at the end stage setViewsPositionWhenComplete switches
        // them straight back.
        setViewsPositionWhenTesting();

        if (wordKey == null) {//end stage;
            setViewsPositionWhenComplete();
            completeFragment = TestingCompleteFragment.newInstance();
            boolean willDelay = true;
            if (fragmentType == 0) {
                willDelay = false;
            }
            performFragmentTrans(completeFragment, 21, willDelay);
        } else {
            // Each word is set to the test-wide mode before the manager builds its fragment.
            wordKey.setCurrStatus(testingMode);
            fragmentCached = (KeyWordBaseFragment) taskManager.loadFragment(wordKey, wordKey.getCurrStatus());
            fragmentCached.setProgress(3);

            boolean willDelay = true;
            if (fragmentType == 0) {
                willDelay = false;
            }
            performFragmentTrans(fragmentCached, 21, willDelay);
        }
    }

    @Override
    public void executePerSecond(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragmentCached != null) {
                    if (fragmentCached.isVisible()) {
                        tvTimeCount.setText((currPos + 1) + "/" + totalSize);
                    }
                }
            }
        });
    }


    /**
     * 弹出分享
     */
    private void initPunchPopWindow() {
        // Shows a full-screen focusable popup from the bottom. Cancel and the area outside the
        // panel both dismiss it, and each platform button calls doShareAction.
        final PopupWindow mPopupWindow = new PopupWindow(TestingAty.this);

        final View contentView = LayoutInflater.from(TestingAty.this).inflate(R.layout.popupwindow_of_review, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.punchTvTitle);
        tvTitle.setText("分享");
        contentView.findViewById(R.id.punch_wechat_moment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShareAction("WechatMoments");
            }
        });

        contentView.findViewById(R.id.punch_sina_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShareAction("SinaWeibo");
            }
        });
        contentView.findViewById(R.id.punch_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShareAction("Wechat");
            }
        });
        contentView.findViewById(R.id.punch_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.punch_other_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimFade);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.showAtLocation(TestingAty.this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shares with holder's title, text and link and attaches the fragment container view; for
     * SinaWeibo, a non-empty weibo text replaces the general text.
     */
    private void doShareAction(String platform) {

        ShareSDK.initSDK(this);
        OnekeyPunch oks = new OnekeyPunch(0);
// 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setSilent(false);
        oks.setTitle(holder.shareTitle);

        oks.setViewToShare(findViewById(R.id.study_fragment));

        oks.setText(holder.shareContent);


        if ("SinaWeibo".equals(platform) && !TextUtils.isEmpty(holder.share_content_weibo)) {
            oks.setText(holder.share_content_weibo);
        }

        oks.setUrl(holder.shareUrl);
        oks.setTitleUrl(holder.shareUrl);
        oks.setSite("示例学堂");
        oks.setSiteUrl(holder.shareUrl);

        oks.setPlatform(platform);

        oks.setTheme(OnekeyShareTheme.SKYBLUE);
// 执行图文分享
        oks.show(this);
    }

}
