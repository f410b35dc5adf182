/*
 * Fetches a notice list as raw text from a URL and shows it in a ListView. The title and URL come
 * from intent extras under the TITLE and URL keys, with defaults when they are missing or empty.
 * The response is parsed into the shared myMessageInfo object, and updateView then either sets an
 * adapter over its list or hides the list. The inner adapter marks rows with status "1" as unread
 * and greys the text of rows with status "0".
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.entity.MyMessageAnalysis;
import com.branovia.m.sat.entity.MyMessageInfo;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.ArrayList;

import rx.Subscription;

public class MyMessageAty extends BaseActivity {
	// 上个界面传来的标题
	public static final String TITLE
			= "com.branovia.m.myinfo.MyMessageAty.TITLE";
	// 上个界面传来的url
	public static final String URL
			= "com.branovia.m.myinfo.MyMessageAty.URL";

	private ListView lv;
	private TextView tv_title;
	private TextView tv_msg;
	/**
	 * One instance that MyMessageAnalysis.getMessageInfo fills in place; updateView reads its list
	 * afterwards.
	 */
	private MyMessageInfo myMessageInfo = new MyMessageInfo();;

	private LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymessageaty);
		lv = (ListView) findViewById(R.id.myMsg_lv);
		tv_title = (TextView) findViewById(
				R.id.generalaty_middle);
		tv_msg = (TextView) findViewById(
				R.id.myMsg_tv_text);
		inflater = LayoutInflater.from(this);
		getData();
	}

	@Override
	protected void onNetworkConnected(HttpUtil.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	private void getData() {
		String title = "系统消息";
		// 判断是否加载到了上个页面传过来的标题内容
		if (!TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
			title = getIntent().getStringExtra(TITLE);
		}
		tv_title.setText(title);

		// 加载尾部；
		View footer = inflater.inflate(R.layout.lv_footerview, null);
		// The footer is added before any adapter is set, which older ListView versions require for
		// addFooterView.
		lv.addFooterView(footer);
		footer.setOnClickListener(null);
		String url = "http://v.app.example/apihome/mynotice";
		if (!TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
			url = getIntent().getStringExtra(URL);
		}
		// onSuccess is left empty; the response is handled in the onNext override after
		// super.onNext has run.
		Subscription sat = api.getResultString(url, new BaseSubscribe<String>() {
			@Override
			public void onSuccess(String result) {

			}

			@Override
			public void onNext(String s) {
				super.onNext(s);
				// An empty response changes nothing, so tv_msg stays visible.
				if (!TextUtils.isEmpty(s)) {
					MyMessageAnalysis.getMessageInfo(s, myMessageInfo);
					// 消息解析完了。
					updateView();
				}
			}
		});
		subscription.add(sat);
	}

	private void updateView() {
		ArrayList<MyMessageInfo.data> dataArrayList = myMessageInfo.getDataArrayList();
		// A non-empty list hides tv_msg and installs a new adapter; an empty list hides the list
		// itself and leaves tv_msg shown.
		if (dataArrayList.size() > 0) {
			tv_msg.setVisibility(View.GONE);
			lv.setAdapter(new myAdapter(dataArrayList));
		} else {
			lv.setVisibility(View.GONE);
		}
	}

	private class myAdapter extends BaseAdapter {

		ArrayList<MyMessageInfo.data> dataArrayList;

		/**
		 * @param dataArrayList 消息列表
		 */
		public myAdapter(ArrayList<MyMessageInfo.data> dataArrayList) {
			this.dataArrayList = dataArrayList;
		}

		@Override
		public int getCount() {
			return dataArrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataArrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is its position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder holder;
			// A holder is created only for a newly inflated row, and records the text colours and
			// unread-marker visibility from the layout before anything changes them, so reused
			// rows can be reset to them.
			if (convertView == null) {
				holder = new viewHolder();
				convertView = inflater.inflate(R.layout.mymessagelv, null);
				holder.defaultColors = ((TextView) convertView.findViewById(R.id.myMsg_tv_content)).getTextColors();
				holder.unreadVisibility = convertView.findViewById(R.id.myMsg_tv_unread).getVisibility();
				convertView.setTag(holder);
			} else {
				holder = (viewHolder) convertView.getTag();
			}
			// The text views are looked up again on every call, even for reused rows.
			holder.tv_content = (TextView) convertView.findViewById(R.id.myMsg_tv_content);
			holder.tv_time = (TextView) convertView.findViewById(R.id.myMsg_tv_time);
			// 判断是否未读取，
			if("1".equals(dataArrayList.get(position).getStatus())){
				convertView.findViewById(R.id.myMsg_tv_unread).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.myMsg_tv_unread).setVisibility(holder.unreadVisibility);
			}
			// 赋值
			holder.tv_content.setText(dataArrayList.get(position).getContent());
			holder.tv_time.setText(dataArrayList.get(position).getCtime());
			// 判断是否是已读
			if ("0".equals(dataArrayList.get(position).getStatus())) {
				holder.tv_content.setTextColor(Color.parseColor("#99000000"));
			} else {
				holder.tv_content.setTextColor(holder.defaultColors);
			}
			return convertView;
		}

		class viewHolder {
			TextView tv_content;
			TextView tv_time;
			ColorStateList defaultColors;
			int unreadVisibility;
		}

	}
}
