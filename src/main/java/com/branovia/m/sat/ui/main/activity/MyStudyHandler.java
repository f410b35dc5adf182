/*
 * Turns a study response into the page. For message 0 it casts msg.obj to StudyEntity, writes the
 * title and annex text, and binds the entry list to the Content RecyclerView through RxDataSource,
 * one item_study_list row per entry. Vertical scrolling of that list is switched off. A click is
 * routed through JPushConstant.startIntent, based on a login check made at click time. It expects
 * non-null data and a non-null list; MyStudyActivity sends the message only after checking the
 * response code.
 */
package com.branovia.m.sat.ui.main.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.databinding.ItemStudyListBinding;
import com.branovia.m.sat.entity.StudyEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.List;

/**
 * Keeps a direct reference to the activity to reach its package-private binding field.
 */
class MyStudyHandler extends Handler {
    final MyStudyActivity activity;

    MyStudyHandler(MyStudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    // msg.obj is cast without a null check, because the only sender posts a
                    // non-null result.
                    StudyEntity entity = (StudyEntity) msg.obj;
                    StudyEntity.DataBean data = entity.getData();
                    List<StudyEntity.DataBean.ListBean> list = data.getList();
                    activity.binding.txtTitle.setText(data.getTitle());
                    activity.binding.txtContent.setText(data.getAnnex());

                    // This anonymous subclass overrides canScrollVertically to return false, so
                    // the list itself never scrolls vertically.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止纵向滑动
                            return false;
                        }
                    };

                    activity.binding.Content.setLayoutManager(linearLayoutManager);
                    RxDataSource<StudyEntity.DataBean.ListBean> dataSource = new RxDataSource<>(list);
                    // The subscriber runs once per bound row and copies that item's title into the
                    // row's own binding.
                    dataSource
                            .repeat(1)
                            .bindRecyclerView(activity.binding.Content, R.layout.item_study_list)
                            .subscribe(holder -> {
                                ItemStudyListBinding dataBinding = (ItemStudyListBinding) ((SimpleViewHolder) holder).getViewDataBinding();
                                StudyEntity.DataBean.ListBean item = (StudyEntity.DataBean.ListBean) ((SimpleViewHolder) holder).getItem();
                                dataBinding.txtTitle.setText(item.getTitle());
                            });

                    // One CookieUtil is built per message, but isLogIn() is called on every click,
                    // so the login state is read when the user taps.
                    CookieUtil cookieUtil=new CookieUtil(activity);
                    activity.binding.Content.setOnItemClickListener((parent, view, position) -> {
                        if(cookieUtil.isLogIn()){
                            // Positions outside the list are ignored; a list of 3 accepts
                            // positions 0 to 2 only.
                            if (position < data.getList().size()) {
                                try {
                                    // Any exception from starting the item's product_type with its
                                    // url shows a short toast instead of crashing the click.
                                    JPushConstant.startIntent(activity, list.get(position).getProduct_type(), "url", list.get(position).getUrl());
                                } catch (Exception e) {
                                    Toast.makeText(activity, "该功能暂未上线", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            // When logged out, the tapped item is ignored and startIntent is
                            // called with the code "4025" only.
                            JPushConstant.startIntent(activity,"4025");
                        }
                    });
                    break;
                // Any other message code is ignored.
                default:
                    break;
            }

    }

}
