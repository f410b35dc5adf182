/*
 * Shows the results screen after a word-study session: words learned, minutes spent, and a ring
 * and counter animated to the share of correct answers, with buttons to review words, restart, go
 * back or share. Result data reaches the fragment through refreshData, which can be called before
 * or after the view exists. asyncCount counts these two events so the view is filled once both
 * have happened. Sharing opens a popup whose platform buttons call doShareAction, which builds the
 * share from fields of the stored dataHolder.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyPunch;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout;
import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.databinding.FragmentKeywordCompleteBinding;
import com.branovia.m.sat.ui.main.activity.ModularActivity;
import com.branovia.m.sat.ui.main.activity.ModularWordActivity;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.branovia.m.sat.util.ui.ScreenUtil;
import com.squareup.picasso.Picasso;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.util.ArrayList;

public class CompleteFragment extends Fragment {

    private FragmentKeywordCompleteBinding binding;
    TextView tvShare, tvCheck, tvAgain, tvRight, tvCount, tvBack;
    /**
     * Counts how many of the two events have happened: the view being created and data arriving.
     * The view is filled when refreshData sees a value of 1.
     */
    private int asyncCount = 0;
    private final int asyncAmount = 1;
    ColorfulRingProgressView crpv;
    //数据异步加载
    View mMainView;
    ProgressBar pb;

    /**
     * Holds the latest data passed to refreshData. It stays null until then, which tells
     * onViewCreated whether data came first.
     */
    RefreshDataHolder dataHolder = null;

    public static CompleteFragment newInstance() {
        CompleteFragment completeFragment = new CompleteFragment();
        return completeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyword_complete, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getActivity().findViewById(R.id.generalaty_middle)).setText("任务完成");
        // With no data yet, only record that the view now exists. If data arrived earlier, the
        // count is already 1, so calling refreshData fills the view at once.
        if (dataHolder == null) {
            asyncCount++;
        } else {
            refreshData(dataHolder);
        }
    }

    /**
     * Stores the holder on every call. If the view is not ready, it only advances asyncCount;
     * otherwise it fills the views and starts the animations. Either order works: view then data
     * takes the count from 0 to 1 in onViewCreated, and data then view takes it to 1 here before
     * onViewCreated calls back in.
     */
    public void refreshData(RefreshDataHolder dataHolder) {
        this.dataHolder = dataHolder;
        if (asyncCount != 1) {
            asyncCount++;
        } else {
            final View view = getView();
            tvShare = (TextView) view.findViewById(R.id.tvShare);
            tvCheck = (TextView) view.findViewById(R.id.tvCheck);
            tvAgain = (TextView) view.findViewById(R.id.tvAgain);
            tvRight = (TextView) view.findViewById(R.id.tvRight);
            tvCount = (TextView) view.findViewById(R.id.tvCount);
            tvBack = (TextView) view.findViewById(R.id.tvBack);

            SpannableString sNowLearn = new SpannableString(dataHolder.nowlearn + "个");
            // Shrinks only the last character, the unit, to half size, so "12个" shows the number
            // at full size.
            sNowLearn.setSpan(new RelativeSizeSpan(0.5f), sNowLearn.length() - 1, sNowLearn.length(), 0);
            ((TextView) view.findViewById(R.id.tvNowLearn)).setText(sNowLearn);

            SpannableString sMinute = new SpannableString(dataHolder.minute + "分");
            sMinute.setSpan(new RelativeSizeSpan(0.5f), sMinute.length() - 1, sMinute.length(), 0);
            ((TextView) view.findViewById(R.id.tvMin)).setText(sMinute);

            crpv = (ColorfulRingProgressView) view.findViewById(R.id.crpv);

            //异步加载数据
            mMainView = view.findViewById(R.id.mMainView);
            pb = (ProgressBar)view.findViewById(R.id.pb);
            SlidingRelativeLayout root = (SlidingRelativeLayout)view.findViewById(R.id.completeMainView);
            // The progress bar acts as a loading placeholder; removing it and showing the main
            // view replaces it with the results.
            root.removeView(pb);
            mMainView.setVisibility(View.VISIBLE);

            tvCount.setText("全部 " + dataHolder.count);
            tvRight.setText("" + dataHolder.right);

            // right and count must hold numeric text, since parsing throws otherwise. For example
            // right "8" and count "10" give 80, so backDuration is (100 - 80) * 50 = 1000 ms.
            final float percent = Float.parseFloat(dataHolder.right) / Float.parseFloat(dataHolder.count) * 100;
            crpv.setPercent(percent);
            final long backDuration = (long) ((100 - percent) * 50);
            // The ring first fills from 0 to 100 over 800 ms. When that ends, the listener
            // animates it back down to the real percent over backDuration, so lower scores take
            // longer to fall back.
            ObjectAnimator animFull = ObjectAnimator.ofFloat(crpv, "percent", 0, 100);
            animFull.setInterpolator(new LinearInterpolator());
            animFull.setDuration(800);
            animFull.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Starts only after the fill animation ends, so the ring shows the true
                    // percent once both steps finish.
                    ObjectAnimator animBack = ObjectAnimator.ofFloat(crpv, "percent", 100, percent);
                    animBack.setInterpolator(new LinearInterpolator());
                    animBack.setDuration(backDuration);
                    animBack.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animBack.start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animFull.start();

            // right must hold an integer for parseInt. The counter runs for 800 + backDuration ms,
            // for example 1800 ms at 80 percent, so it settles at the same time as the ring.
            final ValueAnimator textAnim = ValueAnimator.ofInt(0, Integer.parseInt(dataHolder.right));
            textAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    tvRight.setText("" + (Integer) valueAnimator.getAnimatedValue());
                }
            });
            textAnim.setInterpolator(new DecelerateInterpolator());
            textAnim.setDuration(800 + backDuration);
            textAnim.start();

            tvShare.setOnClickListener(onShareClickListener);
            tvBack.setOnClickListener(onClickListener);
            tvCheck.setOnClickListener(onClickListener);
            tvAgain.setOnClickListener(onClickListener);

            // A non-empty shareImage both shows the Weibo banner and makes tapping it share to
            // SinaWeibo. Otherwise the banner is hidden.
            if (!TextUtils.isEmpty(dataHolder.shareImage)) {
                binding.ivWeiBo.setVisibility(View.VISIBLE);
                binding.ivWeiBo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doShareAction("SinaWeibo");
                    }
                });
                ViewGroup.LayoutParams layoutParams = binding.ivWeiBo.getLayoutParams();
                // Width is the screen width minus 64 dp, and height is a fixed fraction of that
                // width. For example, 1000 px wide gives a height of 360 px after the int cast.
                layoutParams.width = ScreenUtil.getScreenWidth(App.getContext()) - DisplayUtil.dp2px(App.getContext(), 64f);
                layoutParams.height = (int) (layoutParams.width * 0.36065573f);

                Picasso.with(App.getContext())
                        .load(dataHolder.shareImage)
                        .into(binding.ivWeiBo);
            } else {
                binding.ivWeiBo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by the tvBack, tvCheck and tvAgain buttons and dispatched by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.tvCheck:
                    //单词回顾
                    intent = new Intent(getActivity(), ErrorBookAty.class);
                    ModularActivity.ErrorBookInfo errorBookInfo = new ModularActivity.ErrorBookInfo();
                    errorBookInfo.setBtntext("去复习");
                    errorBookInfo.setTitle("单词回顾");
                    // Passes on the url the hosting activity was started with.
                    errorBookInfo.setUrl(getActivity().getIntent().getStringExtra("url"));
                    // The cast requires the host to be a ModularWordActivity, which supplies the
                    // words to review. Their count goes into the description.
                    ArrayList<ModularActivity.ErrorBookInfo.DataEntity> dataEntity = ((ModularWordActivity) getActivity()).getReviewDataList();
                    errorBookInfo.setDesc("累计" + dataEntity.size() + "单词");
                    errorBookInfo.setData(dataEntity);
                    intent.putExtra("data", errorBookInfo);
                    getActivity().startActivity(intent);
                    break;
                case R.id.tvAgain:
                    // Restarts the study screen with the same url and finishes the current one, so
                    // back does not return to this result.
                    intent = new Intent(getActivity(), ModularWordActivity.class);
                    intent.putExtra("url", getActivity().getIntent().getStringExtra("url"));
                    getActivity().startActivity(intent);
                    getActivity().finish();
                    break;
                case R.id.tvBack:
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the platform chooser popup instead of sharing directly.
     */
    private View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            initPunchPopWindow();
        }
    };

    /**
     * All values are kept as text. right and count are parsed as numbers in refreshData.
     * shareImage controls the Weibo banner. The share fields feed doShareAction.
     */
    static class RefreshDataHolder {
        String minute;  //总共花费的时间
        String nowlearn;    //本次学习单词数
        String wrongword;   //错词数目
        String right;   //正确数目
        String count;   //总共的单词数目
        String url;

        String shareTitle;
        String shareContent;
        String shareUrl;
        String shareImage;
        /**
         * When non-empty, replaces shareContent as the text shared to SinaWeibo only.
         */
        String share_content_weibo;
    }


    /**
     * Groups a title, content text and url passed in through the constructor.
     */
    class ShareData {
        String shareTitle;
        String shareContent;
        String shareUrl;

        public ShareData(String shareTitle, String shareContent, String shareUrl) {
            this.shareTitle = shareTitle;
            this.shareContent = shareContent;
            this.shareUrl = shareUrl;
        }
    }

    /**
     * Builds a full-screen popup from popupwindow_of_review and shows it at the bottom centre of
     * the activity's decor view. Each platform button shares to its platform and then dismisses.
     * The cancel button and the surrounding area only dismiss.
     */
    private void initPunchPopWindow() {
        final PopupWindow window = new PopupWindow(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_of_review, null);

        TextView title = (TextView) view.findViewById(R.id.punchTvTitle);
        title.setText("分享");
        view.findViewById(R.id.punch_wechat_moment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShareAction("WechatMoments");
                window.dismiss();
            }
        });

        view.findViewById(R.id.punch_sina_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("点击了doShareAction", "onClick: ");
                doShareAction("SinaWeibo");
                window.dismiss();
            }
        });
        view.findViewById(R.id.punch_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShareAction("Wechat");
                Log.d("点击了doShareAction", "onClick: ");
                window.dismiss();
            }
        });

        view.findViewById(R.id.punch_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        view.findViewById(R.id.punch_other_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setContentView(view);
        // Both dimensions are MATCH_PARENT, so punch_other_area can cover the rest of the screen
        // and dismiss the popup when tapped.
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.AnimFade);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Reads share fields from dataHolder. The share buttons are only wired after refreshData has
     * stored it, so it is set by the time this runs. ShareSDK is initialised on every call before
     * the share object is built.
     */
    private void doShareAction(String platform) {
        ShareSDK.initSDK(getActivity());
        OnekeyPunch oks = new OnekeyPunch(0);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 是否直接分享（true则直接分享）
        oks.setSilent(false);
        // The same shareTitle is used for all platforms.
        oks.setTitle(dataHolder.shareTitle);
        // 分享图片
        oks.setViewToShare(getActivity().findViewById(R.id.study_fragment));

        // text是分享文本，所有平台都需要这个字段
        oks.setText(dataHolder.shareContent);
        // The platform name must match exactly, for example "SinaWeibo". A blank weibo text keeps
        // the general shareContent.
        if ("SinaWeibo".equals(platform) && !TextUtils.isEmpty(dataHolder.share_content_weibo)) {
            oks.setText(dataHolder.share_content_weibo);
        }
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(dataHolder.shareUrl);
        // titleUrl是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl(dataHolder.shareUrl);
        // 分享内容的网站名称
        oks.setSite("示例网站");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(dataHolder.shareUrl);
        // Targets the single chosen platform, so show opens that platform's share rather than a
        // list.
        oks.setPlatform(platform);
        oks.setTheme(OnekeyShareTheme.SKYBLUE);
        oks.show(getActivity());
    }
}
