/*
 * Renders a novice pack response. For message 0 it checks again that the entity is non-null with
 * code "9999", then sets the title and intro text. A non-empty list is bound into item_highword
 * rows showing each entry's title and trans, and each row is made clickable. A null or empty list
 * instead replaces the intro with a placeholder line. A click opens the entry's product_type and
 * url through JPushConstant.startIntent, and failures are only logged under the activity's TAG.
 */
package com.branovia.m.sat.ui.main.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.branovia.m.sat.R;
import com.branovia.m.sat.databinding.ItemHighwordBinding;
import com.branovia.m.sat.entity.NovicePackEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.List;

class NovicePackHandler extends Handler {
    final NovicePackActivity activity;

    NovicePackHandler(NovicePackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                NovicePackEntity entity = (NovicePackEntity) msg.obj;
                // Repeating the sender's check means a null obj or any other code is ignored here
                // too, so nothing on screen changes.
                if (entity != null && entity.getE().equals("9999")) {
                    NovicePackEntity.DataBean data = entity.getData();
                    activity.binding.txtTitle.setText(data.getTitle());
                    activity.binding.txtContent.setText(data.getIntro());
                    List<NovicePackEntity.DataBean.ListBean> list = data.getList();
                    // With no entries, no adapter or click listener is set, and the intro written
                    // above is overwritten by the placeholder text.
                    if (list != null && list.size() > 0) {
                        RxDataSource<NovicePackEntity.DataBean.ListBean> dataSource = new RxDataSource<>(list);
                        dataSource
                                .repeat(1)
                                .bindRecyclerView(activity.binding.Content, R.layout.item_highword)
                                .subscribe(holder -> {
                                    ItemHighwordBinding dataBinding = (ItemHighwordBinding) ((SimpleViewHolder) holder).getViewDataBinding();
                                    NovicePackEntity.DataBean.ListBean item = (NovicePackEntity.DataBean.ListBean) ((SimpleViewHolder) holder).getItem();
                                    dataBinding.txtTitle.setText(item.getTitle());
                                    // The row's txtNum view shows the item's trans value, not a
                                    // count.
                                    dataBinding.txtNum.setText(item.getTrans());
                                });

                        // The list is read again from data at click time. An out-of-range
                        // position, like any startIntent failure, ends in the catch and is logged
                        // with no toast.
                        activity.binding.Content.setOnItemClickListener((parent, view, position) -> {

                            try {
                                JPushConstant.startIntent(activity,data.getList().get(position).getProduct_type(), "url",data.getList().get(position).getUrl());

                            } catch (Exception e) {
                                Log.d(activity.TAG, "handleMessage: " + e.getMessage());
                            }
                        });
                    } else {
                        activity.binding.txtContent.setText("暂无礼包开放哦~");
                    }

                }
                break;
            // Other message codes do nothing.
            default:
                break;
        }
    }

}
