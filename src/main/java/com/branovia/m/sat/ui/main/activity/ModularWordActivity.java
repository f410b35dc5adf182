/*
 * Loads a word-study list from a URL and walks the user through it one fragment at a time. The
 * network result goes through a main-thread Handler, which obtains a StudyTaskManager, adds the
 * first word's fragment and sets the title. Each answer then comes back through
 * onFragmentInteraction, which asks the task manager for the next fragment and swaps it in through
 * performFragmentTrans, either at once or 100 ms later on a Timer. The willLoadFragment and
 * pendingTrans fields hold back fragment changes while the screen is stopped, and onStart replays
 * them. The isCompleted field decides whether pausing or going back reports an unfinished session
 * through handleCompleteMessageTransfer(false).
 */
package com.branovia.m.sat.ui.main.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.desarrollodroide.libraryfragmenttransactionextended.FragmentTransactionExtended;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.vitamio.word.CompleteFragment;
import com.branovia.m.sat.constant.vitamio.word.KeyWordBaseFragment;
import com.branovia.m.sat.constant.vitamio.word.StudyTaskManager;
import com.branovia.m.sat.constant.vitamio.word.WordExecListInfo;
import com.branovia.m.sat.constant.vitamio.word.WordKey;
import com.branovia.m.sat.databinding.ActivityModularWordBinding;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;

public class ModularWordActivity extends BaseActivity implements KeyWordBaseFragment.OnFragmentInteractionListener {
    private String TAG = "高频1000词背单词页面";

    private ActivityModularWordBinding binding;
    private StudyTaskManager taskManager;
    public WordKey wordKey;
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so
     * handleMessage runs on the main thread; the network callback posts what 0 here so all
     * fragment and view work happens there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    WordExecListInfo entity = (WordExecListInfo) msg.obj;
                    // taskManager stays null until this message arrives, which is why onStart
                    // checks it for null before using it.
                    taskManager = StudyTaskManager.getInstance(subscription);
                    taskManager.init(ModularWordActivity.this, entity);
                    initFirstFragmentToAty();

