/*
 * Shows a lesson's key-word list, sent as a SetStudyTimeEntity over rxBus, and lets the user add
 * each word to or remove it from a word book through api.addWord. A Handler ticks once a second
 * while the screen is resumed and counts the seconds in learnTime. The continue button writes that
 * count into the SaveAnswerBean from the intent as its stop time and opens LessonActivity.
 * onResume starts the tick and rebuilds the bus subscription through initUi, and onPause and
 * onDestroy cancel the pending tick. The entity stored on each bus event is the one addWord later
 * reads the lesson id from.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.WindowManager;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityKeywordBinding;
import com.branovia.m.sat.databinding.ItemKeywordBinding;
import com.branovia.m.sat.entity.SaveAnswerBean;
import com.branovia.m.sat.entity.SetStudyTimeEntity;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.AnimationUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 重点单词页面
 */

public class KeyWordActivity extends BaseActivity {
    private String TAG = "重点单词页面";
    private ActivityKeywordBinding binding;
    /**
     * Stays null until the first bus event arrives; the request map built in addWord reads the
     * lesson id from it.
     */
    private SetStudyTimeEntity entity;
    /**
     * Seconds counted while the screen is resumed. It is never reset, so time accumulates across
     * pauses: 5 seconds, then a pause, then 3 more gives 8.
     */
    private int learnTime = 0;
    private Subscription busSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_keyword);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts one tick chain per resume; each handled tick posts the next one.
        mHandler.sendEmptyMessageDelayed(0, 1000);
        initUi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending message ends the chain, because a new tick is only posted from
        // inside handleMessage.
        mHandler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(0);
    }

    /**
     * Created during construction on the main thread, so ticks are handled on the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    learnTime++;
                    Log.d("单词页面计时", "handleMessage: " + learnTime);
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    /**
     * 初始化页面
     */
    private void initUi() {
        // Read again on every initUi call; the continue-button handler below captures this
        // instance.
        SaveAnswerBean answerBean = getIntent().getParcelableExtra("SaveAnswerBean");
        // Drops the previous bus listener before subscribing again, so repeated resumes or
        // reconnects do not stack listeners that each rebuild the list.
        if (busSubscription != null) {
            subscription.remove(busSubscription);
        }
        busSubscription = rxBus.toObservable(SetStudyTimeEntity.class)
                .subscribe(e -> {
                    Log.d(TAG, "initUi: " + e.getE());
                    // Keeps the latest event so that later word taps send that lesson's id.
                    entity = e;
                    binding.scroll.smoothScrollBy(0, 0);
                    binding.txtTitle.setText(entity.getData().getWordlist().getTitle());
                    binding.txtContent.setText(entity.getData().getWordlist().getAnnex());
                    binding.rlKeyword.setAnimation(AnimationUtil.moveToViewLocation(1000));
                    // Vertical scrolling is turned off for the list itself, so it does not scroll
                    // on its own.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext(),
                            LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止滑动
                            return false;
                        }
                    };
                    binding.Content.setLayoutManager(linearLayoutManager);
                    RxDataSource<SetStudyTimeEntity.DataBean.WordlistBean.ListBeanXX> dataSource =
                            new RxDataSource<>(entity.getData().getWordlist().getList());
                    // Binds the word list to item_keyword rows; the subscriber runs for each row
                    // holder as it is bound and fills it from its item.
                    dataSource.repeat(1)
                            .bindRecyclerView(binding.Content, R.layout.item_keyword)
                            .subscribe(viewHolder -> {
                                ItemKeywordBinding dataBinding = (ItemKeywordBinding) viewHolder
                                        .getViewDataBinding();
                                SetStudyTimeEntity.DataBean.WordlistBean.ListBeanXX item = (SetStudyTimeEntity
                                        .DataBean.WordlistBean.ListBeanXX) viewHolder.getItem();

                                // Position is zero-based: the row at position 0 shows "1" and gets
                                // keyword_bg0, and position 1 shows "2" and gets keyword_bg1,
                                // alternating down the list.
                                int position = viewHolder.getPosition();
                                dataBinding.txtWord.setText(item.getWord());
                                dataBinding.txtMean.setText(item.getIntro());
                                dataBinding.txtNum.setText("" + (position + 1));
                                // An active value of 1 marks a word that is already in the word
                                // book; any other value shows it as not added.
                                if (item.getActive() == 1) {
                                    dataBinding.txtAdd.setText("已添加");
                                    dataBinding.imgAdd.setBackgroundResource(R.drawable
                                            .article_wordlist_add_icon2);
                                } else {
                                    dataBinding.txtAdd.setText("添加");
                                    dataBinding.imgAdd.setBackgroundResource(R.drawable
                                            .article_wordlist_add_icon);
                                }
                                if (position % 2 == 0) {
                                    dataBinding.ll.setBackgroundColor(getResources().getColor(
                                            R.color.keyword_bg0));
                                } else {
                                    dataBinding.ll.setBackgroundColor(getResources().getColor(
                                            R.color.keyword_bg1));
                                }
                                // A click listener is attached each time a row is bound. Debounce
                                // turns several taps within 300 ms into one. Because debounce
                                // delivers on a background scheduler, the result is moved back to
                                // the main thread before the views are touched.
                                RxView.clicks(dataBinding.ll).debounce(300,
                                        TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aVoid -> {
                                            // After any add or remove, the bottom button's label
                                            // changes to 继续.
                                            binding.BtnGo.setText("继续");
                                            // The label decides whether this tap sends "incr" or
                                            // "decr" and is flipped straight away without waiting
                                            // for the request; the item keeps the state, so the
                                            // list rebuilt on a return shows it.
                                            if (dataBinding.txtAdd.getText().equals("添加")) {
                                                addWords(item, "incr");
                                                item.setActive(1);
                                                dataBinding.txtAdd.setText("已添加");
                                                dataBinding.imgAdd.setBackgroundResource(R.drawable
                                                        .article_wordlist_add_icon2);
                                            } else {
                                                addWords(item, "decr");
                                                item.setActive(0);
                                                dataBinding.txtAdd.setText("添加");
                                                dataBinding.imgAdd.setBackgroundResource(R.drawable
                                                        .article_wordlist_add_icon);
                                            }
                                        });
                            });
                });
        // Tracked in the shared subscription container, from which the top of the next initUi call
        // removes it.
        subscription.add(busSubscription);
        // On tap, stores the counted seconds as the bean's stop time, passes the bean on to
        // LessonActivity, and closes this screen so going back does not return here.
        RxView.clicks(binding.BtnGo).subscribe(aVoid -> {
            answerBean.setStoptime(learnTime);
            Intent intent = new Intent(KeyWordActivity.this, LessonActivity
                    .class);
            intent.putExtra("SaveAnswerBean", answerBean);
            startActivity(intent);
            finish();
        });
    }

    /**
     * @param item 构建添加单词请求的参数
     */
    private Map addWord(SetStudyTimeEntity.DataBean.WordlistBean.ListBeanXX item, String Type) {
        // Request body: the lesson id from the stored entity, the word text and id, and type
        // "incr" to add or "decr" to remove.
        Map<String, Object> map = new HashMap<>();
        map.put("lessonid", entity.getData().getLessonid());
        map.put("words", item.getWord());
        map.put("type", Type);
        map.put("wordid", item.getId());
        return map;
    }

    /**
     * @param item 添加本单词到单词本
     */

    private void addWords(SetStudyTimeEntity.DataBean.WordlistBean.ListBeanXX item, String
            Type) {
        // The response is only logged. The row's label and item state have already changed before
        // the request completes, and a failed call does not change them back.
        Subscription addWord = api.addWord(addWord(item, Type), new
                BaseSubscribe<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("addWords", "onSuccess: " + result);
                    }
                });
        // Kept in the same container as the bus listener.
        subscription.add(addWord);
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {
        // Rebuilds the screen on reconnect only while the inherited network flag is false.
        if (!network) {
            initUi();
        }
    }

    /**
     * Losing the connection leaves the screen unchanged.
     */
    @Override
    protected void onNetworkDisConnected() {

    }
}
