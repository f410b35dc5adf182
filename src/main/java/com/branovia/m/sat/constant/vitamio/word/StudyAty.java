/*
 * Runs a word-study session screen. onCreate fetches a word list as JSON, from the "URL" extra or
 * a default address, parses it with Gson and passes it to the shared StudyTaskManager. It then
 * shows the first word's fragment. Each fragment reports its answer through onFragmentInteraction,
 * which asks the manager for the next word, the same word again or the next slice, and swaps
 * fragments through performFragmentTrans. willLoadFragment and pendingTrans hold back fragment
 * commits between onStop and the next onStart. isCompleted decides whether pausing or leaving must
 * send a partial progress report through handleCompleteMessageTransfer(false).
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.desarrollodroide.libraryfragmenttransactionextended.FragmentTransactionExtended;
import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityKeywordStudyBinding;
import com.branovia.m.sat.ui.main.activity.ModularActivity;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;

public class StudyAty extends BaseActivity
    implements KeyWordBaseFragment.OnFragmentInteractionListener {
    private Timer timer = new Timer();
    public WordKey wordKey;
    private StudyTaskManager taskManager;
    private TimerTask timerTask;
    /**
     * Cleared in onStop and set again in onStart. A word list that arrives after the activity
     * stopped commits the first fragment in onStart.
     */
    private boolean willLoadFragment = true;
    /** A delayed fragment change that came due while the activity was stopped; onStart commits it. */
    private FragmentTransactionExtended pendingTrans;
    private TextView tvProgress;
    private ActivityKeywordStudyBinding binding;
    private ProgressBar pb;
    /**
     * Starts true so that pausing or going back before the word list arrives sends no report; it
     * becomes false once a list is loaded, and true again when the complete screen is shown or the
     * back key has reported.
     */
    private boolean isCompleted = true;
    private String normalTitle = "背单词";
    private String TAG = "StudyAty";


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyword_study);
        tvProgress = (TextView) findViewById(R.id.generalaty_left);
        if (getIntent().hasExtra("normalTitle")) {
            normalTitle = getIntent().getStringExtra("normalTitle");
        }
        ((TextView) findViewById(R.id.generalaty_middle)).setText(normalTitle);
        pb = (ProgressBar) findViewById(R.id.pb);
        String url = "http://api.example/apiword/test";
        if (getIntent().hasExtra("URL")) {
            url = getIntent().getStringExtra("URL");
        }

        // The list is handled in onNext; onSuccess only logs the response.
        Subscription s = api.getTest(url, new BaseSubscribe<String>() {
            @Override public void onSuccess(String wordExecListInfo) {
                Log.d(TAG, "onSuccess: " + wordExecListInfo);
            }

            @Override public void onNext(String s) {
                super.onNext(s);
                if (s != null) {
                    WordExecListInfo word = new Gson().fromJson(s, WordExecListInfo.class);
                    // The manager is a singleton, so the subscription container given here is kept
                    // only when the first instance is created; init still resets slices and
                    // positions for this new list.
                    taskManager = StudyTaskManager.getInstance(subscription);
                    taskManager.init(StudyAty.this,
                        word);
                    initFirstFragmentToAty();
                    // Set only after the manager is initialised, so onPause and onBackPressed can
                    // rely on taskManager being non-null whenever this flag is false.
                    isCompleted = false;
                    ((TextView) findViewById(R.id.generalaty_middle)).setText(word.getTitle());
                }
            }
        });
        subscription.add(s);
    }

    @Override protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override protected void onNetworkDisConnected() {

    }

    @Override protected void onPause() {
        super.onPause();
        // Sends a partial report on every pause while the session is unfinished, so pausing twice
        // sends two reports.
        if (!isCompleted) {
            taskManager.handleCompleteMessageTransfer(false);
        }
    }

    @Override public void onBackPressed() {
        if (isCompleted) {
            finish();
        } else {
            taskManager.handleCompleteMessageTransfer(false);
            // Reported once here; onPause after finish does not report it again.
            isCompleted = true;
            finish();
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Set before the pending commit so that later delayed commits go straight through again.
        willLoadFragment = true;
        if (pendingTrans != null) {
            pendingTrans.commit();
            pendingTrans = null;
        }
        // A still-visible progress bar means the first fragment was never added, for example
        // because the list arrived while the activity was stopped and initFirstFragmentToAty
        // skipped its work.
        if (taskManager != null && pb.getVisibility() != View.GONE) {
            initFirstFragmentToAty();
        }
    }


    @Override protected void onStop() {
        super.onStop();
        willLoadFragment = false;
    }

    private void initFirstFragmentToAty() {
        // While stopped this does nothing; onStart calls it again.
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
            // The progress bar is hidden and removed even when no word was found, so onStart will
            // not try to load the first fragment again.
            pb.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.llMain)).removeView(pb);
            tvProgress.setText(taskManager.getProgress());
        }
    }

    /**
     * With willDelay the commit runs on the main thread 100 ms later, or at the next onStart if the
     * activity has stopped by then, while the progress text is updated at once.
     */
    public void performFragmentTrans(Fragment fragment, final int animType, boolean willDelay) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        final FragmentTransactionExtended fte =
            new FragmentTransactionExtended(this, ft, null, fragment, R.id.study_fragment);
        fte.addTransition(animType);
        if (willDelay) {
            timerTask = new TimerTask() {
                @Override public void run() {
                    // TimerTask runs on the Timer's own thread, so the commit is moved onto the
                    // main thread before it touches fragments.
                    runOnUiThread(() -> {
                        if (willLoadFragment) {
                            fte.commit();
                        } else {
                            // Only one delayed change is kept; a newer one that comes due while
                            // stopped replaces it.
                            pendingTrans = fte;
                        }
                    });
                }
            };
            timer.schedule(timerTask, 100);
        } else {
            fte.commit();
        }
        tvProgress.setText(taskManager.getProgress());
    }

    @Override public void onFragmentInteraction(boolean isMistake, int type) {
        Fragment fragment;

        // A type of 0 always means an immediate commit, and any other type a 100 ms delay. In this
        // branch the word is not marked with onCompleteExecThisTime; the session moves on to the
        // next word.
        if (isMistake && type == 0) {
            wordKey = taskManager.getNextWord();
            fragment = taskManager.loadFragment(wordKey, wordKey.getCurrStatus());
            performFragmentTrans(fragment, 21,
                type == 0 ? false : true);
        } else {
            // The result is recorded on the current word before choosing the next screen.
            wordKey.onCompleteExecThisTime(isMistake);
            if (isMistake) {
                // After a mistake the same word is shown again at status 0, which loadFragment
                // maps to MemFragment.
                fragment = taskManager.loadFragment(wordKey, 0);
                performFragmentTrans(fragment, 0,
                    type == 0 ? false : true);
            } else {
                // A null word means no word in the current slice still needs practice; status 21
                // makes the manager move to the next slice or end the session.
                wordKey = taskManager.getNextWord();
                if (wordKey == null) {
                    fragment = taskManager.loadFragment(null, 21);
                    performFragmentTrans(fragment, 21,
                        type == 0 ? false : true);
                    // loadFragment with status 21 returns either the first fragment of the next
                    // slice or a CompleteFragment; only the latter ends the session here.
                    if (fragment instanceof CompleteFragment) {
                        isCompleted = true;
                        tvProgress.setVisibility(View.GONE);
                    }
                } else {
                    fragment = taskManager.loadFragment(wordKey, wordKey.getCurrStatus());
                    performFragmentTrans(fragment, 21,
                        type == 0 ? false : true);
                }
            }
        }
    }

    /**
     * Returns every word of the loaded list, not only those answered wrongly; the work is done by
     * the manager.
     */
    public ArrayList<ModularActivity.ErrorBookInfo.DataEntity> getReviewDataList() {
        return taskManager.getReviewDataList();
    }
}
