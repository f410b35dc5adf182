/*
 * Lets the user edit the nickname and save it on the server. onCreate sets the title bar, fills
 * the field from the intent, moves the cursor to the end and wires the clear and save buttons;
 * save calls changeNick, which posts the trimmed text and reads the JSON reply in its callback.
 * The request's Subscription joins the inherited subscription set.
 */
package com.branovia.m.sat.constant.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.NickatyLayoutBinding;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Edits the nickname. It starts with the "nick" extra, posts the new name as "nickname" to the
 * "url" extra (the profile's changeNicknameApi) and, when the server answers e "9999", returns
 * result code 1 with the name as "nickname".
 */
public class NickAty extends BaseActivity {

    private NickatyLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.nickaty_layout);
        binding.head.generalatyMiddle.setText("修改昵称");
        binding.head.generalatyRight.setText("保存");
        // Setting text from code does not put the cursor at its end, so the next line moves it
        // there.
        binding.nickatyEtRevise.setText(getIntent().getStringExtra("nick"));
        SetedittextCursor.SetEdittextSelector(binding.nickatyEtRevise);
        binding.nickatyBtClear.setOnClickListener(v -> binding.nickatyEtRevise.setText(""));
        binding.head.generalatyRight.setOnClickListener(v -> changeNick());
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void changeNick() {
        // Trimmed, so "  Tom " is sent and returned as "Tom"; an empty name is not caught here and
        // goes to the server as it is.
        String nickname = binding.nickatyEtRevise.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        Subscription nick = api.postResultString(getIntent().getStringExtra("url"), params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws JSONException when m is missing, which skips the e check
                    // and leaves the screen open.
                    Toast.makeText(NickAty.this, jsonObject.getString("m"), Toast.LENGTH_SHORT).show();
                    // Only e equal to "9999" counts as success; any other code shows the message
                    // and keeps the screen open for another try.
                    if ("9999".equals(jsonObject.getString("e"))) {
                        Intent intent = new Intent();
                        intent.putExtra("nickname", nickname);
                        // The result code is 1, not RESULT_OK (-1), so the caller must test for 1
                        // to pick up the new name.
                        setResult(1, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Added to the inherited subscription set so that the base activity can manage the pending
        // request.
        subscription.add(nick);
    }
}
