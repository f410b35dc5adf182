/*
 * Opens ErrorCorrectionAty from a given activity for one word and passes the word as the "word"
 * extra. The default window animation is turned off and replaced by a slide from the bottom.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.app.Activity;
import android.content.Intent;

import com.branovia.m.sat.R;

public class ErrorCorrectionHelper {

    private static ErrorCorrectionHelper mInstance;
    private Activity mContext;
    private ErrorCorrectionHelper(Activity context){
        mContext = context;
    }

    /**
     * Returns mInstance when it is set; otherwise it returns a new helper bound to the given
     * activity.
     */
    public static ErrorCorrectionHelper getInstance(Activity context){
        return mInstance!=null?mInstance:new ErrorCorrectionHelper(context);
    }

    public void show(String word) {
        Intent intent = new Intent(mContext, ErrorCorrectionAty.class);
        intent.putExtra("word", word);
        // The no-animation flag and the transition set after startActivity together make the
        // bottom slide the only animation seen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_buttom_out);
    }
}
