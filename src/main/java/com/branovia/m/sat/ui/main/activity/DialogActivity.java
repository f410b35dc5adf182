/*
 * Shows a four-option quiz in a popup over this activity, using exercise data received on the
 * app's event bus. onCreate keeps the latest SetStudyTimeEntity posted to the bus and wires a
 * button to showPopup. showPopup reads that entity, so one must have arrived before the button is
 * tapped. The popup lists the first exercise group's questions and records each tap as a map from
 * question id to option id in a list local to that popup; when there are exactly two groups, it
 * also lists the second group's questions as plain text. The submit button switches to a result
 * panel that rebinds the same questions, styles the recorded choices as wrong and the option at
 * the parsed correct index as right, and shows each analysis.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.databinding.ActivityDialogTestBinding;
import com.branovia.m.sat.databinding.ItemPopupBinding;
import com.branovia.m.sat.databinding.ItemPopupoBinding;
import com.branovia.m.sat.databinding.PopupItemBinding;
import com.branovia.m.sat.entity.SetStudyTimeEntity;
import com.branovia.m.sat.util.network.HttpUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/**
 * Extends BaseActivity, which supplies the rxBus and subscription fields used in onCreate and
 * declares the network hooks overridden at the end.
 */
public class DialogActivity extends BaseActivity {

    /**
     * Activity-level binding: its test view opens the popup, and its rlShow view is the anchor the
     * popup is centered on.
     */
    private ActivityDialogTestBinding binding;
    /**
     * Most recent SetStudyTimeEntity received from the bus. It is null until the first event
     * arrives, and each later event replaces it, so a popup opened afterwards shows the newer
     * data.
     */
    private SetStudyTimeEntity entity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the click listener below, because binding is null until setContentView
        // returns the generated binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dialog_test);

