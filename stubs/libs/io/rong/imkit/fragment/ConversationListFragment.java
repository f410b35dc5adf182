/*
 * Replacement of the RongCloud chat kit (not served): the conversation list screen. Only the members
 * the app and the replacement call.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * The connected user's conversations. Each time the screen resumes it asks RongIM for the list and
 * hands it to mCallback (a subclass may put its own callback there), which fills mAdapter. A tap
 * goes to the app's ConversationListBehaviorListener first and otherwise opens the conversation.
 * While isShowWithoutConnected is set and nobody is connected, a notice says the chat is not
 * connected.
 */
public class ConversationListFragment extends Fragment {

    private ConversationListAdapter mAdapter;
    private boolean isShowWithoutConnected;
    private RongIMClient.ResultCallback<List<Conversation>> mCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
        @Override
        public void onSuccess(List<Conversation> conversations) {
            mAdapter.clear();
            for (Conversation c : conversations) {
                mAdapter.add(UIConversation.obtain(c, RongContext.getInstance().getConversationGatherState(c.getConversationType().getName())));
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
            if (e == RongIMClient.ErrorCode.IPC_DISCONNECT) {
                isShowWithoutConnected = true;
            }
        }
    };

    private TextView notice;

    private final Runnable infoChanged = new Runnable() {
        @Override
        public void run() {
            mAdapter.notifyDataSetChanged();
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateNotice();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mAdapter == null) {
            mAdapter = new ConversationListAdapter(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        notice = new TextView(context);
        notice.setText("聊天未连接");
        notice.setTextColor(Color.parseColor("#8A6D3B"));
        notice.setBackgroundColor(Color.parseColor("#FCF8E3"));
        notice.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        notice.setPadding(pad, pad, pad, pad);
        notice.setVisibility(View.GONE);
        root.addView(notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        list.setDivider(new android.graphics.drawable.ColorDrawable(Color.parseColor("#E5E5E5")));
        list.setDividerHeight(1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation c = mAdapter.getItem(position);
                RongIM.ConversationListBehaviorListener l = RongContext.getInstance().getConversationListBehaviorListener();
                if (l != null && l.onConversationClick(view.getContext(), view, c)) {
                    return;
                }
                RongIM.getInstance().startConversation(view.getContext(), c.getConversationType(), c.getConversationTargetId(), mAdapter.getTitle(c));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationListBehaviorListener l = RongContext.getInstance().getConversationListBehaviorListener();
                return l != null && l.onConversationLongClick(view.getContext(), view, mAdapter.getItem(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mAdapter.registerDataSetObserver(adapterObserver);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addInfoChangeListener(infoChanged);
        RongIM.getInstance().getConversationList(mCallback);
        updateNotice();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.getInstance().removeInfoChangeListener(infoChanged);
    }

    @Override
    public void onDestroyView() {
        mAdapter.unregisterDataSetObserver(adapterObserver);
        notice = null;
        super.onDestroyView();
    }

    private void updateNotice() {
        if (notice != null) {
            boolean show = isShowWithoutConnected && RongIMClient.getInstance().getCurrentUserId() == null;
            notice.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
