package com.branovia.m.sat.constant.course.broadcast;

import android.content.Context;
import android.widget.Toast;

/**
 * Static toast helpers that silently do nothing when the context or the text is null.
 */
public final class ToastU {
	//防止实例化
	private ToastU(){
	}

	public static void showToastShort( final Context mContext, final String info){
		if(mContext != null && info != null){
			Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
		}

	}

	public static void showToastLong(Context mContext, String info ){
		if(mContext != null && info != null){
			Toast.makeText(mContext, info, Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Show a toast message.
	 * @param context Context
	 * @param toastInfo String
	 * @param timeLen int
     */
	public static void showToast(Context context, String toastInfo, int timeLen ){
		// Only a non-negative timeLen is passed to Toast.makeText as the duration; a negative
		// value skips the toast.
		if(context != null && toastInfo != null && timeLen >= 0){
			Toast.makeText(context, toastInfo, timeLen).show();
		}

	}
}
