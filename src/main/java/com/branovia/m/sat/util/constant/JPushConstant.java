/*
 * Opens an app screen chosen by a product type code, such as one sent by the server. Each
 * startIntent overload fills an Intent with a different shape of string or Parcelable extras,
 * resolves the target class through getClassName, and starts it from the given Context.
 * getClassName maps numeric codes and some activity simple names to fully qualified class names,
 * and returns null for anything else. Most overloads let a null or unloadable name fail inside
 * Class.forName and only print the stack trace, so nothing opens; the six-argument overload checks
 * for null first and shows a toast instead.
 */
package com.branovia.m.sat.util.constant;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

public class JPushConstant {
    /**
     * Log tag shared by getClassName and the eight-argument overload.
     */
    private static String TAG = "根据服务器的返回的字段 判断跳转到那个页面";
    /**
     * Starts the mapped screen with no extras; for an unmapped type, Class.forName(null) throws,
     * the catch prints it, and no screen opens.
     */
    public static void startIntent(Context mContext ,String product_type) {
        Intent intent =new Intent();
        try {
            intent.setClass(mContext ,Class.forName(getClassName(product_type)));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries one Parcelable extra under name; if class lookup fails, the filled Intent is simply
     * dropped.
     */
    public static void startIntent(Context mContext ,String product_type , String name ,  Parcelable obj) {
        Intent intent =new Intent();
        try {
            intent.putExtra(name, obj);
            intent.setClass(mContext ,Class.forName(getClassName(product_type)));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries one string extra, with the same failure handling as the overloads above.
     */
    public static void startIntent(Context mContext ,String product_type , String name, String url) {
        Intent intent =new Intent();
        try {
            intent.putExtra(name ,url);
            intent.setClass(mContext ,Class.forName(getClassName(product_type)));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void startIntent(Context mContext ,String product_type , String name, String url ,String name1 , String url1) {
        try {
            // getClassName is a pure lookup, so both calls here return the same name; an unmapped
            // type goes to the "Sorry, this feature is not online yet" toast rather than an
            // exception.
            if (getClassName(product_type) != null ) {
                Intent intent =new Intent();
                intent.putExtra(name ,url);
                intent.putExtra(name1 ,url1);
                intent.setClass(mContext ,Class.forName(getClassName(product_type)));
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "抱歉~该功能暂未上线", Toast.LENGTH_SHORT).show();
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries three string extras; if two keys are equal, the later putExtra wins.
     */
    public static void startIntent(Context mContext ,String product_type , String name, String url ,String name1 , String url1, String key ,String value) {
        Log.d(TAG, "startIntent: ");
        Intent intent =new Intent();
        try {
            intent.putExtra(name ,url);
            intent.putExtra(name1 ,url1);
            intent.putExtra(key ,value);
            intent.setClass(mContext ,Class.forName(getClassName(product_type)));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pairs mKey and mValue by index, so keys [a, b] with values [x, y] give extras a=x and b=y. A
     * shorter mValue throws IndexOutOfBoundsException, which is caught, so no screen opens.
     * Surplus values are ignored, a repeated key keeps its last value, and empty lists add no
     * extras.
     */
    public static void startIntent(Context mContext ,String product_type , List<String> mKey , List<String> mValue) {
        Intent intent =new Intent();
        try {
            for (int i = 0; i < mKey.size(); i++) {
                intent.putExtra(mKey.get(i) ,mValue.get(i));
            }
            intent.setClass(mContext ,Class.forName(getClassName(product_type)));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each test calls equals on the literal, so a null product_type falls through every branch
     * without throwing and yields null. Codes 4011 and 4002 both lead to PracticeActivity, and
     * some entries match activity simple names instead of numeric codes.
     */
    private static String getClassName(String product_type) {
        String mClassName = null;
        Log.d(TAG, "getClassName: " + product_type);
        if ("RecommendActivity".equals(product_type)) {
            mClassName =  "com.branovia.m.sat.ui.main.activity.RecommendActivity";
        } else if ("4025".equals(product_type)){  //登录
            mClassName =  "com.branovia.m.sat.ui.main.activity.LogInActivity";
        } else if ("1".equals(product_type)) { // 注册页面
            mClassName = "com.branovia.m.sat.ui.main.activity.RegisterActivity";
        } else if ("2".equals(product_type)) {  //商城页面
            mClassName = "com.branovia.m.sat.ui.main.activity.MineShopActivity";
        } else if ("4003".equals(product_type)) {  // 详情
            mClassName = "com.branovia.m.sat.ui.main.activity.CourseDetailActivity";
        } else if ("4006".equals(product_type)) {  // 学习设置
            mClassName = "com.branovia.m.sat.ui.main.activity.SetStudyTimeActivity";
        } else if ("4009".equals(product_type)) {  // 高频词汇
            mClassName = "com.branovia.m.sat.ui.main.activity.HighWordActivity";
        } else if ("OrderCouponActivity".equals(product_type)) {  // 优惠券
            mClassName = "com.branovia.m.sat.ui.main.activity.OrderCouponActivity";
        } else if ("WXPayEntryActivity".equals(product_type)) {  // 微信支付
            mClassName = "com.branovia.m.sat.wxapi.WXPayEntryActivity";
        } else if ("MyOrderActivity".equals(product_type)) {  // 订单
            mClassName = "com.branovia.m.sat.ui.main.activity.MyOrderActivity";
        } else if ("4011".equals(product_type) || "4002".equals(product_type)) {  // 练习
            mClassName = "com.branovia.m.sat.ui.main.activity.PracticeActivity";
        } else if ("4013".equals(product_type)) {  //等级测试
            mClassName = "com.branovia.m.sat.ui.main.activity.LevelTestActivity";
        } else if ("4016".equals(product_type)) {  //我的学习
            mClassName = "com.branovia.m.sat.ui.main.activity.MyStudyActivity";
        } else if ("4018".equals(product_type)) {  //学习报告
            mClassName = "com.branovia.m.sat.ui.main.activity.StudyReportActivity";
        }  else if ("4022".equals(product_type)) {  //新手礼包
            mClassName = "com.branovia.m.sat.ui.main.activity.NovicePackActivity";
        } else if ("4010".equals(product_type)) {  //错词题页面
            mClassName = "com.branovia.m.sat.ui.main.activity.ErrorWordActivity";
        }else if ("4024".equals(product_type)) {  //设置昵称
            mClassName = "com.branovia.m.sat.constant.mine.NickAty";
        }else if ("BalanceRechargeActivity".equals(product_type)) {  //充值
            mClassName = "com.branovia.m.sat.ui.main.activity.BalanceRechargeActivity";
        }else if ("4015".equals(product_type)) {  //在线课程
            mClassName = "com.branovia.m.sat.ui.main.activity.OnlineCourseActivity";
        }else if ("4017".equals(product_type)) {  //点播课程
            mClassName = "com.branovia.m.sat.ui.main.activity.OnDemandCourseActivity";
        }else if ("4007".equals(product_type)) {  // 直播
            mClassName = "com.branovia.m.sat.constant.course.broadcast.BroadcastDetailAty";
        }
        // Null means the type is unmapped; the six-argument overload checks for it, and the others
        // rely on Class.forName failing.
        return mClassName;
    }
}
