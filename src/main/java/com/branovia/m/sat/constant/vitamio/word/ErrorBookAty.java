/*
 * Shows a list of words with their meanings and plays a word's audio when its row is tapped. The
 * list data comes either as the parcelable extra "data" or as JSON fetched from a URL and parsed
 * with Gson. setupViews builds one row per word, with a divider between rows, then sets up the
 * footer buttons. PlayerHelper is taken in onResume and stopped and dropped in onPause, so audio
 * only plays while the screen is in front. The isDestroyed flag stops a late network reply from
 * touching the views.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.vitamio.PlayerHelper;
import com.branovia.m.sat.constant.vitamio.test.TestingAty;
import com.branovia.m.sat.databinding.ActivityKeywordErrorBookBinding;
import com.branovia.m.sat.databinding.ItemKeywordErrorBookNBinding;
import com.branovia.m.sat.ui.main.activity.ModularActivity;
import com.branovia.m.sat.ui.main.activity.ModularWordActivity;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.sp.SPU;
import com.branovia.m.sat.util.ui.DisplayUtil;

import java.io.File;

import rx.Subscription;

public class ErrorBookAty extends BaseActivity {
    /**
     * VOICE_TYPE and VOICE_EN share the value 1001, so the VOICE_TYPE branch in playingVoice
     * handles VOICE_EN and plays the eng_sound file, while 1002 selects usa_sound.
     */
    protected static final int VOICE_TYPE = 1001;
    protected static final int VOICE_US = 1002;
    protected static final int VOICE_EN = 1001;
    private ActivityKeywordErrorBookBinding binding;
    ModularActivity.ErrorBookInfo mInfo;
    private boolean isDestroyed = false;
    protected PlayerHelper playerHelper;
    /**
     * voiceType is not changed in this class, so every tap goes through the VOICE_TYPE branch and
     * plays the eng_sound file.
     */
    private int voiceType = VOICE_EN;
    /**
     * Default endpoint for the word list, used when the intent has neither a "data" nor a "URL"
     * extra.
     */
    String url = "http://v.vocab.example/apiword/testwrong";
    /**
     * Read from preferences in onCreate and put in front of a sound file name to build the network
     * address.
     */
    private String ANET_PREFIX;
    /**
     * Put in front of a sound file name to build the local path that is checked with File.exists.
     */
    private String ALOCAL_PREFIX;
    private String TAG = "ErrorBookAty";
    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public void onResume(){
        super.onResume();
        // Gets the shared player again after onPause set the field to null.
        if(playerHelper==null){
            playerHelper = PlayerHelper.getInstance();
        }
    }

    public void onPause(){
        super.onPause();
        if(playerHelper!=null){
            playerHelper.stopPlaying();
        }
        // Clearing the field pairs with the null check in onResume, which fetches the player again
        // when the screen returns.
        playerHelper = null;
    }
    /**
     * wordPos is the row index stored as the view tag in setupViews, so it matches mInfo's data
     * list. startPlaying gets 0 with a local path and 1 with a network address.
     */
    protected void playingVoice(int wordPos) {
        ModularActivity.ErrorBookInfo.DataEntity wordDataEntity = (ModularActivity.ErrorBookInfo.DataEntity) mInfo.getData().get(wordPos);
        //wordPos是错误单词本列表中单词的位置，本地有音频文件就播放本地的，否则播放网络音频
        if (voiceType == VOICE_US) { //美音
            if (new File(ALOCAL_PREFIX + wordDataEntity.getUsa_sound()).exists()) {
                playerHelper.startPlaying(0, ALOCAL_PREFIX + wordDataEntity.getUsa_sound());
            } else {
                playerHelper.startPlaying(1, ANET_PREFIX + wordDataEntity.getUsa_sound());
            }
        } else if (voiceType == VOICE_TYPE) {
            if (new File(ALOCAL_PREFIX + wordDataEntity.getEng_sound()).exists()) {
                playerHelper.startPlaying(0, ALOCAL_PREFIX + wordDataEntity.getEng_sound());
            } else {
                playerHelper.startPlaying(1, ANET_PREFIX + wordDataEntity.getEng_sound());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_keyword_error_book);
        // The prefix must be read before any tap, because playingVoice uses it for the network
        // fallback.
        ANET_PREFIX = SPU.getStringPreference(App.getContext(), "BranoViaSatWordAudioNetPrefix");
        // A parcel in the intent is shown at once; otherwise the list is fetched, and setupViews
        // runs later from the network callback.
        if (getIntent().hasExtra("data")) {
            mInfo = getIntent().getParcelableExtra("data");
            setupViews();
        } else {
            if (getIntent().hasExtra("URL")) {
                url = getIntent().getStringExtra("URL");
            }
            // The list is handled in onNext, not onSuccess, and a null body leaves the screen
            // unfilled.
            Subscription test = api.getTest(url, new BaseSubscribe<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "onSuccess: " + result);
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    if (s != null) {
                        mInfo = new Gson().fromJson(s, ModularActivity.ErrorBookInfo.class);
                        setupViews();
                    }
                }

            });
            // The subscription is kept in the collection inherited from BaseActivity.
            subscription.add(test);
        }
    }

    private void setupViews() {
        // setupViews can run from a network callback after onDestroy, and then it does nothing.
        if (isDestroyed) {
        } else {
            binding.head.generalatyMiddle.setText(mInfo.getTitle());
            binding.tvDesc.setText(mInfo.getDesc());
            binding.tvBtn.setText(mInfo.getBtntext());
            // Removing old rows first means a second call rebuilds the list instead of adding rows
            // twice.
            binding.llContent.removeAllViews();
            LinearLayout.LayoutParams lp = null;
            int contentLength = mInfo.getData().size();
            for (int i = 0; i < contentLength; i++) {
                // A 0.5dp divider goes only before rows after the first, so 3 words give 3 rows
                // and 2 dividers.
                if (i > 0) {
                    View v = new View(this);
                    lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DisplayUtil.dp2px(this, 0.5F));
                    v.setBackgroundColor(getResources().getColor(R.color.dividerOfList));
                    binding.llContent.addView(v, lp);
                }
                final ItemKeywordErrorBookNBinding view = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_keyword_error_book_n, null, false);
                view.tvDate.setText(mInfo.getData().get(i).getWord());
                view.tvTitle.setText(mInfo.getData().get(i).getMeaning());
                // The index is stored as the tag so that one click lambda can tell which word was
                // tapped.
                view.getRoot().setTag(i);
                view.getRoot().setOnClickListener(v -> {
                    int pos = (int) v.getTag();
                    playingVoice(pos);
                });
                binding.llContent.addView(view.getRoot());
            }
            // The footer is hidden when the button text is empty or there are no words.
            if (TextUtils.isEmpty(mInfo.getBtntext()) || !(mInfo.getData().size() >= 1)) {
                binding.footer.setVisibility(View.GONE);
            } else {
                if (getIntent().getBooleanExtra("fromBookList", false)) { //从错词本列表进入时显示测试和背词两个按钮
                    binding.tvBtn.setVisibility(View.GONE);
                    binding.action.setVisibility(View.VISIBLE);
                    binding.test.setOnClickListener(v -> {
                        Intent intent = new Intent(ErrorBookAty.this, TestingAty.class);
                        // TestingAty gets the test URL plus the study URL, and this screen closes.
                        intent.putExtra("URL", mInfo.getTesturl());
                        intent.putExtra("test_to_study_URL", mInfo.getUrl());
                        startActivity(intent);
                        finish();
                    });
                    binding.exec.setOnClickListener(v -> {
                        Log.d("背单词", "onClick: " + mInfo.getUrl());
                        Intent intent = new Intent(ErrorBookAty.this, ModularWordActivity.class);
                        intent.putExtra("url", mInfo.getUrl());
                        startActivity(intent);
                        finish();
                    });
                } else {
                    binding.action.setVisibility(View.GONE);
                    binding.tvBtn.setVisibility(View.VISIBLE);
                    binding.tvBtn.setOnClickListener(v -> {
                        Log.d("获取到的Url", "onClick: " + mInfo.getUrl());
                        Intent intent = new Intent(ErrorBookAty.this, ModularWordActivity.class);
                        // If the info has no URL, the one saved under the "tvBtn" preference is
                        // used. This path does not finish, so Back returns to the list.
                        intent.putExtra("url", TextUtils.isEmpty(mInfo.getUrl()) ? SPU.getStringPreference(this, "tvBtn") : mInfo.getUrl());
                        startActivity(intent);
                    });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so a later setupViews call from the network reply is skipped.
        isDestroyed = true;
    }
}
