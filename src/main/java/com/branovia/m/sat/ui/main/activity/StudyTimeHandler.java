/*
 * Fills the time picker from the reading data SetStudyTimeActivity receives: the best past time,
 * the timesuggest value, a minute range around a reference time, and the chosen minutes. The
 * labels are then parsed back into the activity's start and end, the slider is set to match, and
 * ProgressChangeListener is attached. The go button posts the entity on the activity's rxBus,
 * builds a SaveAnswerBean with the chosen time in seconds, opens KeyWordActivity and closes the
 * screen.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.branovia.m.sat.App;
import com.branovia.m.sat.entity.SaveAnswerBean;
import com.branovia.m.sat.entity.SetStudyTimeEntity;
import com.branovia.m.sat.util.constant.StringUtil;

class StudyTimeHandler extends Handler {
    final SetStudyTimeActivity activity;

    StudyTimeHandler(SetStudyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                SetStudyTimeEntity entity = (SetStudyTimeEntity) msg.obj;
                SetStudyTimeEntity.DataBean dataBean = entity.getData();
                // Both values are in seconds, as the /60 and %60 below treat them.
                int dtime = dataBean.getDtime();
                int mytime = dataBean.getMytime();
                // For mytime 125 this gives "2分钟5秒"; for 120 it gives just "2分钟", because a zero
                // seconds part is left out.
                String mtime = mytime / 60 + "分钟" + (mytime % 60 == 0 ? "" : (mytime % 60) + "秒");
                // INVISIBLE hides the history label but keeps its space in the layout.
                if (mytime == 0) {
                    activity.binding.txtHistory.setVisibility(View.INVISIBLE);
                } else {
                    activity.binding.txtHistory.setText("历史最好" + mtime);
                }


                activity.binding.txtNum.setText(dataBean.getTimesuggest());
                // mytime is the reference only when it is nonzero and shorter than dtime; every
                // other case uses dtime.
                if (dtime > mytime) {
                    if (mytime == 0) {
                        // Above 6 minutes the range is the reference ±5 minutes, truncated to
                        // whole minutes: 500 s gives 200/60 = 3 to 800/60 = 13. At 6 minutes or
                        // less the fixed range is 1 to 10.
                        if (dtime > 60 * 6) {
                            activity.binding.txtTimeStart.setText((dtime - 60 * 5) / 60 + "分钟");
                            activity.binding.txtTimeEnd.setText((dtime + 60 * 5) / 60 + "分钟");
                        } else {
                            activity.binding.txtTimeStart.setText("1分钟");
                            activity.binding.txtTimeEnd.setText("10分钟");
                        }
                        // Truncated to whole minutes: 500 s shows "8分钟".
                        activity.binding.txtTime.setText(dtime / 60 + "分钟");
                    } else {
                        if (mytime > 60 * 6) {
                            activity.binding.txtTimeStart.setText((mytime - 60 * 5) / 60 + "分钟");
                            activity.binding.txtTimeEnd.setText((mytime + 60 * 5) / 60 + "分钟");
                        } else {
                            activity.binding.txtTimeStart.setText("1分钟");
                            activity.binding.txtTimeEnd.setText("10分钟");
                        }
                        activity.binding.txtTime.setText(mytime / 60 + "分钟");
                    }
                } else {
                    if (dtime > 60 * 6) {
                        activity.binding.txtTimeStart.setText((dtime - 60 * 5) / 60 + "分钟");
                        activity.binding.txtTimeEnd.setText((dtime + 60 * 5) / 60 + "分钟");
                    } else {
                        activity.binding.txtTimeStart.setText("1分钟");
                        activity.binding.txtTimeEnd.setText("10分钟");
                    }
                    activity.binding.txtTime.setText(dtime / 60 + "分钟");
                }
                if (StringUtil.isNotEmpty(activity.binding.txtTimeStart.getText().toString())) {
                    // Parsed back from the labels, so start and end match the numbers on screen.
                    activity.start = Integer.parseInt(activity.binding.txtTimeStart.getText().toString().split("分钟")[0]);
                }
                if (StringUtil.isNotEmpty(activity.binding.txtTimeEnd.getText().toString())) {
                    activity.end = Integer.parseInt(activity.binding.txtTimeEnd.getText().toString().split("分钟")[0]);
                }
                int txt = Integer.parseInt(activity.binding.txtTime.getText().toString().split("分钟")[0]);
                // The slider is set to the shown minute's share of the range: start 3, end 13 and
                // time 8 give (8-3)*100/10 = 50.
                activity.binding.colorSlider.setProgress((txt - activity.start) * 100 / (activity.end - activity.start));
                activity.binding.colorSlider.setOnSeekBarChangeListener(new ProgressChangeListener(this));

                activity.binding.BtnGo.setOnClickListener(v -> {

                    // The whole entity is posted on the activity's rxBus before the screen is
                    // left.
                    activity.rxBus.post(entity);
                    SaveAnswerBean bean = new SaveAnswerBean();
                    // Course and lesson ids arrive as strings and are parsed here; a value that is
                    // not a number throws NumberFormatException.
                    bean.setCourseid(Integer.parseInt(dataBean.getCourseid()));
                    bean.setLessonid(Integer.parseInt(dataBean.getLessonid()));
                    // The chosen minutes are read back from txtTime, which ProgressChangeListener
                    // keeps current, and stored in seconds: "8分钟" becomes 480.
                    bean.setSettime(Integer.parseInt(activity.binding.txtTime.getText().toString().split("分钟")[0]) * 60);
                    Intent intent = new Intent(App.getContext(), KeyWordActivity.class);
                    intent.putExtra("SaveAnswerBean", bean);
                    activity.startActivity(intent);
                    activity.finish();
                });
                break;
        }
    }
}
