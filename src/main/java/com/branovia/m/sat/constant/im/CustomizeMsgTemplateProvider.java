/*
 * Renders RongIM chat rows for CustomizeMessage, whose msgContent holds a JSON payload that each
 * callback parses with the shared Gson instance into CustomizeInputInfo. newView inflates the row
 * and stores a ViewHolder in its tag, and bindView later reads that tag, so rows must come from
 * newView. The payload's view_type picks between a gift section and a normal section. The title
 * feeds the conversation-list summary, and a click forwards product_type, url and title to
 * JPushConstant.startIntent. Each callback catches and prints parse failures instead of letting
 * them escape.
 */
package com.branovia.m.sat.constant.im;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.squareup.picasso.Picasso;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = CustomizeMessage.class)     //该 annotation 必须设置，用于识别 Message Provider。
public class CustomizeMsgTemplateProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {

    /**
     * One Gson instance is reused by bindView, getContentSummary and onItemClick; it keeps no
     * per-message state.
     */
    private Gson gson = new Gson();

    @Override
    public void bindView(View v, int position, CustomizeMessage content, UIMessage data) {
        // Rows are recycled, so the background and both sections are reset first. An unknown
        // view_type or a failed parse then leaves the row empty and transparent.
        v.setBackgroundColor(Color.TRANSPARENT);
        v.findViewById(R.id.viewTypeGift).setVisibility(View.GONE);
        v.findViewById(R.id.viewTypeNormal).setVisibility(View.GONE);
        try {
            CustomizeInputInfo info = gson.fromJson(content.msgContent, CustomizeInputInfo.class);
            // The holder's background is the row root itself, so the bubble drawables set below
            // replace the transparent color set at the top of the method.
            ViewHolder holder = (ViewHolder) v.getTag();
            // A null view_type makes this string switch throw NullPointerException, which the
            // catch below absorbs with both sections still hidden.
            switch (info.view_type) {
                case "gift":
                    v.findViewById(R.id.viewTypeGift).setVisibility(View.VISIBLE);
                    // Outgoing messages get the right-hand bubble and incoming ones the left-hand
                    // bubble; the normal case repeats this split with its own drawables.
                    if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                        holder.background.setBackgroundResource(R.drawable.rc_ic_hongbao_bubble_right);
                    } else {
                        holder.background.setBackgroundResource(R.drawable.rc_ic_hongbao_bubble_left);
                    }
                    holder.tvGiftTitle.setText(info.title);
                    holder.tvGiftContent.setText(info.content);
                    break;
                case "normal":
                    v.findViewById(R.id.viewTypeNormal).setVisibility(View.VISIBLE);

                    if (data.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
                        holder.background.setBackgroundResource(R.drawable.rc_ic_bubble_right);
                    } else {
                        holder.background.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                    }
                    holder.tvTitle.setText(info.title);
                    holder.tvContent.setText(info.content);
                    // The image is loaded only when img is non-empty; a reused row hides another
                    // message's picture.
                    if (!TextUtils.isEmpty(info.img)) {
                        holder.ivImg.setVisibility(View.VISIBLE);
                        Picasso.with(App.getContext()).load(info.img).into(holder.ivImg);
                    } else {
                        holder.ivImg.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回不同的代表会话列表中的最后一条消息。
     * 例如，图片消息，会话列表中的消息内容可以显示为一张图片。
     *
     * @param content 消息实体。
     * @return 最后一条消息的内容。
     */
    @Override
    public Spannable getContentSummary(CustomizeMessage content) {
        SpannableString s;
        try {
            // The summary is the payload's title; if parsing throws, the fixed fallback text below
            // is returned instead.
            CustomizeInputInfo info = gson.fromJson(content.msgContent.toString(), CustomizeInputInfo.class);
            s = new SpannableString(info.title);
        } catch (Exception e) {
            e.printStackTrace();
            s = new SpannableString("content summary");
        }
        return s;
    }

    @Override
    public void onItemClick(View view, int position, CustomizeMessage content, UIMessage data) {
        try{
            CustomizeInputInfo info = gson.fromJson(content.msgContent.toString(), CustomizeInputInfo.class);
            // The url and title go in as key/value pairs after product_type; if parsing fails, the
            // click does nothing beyond the printed trace.
            JPushConstant.startIntent(view.getContext(), info.product_type, "url", info.url, "title", info.title);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position, CustomizeMessage content, UIMessage data) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the list
        // adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.rc_customize_message, group, false);
        ViewHolder holder = new ViewHolder(v);
        // The tag is how bindView finds this holder again when the row is reused.
        v.setTag(holder);
        return v;
    }

    /**
     * Caches the child lookups once per inflated row; background points at the row root rather
     * than at a child view.
     */
    public static class ViewHolder {
        View background;
        TextView tvTitle;
        TextView tvGiftContent;
        TextView tvGiftTitle;
        TextView tvContent;
        ImageView ivImg;

        public ViewHolder(View itemView) {
            background = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            tvGiftContent = (TextView) itemView.findViewById(R.id.giftContent);
            tvGiftTitle = (TextView) itemView.findViewById(R.id.giftTitle);
            tvContent = (TextView) itemView.findViewById(R.id.content);
            ivImg = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
