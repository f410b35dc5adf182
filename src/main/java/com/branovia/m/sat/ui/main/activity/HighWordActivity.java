/*
 * Shows a list of word groups loaded from the "url" extra and makes sure an audio zip has been
 * downloaded and unpacked to external storage. initUi requests a HighWordEntity, and on code
 * "9999" passes it to mHandler as message 0, which fills the title, intro and a non-scrolling list
 * whose clicks open ModularActivity. onResume shows a download panel unless both the
 * "download_audio" flag and the data folder exist. Tapping the panel downloads HighWord.zip,
 * unzips it on a worker thread, then sends message 1 to delete the zip, hide the panel and store
 * the completion flags and local audio path. isDownloadRunning blocks repeat taps and list clicks
 * from the start of a download until it fails or unpacking ends.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.api.net.RestApiAdapter;
import com.branovia.m.sat.databinding.ActivityHighwordBinding;
import com.branovia.m.sat.databinding.ItemHighwordBinding;
import com.branovia.m.sat.entity.HighWordEntity;
import com.branovia.m.sat.util.constant.UnzipUtil;
import com.branovia.m.sat.util.download.RxDownload;
import com.branovia.m.sat.util.download.entity.DownloadStatus;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.sp.SPU;
import com.minimize.android.rxrecycleradapter.RxDataSource;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HighWordActivity extends BaseActivity {
	ActivityHighwordBinding binding;
	private String TAG = "HighWordActivity";
	String words_audioprefix;
	/**
	 * Set in the download's onStart and cleared on download error, unzip failure or in message 1;
	 * all of these run on the main thread.
	 */
	boolean isDownloadRunning = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_highword);
		initUi();
	}

	@Override
	protected void onNetworkConnected(HttpUtil.NetType type) {
		// Reloads only while the inherited network flag is false, then sets it, so a later
		// reconnect does not request the list again.
		if (!network) {
			initUi();
			network = true;
		}
	}

	@Override
	protected void onNetworkDisConnected() {

	}

	private void initUi() {
		String url = getIntent().getStringExtra("url");
		words_audioprefix = getIntent().getStringExtra("words_audioprefix");
		Log.d(TAG, "initUi: " + url);
		// Without a "url" extra nothing is requested and the list stays empty.
		if (url == null) {
			return;
		}
		Subscription highWord = api.getHighWord(url, new BaseSubscribe<HighWordEntity>() {

			@Override
			public void onSuccess(HighWordEntity t) {
				Log.d(TAG, "onSuccess: " + t.getE());
				// Codes other than "9999", or a null code, are ignored without any message.
				if (t.getE() != null && t.getE().equals("9999")) {
					Message msg = mHandler.obtainMessage();
					msg.what = 0;
					msg.obj = t;
					mHandler.sendMessage(msg);
				}
			}
		});
		subscription.add(highWord);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//是否下载过音频压缩包
		boolean is_download = SPU.getBooleanPreference(HighWordActivity.this, "download_audio", false);
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.branovia.m.sat/data");
		if (is_download && file.exists()) {
			return;
		}
		download();
	}

	/**
	 * Created in a field initializer, so it is bound to the main thread's looper; both message
	 * kinds update views here.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					HighWordEntity entity = (HighWordEntity) msg.obj;
					binding.txtTitle.setText(entity.getTitle());
					binding.txtContent.setText(entity.getIntro());
					//禁用列表滑动
					LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(App.getContext(), LinearLayoutManager.VERTICAL, false) {
						@Override
						public boolean canScrollVertically() {
							return false;
						}
					};
					binding.Content.setLayoutManager(mLinearLayoutManager);
					new RxDataSource<>(entity.getData()).repeat(1).bindRecyclerView(binding.Content, R.layout.item_highword).subscribe(simpleViewHolder -> {
						ItemHighwordBinding dataBinding = (ItemHighwordBinding) simpleViewHolder.getViewDataBinding();
						HighWordEntity.DataBean item = (HighWordEntity.DataBean) simpleViewHolder.getItem();
						dataBinding.txtTitle.setText(item.getTitle());
						dataBinding.txtNum.setText(item.getPercent_info());
					});

					binding.Content.setOnItemClickListener((familiarRecyclerView, view, position) -> {
						// Keeps ModularActivity from opening while the audio is still being
						// downloaded or unpacked.
						if (isDownloadRunning) {
							Toast.makeText(HighWordActivity.this, "当前正在下载~", Toast.LENGTH_SHORT).show();
							return;
						}
						HighWordEntity.DataBean dataBean = entity.getData().get(position);
						Intent intent = new Intent(App.getContext(), ModularActivity.class);
						intent.putExtra("DataBean", dataBean);
						intent.putExtra("words_audioprefix", words_audioprefix);
						startActivity(intent);
					});
					break;
				case 1:
					String pathUrl = (String) msg.obj;
					Log.d("解压成功!", "onCompleted: ");
					// Only the archive is removed; the unpacked files stay under pathUrl +
					// "/audio", the path saved below as the local prefix.
					File file1 = new File(pathUrl + "/HighWord.zip");
					if (file1.exists()) {
						file1.delete();
					}
					binding.downloadfl.setVisibility(View.GONE);
					binding.progressText.setVisibility(View.GONE);
					binding.rpb.setVisibility(View.GONE);
					SPU.setBooleanPreference(HighWordActivity.this, "BranoViaSatWordAudioDownloadComplete", true);
					SPU.setStringPreference(HighWordActivity.this, "BranoViaSatWordAudioALOCALPrefix", pathUrl + "/audio");
					// "download_audio" is the flag onResume checks, together with the folder, to
					// skip the download panel.
					SPU.setBooleanPreference(HighWordActivity.this, "download_audio", true);
					isDownloadRunning = false;
					break;
			}
		}
	};


	private void download() {
		binding.downloadfl.setVisibility(View.VISIBLE);
		binding.progressText.setVisibility(View.VISIBLE);
		// Each call of download, that is each onResume without audio, sets a new listener in place
		// of the previous one.
		binding.downloadfl.setOnClickListener(v -> {
			Log.d("点击事件", "download: ");
			if (isDownloadRunning) {
				Toast.makeText(HighWordActivity.this, "下载中...不用重复点击", Toast.LENGTH_SHORT).show();
				return;
			}
			String url = getIntent().getStringExtra("words_audiourl");
			final String pathUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.branovia.m.sat/data";
			// The folder is deleted if present and then created with mkdirs, so the download has
			// its target directory.
			File file = new File(pathUrl);
			if (file.exists()) {
				file.delete();
			}
			file.mkdirs();
			// Up to 3 retries and 5 threads, using the app's Retrofit instance; the work runs on
			// the io scheduler and callbacks arrive on the main thread, which lets the subscriber
			// touch views directly.
			Subscription subscribe = RxDownload.getInstance()
					.maxRetryCount(3)
					.maxThread(5)
					.retrofit(RestApiAdapter.getInstance(App.getContext()))
					.download(url, "HighWord.zip", pathUrl)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<DownloadStatus>() {
						@Override
						public void onStart() {
							super.onStart();
							binding.rpb.setVisibility(View.VISIBLE);
							isDownloadRunning = true;
						}

						@Override
						public void onCompleted() {
							binding.progressText.setText("下载已经完成，正在解压，请稍等...");
							// Unpacking runs on its own thread, so the results return to the main
							// thread through mHandler, either as message 1 or as a posted
							// runnable.
							new Thread(() -> {
								UnzipUtil unzipUtil = new UnzipUtil(pathUrl + "/HighWord.zip", pathUrl + "/audio");
								Boolean unzip = unzipUtil.unzip();
								if (unzip) {
									Message msg = mHandler.obtainMessage();
									msg.what = 1;
									msg.obj = pathUrl;
									mHandler.sendMessage(msg);
								} else {
									// On failure the panel stays visible, so tapping it again
									// restarts the whole download.
									mHandler.post(() -> {
										binding.progressText.setText("解压失败，请点击重试");
										isDownloadRunning = false;
									});
								}
							}).start();

						}

						@Override
						public void onError(Throwable e) {
							binding.rpb.setVisibility(View.GONE);
							binding.progressText.setText("下载失败，请点击重试");
							isDownloadRunning = false;
						}

						@Override
						public void onNext(DownloadStatus status) {
							// Integer percentage, for example 3,500,000 of 10,000,000 bytes gives
							// 350,000,000 / 10,000,000 = 35; value is already whole, so the ceil
							// and int cast show it unchanged.
							long value = status.getDownloadSize() * 100 / status.getTotalSize();
							binding.rpb.setProgress(value);
							double ceil = Math.ceil(value);
							binding.progressText.setText("不要捉急，已经下载 " + (int) ceil + "%");
						}
					});
            // Registered with the inherited subscription collection so it is kept alongside the
            // page request.
            subscription.add(subscribe);
		});
	}
}
