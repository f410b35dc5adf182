/*
 * Builds the conversation list by merging two sources: the local conversations RongIM hands to the
 * parent fragment, and a chat list fetched from the app server. The constructor swaps the parent's
 * private mCallback for mCallBack by reflection. When the parent loads conversations, mCallBack
 * fires the server request and rebuilds the parent's adapter from both lists. Customer service and
 * system rows are pinned, a local entry wins over a server entry with the same type and id, and
 * unmatched server entries are added as extra rows. A broadcast on ACTION either reloads the list
 * or only redraws it.
 */
package com.branovia.m.sat.constant.im;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.config.AppComponent;
import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.api.net.BaseSubscribe;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GxConversationListFragment extends ConversationListFragment {
    private static String TAG = "GxConversationListFragment";
    /**
     * api and subscription are set in onCreate and used inside mCallBack, so a load result
     * arriving before onCreate would find them unset.
     */
    protected ApiInteractor api;
    protected Activity mActivity;
    protected CompositeSubscription subscription;

    /**
     * Receiver action registered in onCreateView; senders put "updateList" or "updateStatus" in
     * the "action" extra, and GxConversationListBehaviorListener sends the latter.
     */
    public static final String ACTION = "com.branovia.m.im.GxConversationListFragment.ACTION";

    /*重写该方法以获得mActivity*/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreate uses it to look up the App component.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化CompositeSubscription用于管理Rxjava的Subscription解除订阅
        subscription = new CompositeSubscription();
        AppComponent appComponent = App.get(mActivity).component();
        api = appComponent.getApiInteractor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration follows the view's lifetime. It must stay paired with onDestroyView, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        getActivity().registerReceiver(conversationListStatusReceiver, new IntentFilter(ACTION));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(conversationListStatusReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //onDestroy取消订阅
        subscription.unsubscribe();
    }

    /**
     * 直接将mCallback提前到此类fragment初始化阶段，修改mCallback以达到我们整合两个网络请求结果的目的
     */
    public GxConversationListFragment() {
        super();
        // Field initializers have already run after super(), so mCallBack exists when it is
        // written into the parent's field. If the field is not found, a trace is printed and the
        // parent keeps its own callback.
        modifyParentCallback();
    }

    /**
     * Stands in for the parent's callback. On success it requests the server chat list and merges
     * both lists in onNext, and it keeps the request's Subscription in subscription so onDestroy
     * can cancel it.
     */
    private RongIMClient.ResultCallback<List<Conversation>> mCallBack = new RongIMClient.ResultCallback<List<Conversation>>() {

        @Override
        public void onSuccess(final List<Conversation> conversations) {
            RLog.d(TAG, "ConversationListFragment initFragment onSuccess callback : list = " + (conversations != null ? conversations.size() : "null"));
            /*在onSuccess回调中执行我们的第二个Rx网络请求*/
            Subscription sat = api.getChatListInfo("http://v.study.example/apiim/groupList", new BaseSubscribe<ChatListInfo>() {
                @Override
                public void onSuccess(ChatListInfo s) {
                }

                @Override
                public void onNext(ChatListInfo chatListInfo) {
                    super.onNext(chatListInfo);
                    if (chatListInfo != null) {
                        // First pushes the customer service name and avatar into RongIM's user
                        // cache.
                        refreshRongCloudUserInfo(chatListInfo);

                        ChatListInfo c = chatListInfo;

                        // A non-empty parent adapter is cleared and refilled, so the list shows
                        // only what this merge adds. If reflection yields null, a new adapter is
                        // created and filled the same way.
                        ConversationListAdapter mAdapter = getParentAdapter();
                        if(mAdapter != null && mAdapter.getCount() != 0){
                            mAdapter.clear();
                        }
                        if (mAdapter == null) {
                            mAdapter = new ConversationListAdapter(RongContext.getInstance());
                        }

                        // Two arrays run parallel to c.data: one flag per server entry saying it
                        // still needs adding, and one mapped type. Example: entry types "system",
                        // "group" and "other" give SYSTEM, GROUP and null, with all flags true.
                        boolean[] chatWillAddInAdapter = new boolean[c.data.size()];
                        Conversation.ConversationType[] chatConversationType = new Conversation.ConversationType[c.data.size()];
                        for (int i = 0, count = c.data.size(); i < count; i++) {
                            chatWillAddInAdapter[i] = true;
                            chatConversationType[i] = getConversationType(c.data.get(i).type);
                        }
                        if (conversations != null && conversations.size() != 0) {
                            List<Conversation> collectionConversation = conversations;
                            // For the pinned customer service row, a local conversation wins and
                            // is removed from the list so the loop below does not add it again,
                            // and its server entry is marked done. With no local one, the first
                            // server customer service entry is added pinned instead.
                            if (findConversationByType(collectionConversation, Conversation.ConversationType.CUSTOMER_SERVICE) != null) {
                                Conversation serviceConversation = findConversationByType(collectionConversation, Conversation.ConversationType.CUSTOMER_SERVICE);
                                addConversationFromC(true, serviceConversation, mAdapter);
                                collectionConversation.remove(serviceConversation);
                                if (findChatInfoByType(chatConversationType, Conversation.ConversationType.CUSTOMER_SERVICE) > -1) {
                                    chatWillAddInAdapter[findChatInfoByType(chatConversationType, Conversation.ConversationType.CUSTOMER_SERVICE)] = false;
                                }
                            } else {
                                if (findChatInfoByType(chatConversationType, Conversation.ConversationType.CUSTOMER_SERVICE) > -1) {
                                    int pos = findChatInfoByType(chatConversationType, Conversation.ConversationType.CUSTOMER_SERVICE);
                                    addConversationFromL(true, c.data.get(pos), mAdapter);
                                    chatWillAddInAdapter[pos] = false;
                                }
                            }

                            // A server system entry, if any, is added pinned; local system
                            // conversations are not added anywhere in this branch, because the
                            // loop below adds only GROUP and PRIVATE.
                            if (findChatInfoByType(chatConversationType, Conversation.ConversationType.SYSTEM) > -1) {
                                int pos = findChatInfoByType(chatConversationType, Conversation.ConversationType.SYSTEM);
                                addConversationFromL(true, c.data.get(pos), mAdapter);
                                chatWillAddInAdapter[pos] = false;
                            }

                            // Each local conversation marks any server entry with the same type
                            // and target id as present, then only GROUP and PRIVATE ones are added
                            // unpinned. Example: a local GROUP "g1" and a server "group" entry
                            // with id "g1" give one row, built from the local data.
                            for (int i = 0, size = collectionConversation.size(); i < size; i++) {
                                Conversation conversation = collectionConversation.get(i);
                                Conversation.ConversationType type = conversation.getConversationType();

                                for (int j = 0, count = c.data.size(); j < count; j++) {
                                    if (chatConversationType[j] == type && c.data.get(j).id.equals(conversation.getTargetId())) {
                                        chatWillAddInAdapter[j] = false;
                                    }
                                }
                                if (type == Conversation.ConversationType.GROUP || type == Conversation.ConversationType.PRIVATE) {
                                    addConversationFromC(false, conversation, mAdapter);
                                }
                            }

                            // Server entries still flagged after matching are added unpinned,
                            // built from server data.
                            for (int i = 0, count = c.data.size(); i < count; i++) {
                                if (chatWillAddInAdapter[i]) {
                                    addConversationFromL(false, c.data.get(i), mAdapter);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With no local conversations, every server entry is added, pinned
                            // when its type is customer service or system.
                            for (int i = 0, count = c.data.size(); i < count; i++) {
                                if (chatWillAddInAdapter[i]) {
                                    addConversationFromL(chatConversationType[i] == Conversation.ConversationType.CUSTOMER_SERVICE || chatConversationType[i] == Conversation.ConversationType.SYSTEM, c.data.get(i), mAdapter);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }
            });
            subscription.add(sat);
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
            RLog.d(TAG, "ConversationListFragment initFragment onError callback, e=" + e);
            // Only IPC_DISCONNECT sets the parent's isShowWithoutConnected flag; other errors are
            // just logged and the list is left as it is.
            if (e.equals(RongIMClient.ErrorCode.IPC_DISCONNECT)) {
                setParentIsShowWithoutConnected(true);
            }
        }
    };

    /**
     * Builds a row from a server entry only when the adapter has no row with the same type and id,
     * so a row added earlier is not duplicated. The time is set to now and the tip text becomes
     * the row content.
     */
    private void addConversationFromL(boolean isTop, ChatListInfo.DataEntity temp, ConversationListAdapter mAdapter) {
        Conversation.ConversationType type = getConversationType(temp.type);
        int originalIndex = mAdapter.findPosition(type, temp.id);
        if (originalIndex < 0) {
            UIConversation m = new UIConversation();
            m.setTop(isTop);
            m.setConversationType(type);
            m.setConversationTargetId(temp.id);
            SpannableString s = new SpannableString(temp.tip);
            m.setConversationContent(s);
            m.setUIConversationTitle(temp.title);
            m.setIconUrl(Uri.parse(temp.avatar));
            m.setUIConversationTime(System.currentTimeMillis());

            // Only system rows take an unread count from the server. Example: unread "3" sets 3,
            // while "abc" parses to 0 and "0" is not positive, so both leave the count unset.
            if (type == Conversation.ConversationType.SYSTEM) {
                int num = 0;
                try{
                    num = Integer.parseInt(temp.unread);
                } catch (Exception e){
                }
                if (num > 0) {
                    m.setUnReadMessageCount(num);
                }
            }

            mAdapter.add(m);
        }
    }

    /**
     * Returns the first index whose mapped type matches, or -1; later entries of the same type are
     * never returned.
     */
    private int findChatInfoByType(Conversation.ConversationType[] chatConversationType, Conversation.ConversationType type) {
        for (int i = 0, count = chatConversationType.length; i < count; i++) {
            if (chatConversationType[i] == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets the pin flag on the Conversation itself and wraps it using RongIM's gather state for
     * its type. The row is added only if no row with the same type and target id exists.
     */
    private void addConversationFromC(boolean isTop, Conversation conversation, ConversationListAdapter mAdapter) {
        Conversation.ConversationType type = conversation.getConversationType();
        conversation.setTop(isTop);
        boolean gatherState = RongContext.getInstance().getConversationGatherState(type.getName());

        int originalIndex = mAdapter.findPosition(type, conversation.getTargetId());
        UIConversation m = UIConversation.obtain(conversation, gatherState);

        if (originalIndex < 0) {
            mAdapter.add(m);
        }
    }

    /**
     * Linear search that returns the first conversation of the given type, or null.
     */
    private Conversation findConversationByType(List<Conversation> collectionConversation, Conversation.ConversationType conversationType) {
        Iterator<Conversation> iterator = collectionConversation.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            if (conversation.getConversationType() == conversationType) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * Any string other than the three cases yields null, and a null string throws
     * NullPointerException from the switch.
     */
    private Conversation.ConversationType getConversationType(String type) {
        Conversation.ConversationType conversationType = null;
        switch (type) {
            case "group":
                conversationType = Conversation.ConversationType.GROUP;
                break;
            case "customerservice":
                conversationType = Conversation.ConversationType.CUSTOMER_SERVICE;
                break;
            case "system":
                conversationType = Conversation.ConversationType.SYSTEM;
                break;
        }
        return conversationType;
    }

    //<editor-fold desc="反射">
    private void modifyParentCallback() {
        // Writes the parent's private mCallback by name; the name must match the field in RongIM's
        // ConversationListFragment, otherwise the swap is skipped with a printed trace.
        Field privateCallbackField = null;
        try {
            privateCallbackField = ConversationListFragment.class.getDeclaredField("mCallback");
            privateCallbackField.setAccessible(true);
            privateCallbackField.set(this, mCallBack);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private ConversationListAdapter getParentAdapter() {
        Field privateAdapterField = null;
        ConversationListAdapter a = null;
        try {
            // Reads the parent's private adapter and returns null if the lookup or access fails;
            // both callers check for null.
            privateAdapterField = ConversationListFragment.class.getDeclaredField("mAdapter");
            privateAdapterField.setAccessible(true);
            a = (ConversationListAdapter) privateAdapterField.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return a;
    }

    private void setParentIsShowWithoutConnected(boolean b) {
        Field privateAdapterField = null;
        try {
            // Sets the parent's private isShowWithoutConnected flag by name; failures only print a
            // trace.
            privateAdapterField = ConversationListFragment.class.getDeclaredField("isShowWithoutConnected");
            privateAdapterField.setAccessible(true);
            privateAdapterField.set(this, b);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>

    private void refreshRongCloudUserInfo(ChatListInfo chatListInfo) {
        // Only the first customer service entry is used because of the break; its id, title and
        // avatar become the cached user info.
        for (int i = 0; i < chatListInfo.data.size(); i++) {
            if ("customerservice".equals(chatListInfo.data.get(i).type)) {
                String userId = chatListInfo.data.get(i).id;
                String username = chatListInfo.data.get(i).title;
                String userIconUrl = chatListInfo.data.get(i).avatar;
                UserInfo userInfo = new UserInfo(userId, username, Uri.parse(userIconUrl));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                break;
            }
        }
    }

    private BroadcastReceiver conversationListStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "action" extra is ignored.
            // "updateList" reloads through mCallBack, while "updateStatus" only redraws.
            String action = intent.getStringExtra("action");
            if (action == null) {
                return;
            }
            switch (action) {
                case "updateList":
                    //刷新列表
                    RongIM.getInstance().getConversationList(mCallBack);
                    break;
                case "updateStatus":
                    // Redraws the existing rows without reloading, which shows the unread count
                    // the behavior listener just cleared.
                    ConversationListAdapter a = getParentAdapter();
                    if (a != null) {
                        a.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
}
