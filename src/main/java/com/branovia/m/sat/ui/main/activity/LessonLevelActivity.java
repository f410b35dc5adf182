package com.branovia.m.sat.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityLessonBinding;
import com.branovia.m.sat.databinding.LevelPopupBinding;
import com.branovia.m.sat.databinding.PopupItemBinding;
import com.branovia.m.sat.entity.LevelTestBean;
import com.branovia.m.sat.entity.SaveAnswerBean;
import com.branovia.m.sat.entity.SaveAnswerResult;
import com.branovia.m.sat.util.ui.TimeUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/**
 * 水平测试阅读部分: the reading of a level test (the part of the "LevelTestBean" extra that holds a
 * reading), its timed answer popup (level_popup), the submit of every answer of the test (the
 * word answers LevelTestStartActivity put in the "SaveAnswerBean" extra, and the reading answers)
 * to sat/saveanswer, and the level result with the answers marked.
 */
public class LessonLevelActivity extends BaseActivity {

    private ActivityLessonBinding binding;
    private LevelTestBean levelTestBean;
    private SaveAnswerBean answerBean;
    /**
     * The test part whose answer holds the reading; null when the test has none.
     */
    private LevelTestBean.DataBean.ListBeanXXX listBeanXXX;
    private PopupWindow popupWindow;
    private LevelPopupBinding inflate;
    /**
     * Reading choices: question id to the chosen answer id. It stays null until the popup is first
     * shown, and that null decides which row binder showPopup uses.
     */
    private HashMap<Integer, Integer> mListAnswer;
    /**
     * Reading answers to submit, one ListBean per question id.
     */
    private List<SaveAnswerBean.ListBean> mListBean;
    /**
     * Word-quiz answers handed over by LevelTestStartActivity; null when the test had no word quiz.
     */
    private List<SaveAnswerBean.ListBean> mWordListBean;
    /**
     * Questions of the first question group of the reading.
     */
    private List<LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean> list1;
    /**
     * Seconds spent on the test: it goes on from the word quiz's time and is sent as mytime.
     */
    private int learnTime = 0;
    /**
     * Set on submit: the clock then stays stopped.
     */
    private boolean submitted = false;
    /**
     * what 0 is the one-second tick that reschedules itself; what 1 carries the save-answer reply
     * (it arrives off the main thread).
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    learnTime++;
                    String time = "";
                    if (learnTime > 3600) {
                        time = TimeUtil.formatTime(learnTime * 1000, true);
                    } else {
                        time = TimeUtil.formatTime(learnTime * 1000, false);
                    }
                    // The leading "0" is the placeholder the span draws as the clock icon.
                    SpannableString showString = new SpannableString("0 " + time);
                    MyIm imageSpan = new MyIm(LessonLevelActivity.this, R.drawable.class_article_time_icon);
                    showString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.txtTime.setText(showString);
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    // Fills the result panel from the reply when its code is "9999"; the list is
                    // read at indexes 0 (word count), 1 (correct rate) and 2 (time).
                    try {
                        String strings = (String) msg.obj;
                        if (strings != null) {
                            SaveAnswerResult entity = new Gson().fromJson(strings, SaveAnswerResult.class);
                            if (entity.getE().equals("9999")) {
                                List<SaveAnswerResult.DataBean.ListBean> list = entity.getData().getList();
                                inflate.txtEvaluate.setText(entity.getData().getLevel());
                                inflate.txtTxtWordNum.setText(list.get(0).getNumber());
                                inflate.textCorrectRate.setText(list.get(1).getNumber());
                                inflate.txtTime.setText(list.get(2).getNumber());
                                inflate.txtResult.setRichText(entity.getData().getSuggest());
                                inflate.txtTxtWordNumO.setText(list.get(0).getText());
                                inflate.textCorrectRateO.setText(list.get(1).getText());
                                inflate.txtTimeO.setText(list.get(2).getText());
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "onSuccess: " + e.getMessage());
                    }
                    break;
            }
        }
    };
    private String TAG = "LessonLevelActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始计时
        if (answerBean != null && !submitted) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停计时
        mHandler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(0);
    }

    /**
     * Reads the extras and shows the reading: the part's text as heading, the reading's title,
     * the part's timu in bold and the reading's text. The "开始答题" button shows only when the
     * reading has questions.
     */
    private void initUI() {
        Intent intent = getIntent();
        answerBean = intent.getParcelableExtra("SaveAnswerBean");
        levelTestBean = intent.getParcelableExtra("LevelTestBean");
        binding.fab.setVisibility(View.GONE);
        if (answerBean != null && levelTestBean != null) {
            learnTime = answerBean.getMytime();
            mWordListBean = answerBean.getList();
            List<LevelTestBean.DataBean.ListBeanXXX> list = levelTestBean.getData().getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAnswer() != null) {
                        listBeanXXX = list.get(i);
                        break;
                    }
                }
            }
            if (listBeanXXX != null) {
                LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX = listBeanXXX.getAnswer();
                binding.levelTitle.setText(listBeanXXX.getText());
                binding.txtLevelTitle.setText(answerBeanX.getTitle());
                binding.txtLevelTitle.getPaint().setFakeBoldText(true);   //字体加粗
                binding.levelTxtBold.setText(listBeanXXX.getTimu());
                binding.levelTxtContent.setRichText(answerBeanX.getContents());
                if (answerBeanX.getList() != null && answerBeanX.getList().size() > 0) {
                    binding.txtGo.setVisibility(View.VISIBLE);
                    binding.txtGo.setOnClickListener(InitUiClickListener.lambdaFactory$(this));
                }
            } else {
                binding.levelTitle.setText(levelTestBean.getData().getTitle());
            }
        }
    }

    void openAnswerSheet(View v) {
        showPopup();
    }

    /**
     * Builds and shows the answer popup. The binding and the PopupWindow are made once and reused,
     * so choices survive closing and reopening it. Only the reading's first question group is
     * answered.
     */
    private void showPopup() {
        if (inflate == null) {
            inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.level_popup, null, false);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(inflate.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.scroll.smoothScrollBy(0, 0);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        }
        LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX = listBeanXXX.getAnswer();
        List<LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX> list = answerBeanX.getList();
        if (mListBean == null) {
            mListBean = new ArrayList<>();
        }
        inflate.titleTxt.setText(list.get(0).getCategory());
        inflate.txtLevelNum.setText(list.get(0).getIntro());
        list1 = list.get(0).getList();
        inflate.Content.setLayoutManager(noScrollLayoutManager());
        if (mListAnswer == null) {
            mListAnswer = new HashMap<>();
            new RxDataSource<>(list1).repeat(1).bindRecyclerView(inflate.Content, R.layout.popup_item)
                    .subscribe(FirstOpeningRowBinder.lambdaFactory$(this, answerBeanX));
        } else {
            // Reopening: the rows show the choices already made.
            new RxDataSource<>(list1).repeat(1).bindRecyclerView(inflate.Content, R.layout.popup_item)
                    .subscribe(ReopeningRowBinder.lambdaFactory$(this, answerBeanX));
        }
        popupWindow.showAtLocation(binding.rlShow, Gravity.CENTER, 0, 0);
        // The word-quiz questions (the first part's list) are shown again, marked, in the result.
        List<LevelTestBean.DataBean.ListBeanXXX.ListBeanXX> wordList = levelTestBean.getData().getList().get(0).getList();
        inflate.BtnGo.setOnClickListener(ShowPopupClickListener.lambdaFactory$(this, answerBeanX, wordList));
    }

    /**
     * A vertical list that does not scroll by itself: the popup's scroll view moves all content.
     */
    private LinearLayoutManager noScrollLayoutManager() {
        return new LinearLayoutManager(App.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Row binder of the first opening.
     */
    void bindFirstOpeningRow(LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, SimpleViewHolder viewHolder) {
        LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item = (LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean) viewHolder.getItem();
        PopupItemBinding popupItemBinding = (PopupItemBinding) viewHolder.getViewDataBinding();
        bindQuestion(popupItemBinding, item);
        popupItemBinding.ll0.setOnClickListener(FirstOpeningOptionAListener.lambdaFactory$(this, popupItemBinding, item, answerBeanX));
        popupItemBinding.ll1.setOnClickListener(FirstOpeningOptionBListener.lambdaFactory$(this, popupItemBinding, item, answerBeanX));
        popupItemBinding.ll2.setOnClickListener(FirstOpeningOptionCListener.lambdaFactory$(this, popupItemBinding, item, answerBeanX));
        popupItemBinding.ll3.setOnClickListener(FirstOpeningOptionDListener.lambdaFactory$(this, popupItemBinding, item, answerBeanX));
    }

    /**
     * Row binder of a later opening.
     */
    void bindReopeningRow(LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, SimpleViewHolder viewHolder) {
        LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item = (LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean) viewHolder.getItem();
        PopupItemBinding popupItemBinding = (PopupItemBinding) viewHolder.getViewDataBinding();
        bindQuestion(popupItemBinding, item);
        popupItemBinding.ll0.setOnClickListener(ReopeningOptionAListener.lambdaFactory$(this, popupItemBinding, item, answerBeanX));
        // No listener class for this option is in the tree.
        popupItemBinding.ll1.setOnClickListener(v -> chooseBOnReopening(popupItemBinding, item, answerBeanX, v));
        popupItemBinding.ll2.setOnClickListener(ReopeningOptionCListener.lambdaFactory$(this, popupItemBinding, item, answerBeanX));
        popupItemBinding.ll3.setOnClickListener(ReopeningOptionDListener.lambdaFactory$(this, popupItemBinding, item, answerBeanX));
    }

    /**
     * Shows a question and its four options, with the option already chosen highlighted.
     */
    private void bindQuestion(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item) {
        List<LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean.AnswerBean> answer = item.getAnswer();
        popupItemBinding.txtId.setText(item.getQuestion());
        popupItemBinding.txtA.setText(answer.get(0).getAnswer());
        popupItemBinding.txtB.setText(answer.get(1).getAnswer());
        popupItemBinding.txtC.setText(answer.get(2).getAnswer());
        popupItemBinding.txtD.setText(answer.get(3).getAnswer());
        int chosen = -1;
        Integer answerId = mListAnswer.get(item.getId());
        if (answerId != null) {
            for (int j = 0; j < answer.size(); j++) {
                if (answer.get(j).getId() == answerId) {
                    chosen = j;
                }
            }
        }
        showChoice(popupItemBinding, chosen);
    }

    /**
     * Highlights option index (0 to 3) and resets the others; -1 resets all.
     */
    private void showChoice(PopupItemBinding popupItemBinding, int index) {
        TextView[] idtx = {popupItemBinding.txtA, popupItemBinding.txtB, popupItemBinding.txtC, popupItemBinding.txtD};
        ImageView[] idImg = {popupItemBinding.imgA, popupItemBinding.imgB, popupItemBinding.imgC, popupItemBinding.imgD};
        for (int j = 0; j < idImg.length; j++) {
            if (j == index) {
                idImg[j].setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                idtx[j].setTextColor(getResources().getColor(R.color.detail_pb));
            } else {
                idImg[j].setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                idtx[j].setTextColor(getResources().getColor(R.color.recom_txt_name));
            }
        }
    }

    /**
     * Records option index of a question: it is highlighted, kept in mListAnswer, and its ListBean
     * (the chosen and the right answer ids) is added to mListBean or replaces the earlier one.
     */
    private void chooseAnswer(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, int index) {
        showChoice(popupItemBinding, index);
        mListAnswer.put(item.getId(), item.getAnswer().get(index).getId());
        SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
        listBean.setCategory(levelTestBean.getData().getCategory());
        listBean.setQuestionid(item.getId());
        listBean.setMysanswer(item.getAnswer().get(index).getId());
        // getCorrect() is the index of the right answer; its id is sent.
        listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
        listBean.setType(answerBeanX.getList().get(0).getType());
        for (int i = 0; i < mListBean.size(); i++) {
            if (mListBean.get(i).getQuestionid() == item.getId()) {
                mListBean.set(i, listBean);
                return;
            }
        }
        mListBean.add(listBean);
    }

    void chooseAOnFirstOpening(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, View v) {
        chooseAnswer(popupItemBinding, item, answerBeanX, 0);
    }

    void chooseBOnFirstOpening(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, View v) {
        chooseAnswer(popupItemBinding, item, answerBeanX, 1);
    }

    void chooseCOnFirstOpening(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, View v) {
        chooseAnswer(popupItemBinding, item, answerBeanX, 2);
    }

    void chooseDOnFirstOpening(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, View v) {
        chooseAnswer(popupItemBinding, item, answerBeanX, 3);
    }

    void chooseAOnReopening(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, View v) {
        chooseAnswer(popupItemBinding, item, answerBeanX, 0);
    }

    void chooseBOnReopening(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, View v) {
        chooseAnswer(popupItemBinding, item, answerBeanX, 1);
    }

    void chooseCOnReopening(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, View v) {
        chooseAnswer(popupItemBinding, item, answerBeanX, 2);
    }

    void chooseDOnReopening(PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, View v) {
        chooseAnswer(popupItemBinding, item, answerBeanX, 3);
    }

    /**
     * Submit: the unanswered reading questions are added with mysanswer 0, the word answers go
     * first, and the whole sheet with the total time is sent to sat/saveanswer. The result panel
     * shows at once; its figures arrive as what 1. list is the word-quiz question list.
     */
    void submitAnswers(LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, List list, View v) {
        Log.d("点击提交答案", "showPopup: ");
        if (mListBean == null || mListBean.size() <= 0) {
            Toast.makeText(this, "还没开始答题~", Toast.LENGTH_SHORT).show();
        } else {
            submitted = true;
            mHandler.removeMessages(0);
            String animpic = "";
            if (learnTime > 3600) {
                animpic = TimeUtil.formatTime(learnTime * 1000, true);
            } else {
                animpic = TimeUtil.formatTime(learnTime * 1000, false);
            }
            binding.txtTime.setText("本次用时 " + animpic);
            List<Integer> mList = new ArrayList<>();
            for (int i = 0; i < mListBean.size(); i++) {
                mList.add(mListBean.get(i).getQuestionid());
            }
            for (int i = 0; i < list1.size(); i++) {
                if (!mList.contains(list1.get(i).getId())) {
                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                    listBean.setCategory(levelTestBean.getData().getCategory());
                    listBean.setQuestionid(list1.get(i).getId());
                    listBean.setMysanswer(0);
                    listBean.setCorrect(list1.get(i).getAnswer().get(Integer.parseInt(list1.get(i).getCorrect())).getId());
                    listBean.setType(answerBeanX.getList().get(0).getType());
                    mListBean.add(listBean);
                }
            }
            List<SaveAnswerBean.ListBean> answers = new ArrayList<>();
            if (mWordListBean != null) {
                answers.addAll(mWordListBean);
            }
            answers.addAll(mListBean);
            // mytime is in seconds.
            answerBean.setMytime(learnTime);
            answerBean.setList(answers);
            String json = new Gson().toJson(answerBean);
            Log.d(TAG, "showPopup: " + json);
            inflate.rlTest.setVisibility(View.GONE);
            inflate.rlAnswer.setVisibility(View.VISIBLE);
            Subscription subscription1 = api.saveAnswer(json, new BaseSubscribe<String>() {
                @Override
                public void onSuccess(String response) {
                    Log.d(TAG, "onSuccess: " + response);
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = response;
                    mHandler.sendMessage(message);
                }
            });
            subscription.add(subscription1);
            inflate.txtResultContent.setText(answerBeanX.getFullanaly());
            // The marked lists stay hidden until "查看答案" is tapped.
            if (list != null && list.size() > 0) {
                inflate.ContentT.setLayoutManager(noScrollLayoutManager());
                new RxDataSource<>(list).repeat(1).bindRecyclerView(inflate.ContentT, R.layout.popup_item)
                        .subscribe(WordResultRowBinder.lambdaFactory$(this, list));
            }
            inflate.ContentT2.setLayoutManager(noScrollLayoutManager());
            new RxDataSource<>(list1).repeat(1).bindRecyclerView(inflate.ContentT2, R.layout.popup_item)
                    .subscribe(ReadingResultRowBinder.lambdaFactory$(this, answerBeanX));
            subscription.add(RxView.clicks(inflate.lookforanswer).subscribe(ShowAnswersAction.lambdaFactory$(this, answerBeanX)));
        }
    }

    /**
     * Result row of a word-quiz question: the chosen option marked wrong, then the right one
     * marked right (so a right choice shows right).
     */
    void bindWordResultRow(List list, SimpleViewHolder viewHolder) {
        LevelTestBean.DataBean.ListBeanXXX.ListBeanXX item = (LevelTestBean.DataBean.ListBeanXXX.ListBeanXX) list.get(viewHolder.getPosition());
        List<LevelTestBean.DataBean.ListBeanXXX.ListBeanXX.AnswerBeanXX> answer = item.getAnswer();
        PopupItemBinding popupItemBinding = (PopupItemBinding) viewHolder.getViewDataBinding();
        popupItemBinding.txtId.setText(item.getQuestion());
        popupItemBinding.txtA.setText(answer.get(0).getAnswer());
        popupItemBinding.txtB.setText(answer.get(1).getAnswer());
        popupItemBinding.txtC.setText(answer.get(2).getAnswer());
        popupItemBinding.txtD.setText(answer.get(3).getAnswer());
        TextView[] idtx = {popupItemBinding.txtA, popupItemBinding.txtB, popupItemBinding.txtC, popupItemBinding.txtD};
        ImageView[] idImg = {popupItemBinding.imgA, popupItemBinding.imgB, popupItemBinding.imgC, popupItemBinding.imgD};
        showChoice(popupItemBinding, -1);
        if (mWordListBean != null) {
            for (int i = 0; i < mWordListBean.size(); i++) {
                if (mWordListBean.get(i).getQuestionid() == item.getId()) {
                    for (int j = 0; j < answer.size(); j++) {
                        if (answer.get(j).getId() == mWordListBean.get(i).getMysanswer()) {
                            idImg[j].setBackgroundResource(R.drawable.lesson_answer_choose_circle_wrong);
                            idtx[j].setTextColor(getResources().getColor(R.color.lesson_error));
                        }
                    }
                }
            }
        }
        //正确性判断
        int correct = Integer.parseInt(item.getCorrect());
        idImg[correct].setBackgroundResource(R.drawable.lesson_answer_choose_circle_right);
        idtx[correct].setTextColor(getResources().getColor(R.color.lesson_title));
    }

    /**
     * Result row of a reading question: marked like the word rows, with its analysis shown.
     */
    void bindReadingResultRow(LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, SimpleViewHolder viewHolder) {
        LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean item = answerBeanX.getList().get(0).getList().get(viewHolder.getPosition());
        List<LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean.AnswerBean> answer = item.getAnswer();
        PopupItemBinding popupItemBinding = (PopupItemBinding) viewHolder.getViewDataBinding();
        popupItemBinding.txtId.setText(item.getQuestion());
        popupItemBinding.txtA.setText(answer.get(0).getAnswer());
        popupItemBinding.txtB.setText(answer.get(1).getAnswer());
        popupItemBinding.txtC.setText(answer.get(2).getAnswer());
        popupItemBinding.txtD.setText(answer.get(3).getAnswer());
        TextView[] idtx = {popupItemBinding.txtA, popupItemBinding.txtB, popupItemBinding.txtC, popupItemBinding.txtD};
        ImageView[] idImg = {popupItemBinding.imgA, popupItemBinding.imgB, popupItemBinding.imgC, popupItemBinding.imgD};
        showChoice(popupItemBinding, -1);
        Integer answerId = mListAnswer.get(item.getId());
        if (answerId != null) {
            for (int j = 0; j < answer.size(); j++) {
                if (answer.get(j).getId() == answerId) {
                    idImg[j].setBackgroundResource(R.drawable.lesson_answer_choose_circle_wrong);
                    idtx[j].setTextColor(getResources().getColor(R.color.lesson_error));
                }
            }
        }
        //正确性判断
        int correct = Integer.parseInt(item.getCorrect());
        idImg[correct].setBackgroundResource(R.drawable.lesson_answer_choose_circle_right);
        idtx[correct].setTextColor(getResources().getColor(R.color.lesson_title));
        //解析部分
        popupItemBinding.txtDetailTitle.setVisibility(View.VISIBLE);
        popupItemBinding.txtDetailResult.setVisibility(View.VISIBLE);
        popupItemBinding.txtDetailResult.setText(item.getAnalysis());
    }

    /**
     * "查看答案": shows the marked lists, the word quiz (when there was one) under its part's text and
     * the reading under its group's heading.
     */
    void showAnswers(LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, Void aVoid) {
        inflate.lookforanswer.setVisibility(View.GONE);
        LevelTestBean.DataBean.ListBeanXXX wordPart = levelTestBean.getData().getList().get(0);
        if (wordPart.getList() != null && wordPart.getList().size() > 0) {
            inflate.resultTitle.setText(wordPart.getText());
            inflate.resultTitle.setVisibility(View.VISIBLE);
            inflate.resultViewO.setVisibility(View.VISIBLE);
            inflate.ContentT.setVisibility(View.VISIBLE);
        }
        inflate.resultTitle2.setText(answerBeanX.getList().get(0).getCategory());
        inflate.resultTitle2.setVisibility(View.VISIBLE);
        inflate.resultViewO2.setVisibility(View.VISIBLE);
        inflate.ContentT2.setVisibility(View.VISIBLE);
    }

    /**
     * An image span drawn centred on the text of its line (the clock icon before a time).
     */
    public static class MyIm extends ImageSpan {

        public MyIm(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Rect rect = getDrawable().getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.descent - fmPaint.ascent;
                int drHeight = rect.bottom - rect.top;
                int centerY = fmPaint.ascent + fontHeight / 2;
                fm.ascent = Math.min(fmPaint.ascent, centerY - drHeight / 2);
                fm.top = fm.ascent;
                fm.descent = Math.max(fmPaint.descent, centerY + drHeight / 2);
                fm.bottom = fm.descent;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // y is the baseline; (ascent + descent) / 2 below it is the middle of the text.
            int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
