/*
 * Group details screen: it shows the group title passed in the intent, a do-not-disturb switch
 * tied to RongIM's notification setting for the group, and a member list loaded from the server.
 * The switch is first set from the stored status, and every later change is written back. The
 * member list is fetched once in onCreate and again after any successful row action. Each row's
 * action view stores its request URL in the view tag, which the shared click listener reads back.
 */
package com.branovia.m.sat.constant.im;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.course.broadcast.ToastU;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.Subscription;

public class ConversationGroupActivity extends BaseActivity {

    /**
     * Last member list received; it is replaced on each non-null fetch result and read only by
     * setupViews.
     */
    private ConversationGroupInfo mInfo;
    private TextView generalatyMiddle;
    private LinearLayout list;
    private Switch msgOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_group);

        generalatyMiddle = (TextView) findViewById(R.id.generalaty_middle);
        list = (LinearLayout) findViewById(R.id.list);
        msgOff = (Switch) findViewById(R.id.msgOff);

        generalatyMiddle.setText(getIntent().getStringExtra("title"));
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, getIntent().getStringExtra("targetID"), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // DO_NOT_DISTURB shows as checked and NOTIFY as unchecked; the listener below uses
                // the same mapping when writing back.
                switch (conversationNotificationStatus) {
                    case DO_NOT_DISTURB:
                        msgOff.setChecked(true);
                        break;
                    case NOTIFY:
                        msgOff.setChecked(false);
                        break;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // Every change of the switch writes the matching setting back to RongIM. On error the
        // switch returns to its previous state.
        msgOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // The listener keeps a reference to itself so the error path can detach and
                // reattach it.
                final CompoundButton.OnCheckedChangeListener listener = this;
                if (isChecked) {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, getIntent().getStringExtra("targetID"), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Detaching before reverting keeps the revert from firing this
                            // listener and sending the opposite status to RongIM.
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(!isChecked);
                            buttonView.setOnCheckedChangeListener(listener);
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, getIntent().getStringExtra("targetID"), Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(!isChecked);
                            buttonView.setOnCheckedChangeListener(listener);
                        }
                    });
                }
            }
        });

        fetchData();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private View.OnClickListener actionClickListener=new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The tag is the row's stUrl, set in setupViews only for rows with a non-empty stUrl,
            // so every clickable action carries a URL.
            Subscription sat = api.getResultString((String) v.getTag(), new BaseSubscribe<String>() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onNext(final String s) {
                    super.onNext(s);
                    if(!TextUtils.isEmpty(s)){
                        // A response containing the substring 9999 anywhere counts as success and
                        // reloads the list. Any other non-empty response shows the failure toast,
                        // and an empty one shows nothing.
                        if (s.contains("9999")) {
                            fetchData();
                            ToastU.showToastShort(ConversationGroupActivity.this,"操作成功");
                        }else{
                            ToastU.showToastShort(ConversationGroupActivity.this,"操作失败");
                        }
                    }
                }
            });

            // Each request's Subscription joins the activity's subscription collection, the same
            // way fetchData does.
            subscription.add(sat);
        }
    };


    /**
     * The group id comes from the targetID extra that ConversationActivity puts in the intent.
     */
    private void fetchData() {
        String gid = getIntent().getStringExtra("targetID");
        String url = "https://v.app-host.example/apiim/groupUsers?gid=" + gid;
        Subscription sat = api.getConversationGroup(url, new BaseSubscribe<ConversationGroupInfo>() {
            @Override
            public void onSuccess(ConversationGroupInfo result) {

            }

            @Override
            public void onNext(ConversationGroupInfo conversationGroupInfo) {
                super.onNext(conversationGroupInfo);
                // A null result leaves the current list on screen.
                if (conversationGroupInfo != null) {
                    mInfo = conversationGroupInfo;
                    setupViews();
                }
            }
        });
        subscription.add(sat);
    }

    private void setupViews() {
        // Clearing first lets a refresh rebuild the list instead of appending a second copy.
        list.removeAllViews();
        int count = mInfo.data.size();
        for (int i = 0; i < count; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_conversation_group, list, false);

            // Avatars load through Picasso and are cropped by CircleTransform; username and action
            // text are parsed as HTML.
            Picasso.with(App.getContext()).load(mInfo.data.get(i).avatar).transform(new CircleTransform(App.getContext())).into((ImageView) v.findViewById(R.id.avatar));
            ((TextView) v.findViewById(R.id.username)).setText(Html.fromHtml(mInfo.data.get(i).username));
            ((TextView) v.findViewById(R.id.action)).setText(Html.fromHtml(mInfo.data.get(i).stText));
            // Rows without a stUrl still show their action text but get no tag or click listener.
            if (!TextUtils.isEmpty(mInfo.data.get(i).stUrl)) {
                v.findViewById(R.id.action).setTag(mInfo.data.get(i).stUrl);
                v.findViewById(R.id.action).setOnClickListener(actionClickListener);
            }
            list.addView(v);

            // A 0.5 dp divider follows every row, including the last one.
            View divider = new View(this);
            divider.setBackgroundColor(getResources().getColor(R.color.dividerOfList));
            list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 0.5f)));
        }
    }
}