                    // From here on an unfinished session is reported when the screen is paused or
                    // the back key is pressed.
                    isCompleted = false;
                    binding.generalatyMiddle.setText(entity.getTitle());
                    break;
            }
        }
    };
    /**
     * Cleared in onStop and set again in onStart. A list that arrives after the screen has stopped
     * adds its first fragment in onStart.
     */
    private boolean willLoadFragment = true;
    /** A delayed fragment change that came due while the screen was stopped; onStart commits it. */
    private FragmentTransactionExtended pendingTrans;

    private Timer timer = new Timer();
    private TimerTask timerTask;

    /**
     * Starts true, so leaving before any list has loaded reports nothing and never touches the
     * still-null taskManager.
     */
    private boolean isCompleted = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modular_word);
        CookieUtil cookieUtil = new CookieUtil(this);
        // Without a login, this opens another screen through JPushConstant and closes; initUi
        // never runs, so no request is made.
        if (!cookieUtil.isLogIn()) {
            JPushConstant.startIntent(ModularWordActivity.this, "4025");
            finish();
        } else {
            initUi();
        }
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initUi() {
        String url = "http://v.app.example/apiword/test";
        // The "url" extra replaces the default; an extra that is present but null leaves url null,
        // and the request below is then skipped.
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        Log.d(TAG, "initUi: " + url);

        if (url != null) {
            Subscription word = api.getModularWord(url, new BaseSubscribe<WordExecListInfo>() {
                @Override
                public void onSuccess(WordExecListInfo result) {
                    if (result != null) {
                        // Only a result whose getE() equals "9999" reaches the handler; a null or
                        // any other result is dropped and the progress bar stays on screen.
                        if (result.getE().equals("9999")) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 0;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            });
            // Kept in the shared subscription, the same object that is later passed to
            // StudyTaskManager.getInstance.
            subscription.add(word);
        }
    }

    /**
     * 初始化fragment，只调用一次
     */
    private void initFirstFragmentToAty() {
        // Does nothing while the screen is stopped; onStart calls it again as long as the progress
        // bar is still visible.
        if (willLoadFragment) {
            wordKey = taskManager.getNextWord();
            if (wordKey == null) {
                Toast.makeText(this, "Err With WordList", Toast.LENGTH_SHORT).show();
            } else {
                Fragment fragment = taskManager.loadFragment(wordKey, wordKey.getCurrStatus());
                getFragmentManager().beginTransaction()
                        .add(R.id.study_fragment, fragment)
                        .commit();
            }
            // Setting the progress bar to GONE is what marks the first fragment as done, so
            // onStart's visibility check will not add it a second time.
            binding.pb.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.llMain)).removeView(binding.pb);
            // The progress label comes from the task manager after getNextWord has advanced it.
            binding.generalatyLeft.setText(taskManager.getProgress());
        }
    }

    /**
     * 执行fragment切换
     *
     * @param animType    动画效果
     * @param willDelay   是否延迟切换
     */
    public void performFragmentTrans(Fragment fragment, int animType, boolean willDelay) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // A new transaction is made on each call, targeting the study_fragment container with the
        // given fragment and a null first fragment.
        final FragmentTransactionExtended fte = new FragmentTransactionExtended(this, ft, null, fragment, R.id.study_fragment);
        fte.addTransition(animType);
        if (willDelay) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's background thread, so the commit is
                    // moved back to the main thread.
                    runOnUiThread(() -> {
                        // After onStop the transaction is stored rather than committed; only one
                        // is kept, so a second delayed change before onStart replaces the first.
                        if (willLoadFragment) {
                            fte.commit();
                        } else {
                            pendingTrans = fte;
                        }
                    });
                }
            };
            // The delayed commit runs 100 ms later on the main thread, or at the next onStart if
            // the screen has stopped by then. The progress label below is updated at once, before
            // that commit.
            timer.schedule(timerTask, 100);
        } else {
            fte.commit();
        }
        binding.generalatyLeft.setText(taskManager.getProgress());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An unfinished session is reported on every pause, and again on later pauses, until
        // isCompleted is set.
        if (!isCompleted) {
            taskManager.handleCompleteMessageTransfer(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches close the screen. The unfinished session is reported here once; isCompleted
        // is then set so the onPause that follows finish() does not report it again.
        if (isCompleted) {
            finish();
        } else {
            taskManager.handleCompleteMessageTransfer(false);
            isCompleted = true;
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fragment changes are allowed again, and a delayed change that came due while stopped is
        // committed now.
        willLoadFragment = true;
        if (pendingTrans != null) {
            pendingTrans.commit();
            pendingTrans = null;
        }
        // This catches a list that arrived while stopped: taskManager is set, but the progress bar
        // was never hidden.
        if (taskManager != null && binding.pb.getVisibility() != View.GONE) {
            initFirstFragmentToAty();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After a stop, a late network result adds the first fragment only at the next onStart.
        willLoadFragment = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops any delayed commit that has not yet run, so it cannot fire after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * @param isMistake    错误或正确的回调标志
     * @param fragmentType 为0时不延迟切换
     */
    @Override
    public void onFragmentInteraction(boolean isMistake, int fragmentType) {
        // A mistake with fragmentType 0 skips to the next word without recording a result; in
        // every other case the current word's result is recorded first.
        if (isMistake && fragmentType == 0) {
            //切换词条，不计入本次练习
            wordKey = taskManager.getNextWord();
            Fragment fragment = taskManager.loadFragment(wordKey, wordKey.getCurrStatus());
            // This branch needs fragmentType 0, so willDelay is always false here and the swap
            // happens at once.
            performFragmentTrans(fragment, 21, fragmentType != 0);
        } else {
            //提交答案
            wordKey.onCompleteExecThisTime(isMistake);
            if (isMistake) {
                Fragment fragment = taskManager.loadFragment(wordKey, 0);
                performFragmentTrans(fragment, 0, fragmentType != 0);
            } else {
                wordKey = taskManager.getNextWord();
                if (wordKey == null) {
                    // With no word left, status 21 and a null key are passed to get the
                    // end-of-list fragment.
                    Fragment fragment = taskManager.loadFragment(null, 21);
                    //所有单词练习完毕，进入完成页面
                    performFragmentTrans(fragment, 21, fragmentType != 0);

                    // The session counts as complete only when the manager actually returned a
                    // CompleteFragment; the progress label is then hidden.
                    if (fragment instanceof CompleteFragment) {
                        isCompleted = true;
                        binding.generalatyLeft.setVisibility(View.GONE);
                    }
                } else {
                    //进入下一个单词
                    Fragment fragment = taskManager.loadFragment(wordKey, wordKey.getCurrStatus());
                    performFragmentTrans(fragment, 21, fragmentType != 0);
                }
            }
        }
    }

    /**
     * 获取复习列表数据
     *
     * @return 返回复习列表
     */
    public ArrayList<ModularActivity.ErrorBookInfo.DataEntity> getReviewDataList() {
        return taskManager.getReviewDataList();
    }
}
