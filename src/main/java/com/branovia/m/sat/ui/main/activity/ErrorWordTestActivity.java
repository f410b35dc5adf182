/*
 * Runs a card-by-card review of a word list. The list comes as a parcelable in the launching
 * intent, or is fetched again from fromUrl, and initUi binds it to a RecyclerView that can't be
 * scrolled by touch, so cards change only through the remember and not-remember buttons. Each
 * press moves the counter on and, after a 100 ms delay, drops the head of mList and refreshes the
 * adapter; a remember press also sends the word id to the list's wipe URL. On the last card the
 * row gives way to an end panel built from num and size, and the retry button rebuilds everything
 * through initUi.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityErrorwordtestBinding;
import com.branovia.m.sat.databinding.ItemErrorwordtestBinding;
import com.branovia.m.sat.entity.ErrorWordBean;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.AnimationUtil;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Click handlers observe on the main thread and mHandler posts to the looper it was created on, so
 * num, mList and the views are touched only from the UI thread.
 */
public class ErrorWordTestActivity extends BaseActivity {

    private ActivityErrorwordtestBinding binding;
    private RxDataSource<ErrorWordBean.DataBean.ListBean> rxDataSource;
    private String TAG = "ErrorWordTestActivity";
    private List<ErrorWordBean.DataBean.ListBean> mList;
    /**
     * Reset to 0 by initUi and raised only by remember presses; size - num is what the end panel
     * reports as still left.
     */
    private int num = 0;// 记得个数
    private int size;// 单词总数

    /**
     * Kept from the intent so getBean can request a fresh list from the same address.
     */
    private String fromUrl;

