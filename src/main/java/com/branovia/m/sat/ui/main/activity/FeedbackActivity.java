/*
 * Collects a feedback text and a contact (QQ, phone or email) and submits them with the device id
 * and model through api.feedBackAdd. The commit button turns gray or orange depending on whether
 * the contact field has text. A click checks both fields, calls getImieStatus to fill the device
 * fields, then sends the request. The JSON reply's "m" text is always toasted, and an "e" of
 * "9999" also clears the form and closes the screen.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.FeedbackatyLayoutBinding;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.HashMap;

import org.json.JSONObject;

import rx.Subscription;

/**
 * 用户反馈意见
 */
public class FeedbackActivity extends BaseActivity {

	private FeedbackatyLayoutBinding binding;
	/**
	 * deviceId and model are refreshed by getImieStatus just before each submit, so they hold the
	 * values read at the latest click.
	 */
	private String deviceId;
	private String model;
	private String device;
	private String product;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.feedbackaty_layout);
		initUi();
	}

	@Override
	protected void onNetworkConnected(HttpUtil.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	private void initUi() {
		binding.head.generalatyMiddle.setText("意见反馈");
		// Only the contact field is watched, so the button colour follows the contact text and
		// ignores the content field; afterTextChanged runs last and decides gray for empty, orange
		// otherwise.
		binding.feedbackatyEtQq.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				binding.feedbackatyBtCommit.setBackgroundResource(R.drawable.short_bt_gray_corners);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				binding.feedbackatyBtCommit.setBackgroundResource(R.drawable.short_bt_orange_corners);
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s)) {
					binding.feedbackatyBtCommit.setBackgroundResource(R.drawable.short_bt_gray_corners);
				} else {
					binding.feedbackatyBtCommit.setBackgroundResource(R.drawable.short_bt_orange_corners);
				}

			}
		});

		binding.feedbackatyBtCommit.setOnClickListener(view -> {
			// Content is checked before contact, so only the first missing field is reported;
			// trimming makes whitespace-only input such as "   " count as empty.
			if (TextUtils.isEmpty(binding.feedbackatyEtContent.getText().toString().trim())) {
				Toast.makeText(FeedbackActivity.this, "内容不能为空", Toast.LENGTH_LONG).show();
				return;
			} else if (TextUtils.isEmpty(binding.feedbackatyEtQq.getText().toString().trim())) {
				Toast.makeText(FeedbackActivity.this, "您的QQ/手机/邮箱不能为空", Toast.LENGTH_LONG).show();
				return;
			}

			// Must run before the map is built, because it is what fills model and deviceId.
			getImieStatus();

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("content", binding.feedbackatyEtContent.getText().toString().trim());
			params.put("email", binding.feedbackatyEtQq.getText().toString().trim());
			params.put("model", model);
			params.put("deviceid", deviceId);

			// The reply is handled in onNext; onSuccess only logs it.
			Subscription feedBackAdd = api.feedBackAdd(params, new BaseSubscribe<String>() {
				@Override
				public void onSuccess(String t) {
					Log.d("打印获取意见反馈", "onSuccess: " + t);
				}

				@Override
				public void onNext(String s) {
					super.onNext(s);
					// A reply that is not JSON, or lacks "m" or "e", throws and is caught here, so
					// a general toast appears and the input stays.
					try {
						JSONObject jsonObject = new JSONObject(s);
						String m = jsonObject.getString("m");
						String e = jsonObject.getString("e");
						// Only "9999" counts as accepted; for any other code the input is kept and
						// the server's message is still shown below.
						if ("9999".equals(e)) {
							binding.feedbackatyEtContent.setText("");
							binding.feedbackatyEtQq.setText("");
							finish();
						}
						Toast.makeText(FeedbackActivity.this, m, Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(FeedbackActivity.this, "无法确认反馈是否提交成功，请稍后重试", Toast.LENGTH_LONG).show();
					}
				}
			});
            // Registered with the inherited subscription collection rather than kept in a field.
            subscription.add(feedBackAdd);
		});
	}

	/**
	 * Reads the device id from TelephonyManager and the model, device and product strings from
	 * Build; the Build instance only reaches the static MODEL field.
	 */
	private void getImieStatus() {

		TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		deviceId = tm.getDeviceId();
		Build build = new Build();
		model = build.MODEL;
		device = Build.DEVICE;
		product = Build.PRODUCT;
	}
}
