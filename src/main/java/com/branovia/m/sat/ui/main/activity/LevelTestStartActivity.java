/*
 * Runs a timed multiple-choice level test. The screen reads a LevelTestBean from its launching
 * intent, shows the first section's questions one at a time in a horizontal list the user cannot
 * scroll, and counts elapsed seconds with a Handler message that reposts itself. Each tap on an
 * option records a SaveAnswerBean.ListBean entry. If questions remain, the next one appears after
 * a 100 ms delay; on the last question the clock stops and the collected answers and the original
 * bean go to LessonLevelActivity before this screen finishes. The timer, the remaining-question
 * list and the answered set are shared by the binder callback, the click handlers and the Handler.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.databinding.ActivityLevelteststartBinding;
import com.branovia.m.sat.databinding.PopupItemBinding;
import com.branovia.m.sat.entity.LevelTestBean;
import com.branovia.m.sat.entity.SaveAnswerBean;
import com.branovia.m.sat.util.ui.AnimationUtil;
import com.branovia.m.sat.util.ui.TimeUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds only the screen binding, the test data and the elapsed-seconds counter. All per-question
 * state lives in locals of initUi that the lambdas capture.
 */
public class LevelTestStartActivity extends BaseActivity {
    private ActivityLevelteststartBinding binding;
    /**
     * Parsed from the "LevelTestBean" extra. When it is null, initUi does nothing, so no timer
     * runs and no questions are bound.
     */
    private LevelTestBean levelTestBean;
    /**
     * Elapsed seconds, incremented once per Handler tick and reported as mytime on submission.
     * Pausing stops the ticks without resetting it, so the count resumes from where it was.
     */
    private int learnTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_levelteststart);
        initUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keep a single pending tick so the timer advances once per second
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the tick stops the Handler from writing to the binding of a destroyed activity
        // and from reposting itself again.
        mHandler.removeMessages(0);
    }

    /**
     * Built during construction on the main thread, so its messages run on the UI thread. The only
     * message it handles, what 0, is a one-second clock tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    learnTime++;
                    String time;
                    // Past 3600 seconds the hour flag is passed to TimeUtil.formatTime. For
                    // example, learnTime 3601 becomes 3601000 ms formatted with the hour flag,
                    // while 59 becomes 59000 ms without it.
                    if (learnTime > 3600) {
                        time = TimeUtil.formatTime(learnTime * 1000, true);
                    } else {
                        time = TimeUtil.formatTime(learnTime * 1000, false);
                    }
                    // The leading "0" only reserves a character: the span over index 0 to 1 draws
                    // the clock icon in its place, followed by a space and the formatted time.
                    SpannableString showString = new SpannableString("0 " + time);
                    LessonLevelActivity.MyIm imageSpan = new LessonLevelActivity.MyIm(LevelTestStartActivity.this, R.drawable.class_article_time_icon);
                    showString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.txtTime.setText(showString);
                    // Reposting from inside the tick keeps the clock running; any
                    // removeMessages(0) ends the chain until something posts a new tick.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    private void initUi() {
        // Only the first section of the data list is used below. getData() must not be null and
        // its list must be non-empty, or get(0) throws.
        levelTestBean = getIntent().getParcelableExtra("LevelTestBean");
        if (levelTestBean != null) {
            // onCreate is followed by onResume, which removes this first tick and posts its own,
            // so only one tick is ever pending.
            mHandler.sendEmptyMessageDelayed(0, 1000);
            List<LevelTestBean.DataBean.ListBeanXXX> list = levelTestBean.getData().getList();

            LevelTestBean.DataBean.ListBeanXXX listBeanXXX = list.get(0);
            binding.txtTitle.setText(list.get(0).getText());
            binding.txtNum.setText(list.get(0).getTimu());
            int total = listBeanXXX.getTotal();
            // The counter starts at 1 of total. total comes from the section itself, not from the
            // size of its question list.
            binding.txtIndex.setText("1/" + total);
            // Horizontal scrolling is disabled, so the user sees the question at the head of the
            // list and moves on only by answering it.
            LinearLayoutManager manager = new LinearLayoutManager(App.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            binding.Content.setLayoutManager(manager);
            // bean becomes the final submission. mListBean gains one entry per answered question,
            // in the order the questions are answered.
            SaveAnswerBean bean = new SaveAnswerBean();
            List<SaveAnswerBean.ListBean> mListBean = new ArrayList<>();
            // Questions that already have an answer, so a later tap on another option is ignored.
            List<LevelTestBean.DataBean.ListBeanXXX.ListBeanXX> mAnswered = new ArrayList<>();
            List<LevelTestBean.DataBean.ListBeanXXX.ListBeanXX> list1 = list.get(0).getList();

            LevelTestBean.DataBean data = levelTestBean.getData();

            // mList is a mutable copy of the section's questions. Answered heads are removed from
            // it, so its size counts the questions not yet passed, while list1 keeps the full
            // original list.
            List<LevelTestBean.DataBean.ListBeanXXX.ListBeanXX> mList = new ArrayList<>();
            mList.addAll(list1);
            RxDataSource<LevelTestBean.DataBean.ListBeanXXX.ListBeanXX> rxDataSource = new RxDataSource<>(mList);
            // repeat(1) binds each item once. The subscriber runs for every bound view holder: it
            // fills in the question and its four options and wires that holder's option rows.
            rxDataSource.repeat(1).bindRecyclerView(binding.Content, R.layout.popup_item)
                    .subscribe(holder -> {
                        PopupItemBinding dataBinding = (PopupItemBinding) holder.getViewDataBinding();
                        LevelTestBean.DataBean.ListBeanXXX.ListBeanXX item = (LevelTestBean.DataBean.ListBeanXXX.ListBeanXX) holder.getItem();
                        int position = holder.getPosition();
                        // Options are read from mList at the holder's position. Each question
                        // needs at least four answers, or get(3) throws.
                        List<LevelTestBean.DataBean.ListBeanXXX.ListBeanXX.AnswerBeanXX> answer = mList.get(position).getAnswer();
                        dataBinding.txtId.setText(item.getQuestion());
                        dataBinding.txtA.setText(answer.get(0).getAnswer());
                        dataBinding.txtB.setText(answer.get(1).getAnswer());
                        dataBinding.txtC.setText(answer.get(2).getAnswer());
                        dataBinding.txtD.setText(answer.get(3).getAnswer());
                        // All four markers and text colours are reset because a reused holder may
                        // still show a previous question's selection.
                        dataBinding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                        dataBinding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                        dataBinding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                        dataBinding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                        dataBinding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                        dataBinding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                        dataBinding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                        dataBinding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                        // Each option row gets its own debounced click stream, so a burst of taps
                        // within 300 ms emits only the last one. Debounce emits on a background
                        // scheduler, so observeOn moves delivery back to the main thread before
                        // the views are touched.
                        RxView.clicks(dataBinding.ll0).debounce(300,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Void aVoid) -> {
                                    // Taps on an already answered question stop here, which also
                                    // keeps the 100 ms advance from being scheduled twice for one
                                    // question.
                                    if (mAnswered.contains(item)) {
                                        return;
                                    }
                                    mAnswered.add(item);
                                    // circle2 and detail_pb mark option A as chosen; the other
                                    // three options return to their plain look.
                                    dataBinding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                    dataBinding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.txtA.setTextColor(getResources().getColor(R.color.detail_pb));
                                    dataBinding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    dataBinding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    dataBinding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    // If more than one question remains, this is not the last one
                                    // and the screen advances; a single remaining question leads
                                    // to submission instead.
                                    if (mList.size() != 1) {
                                        // type comes from the section's savetype and category from
                                        // the data bean, so every entry shares these two values.
                                        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                        listBean.setType(list.get(0).getSavetype());
                                        listBean.setQuestionid(item.getId());
                                        // mysanswer is the id of option A. correct is the id of
                                        // the option whose index is the numeric text of
                                        // getCorrect(): for example, "2" selects the third
                                        // option's id, and non-numeric text throws
                                        // NumberFormatException.
                                        listBean.setMysanswer(item.getAnswer().get(0).getId());
                                        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                        listBean.setCategory(data.getCategory());
                                        mListBean.add(listBean);
                                        // Shows the number of the next question: with total 10 and
                                        // mList still holding all 10, 10 - 10 + 2 gives 2/10.
                                        binding.txtIndex.setText((total - mList.size() + 2) + "/" + total);
                                        // The 100 ms delay lets the highlighted choice show
                                        // briefly before the list changes.
                                        mHandler.postDelayed(() -> {
                                            AnimationUtil.slideInFromRight(App.getContext(), binding.Content);
                                            // The predicate given to first() removes the item it
                                            // receives from mList, which drops the head question.
                                            // updateDataSet(mList) and updateAdapter then rebind
                                            // the recycler to the shortened list, so the next
                                            // question takes position 0.
                                            rxDataSource.first((LevelTestBean.DataBean.ListBeanXXX.ListBeanXX item1) -> mList.remove(item1))
                                                    .updateDataSet(mList).updateAdapter();
                                        }, 100);
                                    } else {
                                        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                        listBean.setType(list.get(0).getSavetype());
                                        listBean.setQuestionid(item.getId());
                                        listBean.setMysanswer(item.getAnswer().get(0).getId());
                                        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                        listBean.setCategory(data.getCategory());
                                        mListBean.add(listBean);
                                        // On the last question, stopping the tick fixes learnTime
                                        // before it is copied into the bean.
                                        mHandler.removeMessages(0);
                                        // With one question left, total - 1 + 1 shows the final
                                        // count, e.g. 10/10.
                                        binding.txtIndex.setText((total - mList.size() + 1) + "/" + total);
                                        // courseid arrives as text and must be numeric for
                                        // parseInt. stoptime and settime are sent as 0.
                                        bean.setCourseid(Integer.parseInt(data.getCourseid()));
                                        bean.setLessonid(data.getLessonid());
                                        bean.setStoptime(0);
                                        bean.setSettime(0);
                                        bean.setMytime(learnTime);
                                        bean.setList(mListBean);
                                        // Both the answers and the original test bean go to
                                        // LessonLevelActivity, and finish() takes the test screen
                                        // off the back stack, so Back does not return to it.
                                        Intent intent = new Intent(this, LessonLevelActivity.class);
                                        intent.putExtra("SaveAnswerBean", bean);
                                        intent.putExtra("LevelTestBean", levelTestBean);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                        // Option B follows the same flow as option A, but highlights B and records
                        // answer index 1.
                        RxView.clicks(dataBinding.ll1).debounce(300,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Void aVoid) -> {
                                    if (mAnswered.contains(item)) {
                                        return;
                                    }
                                    mAnswered.add(item);
                                    dataBinding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                    dataBinding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.txtB.setTextColor(getResources().getColor(R.color.detail_pb));
                                    dataBinding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    dataBinding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    dataBinding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    binding.txtIndex.setText((total - mList.size() + 2) + "/" + total);
                                    if (mList.size() != 1) {
                                        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                        listBean.setType(list.get(0).getSavetype());
                                        listBean.setQuestionid(item.getId());
                                        // mysanswer takes the id at index 1, the option this row
                                        // shows.
                                        listBean.setMysanswer(item.getAnswer().get(1).getId());
                                        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                        listBean.setCategory(data.getCategory());
                                        mListBean.add(listBean);
                                        binding.txtIndex.setText((total - mList.size() + 2) + "/" + total);
                                        mHandler.postDelayed(() -> {
                                            AnimationUtil.slideInFromRight(App.getContext(), binding.Content);
                                            rxDataSource.first((LevelTestBean.DataBean.ListBeanXXX.ListBeanXX item1) -> mList.remove(item1))
                                                    .updateDataSet(mList).updateAdapter();
                                        }, 100);
                                    } else {
                                        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                        listBean.setType(list.get(0).getSavetype());
                                        listBean.setQuestionid(item.getId());
                                        listBean.setMysanswer(item.getAnswer().get(1).getId());
                                        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                        listBean.setCategory(data.getCategory());
                                        mListBean.add(listBean);
                                        // As with option A, the clock stops before learnTime is
                                        // stored, so the reported time matches the last tick
                                        // shown.
                                        mHandler.removeMessages(0);
                                        bean.setCourseid(Integer.parseInt(data.getCourseid()));
                                        bean.setLessonid(data.getLessonid());
                                        bean.setStoptime(0);
                                        bean.setSettime(0);
                                        bean.setMytime(learnTime);
                                        bean.setList(mListBean);
                                        binding.txtIndex.setText((total - mList.size() + 1) + "/" + total);
                                        Intent intent = new Intent(this, LessonLevelActivity.class);
                                        intent.putExtra("SaveAnswerBean", bean);
                                        intent.putExtra("LevelTestBean", levelTestBean);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                        // Option C follows the option A flow with answer index 2.
                        RxView.clicks(dataBinding.ll2).debounce(300,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Void aVoid) -> {
                                    if (mAnswered.contains(item)) {
                                        return;
                                    }
                                    mAnswered.add(item);
                                    dataBinding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                    dataBinding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.txtC.setTextColor(getResources().getColor(R.color.detail_pb));
                                    dataBinding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    dataBinding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    dataBinding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    binding.txtIndex.setText((total - list1.size() + 2) + "/" + total);
                                    if (mList.size() != 1) {
                                        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                        listBean.setType(list.get(0).getSavetype());
                                        listBean.setQuestionid(item.getId());
                                        // mysanswer takes the id at index 2, matching the third
                                        // row.
                                        listBean.setMysanswer(item.getAnswer().get(2).getId());
                                        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                        listBean.setCategory(data.getCategory());
                                        mListBean.add(listBean);
                                        binding.txtIndex.setText((total - mList.size() + 2) + "/" + total);
                                        mHandler.postDelayed(() -> {
                                            AnimationUtil.slideInFromRight(App.getContext(), binding.Content);
                                            rxDataSource.first((LevelTestBean.DataBean.ListBeanXXX.ListBeanXX item1) -> mList.remove(item1))
                                                    .updateDataSet(mList).updateAdapter();
                                        }, 100);
                                    } else {
                                        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                        listBean.setType(list.get(0).getSavetype());
                                        listBean.setQuestionid(item.getId());
                                        listBean.setMysanswer(item.getAnswer().get(2).getId());
                                        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                        listBean.setCategory(data.getCategory());
                                        mListBean.add(listBean);
                                        // The tick is removed here as well, so learnTime stays
                                        // fixed once the final answer is chosen.
                                        mHandler.removeMessages(0);
                                        bean.setCourseid(Integer.parseInt(data.getCourseid()));
                                        bean.setLessonid(data.getLessonid());
                                        bean.setStoptime(0);
                                        bean.setSettime(0);
                                        bean.setMytime(learnTime);
                                        bean.setList(mListBean);
                                        binding.txtIndex.setText((total - mList.size() + 1) + "/" + total);
                                        Intent intent = new Intent(this, LessonLevelActivity.class);
                                        intent.putExtra("SaveAnswerBean", bean);
                                        intent.putExtra("LevelTestBean", levelTestBean);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                        // Option D follows the option A flow with answer index 3, the last of the
                        // four answers each question must have.
                        RxView.clicks(dataBinding.ll3).debounce(300,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Void aVoid) -> {
                                    if (mAnswered.contains(item)) {
                                        return;
                                    }
                                    mAnswered.add(item);
                                    dataBinding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                    dataBinding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                    dataBinding.txtD.setTextColor(getResources().getColor(R.color.detail_pb));
                                    dataBinding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    dataBinding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    dataBinding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                    binding.txtIndex.setText((total - list1.size() + 2) + "/" + total);
                                    if (mList.size() != 1) {
                                        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                        listBean.setType(list.get(0).getSavetype());
                                        listBean.setQuestionid(item.getId());
                                        // mysanswer takes the id at index 3, matching the fourth
                                        // row.
                                        listBean.setMysanswer(item.getAnswer().get(3).getId());
                                        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                        listBean.setCategory(data.getCategory());
                                        mListBean.add(listBean);
                                        binding.txtIndex.setText((total - mList.size() + 2) + "/" + total);
                                        mHandler.postDelayed(() -> {
                                            AnimationUtil.slideInFromRight(App.getContext(), binding.Content);
                                            rxDataSource.first((LevelTestBean.DataBean.ListBeanXXX.ListBeanXX item1) -> mList.remove(item1))
                                                    .updateDataSet(mList).updateAdapter();
                                        }, 100);
                                    } else {
                                        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                        listBean.setType(list.get(0).getSavetype());
                                        listBean.setQuestionid(item.getId());
                                        listBean.setMysanswer(item.getAnswer().get(3).getId());
                                        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                        listBean.setCategory(data.getCategory());
                                        mListBean.add(listBean);
                                        mHandler.removeMessages(0);
                                        bean.setCourseid(Integer.parseInt(data.getCourseid()));
                                        bean.setLessonid(data.getLessonid());
                                        bean.setStoptime(0);
                                        bean.setSettime(0);
                                        bean.setMytime(learnTime);
                                        // mListBean now holds one entry per answered question,
                                        // including this final one added just above.
                                        bean.setList(mListBean);
                                        binding.txtIndex.setText((total - mList.size() + 1) + "/" + total);
                                        Intent intent = new Intent(this, LessonLevelActivity.class);
                                        intent.putExtra("SaveAnswerBean", bean);
                                        intent.putExtra("LevelTestBean", levelTestBean);
                                        startActivity(intent);
                                        // Finishing ends this activity's lifecycle; onDestroy then
                                        // clears any tick still pending.
                                        finish();
                                    }
                                });
                    });
        }

    }
}
