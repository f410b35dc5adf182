/*
 * Shows a lesson with a running study clock, lets the user answer the lesson's multiple-choice
 * exercise in a popup, then submits the answers and shows graded results. Lesson data arrives as a
 * SetStudyTimeEntity on rxBus, and the answer template arrives as a SaveAnswerBean intent extra.
 * Each onResume runs initUi, which fills the screen and starts a one-second tick chain on
 * mHandler. Option taps in showPopup record choices in mListAnswer, which drives highlighting, and
 * in mListBean, which is what gets submitted. The submit button sends the answers through
 * api.saveAnswer, whose reply returns through mHandler message 1 to fill the result summary. A
 * back press reports study time for lesson types "3" and "4".
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.branovia.m.sat.databinding.ItemPopupBinding;
import com.branovia.m.sat.databinding.ItemPopupoBinding;
import com.branovia.m.sat.databinding.PopupItemBinding;
import com.branovia.m.sat.entity.SaveAnswerBean;
import com.branovia.m.sat.entity.SaveAnswerResult;
import com.branovia.m.sat.entity.SetStudyTimeEntity;
import com.branovia.m.sat.util.ui.TimeUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 课程详情界面
 */
public class LessonActivity extends BaseActivity {

    /**
     * Binding for the main layout. It is assigned in onCreate and read by initUi, showPopup and
     * every tick message, which can only be scheduled after onResume.
     */
    private ActivityLessonBinding binding;
    /**
     * Set only by the rxBus subscriber in initUi. The screen text, showPopup and onBackPressed all
     * read it, and showPopup dereferences it without a check because its only entry point, the fab
     * listener, is installed only when entity is non-null.
     */
    private SetStudyTimeEntity entity;
    /**
     * Created on the first showPopup and kept afterwards, so every later opening reuses the same
     * window.
     */
    private PopupWindow popupWindow;
    /**
     * Popup content binding, inflated once and reused. Selections drawn into its lists and the
     * test/answer panel visibility persist between openings, and message 1 writes the server
     * result into it.
     */
    private ItemPopupBinding inflate;
    /**
     * Each element is a one-entry map from question id to chosen answer id, with at most one
     * element per question id. It is null until the first showPopup, and that null state selects
     * the first-open branch there.
     */
    private List<HashMap<Integer, Integer>> mListAnswer;
    /**
     * Template read from the intent extra "SaveAnswerBean" on each resume. When it is null, initUi
     * fills nothing and never starts the clock. Submit sets mytime and list on it, then serializes
     * it to JSON.
     */
    private SaveAnswerBean answerBean;
    /**
     * Submission entries for group 0's questions, added or replaced by question id as options are
     * tapped. Submit pads it with unanswered questions. Created on the first showPopup and never
     * cleared, so answers survive closing and reopening the popup.
     */
    private List<SaveAnswerBean.ListBean> mListBean;
    /**
     * Elapsed seconds, one per tick message. It is reported by submit and by onBackPressed.
     */
    private int learnTime = 0;
    /**
     * Set once on submit. It stops initUi from restarting the tick chain on later resumes, so the
     * reported time stays frozen.
     */
    private boolean submitted = false;
    /**
     * Time limit in seconds from answerBean. 0 means no limit, so the tick never switches to the
     * overtime display.
     */
    private int settime;
    /**
     * Question list of exercise group 0, reassigned on every showPopup. The option listeners, the
     * submit padding and the result list all index into it.
     */
    private List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> list1;
    /**
     * Created on the main thread with the no-arg constructor, so its messages run there. what 0 is
     * the clock tick and what 1 carries the saveAnswer response text, which lets the network
     * callback update views on this thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                // One tick adds a second and redraws txtTime. Example: learnTime 59 becomes 60,
                // which is formatted from 60 * 1000 and shown next to the clock icon, or with
                // overtime styling once settime is reached.
                case 0:
                    learnTime++;
                    String time = "";
                    // The flag passed to formatTime switches only above one hour. At 3600 seconds
                    // the false form is still used, and 3601 is the first value formatted with
                    // true.
                    if (learnTime>3600){
                        time = TimeUtil.formatTime(learnTime * 1000, true);
                    }else {
                        time = TimeUtil.formatTime(learnTime * 1000, false);
                    }
                    // With settime 0 the overtime test is skipped entirely, and the else branch
                    // below draws the normal clock every tick.
                    if (settime!=0){
                        // Example: settime 600 shows the normal clock for ticks 1 to 599. From
                        // tick 600 on, the background switches to lesson_error and stays that way
                        // while the count keeps rising.
                        if (learnTime>=settime){
                            binding.rlTimeout.setBackgroundColor(getResources().getColor(R.color.lesson_error));
                            // The overtime text and color are written only while txtO is GONE.
                            // When txtO is visible, only the background changes, and txtTime keeps
                            // the last text drawn before the limit.
                            if (binding.txtO.getVisibility()==View.GONE){
                                binding.txtTime.setText(time+"(已超时)");
                                binding.txtTime.setTextColor(getResources().getColor(R.color.keyword_bg0));
                            }

                        }else {
                            // The leading "0" is only a placeholder: the span below covers index 0
                            // to 1, which is exactly that character, and the space keeps it apart
                            // from the time text.
                            SpannableString showString = new SpannableString("0 "+time);
                            LessonLevelActivity.MyIm imageSpan = new LessonLevelActivity.MyIm(LessonActivity.this,R.drawable.class_article_time_icon);
                            showString.setSpan(imageSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.txtTime.setText(showString);
                        }
                    }else {
                        SpannableString showString = new SpannableString("0 "+time);
                        LessonLevelActivity.MyIm imageSpan = new LessonLevelActivity.MyIm(LessonActivity.this,R.drawable.class_article_time_icon);
                        showString.setSpan(imageSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.txtTime.setText(showString);
                    }
                    // The tick reschedules itself, which makes it a chain rather than a fixed
                    // timer. It ends only when removeMessages(0) runs, in onPause, onDestroy or
                    // submit. Each initUi pass that gets here starts exactly one new chain.
                    mHandler.sendEmptyMessageDelayed(0,1000);
                    break;
                // Runs after api.saveAnswer succeeds. msg.obj is the raw response string posted
                // from onSuccess.
                case 1:
                    try {
                        // The field keeps the last raw response. In this class, only this branch
                        // writes it.
                        strings = (String) msg.obj;
                        if (strings != null) {
                            Gson gson = new Gson();
                            SaveAnswerResult entity = gson.fromJson(strings, SaveAnswerResult.class);
                            // The result panel is filled only when getE() equals the string
                            // "9999". Any other value leaves the views as they were, with nothing
                            // shown to the user.
                            if (entity.getE().equals("9999")) {
                                List<SaveAnswerResult.DataBean.ListBean> list = entity.getData().getList();
                                inflate.txtEvaluate.setText(entity.getData().getLevel());
                                // The reply's list needs at least three entries, in a fixed order.
                                // Entry 0 feeds txtTxtWordNum and txtTxtWordNumO, entry 1 feeds
                                // textCorrectRate and textCorrectRateO, and entry 2 feeds txtTime
                                // and txtTimeO. Each number goes to the plain view and each text
                                // to the O view.
                                inflate.txtTxtWordNum.setText(list.get(0).getNumber());
                                inflate.textCorrectRate.setText(list.get(1).getNumber());
                                inflate.txtTime.setText(list.get(2).getNumber());
                                inflate.txtResult.setText(entity.getData().getSuggest());
                                inflate.txtTxtWordNumO.setText(list.get(0).getText());
                                inflate.textCorrectRateO.setText(list.get(1).getText());
                                inflate.txtTimeO.setText(list.get(2).getText());
                            }
                        }

                    } catch (Exception e) {
                        Log.d("发送的请求数据", "onSuccess: "+e.getMessage());
                    }
                    break;
            }
        }
    };
    /**
     * Written by message 1 only.
     */
    String strings = null;
    private String TAG = "LessonLevelActivity";
    /**
     * The rxBus subscription from the latest initUi. It is held so the next resume can remove it
     * before subscribing again.
     */
    private Subscription busSubscription;

