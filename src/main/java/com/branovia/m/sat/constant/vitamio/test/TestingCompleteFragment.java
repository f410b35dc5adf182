/*
 * Shows the result screen after a word test. It waits until both its view exists and a
 * TestingCompleteDataHolder has arrived, then fills in the learned, correct and minute counts,
 * animates a ring and a percentage label, and wires the buttons. The asyncCount counter gates
 * rendering so that onViewCreated and refreshData may arrive in either order. Clicks open the
 * wrong-word activity with the holder's URL, finish the host activity, or pass the holder's share
 * fields to the one-key share dialog through doShareAction.
 */
package com.branovia.m.sat.constant.vitamio.test;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyPunch;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.word.ErrorBookAty;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.branovia.m.sat.util.ui.ScreenUtil;
import com.squareup.picasso.Picasso;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class TestingCompleteFragment extends Fragment {
    private String TAG = "TestingCompleteFragment";
    private int asyncCount = 0;//有n个异步需要加载，这里是负责计数
    /**
     * Rendering happens on the call that finds asyncCount already equal to this value, which is
     * the second of the two events.
     */
    private final int asyncAmount = 1;//有n个异步需要加载
    private TestingCompleteDataHolder holder = null;
    TextView tvCheckWords;
    TextView tvRight;

    private ImageView iv_wei_bo;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keyword_complete_testing, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null holder means data has not arrived yet, so this only marks the view as ready;
        // otherwise refreshData runs now, finds asyncCount already at 1, and renders.
        if (holder == null) {
            asyncCount++;
        } else
            refreshData(holder);
    }

    /**
     * Stores the holder even when it cannot render yet, so that onViewCreated can replay it.
     * Trace: if data comes first, asyncCount goes from 0 to 1 and this returns, and the later
     * onViewCreated call sees 1 and renders. If the view comes first, asyncCount is already 1, so
     * this call renders at once.
     */
    public void refreshData(final TestingCompleteDataHolder holder) {
        this.holder = holder;
        if (asyncCount != asyncAmount) {
            asyncCount++;
            return;
        }
        View view = getView();
        view.findViewById(R.id.pb).setVisibility(View.GONE);
        view.findViewById(R.id.mMainView).setVisibility(View.VISIBLE);
        tvCheckWords = (TextView) view.findViewById(R.id.tvCheck);
        tvRight = (TextView) view.findViewById(R.id.tvRight);
        // Each count gets a unit character appended, and the span on that last character draws it
        // at half size; "20个", for example, shows 个 at 0.5x.
        SpannableString sNowLearn = new SpannableString(holder.nowlearn + "个");
        sNowLearn.setSpan(new RelativeSizeSpan(0.5f), sNowLearn.length() - 1, sNowLearn.length(), 0);
        ((TextView) view.findViewById(R.id.tvNowLearn)).setText(sNowLearn);
        SpannableString sRightCount = new SpannableString(holder.right + "个");
        sRightCount.setSpan(new RelativeSizeSpan(0.5f), sRightCount.length() - 1, sRightCount.length(), 0);
        ((TextView) view.findViewById(R.id.tvRightCount)).setText(sRightCount);
        SpannableString sMinute = new SpannableString(holder.minute + "分");
        sMinute.setSpan(new RelativeSizeSpan(0.5f), sMinute.length() - 1, sMinute.length(), 0);
        ((TextView) view.findViewById(R.id.tvMin)).setText(sMinute);
        final ColorfulRingProgressView crpv = (ColorfulRingProgressView) view.findViewById(R.id.crpv);
        // nowlearn and right must parse as floats; right "15" with nowlearn "20" gives 75.0.
        final float percent = Float.parseFloat(holder.right) / Float.parseFloat(holder.nowlearn) * 100;
        crpv.setPercent(percent);

        // The return leg takes 50 ms per point between 100 and the score, so a score of 75 gives
        // 25 × 50 = 1250 ms.
        final long animDuration = (long) ((100 - percent) * 50);
        // The ring first sweeps linearly to full. Its end listener then starts a second animator
        // back down to percent, so the ring settles on the score.
        ObjectAnimator animFull = ObjectAnimator.ofFloat(crpv, "percent", 0, 100);
        animFull.setInterpolator(new LinearInterpolator());
        animFull.setDuration(800);//奔跑一百个点需要800毫秒
        animFull.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator reverseAnim = ObjectAnimator.ofFloat(crpv, "percent", 100, percent);
                reverseAnim.setInterpolator(new LinearInterpolator());
                reverseAnim.setDuration(animDuration);
                reverseAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                reverseAnim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animFull.start();

        // The label counts from 0 to the truncated score over the whole 800 + animDuration span
        // (2050 ms for 75), so it reaches its final value when the ring settles. The decelerate
        // interpolator makes it climb fast at first, then slow.
        ValueAnimator textAnim = ValueAnimator.ofInt(0, (int) percent);
        textAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvRight.setText(((Integer) animation.getAnimatedValue()) + "%");
            }
        });
        textAnim.setInterpolator(new DecelerateInterpolator());
        textAnim.setDuration(800 + animDuration);
        textAnim.start();
        // A non-empty url means there are wrong words to review, and it is passed to ErrorBookAty
        // as the "URL" extra. Otherwise the same button only shows a short toast.
        if (!TextUtils.isEmpty(holder.url)) {
            tvCheckWords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ErrorBookAty.class);
                    intent.putExtra("URL", holder.url);
                    startActivity(intent);
                }
            });
        } else {
            tvCheckWords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "没有错词", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Retaking the test is handled by finishing the host activity.
        view.findViewById(R.id.tvAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        iv_wei_bo = (ImageView) view.findViewById(R.id.iv_wei_bo);

        // The share banner is shown only when the holder carries an image to load; clicking it
        // shares to the "SinaWeibo" platform.
        if (TextUtils.isEmpty(holder.shareImage)) {

            iv_wei_bo.setVisibility(View.GONE);

        }else {
            iv_wei_bo.setVisibility(View.VISIBLE);
            iv_wei_bo.setOnClickListener(onWeiBoShare);

            ViewGroup.LayoutParams layoutParams = iv_wei_bo.getLayoutParams();
            // The width is the screen width minus 64 dp, and the height is a fixed fraction of
            // that width. Both are written into the existing params object before Picasso loads
            // the image into the view.
            layoutParams.width = ScreenUtil.getScreenWidth(App.getContext()) - DisplayUtil.dp2px(App.getContext(), 64);
            layoutParams.height = (int) (layoutParams.width * 0.36065573f);

            Picasso.with(getActivity()).load(holder.shareImage).into(iv_wei_bo);

        }
    }

    public static TestingCompleteFragment newInstance() {

        TestingCompleteFragment fragment = new TestingCompleteFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Carries the result strings that refreshData and doShareAction read. Its fields are
     * package-private, so it is filled from within this package.
     */
    public static class TestingCompleteDataHolder {
        String nowlearn;
        String right;
        String minute;
        String wrongword;
        String url;
        String shareTitle;
        String shareContent;
        String shareImage;
        String shareUrl;
        String share_content_weibo;
    }

    private View.OnClickListener onWeiBoShare = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doShareAction("SinaWeibo");
        }
    };

    /**
     * Builds a one-key share for the given platform from the title, the host activity's
     * study_fragment view, the text, the URLs and the theme, then shows it. The generic
     * shareContent is used unless the platform is "SinaWeibo" and share_content_weibo is
     * non-empty, in which case that text replaces it.
     */
    private void doShareAction(String string) {
        ShareSDK.initSDK(getActivity());
        OnekeyPunch oks = new OnekeyPunch(0);

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 令编辑页面显示为Dialog模式
        oks.setSilent(false);

        oks.setTitle(holder.shareTitle);
        oks.setViewToShare(getActivity().findViewById(R.id.study_fragment));
        oks.setText(holder.shareContent);

        if ("SinaWeibo".equals(string)) {
            if (!TextUtils.isEmpty(holder.share_content_weibo)) {
                oks.setText(holder.share_content_weibo);
            }
        }

        oks.setUrl(holder.shareUrl);

        oks.setTitleUrl(holder.shareUrl);
        oks.setSite("示例网站");
        oks.setSiteUrl(holder.shareUrl);

        oks.setPlatform(string);
        oks.setTheme(OnekeyShareTheme.SKYBLUE);

        // 启动分享
        oks.show(getActivity());
    }


}
