/*
 * Shows the user's list of unknown words and offers a test on them. On every resume it checks
 * login, handing off to JPushConstant and closing when logged out, and otherwise requests the url
 * from the launching intent. The reply is parsed with Gson into an ErrorWordBean whose title,
 * annex and word list fill the header, summary and a numbered list. The go button opens
 * ErrorWordTestActivity with the parsed bean and the source url.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityErrorwordBinding;
import com.branovia.m.sat.databinding.ItemErrorwordBinding;
import com.branovia.m.sat.entity.ErrorWordBean;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ErrorWordActivity extends BaseActivity {

    ActivityErrorwordBinding binding;
    String url;
    /**
     * Log tag for the resume and success log lines.
     */
    String TAG="我的生词本";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_errorword);
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: "+url );

        CookieUtil cookieUtil=new CookieUtil(this);
        // When logged out the screen starts the "4025" target through JPushConstant and closes;
        // the return keeps the request from being made.
        if(!cookieUtil.isLogIn()) {
            JPushConstant.startIntent(this,"4025");
            finish();
            return;
        }

        // No request is made for a null or empty url, and the screen stays as laid out.
        if(StringUtil.isNotEmpty(url)){
            Subscription test = api.getTest(url, new BaseSubscribe<String>() {
                @Override
                public void onSuccess(String result) {

                    Log.d(TAG, "onSuccess: " + result);
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    if (s == null) return;

                    Gson gson = new Gson();
                    ErrorWordBean errorWordBean = gson.fromJson(s, ErrorWordBean.class);
                    ErrorWordBean.DataBean data = errorWordBean.getData();
                    binding.txtTitle.setText(data.getTitle());
                    // A null or empty list hides the list view, shows the placeholder text and
                    // hides the button; INVISIBLE keeps the button's space in the layout.
                    if (data.getList() == null || data.getList().size() <= 0) {
                        binding.Content.setVisibility(View.GONE);
                        binding.txtContent.setText("暂无生词");
                        binding.BtnGo.setVisibility(View.INVISIBLE);
                    } else {
                        binding.txtContent.setText(data.getAnnex());
                        binding.Content.setVisibility(View.VISIBLE);
                        binding.BtnGo.setVisibility(View.VISIBLE);
                        // Vertical scrolling is turned off in the layout manager, so the list
                        // never scrolls on its own.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ErrorWordActivity.this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        binding.Content.setLayoutManager(linearLayoutManager);
                        // Binds the words to the list with one item_errorword row each and fills
                        // each row as it is bound.
                        new RxDataSource<>(data.getList()).repeat(1).bindRecyclerView(binding.Content, R.layout.item_errorword).subscribe(holder -> {
                            ItemErrorwordBinding viewDataBinding = (ItemErrorwordBinding) holder.getViewDataBinding();
                            ErrorWordBean.DataBean.ListBean model = (ErrorWordBean.DataBean.ListBean) holder.getItem();
                            int position = holder.getPosition();
                            // Rows are numbered from 1, so position 0 shows "1" and position 4
                            // shows "5".
                            viewDataBinding.txtId.setText(position + 1 + "");
                            viewDataBinding.txtTitle.setText(model.getWord());
                            viewDataBinding.txtNum.setText(model.getTrans());
                        });
                        binding.Content.setOnItemClickListener((parent, view, position) -> {
                        });
                        // debounce passes a click only after 300 ms without another, so a quick
                        // double tap opens one test; the result is moved to the main thread before
                        // the activity is started.
                        RxView.clicks(binding.BtnGo).debounce(300,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(grid1 -> {
                            Intent intent = new Intent(ErrorWordActivity.this, ErrorWordTestActivity.class);
                            // The parsed bean is passed whole as an extra, with the list url as
                            // fromUrl.
                            intent.putExtra("ErrorWordBean", errorWordBean);
                            intent.putExtra("fromUrl", url);
                            startActivity(intent);
                        });
                    }
                }
            });
            // Kept in the inherited subscription collection along with the activity's other
            // requests.
            subscription.add(test);
        }

    }
}