    /**
     * Only sets the window to fullscreen and binds the layout. Content and the clock wait for
     * onResume, so they are refreshed every time the screen comes back.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_lesson);
    }

    /**
     * initUi re-reads the intent and entity on every resume and restarts the clock unless the
     * answers were already submitted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUi();
    }

    /**
     * Only tick messages (what 0) are removed. A pending what 1 result message is left in the
     * queue and still fills the popup.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //暂停计时
        mHandler.removeMessages(0);
    }

    /**
     * Removing the self-rescheduling tick ends the chain, so no tick runs after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //暂停计时
        mHandler.removeMessages(0);
    }

    /**
     * Refreshes the screen from the current intent and entity. The clock starts only when both
     * answerBean and entity are present and no submit has happened yet.
     */
    private void initUi() {
        Intent intent = getIntent();
        answerBean = intent.getParcelableExtra("SaveAnswerBean");
        // A new subscription replaces the previous one on each resume, and its lambda only stores
        // the entity. The null check below runs right after subscribing, so it sees only an entity
        // delivered during subscribe or one kept from an earlier resume.
        if (busSubscription != null) {
            subscription.remove(busSubscription);
        }
        busSubscription = rxBus.toObservable(SetStudyTimeEntity.class).subscribe(setStudyTimeEntity -> {
            entity=setStudyTimeEntity;
        });
        subscription.add(busSubscription);
        if (answerBean!=null){
            // Read before the entity check, so the limit the tick compares against is refreshed on
            // every resume, even when the lesson text cannot be shown.
            settime = answerBean.getSettime();
            //开始计时
            if (entity!=null){
                // Each pass starts one tick chain. onPause removed the previous chain, so resumes
                // do not stack ticks; after submitting the clock stays stopped.
                if (!submitted) {
                    mHandler.sendEmptyMessageDelayed(0,1000);
                }
                // Rewrites all lesson text on every resume from the same entity. Repeated resumes
                // show the same content without appending anything.
                binding.lessonTitle.setText(entity.getData().getLessonnum());
                binding.txtTitle.setText(entity.getData().getLessontitle());
                binding.txtTitle.getPaint().setFakeBoldText(true);   //字体加粗
                binding.txtContent.setRichText(entity.getData().getContents());
                binding.txtContent.setRichText(entity.getData().getContents());
                // Whether the exercise has any question groups decides if the answer button is
                // offered at all.
                SetStudyTimeEntity.DataBean.ExerciseBean exercise = entity.getData().getExercise();
                List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX> list = exercise.getList();
                if (list!=null&&list.size()>0){
                    // The button shows a rendered label instead of an icon: 50 px text in opaque
                    // white (alpha 0xFF). textAsBitmap sizes the bitmap to the text, so the label
                    // decides the bitmap's pixel size.
                    binding.fab.setImageBitmap(textAsBitmap("答题", 50, 0xFFFFFFFF));
                    // Setting the listener again on each resume replaces the previous one, so a
                    // tap opens the popup once.
                    binding.fab.setOnClickListener(v -> {
                        showPopup();
                    });
                }else {
                    // Without question groups there is nothing to answer, so the button is removed
                    // from the layout. showPopup's list access therefore only runs when list has
                    // at least one group.
                    binding.fab.setVisibility(View.GONE);
                }
            }
        }

    }