    /**
     * An empty Handler used only for postDelayed; it is created with the activity, so its
     * callbacks run on the main thread.
     */
    private Handler mHandler = new Handler() {
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_errorwordtest);
        // Without this extra nothing is bound, and only the close button does anything.
        ErrorWordBean errorWordBean = getIntent().getParcelableExtra("ErrorWordBean");
        fromUrl = getIntent().getStringExtra("fromUrl");
        if (errorWordBean != null) {
            ErrorWordBean.DataBean data = errorWordBean.getData();
            initUi(data);
        }
        // 关闭
        RxView.clicks(binding.imgDelete).debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Debounce emits only after 300 ms without another tap, so a double tap closes once,
            // 300 ms after the last tap.
            finish();
        });

    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Rebuilds the review from data. It is called from onCreate and again by getBean on retry, so
     * each call resets num and size and binds a new data source. A null or empty list updates only
     * the title and leaves the old cards and counter in place.
     */
    private void initUi(ErrorWordBean.DataBean data) {
        binding.txtTitle.setText(data.getTitle());
        if (data.getList() != null && data.getList().size() > 0) {
            num = 0;
            size = data.getList().size();
            // The counter is 1-based: with 5 words it starts at 1/5.
            binding.txtNum.setText("1" + "/" + size);
            // Touch scrolling is off, so cards move only when the handlers change the data set,
            // and the card shown stays at the head of mList.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            binding.Content.setLayoutManager(linearLayoutManager);
            mList = new ArrayList<>();
            // Copied, so removals during the review leave the bean's own list untouched.
            mList.addAll(data.getList());
            Log.d(TAG, "onCreate: " + mList.size());
            // Collects each word marked as not remembered in this pass.
            List<ErrorWordBean.DataBean.ListBean> mNotReList = new ArrayList<>();                  // 未记住的单词
            rxDataSource = new RxDataSource<ErrorWordBean.DataBean.ListBean>(mList);
            rxDataSource.repeat(1)
                    .bindRecyclerView(binding.Content, R.layout.item_errorwordtest)
                    .subscribe(viewHolder -> {
                        ErrorWordBean.DataBean.ListBean item = viewHolder.getItem();
                        ItemErrorwordtestBinding dataBinding = (ItemErrorwordtestBinding) viewHolder.getViewDataBinding();
                        Log.d("文字过长的时候", "initUi: " + item.getWord().length());
                        // Words longer than 20 characters get a 52 px heading instead of 72 px,
                        // both passed through DisplayUtil.px2dp; the meaning stays at 36 either
                        // way.
                        if (item.getWord().length() > 20) {
                            dataBinding.txtWord.setTextSize(DisplayUtil.px2dp(this, 52));
                            dataBinding.txtMean.setTextSize(DisplayUtil.px2dp(this, 36));
                            dataBinding.txtWord.setText(item.getWord());
                            dataBinding.txtMean.setText(item.getTrans());
                            dataBinding.richtext.setText(item.getExample());
                        } else {
                            dataBinding.txtWord.setTextSize(DisplayUtil.px2dp(this, 72));
                            dataBinding.txtMean.setTextSize(DisplayUtil.px2dp(this, 36));
                            dataBinding.txtWord.setText(item.getWord());
                            dataBinding.txtMean.setText(item.getTrans());
                            dataBinding.richtext.setText(item.getExample());
                        }
                        // 单个记得
                        RxView.clicks(dataBinding.remember).debounce(300, TimeUnit.MILLISECONDS).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                                    // Counted before the last-card check, so the end panel already
                                    // includes this word.
                                    num = num + 1;
                                    if (mList.size() != 1) {
                                        // Shows the number of the next card. With size 5 and mList
                                        // still holding 5, 5 - 5 + 2 gives 2/5; mList shrinks only
                                        // after the delay, so its current size is used here.
                                        binding.txtNum.setText(size - mList.size() + 2 + "/" + size);
                                        // After 100 ms the list slides in, the predicate given to
                                        // first removes the head of mList, and the shortened list
                                        // becomes the data set before the adapter redraws.
                                        mHandler.postDelayed(() -> {
                                            AnimationUtil.slideInFromRight(App.getContext(), binding.Content);
                                            rxDataSource.first(listBean -> mList.remove(listBean))
                                                    .updateDataSet(mList).updateAdapter();
                                        }, 100);

                                        // 接口 删除该单词
                                        HashMap<String, String> params = new HashMap<>();
                                        // The id goes as a string under wordid to the list's wipe
                                        // URL; the reply is only logged.
                                        params.put("wordid", item.getId() + "");
                                        Subscription subscription1 = api.rememberWord(data.getWipeurl(), params, new BaseSubscribe<String>() {
                                            @Override
                                            public void onSuccess(String s) {
                                                Log.d(TAG, "onSuccess: " + s);
                                            }
                                        });
                                        subscription.add(subscription1);
                                    } else {
                                        Log.d("记得最后一个", "onCreate: ");
                                        // The last card is not removed: its row is hidden and the
                                        // end panel in the same item is shown instead.
                                        dataBinding.rl.setVisibility(View.GONE);
                                        dataBinding.llLast.setVisibility(View.VISIBLE);
                                        dataBinding.txtEnd.setText("复习完毕");

                                        // 接口 删除该单词
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("wordid", item.getId() + "");
                                        Subscription subscription1 = api.rememberWord(data.getWipeurl(), params, new BaseSubscribe<String>() {
                                            @Override
                                            public void onSuccess(String s) {
                                                Log.d(TAG, "onSuccess: " + s);
                                            }
                                        });
                                        subscription.add(subscription1);

                                        // Traced with size 5: num 5 means every word was
                                        // remembered, so the retry button is hidden; num 4 shows
                                        // only the remembered count; num 2 also shows that 3 words
                                        // remain in the word book.
                                        if (size - num == 0) {
                                            dataBinding.BtnGo.setVisibility(View.GONE);
                                            dataBinding.txtRe.setText(Html.fromHtml("本次复习记住了<font color='#0085cf'>" + num + "</font>词"));
                                        } else {
                                            if (num == size - 1) {
                                                dataBinding.txtRe.setText(Html.fromHtml("本次复习记住了<font color='#0085cf'>" + num + "</font>词"));
                                            } else {
                                                dataBinding.txtRe.setText(Html.fromHtml("本次复习记住了<font color='#0085cf'>" + num + "</font>词"));
                                                dataBinding.txtNotRe.setText(Html.fromHtml("生词本还有<font color='#0085cf'>" + (size - num) + "</font>词"));
                                            }
                                        }
                                    }
                                });

                        // 单个不记得
                        RxView.clicks(dataBinding.notRemember).debounce(300, TimeUnit.MILLISECONDS).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                                    // Not counted in num, so this word stays in size - num.
                                    mNotReList.add(item);
                                    if (mList.size() != 1) {
                                        // Same next-card formula as the remember handler, and the
                                        // removal is likewise delayed, but no request is sent.
                                        binding.txtNum.setText(size - mList.size() + 2 + "/" + size);
                                        mHandler.postDelayed(() -> {
                                            AnimationUtil.slideInFromRight(App.getContext(), binding.Content);
                                            rxDataSource.first(listBean -> mList.remove(listBean))
                                                    .updateDataSet(mList).updateAdapter();
                                        }, 100);
                                    } else {
                                        Log.d("不记得最后一个", "onCreate: ");
                                        dataBinding.rl.setVisibility(View.GONE);
                                        dataBinding.llLast.setVisibility(View.VISIBLE);
                                        dataBinding.txtEnd.setText("复习完毕");
                                        // This word wasn't remembered, so num is at most size - 1
                                        // here; at exactly size - 1 only the remembered count is
                                        // shown, otherwise the remaining count as well.
                                        if (num == size - 1) {
                                            dataBinding.txtRe.setText(Html.fromHtml("本次复习记住了<font color='#0085cf'>" + num + "</font>词"));
                                        } else {
                                            dataBinding.txtRe.setText(Html.fromHtml("本次复习记住了<font color='#0085cf'>" + num + "</font>词"));
                                            dataBinding.txtNotRe.setText(Html.fromHtml("生词本还有<font color='#0085cf'>" + (size - num) + "</font>词"));
                                        }
                                    }

                                });

                        // 再试一次 重新获取试题
                        RxView.clicks(dataBinding.BtnGo).debounce(300, TimeUnit.MILLISECONDS).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                            // Retry replaces the whole review with a freshly fetched list.
                            getBean();
                        });
                    });
        }
    }

    /**
     * Requests a new list from fromUrl. The parsing happens in onNext, after calling super;
     * onSuccess only logs.
     */
    private void getBean() {
        Subscription subscription1 = api.getTest(fromUrl, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "onSuccess: " + s);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (s != null) {
                    // Parses the raw reply with Gson into the same bean the intent carries, and
                    // hands its data to initUi, which resets the counters.
                    ErrorWordBean errorWordBean = new Gson().fromJson(s, ErrorWordBean.class);
                    ErrorWordBean.DataBean data = errorWordBean.getData();
                    initUi(data);
                }
            }
        });
        // Collected in subscription, as the remember requests are.
        subscription.add(subscription1);

    }
}
