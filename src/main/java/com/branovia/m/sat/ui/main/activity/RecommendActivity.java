/*
 * Home screen that loads a recommendation payload, renders it, checks for a newer app version and
 * reports stored usage time. `initUi` runs on every resume and requests the payload. A successful
 * response whose `e` field is "9999" is posted as message 0 to `mHandler`. The handler, on the
 * main thread, fills the user header, the optional notice banner, the navigation grid and the
 * article list, and wires their clicks to `JPushConstant.startIntent`. `updateApp` runs once per
 * creation, and again alongside `initUi` when the inherited `network` flag is false at reconnect.
 * `onDestroy` uploads the accumulated usage time.
 */
package com.branovia.m.sat.ui.main.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.im.ConnectHelper;
import com.branovia.m.sat.databinding.HomerecommendFragmentBinding;
import com.branovia.m.sat.databinding.HomerecomItemoBinding;
import com.branovia.m.sat.databinding.HomerecomItemtBinding;
import com.branovia.m.sat.entity.HomeRecomBean;
import com.branovia.m.sat.util.constant.ConstUtil;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.sp.SPU;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.branovia.m.sat.util.ui.ScreenUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecommendActivity extends BaseActivity {
    HomerecommendFragmentBinding binding;
    private String TAGnet = "首页网络连接状态";
    /**
     * Log tag shared by the recommendation callback, the article click error path and the usage
     * upload callback.
     */
    String TAG = "获取到后台数据";

    /**
     * Runs after `onCreate` on first launch and again on every return to this screen, so the
     * payload is requested and the views are rebound each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.initUi();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `binding` must be assigned here before any handler message arrives, because
        // `handleMessage` dereferences it without a null check.
        binding = DataBindingUtil.setContentView(this, R.layout.homerecommend_fragment);
        ConnectHelper.connect(this);

        // The version check happens only here and in the reconnect path, not on every resume like
        // the payload load.
        this.updateApp();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {
        // Uses the `network` flag inherited from the base activity. While it is false, a
        // connection event reloads the payload and repeats the version check once, then sets the
        // flag so later connection events do nothing here.
        if (!network) {
            initUi();
            this.updateApp();
            network = true;
        }
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    private void initUi() {

        // The returned subscription goes into the inherited `subscription` container along with
        // the update and usage requests.
        Subscription sat = api.getRecommendSAT(new BaseSubscribe<HomeRecomBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(HomeRecomBean result) {
                Log.d(TAG, "onSuccess: ");
                if (result != null) {
                    // Only a non-null result whose `e` equals "9999" reaches the UI; any other
                    // result leaves the screen unchanged.
                    if ("9999".equals(result.getE())) {
                        // Rendering is handed to `mHandler` rather than done in this callback, so
                        // all view work runs on the looper the handler was created on.
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });

        subscription.add(sat);

    }

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main looper. `onBackPressed` also uses it to post the exit-flag reset.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // One `CookieUtil` per render, captured by the header click lambdas, so login
                    // state is read when a tap happens rather than when the data loads.
                    CookieUtil instance = new CookieUtil(RecommendActivity.this);
                    binding.scroll.setVisibility(View.VISIBLE);
                    HomeRecomBean homeRecomBean = (HomeRecomBean) msg.obj;
                    // The audio prefix preference is written only when the payload carries a
                    // non-empty value; otherwise any previously stored prefix is kept.
                    if (!TextUtils.isEmpty(homeRecomBean.getData().getEnv().getWords_audioprefix()))
                        SPU.setStringPreference(RecommendActivity.this, "BranoViaSatWordAudioNetPrefix", homeRecomBean.getData().getEnv().getWords_audioprefix());
                    HomeRecomBean.DataBean data = homeRecomBean.getData();
                    int widthTemp = ScreenUtil.getScreenWidth(App.getContext());
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                    // Each navigation cell gets an equal share of the screen width. For example, a
                    // 1080 px screen with 4 nav entries gives 270 px per cell. This assumes at
                    // least one nav entry.
                    param.width = widthTemp / data.getNav().size();

                    binding.txtName.setText(data.getUser().getUname());
                    binding.txtTime.setText(data.getUser().getAnnex());
                    if (StringUtil.isNotEmpty(data.getUser().getImg())) {
                        Picasso.with(RecommendActivity.this)
                                .load(data.getUser().getImg())
                                .placeholder(R.drawable.avart_load_photo)
                                .transform(new CircleTransform(RecommendActivity.this))
                                .into(binding.img);
                    }
                    // Only the first info entry is shown in the banner; any further entries are
                    // ignored.
                    if (data.getInfo()!=null&&data.getInfo().size()>0){
                        HomeRecomBean.DataBean.InfoBean infoBean = data.getInfo().get(0);
                        binding.rlJpush.setVisibility(View.VISIBLE);
                        binding.richtext.setRichText(infoBean.getContent());
                        binding.richtext.setOnClickListener(v -> {
                            JPushConstant.startIntent(RecommendActivity.this, infoBean.getProduct_type(), "url", infoBean.getUrl());
                        });
                        // Hiding the banner affects only the current view state; the next render
                        // shows it again if info is present.
                        binding.imgDelete.setOnClickListener(v -> {binding.rlJpush.setVisibility(View.GONE);});
                    }
                    // `debounce` emits a click only after 300 ms with no further click, so a quick
                    // double tap opens one screen. It emits off the main thread, so `observeOn`
                    // returns to it before starting activities.
                    RxView.clicks(binding.txtTime)
                            .debounce(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aVoid -> {
                                // Logged-out users are sent to the "4025" target instead of the
                                // user's own link.
                                if (!instance.isLogIn()) {
                                    JPushConstant.startIntent(RecommendActivity.this, "4025");
                                } else {
                                    String product_type = data.getUser().getProduct_type();
                                    String url = data.getUser().getUrl();
                                    JPushConstant.startIntent(RecommendActivity.this, product_type, "url", url);
                                }
                            });
                    RxView.clicks(binding.img)
                            .debounce(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aVoid -> {
                                if (!instance.isLogIn()) {
                                    JPushConstant.startIntent(RecommendActivity.this, "4025");
                                } else {
                                    Intent intent = new Intent(RecommendActivity.this, MineActivity.class);
                                    RecommendActivity.this.startActivity(intent);
                                }
                            });
                    RxView.clicks(binding.txtName)
                            .debounce(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aVoid -> {
                                if (!instance.isLogIn()) {
                                    // Unlike the other header taps, a logged-out tap on the name
                                    // also recolours the annex text before redirecting.
                                    binding.txtTime.setTextColor(RecommendActivity.this.getResources().getColor(R.color.detail_bt_color));
                                    JPushConstant.startIntent(RecommendActivity.this, "4025");
                                } else {
                                    Intent intent = new Intent(RecommendActivity.this, MineActivity.class);
                                    RecommendActivity.this.startActivity(intent);
                                }
                            });

                    // The span count equals the number of nav entries, so all entries sit in one
                    // row. Disabling vertical scrolling leaves scrolling to the enclosing `scroll`
                    // view.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(RecommendActivity.this, data.getNav().size(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.recyclerView.setLayoutManager(gridLayoutManager);
                    // `repeat(1)` binds the list once. The subscriber is called for each view
                    // holder the adapter binds and fills that cell.
                    new RxDataSource(data.getNav())
                            .repeat(1)
                            .bindRecyclerView(binding.recyclerView, R.layout.homerecom_itemo)
                            .subscribe(o -> {
                                SimpleViewHolder viewHolder = (SimpleViewHolder) o;
                                HomerecomItemoBinding itemoBinding = (HomerecomItemoBinding) viewHolder.getViewDataBinding();
                                HomeRecomBean.DataBean.NavBean navEntity = (HomeRecomBean.DataBean.NavBean) viewHolder.getItem();
                                itemoBinding.getRoot().setLayoutParams(param);
                                // The icon is loaded only for a non-empty URL; `getIncon()` must
                                // not be null here.
                                if (navEntity.getIncon().length() > 0) {
                                    Picasso.with(RecommendActivity.this)
                                            .load(navEntity.getIncon())
                                            .into(itemoBinding.imgRecycler);
                                }
                                itemoBinding.txtRecycler.setText(navEntity.getText());
                            });

                    binding.recyclerView.setOnItemClickListener((familiarRecyclerView, view, position) -> {
                        Log.d("点击内容块", "onNext: " + data.getNav().get(position).getUrl());
                        Log.d("点击内容块", "onNext: " + data.getNav().get(position).getProduct_type());
                        // A nav entry without a product type ignores the tap. Otherwise the entry
                        // URL and both audio settings from `env` are passed as extras.
                        if (data.getNav().get(position).getProduct_type() != null) {
                            JPushConstant.startIntent(RecommendActivity.this, data.getNav().get(position).getProduct_type(), "url", data.getNav().get(position).getUrl(), "words_audioprefix", data.getEnv().getWords_audioprefix(), "words_audiourl", data.getEnv().getWords_audiourl());
                        }
                    });

                    // Non-scrolling for the same reason as the grid, so the article list expands
                    // inside the outer scroll view.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecommendActivity.this, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };//创建线性布局
                    binding.Content.setLayoutManager(linearLayoutManager);
                    // The article image width is the screen width less 40 dp. For example, 1080 px
                    // at density 3 gives 1080 − 120 = 960 px.
                    int width = widthTemp - DisplayUtil.dp2px(App.getContext(), 40);
                    new RxDataSource(data.getList())
                            .repeat(1)
                            .bindRecyclerView(binding.Content, R.layout.homerecom_itemt)
                            .subscribe(o -> {
                                SimpleViewHolder viewHolder = (SimpleViewHolder) o;
                                HomerecomItemtBinding itemtBinding = (HomerecomItemtBinding) viewHolder.getViewDataBinding();
                                HomeRecomBean.DataBean.ListBeanX entity = (HomeRecomBean.DataBean.ListBeanX) viewHolder.getItem();

                                ViewGroup.LayoutParams params = itemtBinding.imgArticle.getLayoutParams();
                                // Keeps a 16:9 image box. With a width of 960 px, the height is
                                // 960 × 9 / 16 = 540 px.
                                params.height = (int) (width * 9 / 16f);
                                params.width = width;
                                itemtBinding.imgArticle.setLayoutParams(params);

                                // Each article group shows only its first sub-item; `getList()`
                                // must have at least one element.
                                if (entity.getList().get(0) != null) {
                                    if (entity.getList().get(0).getImg().length() > 0) {
                                        Picasso.with(RecommendActivity.this)
                                                .load(entity.getList().get(0).getImg())
                                                .placeholder(R.drawable.sat_class_loading_img)
                                                .into(itemtBinding.imgArticle);
                                    }
                                    itemtBinding.txtArtTitle.setText(entity.getList().get(0).getTitle());
                                    itemtBinding.txtArtContent.setText(entity.getList().get(0).getBreif());
                                    itemtBinding.txtPro.setText(entity.getList().get(0).getAnnex());
                                    itemtBinding.txtTitle.setText(entity.getTag());
                                }

                                // The section header is tappable only when the group has a URL;
                                // otherwise the `txtLookfor` label is hidden. A failure while
                                // starting the target is logged and shown as a short toast instead
                                // of propagating.
                                if (entity.getUrl() != null && entity.getUrl().length() > 0) {
                                    RxView.clicks(itemtBinding.rlTitle)
                                            .debounce(300, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(aVoid -> {
                                                try {
                                                    JPushConstant.startIntent(RecommendActivity.this, entity.getProduct_type(), "url", entity.getUrl());
                                                } catch (Exception e) {
                                                    Log.d(TAG, "onNext: " + e.getMessage());
                                                    Toast.makeText(RecommendActivity.this, "敬请期待~", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                } else {
                                    itemtBinding.txtLookfor.setVisibility(View.INVISIBLE);
                                }
                                // Tapping the detail area opens the first sub-item's own product
                                // type and URL, not the group's.
                                RxView.clicks(itemtBinding.rlDetail)
                                        .debounce(300, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aVoid -> {
                                            if (entity.getList().get(0) != null) {
                                                JPushConstant.startIntent(RecommendActivity.this, entity.getList().get(0).getProduct_type(), "url", entity.getList().get(0).getUrl());
                                            }
                                        });
                            });
                    break;
            }
        }
    };

    /**
     * Set by the first back press and cleared 2 seconds later by a delayed task posted on
     * `mHandler`.
     */
    private boolean mIsExit = false;

    @Override
    public void onBackPressed() {
        // A second back press within the 2 second window exits through `App`; otherwise the first
        // press only shows a hint.
        if (mIsExit) {
            App.getInstance().exit();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mIsExit = true;
            mHandler.postDelayed(() -> {
                mIsExit = false; // 超时重置退出状态
            }, 2000);
        }
    }

    /**
     * Shows the update dialog. The positive button only dismisses it, and the negative button
     * opens `updateUrl` with a VIEW intent.
     */
    private void update(String updateUrl, String intro) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("更新内容：\n\n" + intro + "\n").setTitle("更新提示");

        builder.setPositiveButton("取消", (dialog, which) -> {
        });

        builder.setNegativeButton("去更新", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(updateUrl);
            intent.setData(content_url);
            startActivity(intent);
        });
        builder.create().show();
    }

    private void doUpdate(String currVersion, String updateUrl, String intro) {
        // Both versions are parsed as floats, so a non-numeric version string throws
        // `NumberFormatException`. For example, an installed "1.2" and a remote "1.3" give 1.3 >
        // 1.2, so the dialog is shown.
        float oldV = Float.valueOf(ConstUtil.getVersionName(this));
        float newV = Float.valueOf(currVersion);

        if (newV > oldV) {
            // 如果线上版本高于当前版本，则提示更新
            update(updateUrl, intro);
        }
    }

    /**
     * The upgrade JSON is handled in `onNext` after `super.onNext`, and `onSuccess` is left empty.
     * `data` must contain `version`, `url` and `intro`; a missing key raises `JSONException`,
     * which is printed and the check is skipped.
     */
    private void updateApp() {
        // 获取版本更新信息
        Subscription updateSubscription = api.getResultString("https://server.satapp.example/api/sat/androidupgrade",
                new BaseSubscribe<String>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onNext(String r) {
                        super.onNext(r);
                        if (!TextUtils.isEmpty(r)) {
                            try {
                                JSONObject obj = new JSONObject(r).getJSONObject("data");
                                String currVersion = obj.getString("version");
                                String updateUrl = obj.getString("url");
                                String intro = obj.getString("intro");

                                doUpdate(currVersion, updateUrl, intro);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("App Update: Json ERROR");
                            }
                        }
                    }
                });

        subscription.add(updateSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Usage time is reported when the activity is destroyed, after the base cleanup has run.
        this.uploadUsageTime();
    }

    private void uploadUsageTime() {
        // A stored value of 0 or less sends no request. The value is divided by 1000 with integer
        // division and scaled by 1.05, then truncated. For example, 125500 gives 125, then 131.25,
        // then 131.
        long usageTime = SPU.getLongPreference(App.getContext(), "UsageTime", 0);
        if (usageTime > 0) {
            Subscription test = api.getTest("https://v.satapp.example/apihome/online?second=" + (long) ((usageTime / 1000) * 1.05), new BaseSubscribe<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "onSuccess: " + result);
                    if (result != null) {
                        // The stored counter is reset to 0 only when the response contains "9999".
                        // On any other response it is kept, so the next destroy reports it again.
                        if (result.contains("9999")) {
                            SPU.setLongPreference(App.getContext(), "UsageTime", 0);
                        }
                    }
                }
            });

            subscription.add(test);
        }
    }
}