        // Each SetStudyTimeEntity posted on the bus overwrites the field. The Subscription is
        // stored in the inherited subscription container instead of being discarded.
        Subscription subscribe = rxBus.toObservable(SetStudyTimeEntity.class).subscribe(entity -> this.entity = (SetStudyTimeEntity) entity);
        subscription.add(subscribe);
        // Each tap builds a new popup with its own answer list and listeners, so nothing from an
        // earlier popup carries over.
        binding.test.setOnClickListener(v -> showPopup());
    }

    private void showPopup() {
        // Inflated with a null parent, so the width and height given to the PopupWindow on the
        // next line size the content.
        ItemPopupBinding itemPopupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_popup, null, false);
        PopupWindow popupWindow = new PopupWindow(itemPopupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setFocusable(true);
        // On older Android releases, a PopupWindow only reacts to touches outside its content when
        // it has a background, so this drawable works together with setFocusable above.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        itemPopupBinding.scroll.smoothScrollBy(0, 0);
        // Throws NullPointerException if no entity has arrived on the bus yet, because entity is
        // set only by the subscription in onCreate.
        SetStudyTimeEntity.DataBean.ExerciseBean exercise = this.entity.getData().getExercise();
        List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX> exercisels = exercise.getList();
        // Answer log shared by every row listener below and read again by the review list after
        // submit. Each entry is one row's map from question id to chosen option id.
        List<HashMap<Integer,Integer>> mListAnswer = new ArrayList<>();
        // With an empty group list, nothing is bound and no submit listener is set, but the popup
        // still opens with the layout's static content.
        int exercise_size = exercisels.size();
        if (exercise_size > 0) {
            itemPopupBinding.titleTxt.setText(exercise.getTitle());
            itemPopupBinding.txtTitle.setText(exercisels.get(0).getCategory());
            itemPopupBinding.txtTitleo.setText(exercisels.get(0).getIntro());
            //把exercise中的第一个group 取出来
            List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> listlistBeans = exercisels.get(0).getList();
            // Returning false from canScrollVertically stops this list from scrolling on its own,
            // so vertical drags are not taken by it.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App
                    .getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            itemPopupBinding.Content.setLayoutManager(linearLayoutManager);
            // Binds each question of the first group to a popup_item row. The same listlistBeans
            // is indexed by adapter position inside the subscriber.
            RxDataSource<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> listListBeanRxDataSource = new RxDataSource<>(listlistBeans);
            // The subscriber runs once for each bound row and receives its SimpleViewHolder, so
            // everything in it, including the new map and the listeners, is set up again whenever
            // a row is bound.
            listListBeanRxDataSource.repeat(1L).bindRecyclerView(itemPopupBinding.Content, R.layout.popup_item).subscribe(object -> {
                SimpleViewHolder holder = (SimpleViewHolder) object;
                // This position indexes listlistBeans for both the option list and the question id
                // key, so it must match the order of the data source built above.
                int adapterPosition = holder.getPosition();
                //更具id值找到ListBeanX中对应的每一项list ，并且获取options集合
                List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean.AnswerBean> list1 = listlistBeans.get(adapterPosition).getAnswer();
                SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean listBean = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) holder.getItem();
                //拿到每一个ID 里面的选择题的四个答案
                PopupItemBinding binding = (PopupItemBinding) holder.getViewDataBinding();
                // One map per row binding, captured by all eight listeners of that row. put
                // replaces the value stored under the same question id, so only the last tapped
                // option stays in it.
                HashMap<Integer, Integer> hashMap = new HashMap<>();
                //binding 中的id 对应 listlistBeans.get(position)，里面的获取选项的子id的键值对、
                binding.txtId.setText(listBean.getQuestion());
                // Reads options 0 to 3 directly, so a question with fewer than four answers throws
                // IndexOutOfBoundsException here.
                binding.txtA.setText(list1.get(0).getAnswer());
                binding.txtB.setText(list1.get(1).getAnswer());
                binding.txtC.setText(list1.get(2).getAnswer());
                binding.txtD.setText(list1.get(3).getAnswer());
                //之后把相应的id对应为键值，并且把图片的点击事件选中的id 保存到该HashMap集合数据
                binding.imgA.setOnClickListener(l -> {
                    //点击后把当前的选项换成点击后的图片
                    binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                    // The chosen circle gets the second drawable and the other three are reset to
                    // the first. This keeps exactly one option styled as selected in each row.
                    binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    //把当前选中文本的颜色改为选中颜色
                    binding.txtA.setTextColor(getResources().getColor(R.color.detail_pb));
                    binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    //点击选项后把当前对题目对应的选项的id 存入到map键值中
                    hashMap.put(listlistBeans.get(adapterPosition).getId(), listBean.getAnswer().get(0).getId());
                    // The same map object is appended again on every tap, so the list can hold one
                    // map several times. Example: tapping B and then D on question id 7 leaves the
                    // map as {7 = id of option D}, with the list referring to it twice. The review
                    // loop then finds that same single choice twice.
                    mListAnswer.add(hashMap);
                });
                // Tapping the text repeats the image handling for option A, so either view selects
                // it.
                binding.txtA.setOnClickListener(l -> {
                    binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                    binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.txtA.setTextColor(getResources().getColor(R.color.detail_pb));
                    binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    hashMap.put(listlistBeans.get(adapterPosition).getId(), listBean.getAnswer().get(0).getId());
                    mListAnswer.add(hashMap);
                });
                binding.txtB.setOnClickListener(l -> {
                    binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                    binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.txtB.setTextColor(getResources().getColor(R.color.detail_pb));
                    binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    // Option B stores answer index 1. The C and D listeners below use indexes 2
                    // and 3 in the same way.
                    hashMap.put(listlistBeans.get(adapterPosition).getId(), listBean.getAnswer().get(1).getId());
                    mListAnswer.add(hashMap);
                });
                binding.imgB.setOnClickListener(l -> {
                    binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                    binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.txtB.setTextColor(getResources().getColor(R.color.detail_pb));
                    binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    hashMap.put(listlistBeans.get(adapterPosition).getId(), listBean.getAnswer().get(1).getId());
                    mListAnswer.add(hashMap);
                });
                binding.imgC.setOnClickListener(l -> {
                    binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                    binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.txtC.setTextColor(getResources().getColor(R.color.detail_pb));
                    binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    hashMap.put(listlistBeans.get(adapterPosition).getId(), listBean.getAnswer().get(2).getId());
                    mListAnswer.add(hashMap);
                });
                binding.txtC.setOnClickListener(l -> {
                    binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                    binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.txtC.setTextColor(getResources().getColor(R.color.detail_pb));
                    binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtD.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    hashMap.put(listlistBeans.get(adapterPosition).getId(), listBean.getAnswer().get(2).getId());
                    mListAnswer.add(hashMap);
                });
                binding.txtD.setOnClickListener(l -> {
                    binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                    binding.txtD.setTextColor(getResources().getColor(R.color.detail_pb));
                    binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    hashMap.put(listlistBeans.get(adapterPosition).getId(), listBean.getAnswer().get(3).getId());
                    mListAnswer.add(hashMap);
                });
                binding.imgD.setOnClickListener(l -> {
                    binding.imgA.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgB.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgC.setBackgroundResource(R.drawable.lesson_answer_choose_circle1);
                    binding.imgD.setBackgroundResource(R.drawable.lesson_answer_choose_circle2);
                    binding.txtD.setTextColor(getResources().getColor(R.color.detail_pb));
                    binding.txtA.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtB.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    binding.txtC.setTextColor(getResources().getColor(R.color.recom_txt_name));
                    hashMap.put(listlistBeans.get(adapterPosition).getId(), listBean.getAnswer().get(3).getId());
                    mListAnswer.add(hashMap);
                });

            });
            // The second group is shown only when there are exactly two groups. With three or
            // more, only the first group is displayed.
            if (exercisels.size() == 2) {
                LinearLayoutManager linManager = new LinearLayoutManager(App
                        .getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滑动
                        return false;
                    }
                };
                itemPopupBinding.ContentO.setLayoutManager(linManager);
                // Second-group questions appear as question text only, in item_popupo rows, with
                // no options and no recorded answers.
                List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> listo = exercisels.get(1).getList();
                itemPopupBinding.txtTitle1.setText(exercisels.get(1).getCategory());
                itemPopupBinding.txtTitlet.setText(exercisels.get(1).getIntro());
                RxDataSource<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> data = new RxDataSource<>(listo);
                data.repeat(1L).bindRecyclerView(itemPopupBinding.ContentO, R.layout.item_popupo).subscribe(ob -> {
                    SimpleViewHolder holder = (SimpleViewHolder) ob;
                    ItemPopupoBinding popupItemBinding = (ItemPopupoBinding) holder.getViewDataBinding();
                    SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean listBean = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) holder.getItem();
                    popupItemBinding.txtContent.setText(listBean.getQuestion());
                });
            }

            // Submitting swaps the test panel for the answer panel inside the same window. It then
            // rebuilds the first group's list in review form from mListAnswer as it stands at that
            // moment.
            itemPopupBinding.BtnGo.setOnClickListener(l -> {
                Toast.makeText(this, "点击了提交答案", Toast.LENGTH_SHORT).show();
                itemPopupBinding.rlTest.setVisibility(View.GONE);
                itemPopupBinding.rlAnswer.setVisibility(View.VISIBLE);
                String txtResult;
                itemPopupBinding.txtEvaluate.setText("棒棒哒");
                String str = "<font size='50' color='#0085cf'>"+ listlistBeans.size()+ "</font>"
                        + "<font size='12' color='#0085cf'>"+"个"+"</font>";
                // The count shown is the number of questions in the first group only.
                itemPopupBinding.txtTxtWordNum.setText(listlistBeans.size()+"个");
                itemPopupBinding.txtTxtWordNumO.setText("文章单词");
                itemPopupBinding.textCorrectRate.setText("67%");
                itemPopupBinding.textCorrectRateO.setText("正确率");
                itemPopupBinding.txtTime.setText("12:16"+"分");
                itemPopupBinding.txtTimeO.setText("练习时间");
                txtResult = "你的正确率是67%，你还得加把劲偶。还有下次尽量在10分钟内完成就更棒啦";
                itemPopupBinding.txtResult.setText(txtResult);
                // entity is read when the button is clicked. An entity posted after the popup
                // opened therefore supplies this analysis, while the questions still come from the
                // earlier one.
                itemPopupBinding.txtResultContent.setText(entity.getData().getFullanaly());
                LinearLayoutManager manager = new LinearLayoutManager(App.getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滑动
                        return false;
                    }
                };
                itemPopupBinding.ContentT.setLayoutManager(manager);
                // A new data source over the same listlistBeans, so review rows line up by
                // position with the rows where the choices were made.
                RxDataSource<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> listListBeanRxDataSource1 = new RxDataSource<>(listlistBeans);
                listListBeanRxDataSource1.repeat(1L).bindRecyclerView(itemPopupBinding.ContentT, R.layout.popup_item).subscribe(object -> {
                    SimpleViewHolder holder = (SimpleViewHolder) object;
                    int adapterPosition = holder.getPosition();
                    List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean.AnswerBean> list1 = listlistBeans.get(adapterPosition).getAnswer();
                    SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean listBean = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) holder.getItem();
                    //拿到每一个ID 里面的选择题的四个答案
                    PopupItemBinding binding = (PopupItemBinding) holder.getViewDataBinding();
                    //binding 中的id 对应 listlistBeans.get(position)，里面的获取选项的子id的键值对、
                    binding.txtId.setText(listBean.getQuestion());
                    binding.txtA.setText(list1.get(0).getAnswer());
                    binding.txtB.setText(list1.get(1).getAnswer());
                    binding.txtC.setText(list1.get(2).getAnswer());
                    binding.txtD.setText(list1.get(3).getAnswer());
                    // Both arrays are indexed 0 to 3 in option order, so one option index selects
                    // both its text and its image view.
                    final TextView[] txtIds = {binding.txtA, binding.txtB, binding.txtC, binding.txtD};
                    final ImageView[] imgIds = {binding.imgA, binding.imgB, binding.imgC, binding.imgD};
                    //正确答案的选项下标
                    final int correct = Integer.parseInt(listBean.getCorrect());
                    //让用户的答案变为错误的颜色
                    if (mListAnswer != null && mListAnswer.size() > 0) {
                        // getCorrect is parsed as a zero-based option index. Non-numeric text
                        // throws NumberFormatException, and a value outside 0 to 3 goes past the
                        // end of the arrays. Every logged map holding this question's id marks the
                        // option whose id matches the stored value.
                        for (int i = 0; i < mListAnswer.size(); i++) {
                            // Maps from other rows do not contain this question's id and are
                            // skipped.
                            if (mListAnswer.get(i).get(listlistBeans.get(adapterPosition).getId()) == null)
                                continue;
                            for (int c = 0; c < list1.size(); c++) {
                                if (list1.get(c).getId() == mListAnswer.get(i).get(listlistBeans.get(adapterPosition).getId())) {
                                    // The wrong style is applied first so the correct marking
                                    // below can override it. Example: if correct is "1" and the
                                    // user chose option 1, that option is painted wrong here and
                                    // then right. If the user chose option 3 instead, option 3
                                    // stays wrong and option 1 shows as right.
                                    imgIds[c].setBackgroundResource(R.drawable.lesson_answer_choose_circle_wrong);
                                    txtIds[c].setTextColor(getResources().getColor(R.color.lesson_error));
                                }
                            }
                        }
                    }
                    //物话选项的颜色的正确答案
                    imgIds[correct].setBackgroundResource(R.drawable.lesson_answer_choose_circle_right);
                    // Runs for every question, answered or not, so the correct option is
                    // highlighted even when nothing was chosen.
                    txtIds[correct].setTextColor(getResources().getColor(R.color.lesson_title));
                    //文章解析的内容和标题
                    binding.txtDetailTitle.setVisibility(View.VISIBLE);
                    // These analysis views are made visible only in review rows. The test-phase
                    // subscriber above never changes them.
                    binding.txtDetailResult.setVisibility(View.VISIBLE);
                    binding.txtDetailResult.setText(listBean.getAnalysis());

                });
                // Uses the same exactly-two rule as before submit, and now also shows each
                // second-group question's analysis next to its text.
                if (exercisels.size() == 2) {
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(App
                            .getContext(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止滑动
                            return false;
                        }
                    };
                    itemPopupBinding.ContentTO.setLayoutManager(layoutManager2);
                    List<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> listo = exercisels.get(1).getList();
                    itemPopupBinding.txtTitle2.setText(exercisels.get(1).getCategory());
                    itemPopupBinding.txtTitlet2.setText(exercisels.get(1).getIntro());
                    RxDataSource<SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean> data = new RxDataSource<>(listo);
                    data.repeat(1L).bindRecyclerView(itemPopupBinding.ContentTO, R.layout.item_popupo).subscribe(ob -> {
                        SimpleViewHolder holder = (SimpleViewHolder) ob;
                        ItemPopupoBinding popupItemBinding = (ItemPopupoBinding) holder.getViewDataBinding();
                        SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean listBean = (SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean) holder.getItem();
                        popupItemBinding.txtContent.setText(listBean.getQuestion());
                        popupItemBinding.txtDetailTitle.setVisibility(View.VISIBLE);
                        popupItemBinding.txtDetailResult.setVisibility(View.VISIBLE);
                        popupItemBinding.txtContent.setText(listBean.getQuestion());
                        popupItemBinding.txtDetailResult.setText(listBean.getAnalysis());
                    });
                }
            });
        }
        //显示PopupWindow
        popupWindow.showAtLocation(binding.rlShow, Gravity.CENTER, 0, 0);
    }

    /**
     * Left empty, so a change in connectivity causes no action on this screen.
     */
    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    /**
     * A disconnect also triggers nothing here. The popup works only from the entity already
     * received over the bus.
     */
    @Override
    protected void onNetworkDisConnected() {

    }
}
