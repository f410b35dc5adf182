/*
 * Binds the public chat message list to a ListView, choosing one of two row layouts for each
 * message by comparing the sender's user id with the id set through getmUserid. init swaps the
 * adapter's list for the one PublicChatManager returns and redraws. getmUserid should be called
 * before rows are drawn, or every row is compared with 0. Sender names carry underscore suffixes
 * read by three helpers: getName strips them for display, isTeacher picks teacher styling, and
 * getVip shows a member badge with a started frame animation. Each row is inflated fresh and
 * filled from the message at its position.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gensee.view.MyTextViewEx;
import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.course.rtrdemo.chat.AbsChatMessage;
import com.branovia.m.sat.constant.course.rtrdemo.chat.PublicChatManager;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Directseeding_chatAdapter extends BaseAdapter {
    private List<AbsChatMessage> mList;
    private Context context;
    private LayoutInflater inflater;
    private long userid;
    private CookieUtil userModle;
    /**
     * Id of the local user; rows whose message userid equals it use the right-hand layout. Stays 0
     * until getmUserid is called.
     */
    private long mUserId;
    /**
     * Holds only the badge animation started most recently; each getVip match overwrites it, so
     * earlier rows' animations are not kept here.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Starts with an empty private list so getCount returns 0 until init attaches the manager's
     * list.
     */
    public Directseeding_chatAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        userModle = new CookieUtil(context);

    }

    /**
     * Takes a boxed Long and unboxes it into mUserId, so passing null throws NullPointerException.
     * It requests no redraw, so rows already drawn keep their side until the next
     * notifyDataSetChanged or init.
     */
    public void getmUserid(Long mUserID) {
        this.mUserId = mUserID;
    }

    /**
     * Replaces the list reference rather than copying into it, then asks the ListView to redraw
     * from the new list.
     */
    public void init(long userid) {
        this.userid = userid;
        mList = PublicChatManager.getIns().getMsgList();
        this.notifyDataSetChanged();

    }

    /**
     * Empties whatever list is attached; after init that is the object getMsgList returned, so the
     * clear acts on it directly. No redraw is requested here.
     */
    public void cleardata() {
        if (mList.size() > 0) mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView;

        // A sender userid equal to mUserId selects the right-hand layout; any other message uses
        // the left-hand one.
        if (mUserId == mList.get(position).getUserid()) {
            mView = inflater.inflate(R.layout.directseeding_chatadapter_rightlayout, null);
            TextView tv_name = (TextView) mView.findViewById(R.id.directseeding_chatadapter_tv_name);
            MyTextViewEx tv_context = (MyTextViewEx) mView.findViewById(R.id.directseeding_chatadapter_content);
            ImageView iv_image = (ImageView) mView.findViewById(R.id.directseeding_chatadapter_image);

            ImageView iv_twinkle = (ImageView) mView.findViewById(R.id.twinkleIvRight);
            TextView identifyVipTvRight = (TextView) mView.findViewById(R.id.identifyVipTvRight);
            // Badge views come from this freshly inflated row, so each row carries its own badge
            // state.
            getVip(mList.get(position).getmSendName(),identifyVipTvRight,iv_twinkle);

            tv_name.setText(getName(mList.get(position).getmSendName()));
            // Teacher names get this colour; other names keep the layout's default because the row
            // is newly inflated.
            if (isTeacher(mList.get(position).getmSendName())) {
                tv_name.setTextColor(Color.parseColor("#ff775d"));
            }

            String msg = mList.get(position).getMsg();
            // A message containing the ---gxds--- marker shows only the text after its last dash,
            // e.g. "x---gxds---hello" becomes "hello"; a payload with its own dash, such as
            // "---gxds---a-b", shows just "b".
            if (mList.get(position).getMsg().contains("---gxds---")) {
                tv_context.setTextColor(context.getResources().getColor(R.color.chiefcolor));

                int index = msg.lastIndexOf("-");
                String result = msg.substring(index + 1, msg.length());
                tv_context.setRichText(result);
            } else {
                tv_context.setRichText(mList.get(position).getMsg());

            }

            // Runs after the marker branch, so for a teacher the teacher colour replaces
            // chiefcolor and the bubble gets the teacher background.
            if (isTeacher(mList.get(position).getmSendName())) {
                tv_context.setTextColor(Color.parseColor("#be6a16"));
                tv_context.setBackgroundResource(R.drawable.directseedingteachermsgstyle);
            }

            // The avatar URL comes from CookieUtil for the sender's id; one drawable serves as
            // both placeholder and error image, and the loaded image is cropped to a circle.
            Picasso.with(App.getContext()).load(userModle.getAvatar(mList.get(position).getUserid())).placeholder(R.drawable.avart_load_photo).error(R.drawable.avart_load_photo).transform(new CircleTransform(App.getContext(), 100)).into(iv_image);

        } else {
            // Mirrors the right-hand branch using the left layout's view ids.
            mView = inflater.inflate(R.layout.directseeding_chatadapter_leftlayout, null);
            ImageView left_iv_image = (ImageView) mView.findViewById(R.id.directseeding_chatadapter_left_image);
            MyTextViewEx left_tv_context = (MyTextViewEx) mView.findViewById(R.id.directseeding_chatadapter_left_content);
            TextView left_tv_name = (TextView) mView.findViewById(R.id.directseeding_chatadapter_left_tv_name);

            ImageView iv_twinkle = (ImageView) mView.findViewById(R.id.twinkleIvLeft);
            TextView identifyVipTvLeft = (TextView) mView.findViewById(R.id.identifyVipTvLeft);
            getVip(mList.get(position).getmSendName(),identifyVipTvLeft,iv_twinkle);

            left_tv_name.setText(getName(mList.get(position).getmSendName()));

            if (isTeacher(mList.get(position).getmSendName())) {
                left_tv_name.setTextColor(Color.parseColor("#ff775d"));
            }

            String msg = mList.get(position).getMsg();
            if (msg.contains("---gxds---")) {
                left_tv_context.setTextColor(context.getResources().getColor(R.color.chiefcolor));

                int index = msg.lastIndexOf("-");
                String result = msg.substring(index + 1, msg.length());
                left_tv_context.setRichText(result);
            } else {
                left_tv_context.setRichText(mList.get(position).getMsg());
            }

            if (isTeacher(mList.get(position).getmSendName())) {
                left_tv_context.setTextColor(Color.parseColor("#be6a16"));
                left_tv_context.setBackgroundResource(R.drawable.directseedingteachermsgstyle);
            }

            Picasso.with(App.getContext()).load(userModle.getAvatar(mList.get(position).getUserid())).placeholder(R.drawable.avart_load_photo).error(R.drawable.avart_load_photo).transform(new CircleTransform(App.getContext(), 100)).into(left_iv_image);


        }

        return mView;
    }

    /**
     * Cuts the name at its last underscore when it contains any listed suffix: "Li_1001" gives
     * "Li". The test is contains, not endsWith, and the cut is always at the last underscore, so
     * "Li_1001_x" gives "Li_1001". Names without a suffix come back unchanged; a null name throws.
     */
    private String getName(String name) {
        String currentName;
        if (name.contains("_0") || name.contains("_211") || name.contains("_221") || name.contains("_222") || name.contains("_1001")) {
            int index = name.lastIndexOf("_");
            currentName = name.substring(0, index);
        } else {
            currentName = name;
        }

        return currentName;
    }

    /**
     * True for any name containing "_1001"; the second test only matches names the first already
     * matches.
     */
    private boolean isTeacher(String name) {
        boolean b = false;
        if (name.contains("_1001") || name.contains("_1001_")) {
            b = true;
        }

        return b;
    }

    /**
     * Hides both badge views first, then sets the label, colour and animated icon for the first
     * matching suffix, tested in the order _0, _211, _221, _222. A name containing "_0" therefore
     * never gets a badge, even if a later suffix also appears.
     */
    private void getVip(String name,TextView tv,ImageView imageView){
        tv.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        if(name.contains("_0")){
            tv.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);

        }else if (name.contains("_211")){
            tv.setText("四六级会员");
            tv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            tv.setTextColor(Color.parseColor("#07be51"));
            imageView.setImageResource(R.drawable.green_twinkel);
            // The cast requires the drawable resource to be an AnimationDrawable, or a
            // ClassCastException is thrown; start() begins its frames.
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();

        }else if(name.contains("_221")){
            tv.setText("雅思会员");
            tv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            tv.setTextColor(Color.parseColor("#fe0041"));
            imageView.setImageResource(R.drawable.ielts_vip);
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();

        }else if(name.contains("_222")){
            tv.setText("雅思终身会员");
            tv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            tv.setTextColor(Color.parseColor("#fe0041"));
            imageView.setImageResource(R.drawable.forever_vip);
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();

        }
    }

}
