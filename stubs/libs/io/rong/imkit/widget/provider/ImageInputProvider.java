/*
 * Replacement of the RongCloud chat kit (not served): the plugin sending a picture from the device.
 */
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * "图片": picks an image (ACTION_GET_CONTENT image/*) and sends it as an ImageMessage.
 */
public class ImageInputProvider extends InputProvider.ExtendProvider {
    private static final int REQUEST_IMAGE = 21;

    public ImageInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public Drawable obtainPluginDrawable(Context context) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.parseColor("#4CAF50"));
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        d.setSize(size, size);
        return d;
    }

    @Override
    public CharSequence obtainPluginTitle(Context context) {
        return "图片";
    }

    @Override
    public void onPluginClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            RongIM.getInstance().sendMessage(getCurrentConversation().getConversationType(), getCurrentConversation().getTargetId(),
                    new ImageMessage(data.getData()), null, null, new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode e) {
                            Toast.makeText(getContext(), "图片发送失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onProgress(Message message, int progress) {
                        }
                    }, null);
        }
    }
}