    //将文字转化为bitmap，这里的大小根据需要调整
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        // Produces a bitmap exactly as large as the text: width from measureText, height from
        // ascent to descent. The text is drawn at x 0 on a baseline moved down by the ascent, so
        // the glyph tops touch the upper edge.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        // Example: with ascent -46.4 and descent 12.2, the baseline is 46.4 and the height is
        // (int) 58.6 = 58. Adding 0.0f leaves the value unchanged, and the int casts truncate, so
        // fractional pixels are dropped.
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        // An empty string gives width 0, and Bitmap.createBitmap rejects a zero width or height
        // with IllegalArgumentException. Callers must pass visible text.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }


    /**
     * Fills and shows the answer popup from the entity captured at the last resume, and wires the
     * submit button. Only group 0 of the exercise takes answers. Group 1 is listed read-only when
     * there are exactly two groups.
     */
    private void showPopup() {
        // Inflated without a parent, because the PopupWindow created below becomes the owner of
        // this root view.
        if(inflate==null){
            inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_popup, null, false);
        }
        // The window is built once around the binding's root. Later calls only refill lists and
        // call showAtLocation again.
        if(popupWindow==null){
            popupWindow = new PopupWindow(inflate.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.scroll.smoothScrollBy(0, 0);
            // A focusable popup receives key input while it is shown.
            popupWindow.setFocusable(true);
            // 0x55000000 is black at alpha 0x55, which is 85 of 255, or about one third opacity,
            // painted behind the popup content.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        }
        // entity and its exercise are those from the last resume, the same ones initUi checked
        // before installing the fab listener.
        SetStudyTimeEntity.DataBean.ExerciseBean exercise = entity.getData().getExercise();
        List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX> list = exercise.getList();
        // Creating the list only when null keeps earlier answers across openings. The else branch
        // only logs.
        if (mListBean==null){
            mListBean=new ArrayList<>();
        }else {
            Log.d("不为空", "mListBean: ");
        }
        // size counts question groups. Group 0 is interactive, group 1 is shown only when size is
        // exactly 2, and any further groups are not rendered here.
        int size = list.size();
        if (size>0){
            inflate.titleTxt.setText(exercise.getTitle());
            inflate.txtTitle.setText(list.get(0).getCategory());
            inflate.txtTitleo.setText(list.get(0).getIntro());
            // list1 is refreshed on every opening. The listeners below look up questions by their
            // bound position in this list.
            list1 = list.get(0).getList();
            // The first opening, while mListAnswer is still null, creates the answer map list. No
            // saved selections exist yet, so the binder here draws no highlights.
            if (mListAnswer==null){
                mListAnswer = new ArrayList<>();
                // Vertical scrolling is turned off for the list, so it never scrolls on its own
                // and drags go to the enclosing popup layout.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext(),RecyclerView.VERTICAL,false){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                inflate.Content.setLayoutManager(linearLayoutManager);
                // The library emits one view holder per bind. The subscriber fills that holder and
                // installs four option listeners on it, so a rebound holder gets listeners for its
                // new position.
                new RxDataSource<>(list1).repeat(1).bindRecyclerView(inflate.Content,R.layout.popup_item)
                        .subscribe(viewHolder -> {
                            // position is captured at bind time. The listeners read list1 at this
                            // index when tapped, not at whatever position the holder has later.
                            int position = viewHolder.getPosition();
                            List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean.AnswerBean> answer = list1.get(position).getAnswer();
                            SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean item = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) viewHolder.getItem();
                            PopupItemBinding binding = (PopupItemBinding) viewHolder.getViewDataBinding();
                            binding.txtId.setText(item.getQuestion());
                            // The option texts are skipped when a question has no answers.
                            // Otherwise the four calls need at least four entries, with indexes 0
                            // to 3 feeding A to D.
                            if (answer!=null&&answer.size()>0){
                                binding.txtA.setText(answer.get(0).getAnswer());
                                binding.txtB.setText(answer.get(1).getAnswer());
                                binding.txtC.setText(answer.get(2).getAnswer());
                                binding.txtD.setText(answer.get(3).getAnswer());
                            }
                            // Tapping option A highlights A, resets B, C and D, then records
                            // answer index 0 in both mListAnswer and mListBean. The ll1, ll2 and
                            // ll3 listeners do the same with indexes 1, 2 and 3.
                            binding.ll0.setOnClickListener(v -> {
                                binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.txtA.setTextColor(getResources().getColor(R.color.detail_pb));
                                binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                // The loop either replaces the map for this question or appends
                                // one. Example: [{11:101},{12:205}], then a tap on question 12
                                // with answer id 206 skips i 0 and sets i 1 to {12:206}. A tap on
                                // question 13 misses at i 0, misses at i 1, which is the last
                                // index, and appends {13:...}.
                                if (mListAnswer.size()>0){
                                    for (int i = 0; i < mListAnswer.size(); i++) {
                                        if (mListAnswer.get(i).get(list1.get(position).getId())!=null){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(0).getId());
                                            mListAnswer.set(i,map);
                                            break;
                                        }else if (i==mListAnswer.size()-1){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(0).getId());
                                            mListAnswer.add(map);
                                            break;
                                        }
                                    }
                                }else {
                                    HashMap<Integer, Integer> map = new HashMap<>();
                                    map.put(list1.get(position).getId(),item.getAnswer().get(0).getId());
                                    mListAnswer.add(map);
                                }
                                // mList holds mListBean's question ids in the same order, so index
                                // i in mList points at entry i in mListBean.
                                List<Integer> mList = new ArrayList<>();
                                for (int i = 0; i < mListBean.size(); i++) {
                                    mList.add(mListBean.get(i).getQuestionid());
                                }
                                // A question without an entry gets a new one appended. Otherwise
                                // the entry at the matching index is replaced, so a changed choice
                                // overwrites mysanswer instead of adding a second entry.
                                if (!mList.contains(item.getId())){
                                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                    listBean.setCategory(entity.getData().getCategory());
                                    listBean.setQuestionid(item.getId());
                                    listBean.setMysanswer(item.getAnswer().get(0).getId());
                                    // getCorrect is a numeric string holding the index of the
                                    // correct option. Example: "2" selects the third answer, and
                                    // that answer's id is stored. A non-numeric value throws
                                    // NumberFormatException from the tap.
                                    listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                    // Every entry takes its type from exercise group 0, the only
                                    // group whose questions are recorded here.
                                    listBean.setType(list.get(0).getType());
                                    mListBean.add(listBean);
                                }else {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i)==item.getId()){
                                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                            listBean.setCategory(entity.getData().getCategory());
                                            listBean.setQuestionid(item.getId());
                                            listBean.setMysanswer(item.getAnswer().get(0).getId());
                                            listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                            listBean.setType(list.get(0).getType());
                                            mListBean.set(i,listBean);
                                        }
                                    }
                                }
                            });
                            // Option B: the same recording as option A, using answer index 1.
                            binding.ll1.setOnClickListener(v -> {
                                binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.txtB.setTextColor(getResources().getColor(R.color.detail_pb));
                                binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                if (mListAnswer.size()>0){
                                    for (int i = 0; i < mListAnswer.size(); i++) {
                                        if (mListAnswer.get(i).get(list1.get(position).getId())!=null){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(1).getId());
                                            mListAnswer.set(i,map);
                                            break;
                                        }else if (i==mListAnswer.size()-1){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(1).getId());
                                            mListAnswer.add(map);
                                            break;
                                        }
                                    }
                                }else {
                                    HashMap<Integer, Integer> map = new HashMap<>();
                                    map.put(list1.get(position).getId(),item.getAnswer().get(1).getId());
                                    mListAnswer.add(map);
                                }
                                List<Integer> mList = new ArrayList<>();
                                for (int i = 0; i < mListBean.size(); i++) {
                                    mList.add(mListBean.get(i).getQuestionid());
                                }
                                if (!mList.contains(item.getId())){
                                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                    listBean.setCategory(entity.getData().getCategory());
                                    listBean.setQuestionid(item.getId());
                                    listBean.setMysanswer(item.getAnswer().get(1).getId());
                                    listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                    listBean.setType(list.get(0).getType());
                                    mListBean.add(listBean);
                                }else {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i)==item.getId()){
                                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                            listBean.setCategory(entity.getData().getCategory());
                                            listBean.setQuestionid(item.getId());
                                            listBean.setMysanswer(item.getAnswer().get(1).getId());
                                            listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                            listBean.setType(list.get(0).getType());
                                            mListBean.set(i,listBean);
                                        }
                                    }
                                }
                            });
                            // Option C: the same recording as option A, using answer index 2.
                            binding.ll2.setOnClickListener(v -> {
                                binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.txtC.setTextColor(getResources().getColor(R.color.detail_pb));
                                binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                if (mListAnswer.size()>0){
                                    for (int i = 0; i < mListAnswer.size(); i++) {
                                        if (mListAnswer.get(i).get(list1.get(position).getId())!=null){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(2).getId());
                                            mListAnswer.set(i,map);
                                            break;
                                        }else if (i==mListAnswer.size()-1){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(2).getId());
                                            mListAnswer.add(map);
                                            break;
                                        }
                                    }
                                }else {
                                    HashMap<Integer, Integer> map = new HashMap<>();
                                    map.put(list1.get(position).getId(),item.getAnswer().get(2).getId());
                                    mListAnswer.add(map);
                                }
                                List<Integer> mList = new ArrayList<>();
                                for (int i = 0; i < mListBean.size(); i++) {
                                    mList.add(mListBean.get(i).getQuestionid());
                                }
                                if (!mList.contains(item.getId())){
                                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                    listBean.setCategory(entity.getData().getCategory());
                                    listBean.setQuestionid(item.getId());
                                    listBean.setMysanswer(item.getAnswer().get(2).getId());
                                    listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                    listBean.setType(list.get(0).getType());
                                    mListBean.add(listBean);
                                }else {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i)==item.getId()){
                                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                            listBean.setCategory(entity.getData().getCategory());
                                            listBean.setQuestionid(item.getId());
                                            listBean.setMysanswer(item.getAnswer().get(2).getId());
                                            listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                            listBean.setType(list.get(0).getType());
                                            mListBean.set(i,listBean);
                                        }
                                    }
                                }
                            });
                            // Option D: answer index 3. mList is built before mListAnswer is
                            // updated here, which changes nothing, because mList is read only from
                            // mListBean.
                            binding.ll3.setOnClickListener(v -> {
                                binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                binding.txtD.setTextColor(getResources().getColor(R.color.detail_pb));
                                binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                List<Integer> mList = new ArrayList<>();
                                for (int i = 0; i < mListBean.size(); i++) {
                                    mList.add(mListBean.get(i).getQuestionid());
                                }
                                if (mListAnswer.size()>0){
                                    for (int i = 0; i < mListAnswer.size(); i++) {
                                        if (mListAnswer.get(i).get(list1.get(position).getId())!=null){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(3).getId());
                                            mListAnswer.set(i,map);
                                            break;
                                        }else if (i==mListAnswer.size()-1){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(3).getId());
                                            mListAnswer.add(map);
                                            break;
                                        }
                                    }
                                }else {
                                    HashMap<Integer, Integer> map = new HashMap<>();
                                    map.put(list1.get(position).getId(),item.getAnswer().get(3).getId());
                                    mListAnswer.add(map);
                                }
                                if (!mList.contains(item.getId())){
                                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                    listBean.setCategory(entity.getData().getCategory());
                                    listBean.setQuestionid(item.getId());
                                    listBean.setMysanswer(item.getAnswer().get(3).getId());
                                    listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                    listBean.setType(list.get(0).getType());
                                    mListBean.add(listBean);
                                }else {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i)==item.getId()){
                                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                            listBean.setCategory(entity.getData().getCategory());
                                            listBean.setQuestionid(item.getId());
                                            listBean.setMysanswer(item.getAnswer().get(3).getId());
                                            listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                            listBean.setType(list.get(0).getType());
                                            mListBean.set(i,listBean);
                                        }
                                    }
                                }
                            });
                        });
            }else {
                // On later openings the list is bound again, and each row restores its saved
                // highlight from mListAnswer before getting the same four listeners.
                Log.d("不为空", "mListAnswer: ");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext(),RecyclerView.VERTICAL,false){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                inflate.Content.setLayoutManager(linearLayoutManager);
                new RxDataSource<>(list1).repeat(1).bindRecyclerView(inflate.Content,R.layout.popup_item)
                        .subscribe(viewHolder -> {
                            int position = viewHolder.getPosition();
                            List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean.AnswerBean> answer = list1.get(position).getAnswer();
                            SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean item = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) viewHolder.getItem();
                            PopupItemBinding binding = (PopupItemBinding) viewHolder.getViewDataBinding();
                            // Index j in these arrays matches answer index j, so a matched answer
                            // lights up the option row at the same position.
                            TextView[] idtx = {binding.txtA, binding.txtB, binding.txtC, binding.txtD};
                            ImageView[] idImg = {binding.imgA, binding.imgB, binding.imgC, binding.imgD};
                            binding.txtId.setText(item.getQuestion());
                            // Unlike the first-open binder, these calls run unconditionally, so
                            // every question must have at least four answers here.
                            binding.txtA.setText(answer.get(0).getAnswer());
                            binding.txtB.setText(answer.get(1).getAnswer());
                            binding.txtC.setText(answer.get(2).getAnswer());
                            binding.txtD.setText(answer.get(3).getAnswer());
                            // For each saved map holding this question's id, the option whose
                            // answer id equals the saved one is drawn as chosen. Because each id
                            // has at most one map, at most one option per question is highlighted.
                            if (mListAnswer != null && mListAnswer.size() > 0) {
                                for (int i = 0; i < mListAnswer.size(); i++) {
                                    if (mListAnswer.get(i).get(list1.get(position).getId()) != null) {
                                        for (int j = 0; j < answer.size(); j++) {
                                            if (answer.get(j).getId() == mListAnswer.get(i).get(list1.get(position).getId())) {
                                                idtx[j].setTextColor(getResources().getColor(R.color.detail_pb));
                                                idImg[j].setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                            }
                                        }
                                    }
                                }
                            }
                            // These four listeners repeat the first-open ones, so choices made
                            // after reopening update the same mListAnswer and mListBean entries.
                            binding.ll0.setOnClickListener(v -> {
                                binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.txtA.setTextColor(getResources().getColor(R.color.detail_pb));
                                binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                if (mListAnswer.size()>0){
                                    for (int i = 0; i < mListAnswer.size(); i++) {
                                        if (mListAnswer.get(i).get(list1.get(position).getId())!=null){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(0).getId());
                                            mListAnswer.set(i,map);
                                            break;
                                        }else if (i==mListAnswer.size()-1){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(0).getId());
                                            mListAnswer.add(map);
                                            break;
                                        }
                                    }
                                }else {
                                    HashMap<Integer, Integer> map = new HashMap<>();
                                    map.put(list1.get(position).getId(),item.getAnswer().get(0).getId());
                                    mListAnswer.add(map);
                                }
                                List<Integer> mList = new ArrayList<>();
                                for (int i = 0; i < mListBean.size(); i++) {
                                    mList.add(mListBean.get(i).getQuestionid());
                                }
                                if (!mList.contains(item.getId())){
                                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                    listBean.setCategory(entity.getData().getCategory());
                                    listBean.setQuestionid(item.getId());
                                    listBean.setMysanswer(item.getAnswer().get(0).getId());
                                    listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                    listBean.setType(list.get(0).getType());
                                    mListBean.add(listBean);
                                }else {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i)==item.getId()){
                                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                            listBean.setCategory(entity.getData().getCategory());
                                            listBean.setQuestionid(item.getId());
                                            listBean.setMysanswer(item.getAnswer().get(0).getId());
                                            listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                            listBean.setType(list.get(0).getType());
                                            mListBean.set(i,listBean);
                                        }
                                    }
                                }
                            });
                            binding.ll1.setOnClickListener(v -> {
                                binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.txtB.setTextColor(getResources().getColor(R.color.detail_pb));
                                binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                if (mListAnswer.size()>0){
                                    for (int i = 0; i < mListAnswer.size(); i++) {
                                        if (mListAnswer.get(i).get(list1.get(position).getId())!=null){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(1).getId());
                                            mListAnswer.set(i,map);
                                            break;
                                        }else if (i==mListAnswer.size()-1){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(1).getId());
                                            mListAnswer.add(map);
                                            break;
                                        }
                                    }
                                }else {
                                    HashMap<Integer, Integer> map = new HashMap<>();
                                    map.put(list1.get(position).getId(),item.getAnswer().get(1).getId());
                                    mListAnswer.add(map);
                                }
                                List<Integer> mList = new ArrayList<>();
                                for (int i = 0; i < mListBean.size(); i++) {
                                    mList.add(mListBean.get(i).getQuestionid());
                                }
                                if (!mList.contains(item.getId())){
                                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                    listBean.setCategory(entity.getData().getCategory());
                                    listBean.setQuestionid(item.getId());
                                    listBean.setMysanswer(item.getAnswer().get(1).getId());
                                    listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                    listBean.setType(list.get(0).getType());
                                    mListBean.add(listBean);
                                }else {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i)==item.getId()){
                                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                            listBean.setCategory(entity.getData().getCategory());
                                            listBean.setQuestionid(item.getId());
                                            listBean.setMysanswer(item.getAnswer().get(1).getId());
                                            listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                            listBean.setType(list.get(0).getType());
                                            mListBean.set(i,listBean);
                                        }
                                    }
                                }
                            });
                            binding.ll2.setOnClickListener(v -> {
                                binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.txtC.setTextColor(getResources().getColor(R.color.detail_pb));
                                binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                if (mListAnswer.size()>0){
                                    for (int i = 0; i < mListAnswer.size(); i++) {
                                        if (mListAnswer.get(i).get(list1.get(position).getId())!=null){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(2).getId());
                                            mListAnswer.set(i,map);
                                            break;
                                        }else if (i==mListAnswer.size()-1){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(2).getId());
                                            mListAnswer.add(map);
                                            break;
                                        }
                                    }
                                }else {
                                    HashMap<Integer, Integer> map = new HashMap<>();
                                    map.put(list1.get(position).getId(),item.getAnswer().get(2).getId());
                                    mListAnswer.add(map);
                                }
                                List<Integer> mList = new ArrayList<>();
                                for (int i = 0; i < mListBean.size(); i++) {
                                    mList.add(mListBean.get(i).getQuestionid());
                                }
                                if (!mList.contains(item.getId())){
                                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                    listBean.setCategory(entity.getData().getCategory());
                                    listBean.setQuestionid(item.getId());
                                    listBean.setMysanswer(item.getAnswer().get(2).getId());
                                    listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                    listBean.setType(list.get(0).getType());
                                    mListBean.add(listBean);
                                }else {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i)==item.getId()){
                                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                            listBean.setCategory(entity.getData().getCategory());
                                            listBean.setQuestionid(item.getId());
                                            listBean.setMysanswer(item.getAnswer().get(2).getId());
                                            listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                            listBean.setType(list.get(0).getType());
                                            mListBean.set(i,listBean);
                                        }
                                    }
                                }
                            });
                            binding.ll3.setOnClickListener(v -> {
                                binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                                binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                                binding.txtD.setTextColor(getResources().getColor(R.color.detail_pb));
                                binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                                if (mListAnswer.size()>0){
                                    for (int i = 0; i < mListAnswer.size(); i++) {
                                        if (mListAnswer.get(i).get(list1.get(position).getId())!=null){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(3).getId());
                                            mListAnswer.set(i,map);
                                            break;
                                        }else if (i==mListAnswer.size()-1){
                                            HashMap<Integer, Integer> map = new HashMap<>();
                                            map.put(list1.get(position).getId(),item.getAnswer().get(3).getId());
                                            mListAnswer.add(map);
                                            break;
                                        }
                                    }
                                }else {
                                    HashMap<Integer, Integer> map = new HashMap<>();
                                    map.put(list1.get(position).getId(),item.getAnswer().get(3).getId());
                                    mListAnswer.add(map);
                                }
                                List<Integer> mList = new ArrayList<>();
                                for (int i = 0; i < mListBean.size(); i++) {
                                    mList.add(mListBean.get(i).getQuestionid());
                                }
                                if (!mList.contains(item.getId())){
                                    SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                    listBean.setCategory(entity.getData().getCategory());
                                    listBean.setQuestionid(item.getId());
                                    listBean.setMysanswer(item.getAnswer().get(3).getId());
                                    listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                    listBean.setType(list.get(0).getType());
                                    mListBean.add(listBean);
                                }else {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i)==item.getId()){
                                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                                            listBean.setCategory(entity.getData().getCategory());
                                            listBean.setQuestionid(item.getId());
                                            listBean.setMysanswer(item.getAnswer().get(3).getId());
                                            listBean.setCorrect(item.getAnswer().get(Integer.parseInt(item.getCorrect())).getId());
                                            listBean.setType(list.get(0).getType());
                                            mListBean.set(i,listBean);
                                        }
                                    }
                                }
                            });
                        });
            }
            // Exactly two groups shows group 1 below group 0 as questions only. It has no options
            // and adds nothing to mListBean, so group 1 is never part of the submission.
            if (size==2){
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(App.getContext(), RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                inflate.ContentO.setLayoutManager(linearLayoutManager2);
                SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX listBeanX = list.get(1);
                List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> list2 = listBeanX.getList();
                inflate.txtTitle1.setText(listBeanX.getCategory());
                inflate.txtTitlet.setText(listBeanX.getIntro());
                // item_popupo rows receive only the question text.
                new RxDataSource<>(list2).repeat(1).bindRecyclerView(inflate.ContentO,R.layout.item_popupo)
                        .subscribe(v->{
                            ItemPopupoBinding binding = (ItemPopupoBinding) v.getViewDataBinding();
                            SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean item = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) v.getItem();
                            binding.txtContent.setText(item.getQuestion());
                        });
            }
        }
        // Shown centered in the window that holds rlShow, with no offset.
        popupWindow.showAtLocation(binding.rlShow, Gravity.CENTER, 0, 0);
        // The listener is installed on each opening, and each installation replaces the previous
        // one.
        inflate.BtnGo.setOnClickListener(v -> {
            Log.d("点击提交答案", "showPopup: ");
            // Submit is refused until at least one option has been tapped. The clock keeps running
            // and the popup stays on the test panel.
            if (mListBean==null||mListBean.size()<=0){
                Toast.makeText(this, "还没开始答题~", Toast.LENGTH_SHORT).show();
            }else {
                // submitted and removeMessages together freeze learnTime. The first stops later
                // resumes from restarting the chain, and the second ends the current one.
                submitted = true;
                mHandler.removeMessages(0);
                String animpic = "";
                // Same one-hour switch as the tick: 3601 seconds and above use the true form.
                if (learnTime>3600){
                    animpic = TimeUtil.formatTime(learnTime * 1000, true);
                }else {
                    animpic = TimeUtil.formatTime(learnTime * 1000, false);
                }
                // Replaces the clock text with the final time and no icon. The normal clock is not
                // drawn again, because no tick follows.
                binding.txtTime.setText("本次用时 "+animpic);
                List<Integer> mList = new ArrayList<>();
                for (int i = 0; i < mListBean.size(); i++) {
                    mList.add(mListBean.get(i).getQuestionid());
                }
                // Every question in group 0 must be submitted. Example: five questions with three
                // answered gives mList size 3, which is not 5, so the two missing ids are appended
                // with mysanswer 0. With all five answered, the sizes match and the loop is
                // skipped.
                if (mList.size()!=list1.size()){
                    for (int i = 0; i < list1.size(); i++) {
                        if (!mList.contains(list1.get(i).getId())){
                            SaveAnswerBean.ListBean listBean = new SaveAnswerBean.ListBean();
                            listBean.setCategory(entity.getData().getCategory());
                            listBean.setQuestionid(list1.get(i).getId());
                            // 0 is the chosen-answer value sent for a question left unanswered.
                            listBean.setMysanswer(0);
                            listBean.setCorrect(list1.get(i).getAnswer().get(Integer.parseInt(list1.get(i).getCorrect())).getId());
                            listBean.setType(list.get(0).getType());
                            mListBean.add(listBean);
                        }
                    }
                }
                // mytime is the frozen second count. The list object goes into the template and is
                // then serialized together with it.
                answerBean.setMytime(learnTime);
                answerBean.setList(mListBean);
                Gson gson = new Gson();
                // This JSON string is what api.saveAnswer sends. The wrapped params object below
                // is built only for the log line.
                String json = gson.toJson(answerBean);
                JSONObject params = new JSONObject();
                try {
                    params.put("data",json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String s = params.toString();
                Log.d("发送的请求数据", "showPopup: "+s);
                // Switching panels at once shows the graded review before the server replies. The
                // summary fields are filled later by message 1.
                inflate.rlTest.setVisibility(View.GONE);
                inflate.rlAnswer.setVisibility(View.VISIBLE);
                // onSuccess hands the response to mHandler as message 1, so the summary views are
                // updated on the handler's thread, not inside the callback.
                Subscription subscription1 = api.saveAnswer(json, new BaseSubscribe<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("发送的请求数据", "onSuccess: " + response);
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        message.obj = response;
                        mHandler.sendMessage(message);
                    }
                });
                // Adding the call to the activity's composite keeps it with the other request
                // subscriptions.
                subscription.add(subscription1);
                inflate.txtResultContent.setRichText(entity.getData().getFullanaly());
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(App.getContext(), RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                inflate.ContentT.setLayoutManager(linearLayoutManager2);
                // The review list binds group 0 again with the same row layout as the test, this
                // time to mark each answer and show its analysis.
                RxDataSource<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> listBeanRxDataSource = new RxDataSource<>(list1);
                listBeanRxDataSource.repeat(1).bindRecyclerView(inflate.ContentT,R.layout.popup_item)
                        .subscribe(viewHolder -> {
                            List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean.AnswerBean> answer = list1.get(viewHolder.getPosition()).getAnswer();
                            SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean item = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) viewHolder.getItem();
                            PopupItemBinding binding = (PopupItemBinding) viewHolder.getViewDataBinding();
                            binding.txtId.setText(item.getQuestion());
                            binding.txtA.setText(answer.get(0).getAnswer());
                            binding.txtB.setText(answer.get(1).getAnswer());
                            binding.txtC.setText(answer.get(2).getAnswer());
                            binding.txtD.setText(answer.get(3).getAnswer());
                            TextView[] idtx = {binding.txtA, binding.txtB, binding.txtC, binding.txtD};
                            ImageView[] idImg = {binding.imgA, binding.imgB, binding.imgC, binding.imgD};
                            // correct is the option index parsed from getCorrect. It indexes the
                            // view arrays directly, so it must be between 0 and 3.
                            int correct = Integer.parseInt(item.getCorrect());
                            // The chosen option is first drawn in the wrong style. The correct
                            // option is styled after that, so a correct choice ends up in the
                            // right style. Example: chosen C with correct 2 paints C wrong, then
                            // right. Chosen B with correct 2 leaves B wrong and C right.
                            if (mListAnswer!=null&&mListAnswer.size()>0){
                                for (int i = 0; i < mListAnswer.size(); i++) {
                                    if (mListAnswer.get(i).get(list1.get(viewHolder.getPosition()).getId())!=null){
                                        for (int j = 0; j < answer.size(); j++) {
                                            if (answer.get(j).getId()==mListAnswer.get(i).get(list1.get(viewHolder.getPosition()).getId())){
                                                idImg[j].setBackgroundResource(R.drawable.lesson_answer_choose_circle_wrong);
                                                idtx[j].setTextColor(getResources().getColor(R.color.lesson_error));
                                            }
                                        }
                                    }
                                }
                            }
                            //正确性判断
                            idImg[correct].setBackgroundResource(R.drawable.lesson_answer_choose_circle_right);
                            idtx[correct].setTextColor(getResources().getColor(R.color.lesson_title));
                            //解析部分
                            binding.txtDetailTitle.setVisibility(View.VISIBLE);
                            // The analysis views are made visible only in this review list. The
                            // test list uses the same row layout with them hidden.
                            binding.txtDetailResult.setVisibility(View.VISIBLE);
                            binding.txtDetailResult.setText(item.getAnalysis());
                        });
                // With two groups, group 1 is also listed in the review with its analysis. No
                // marking is done, since it had no options.
                if (size==2){
                    LinearLayoutManager manager = new LinearLayoutManager(App.getContext(), RecyclerView.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    inflate.ContentTO.setLayoutManager(manager);
                    SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX listBeanX1 = list.get(1);
                    List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> list2 = listBeanX1.getList();
                    inflate.txtTitle2.setText(listBeanX1.getCategory());
                    inflate.txtTitlet2.setText(listBeanX1.getIntro());
                    RxDataSource<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> listBeanRxDataSource2 = new RxDataSource<>(list2);
                    listBeanRxDataSource2.repeat(1).bindRecyclerView(inflate.ContentTO,R.layout.item_popupo)
                            .subscribe(viewHolder->{
                                ItemPopupoBinding binding = (ItemPopupoBinding) viewHolder.getViewDataBinding();
                                SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean item = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) viewHolder.getItem();
                                binding.txtDetailTitle.setVisibility(View.VISIBLE);
                                binding.txtDetailResult.setVisibility(View.VISIBLE);
                                binding.txtContent.setText(item.getQuestion());
                                binding.txtDetailResult.setText(item.getAnalysis());
                            });
                }
            }
        });
    }

    /**
     * super.onBackPressed runs first. The lesson-type check afterwards decides between reporting
     * study time and calling finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d(TAG, "onBackPressed: ");
        // Without an entity or a lesson type there is nothing to report, so the screen only
        // finishes.
        if (entity!=null&&entity.getData().getLessontype()!=null){
            SetStudyTimeEntity.DataBean data = entity.getData();
            // Only lesson types "3" and "4" report time. The constants go first in equals, and
            // null was already excluded above.
            if ("3".equals(data.getLessontype())||"4".equals(data.getLessontype())){
                HashMap<String,Object> maps = new HashMap();
                maps.put("id",data.getLessonid());
                maps.put("type",data.getLessontype());
                // mytime is the seconds counted so far, or the frozen value after submit, because
                // the clock no longer advances once submitted.
                maps.put("mytime",learnTime);
                Subscription subscription1 = api.pushdiary("https://api.example/api/sat/pushdiary", maps, new BaseSubscribe<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "onSuccess: "+response);
                    }
                });
                // Not held in subscription: the screen is closing, and onDestroy would cancel the report.
            }else {
                // Other lesson types close without any report.
                finish();
            }
        }else {
            finish();
        }

    }
}
