/*
 * Lets the user view and set a study target. onStart fetches the target list and shows it; tapping
 * an entry copies its text into the edit box. The header's right button posts the box text, and a
 * success code starts a second fetch with isset true. That second fetch saves the first listed
 * target in the "config_target" preferences, returns the typed text to the caller and closes the
 * screen. The clear button empties the box, and touches that no view consumes hide the keyboard.
 */
package com.branovia.m.sat.constant.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class MyTargetAty extends BaseActivity{
    private TextView tv_headmiddle;
    private TextView tv_headright;

    private EditText et_newtarget;

    private ListView lv_mytarget;
    private TextView tv_del;
    /**
     * Not read within this class; a caller can use it as the request code when starting this
     * screen for a result.
     */
    public static final int  RequestCode=2312;

    private SharedPreferences preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mytargetaty);
        tv_headmiddle=(TextView)findViewById(R.id.generalaty_middle);
        tv_headright=(TextView)findViewById(R.id.generalaty_right);
        et_newtarget=(EditText)findViewById(R.id.mytargetaty_et_newtarget);
        lv_mytarget=(ListView)findViewById(R.id.mytargetaty_lv);
        tv_del=(TextView)findViewById(R.id.mytargetaty_tv_del);
        // Mode 0 is Context.MODE_PRIVATE. The same preferences object is read again in getdata
        // when the result is saved.
        preference=getSharedPreferences("config_target", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        tv_headright.setBackgroundResource(R.drawable.sure_btn);
        tv_headmiddle.setText("我的目标");

        // onStart runs each time the screen becomes visible, so the list is fetched again on every
        // return to this screen.
        getdata(false);

        lv_mytarget.setOnItemClickListener((parent, view, position, id) -> {
            // Reads the item back from the adapter currently attached, so it always matches the
            // list the user sees.
            TargetInfo targetInfo=(TargetInfo)lv_mytarget.getAdapter().getItem(position);

            et_newtarget.setText(targetInfo.getContent());
            SetedittextCursor.SetEdittextSelector(et_newtarget);
        });

        addListener();
    }
    //实现事件监听
    private void addListener(){
        findViewById(R.id.generalaty_right).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setnewTarget();
            }
        });

        findViewById(R.id.mytargetaty_tv_del).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_newtarget.setText("");

            }
        });
    }

    private ArrayList<TargetInfo> arrayList;
    /**
     * isset false only refreshes the list. isset true, used after a successful save, also stores
     * the result and finishes the activity.
     */
    private void getdata(final boolean isset){
        Subscription tagetSubscription =api.getResultString("https://v.studyapp.example/apihome/getintent",new BaseSubscribe<String>(){

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onNext(String s) {
                super.onNext(s);

                // An empty response changes nothing. A list with no entries keeps the previous
                // adapter, so the old items stay on screen.
                if(!TextUtils.isEmpty(s)){
                    arrayList=MytargetAnalysis.getTarget(s);

                    if(arrayList.size()>0){
                        lv_mytarget.setAdapter(new MytargetAdapter(arrayList,MyTargetAty.this));
                    }

                    if(isset){
                        Intent intent=getIntent();
                        // The original launch intent is reused as the result intent, so it carries
                        // the caller's extras plus "targetmsg".
                        intent.putExtra("targetmsg",et_newtarget.getText().toString().trim());

                        SharedPreferences.Editor editor=preference.edit();
                        // The saved value comes from index 0, the server's first entry, not from
                        // the box. This needs the refreshed list to have at least one entry.
                        editor.putString("target",arrayList.get(0).getContent());
                        editor.commit();

                        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so
                        // the caller must check for 1.
                        MyTargetAty.this.setResult(1, intent);
                        MyTargetAty.this.finish();
                    }
                }


            }
        });

        // The Rx subscription is added to the subscription held by BaseActivity.
        subscription.add(tagetSubscription);
    }


    //设置新目标
    private void setnewTarget(){

        HashMap<String,Object> params=new HashMap<>();
        // The text is trimmed before posting, and an empty box is still sent as an empty
        // "content".
        params.put("content",et_newtarget.getText().toString().trim());
        Subscription resultSubscription = api.postResultString("https://v.studyapp.example/apihome/setintent", params, new BaseSubscribe<String>() {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                if(!TextUtils.isEmpty(result)){
                    try{
                        JSONObject rootObject=new JSONObject(result);
                        // Only "e" equal to "9999" triggers the refresh. Any other code, a body
                        // without "e", or an empty body shows the failure toast.
                        if("9999".equals(rootObject.optString("e"))){
                            getdata(true);
                        }else{
                            Toast.makeText(MyTargetAty.this,"设置新目标失败",Toast.LENGTH_SHORT).show();
                        }
                    }catch (JSONException e){
                        // A reply that is not valid JSON is only logged: no toast is shown and the
                        // list is not refreshed.
                        e.printStackTrace();
                    }


                }else{
                    Toast.makeText(MyTargetAty.this,"设置新目标失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(String t) {

            }
        });
        subscription.add(resultSubscription);
    }


    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    //点击隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no child view consumed, so taps on
        // blank areas hide the keyboard.
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);


        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

}
