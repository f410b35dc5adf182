/*
 * Adds a custom-message plugin to RongIM's input panel, which ConnectHelper installs only for
 * admins. A tap opens CustomizeInputDialog for a result. When that screen returns RESULT_OK under
 * this provider's request code, the entered text is wrapped in a CustomizeMessage and sent to the
 * conversation currently open. Only a failed send is reported to the user.
 */
package com.branovia.m.sat.constant.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.course.broadcast.ToastU;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class CustomizeInputProvider extends InputProvider.ExtendProvider {
    /**
     * Request code used both to start the dialog and to match its result in onActivityResult;
     * results with any other code are ignored here.
     */
    public static int REQUEST_CUSTOMIZE_DIALOG=87;
    public CustomizeInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public Drawable obtainPluginDrawable(Context context) {
        // This icon and the title below are what the input panel shows for the plugin.
        return context.getResources().getDrawable(R.drawable.im_custom_input);
    }

    @Override
    public CharSequence obtainPluginTitle(Context context) {
        return "自定义";
    }

    @Override
    public void onPluginClick(View view) {
        // Started for a result, so the entered text comes back tagged with
        // REQUEST_CUSTOMIZE_DIALOG.
        startActivityForResult(new Intent(view.getContext(),CustomizeInputDialog.class),REQUEST_CUSTOMIZE_DIALOG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_CUSTOMIZE_DIALOG&&resultCode== Activity.RESULT_OK){
            final String content=data.getStringExtra("content");
            // Type, target id and title are all read from the conversation open when the result
            // arrives, alongside a fixed push string and a null final argument.
            RongIM.getInstance().sendMessage(getCurrentConversation().getConversationType(), getCurrentConversation().getTargetId(), new CustomizeMessage(content), getCurrentConversation().getConversationTitle(), "推送内容", new RongIMClient.SendImageMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode e) {
                    // Only a failed send is surfaced, as a short toast through the application
                    // context; attach, progress and success do nothing.
                    ToastU.showToastShort(App.getContext(),"自定义消息发送失败");
                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onProgress(Message message, int i) {

                }
            }, null);
        }
    }
}
