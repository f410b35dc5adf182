/*
 * Opens a RongIM conversation screen from a URI and shows its title; for group chats only, it adds
 * a header button that leads to the group details screen. onCreate binds the header views, reads
 * the URI, then configures the header. Setup must come last, because it writes to those views and
 * uses the parsed fields.
 */
package com.branovia.m.sat.constant.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.util.network.HttpUtil;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {
    private String title;
    private Conversation.ConversationType conversationType;
    private String targetID;
    private TextView generalatyMiddle;
    private TextView generalatyRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        generalatyMiddle = (TextView) findViewById(R.id.generalaty_middle);
        generalatyRight = (TextView) findViewById(R.id.generalaty_right);
        getIntentData(getIntent());
        setup();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Title and target id come from query parameters and the type from the last path segment
     * upper-cased to match the enum. For example, a path ending in group gives GROUP. A segment
     * matching no ConversationType makes valueOf throw IllegalArgumentException.
     */
    private void getIntentData(Intent intent) {
        title = intent.getData().getQueryParameter("title");
        targetID = intent.getData().getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
    }

    private void setup() {
        generalatyMiddle.setText(title);
        if (conversationType == Conversation.ConversationType.GROUP) {
            generalatyRight.setBackgroundResource(R.drawable.btn_group);
            generalatyRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These extra keys, targetID and title, are the ones ConversationGroupActivity
                    // reads; the URI spells the id targetId, but the extra uses targetID.
                    Intent intent = new Intent(ConversationActivity.this, ConversationGroupActivity.class);
                    intent.putExtra("targetID", targetID);
                    intent.putExtra("title",title);
                    startActivity(intent);
                }
            });
        }
    }
}
