/*
 * Shows a numbered list of words for one module, in one of two modes picked by the launching
 * intent. If the intent carries a parcelled ErrorBookInfo under "data", its rows are bound at once
 * and the audio prefix comes from preferences. Otherwise initUi reads a DataBean and prefix from
 * the intent, saves the prefix, and requests the module; a reply with code "9999" goes through
 * mHandler, which binds the rows. In both modes a row tap plays audio, the test button opens
 * TestingAty and closes this screen, and the word button opens ModularWordActivity. playerHelper
 * exists only between onResume and onPause.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.vitamio.PlayerHelper;
import com.branovia.m.sat.constant.vitamio.test.TestingAty;
import com.branovia.m.sat.databinding.ActivityModularBinding;
import com.branovia.m.sat.databinding.ItemModularBinding;
import com.branovia.m.sat.entity.HighWordEntity;
import com.branovia.m.sat.entity.ModularEntity;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.sp.SPU;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ModularActivity extends BaseActivity {

    /**
     * Prefix joined to each row's eng_sound to form the audio URL; both modes set it in onCreate
     * before any row can be tapped.
     */
    String baseUrl;
    /**
     * Null from onPause until the next onResume, which fetches the shared instance again.
     */
    protected PlayerHelper playerHelper;
    ActivityModularBinding binding;
    /**
     * Set only in the "data" mode; the other mode keeps its rows in the ModularEntity carried by
     * the handler message.
     */
    ErrorBookInfo mInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the screen is laid out full screen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modular);
        // The presence of the "data" extra picks the mode; without it the module is fetched over
        // the network instead.
        if (getIntent().hasExtra("data")) {
            // Rebuilt through ErrorBookInfo.CREATOR, which reads the fields in the order
            // writeToParcel wrote them.
            mInfo = getIntent().getParcelableExtra("data");
            // This mode has no prefix extra, so the one kept in preferences is used.
            baseUrl = SPU.getStringPreference(this, "BranoViaSatWordAudioNetPrefix");

            // Binds the list once (repeat(1)); the subscribe callback runs for each view holder
            // the RecyclerView binds, so it must fill every field of the row.
            new RxDataSource<>(
                    mInfo.getData())
                    .repeat(1)
                    .bindRecyclerView(binding.Content, R.layout.item_modular)
                    .subscribe(o -> {
                        SimpleViewHolder viewHolder = (SimpleViewHolder) o;
                        ItemModularBinding itemModularBinding = (ItemModularBinding) viewHolder.getViewDataBinding();
                        ErrorBookInfo.DataEntity item = (ErrorBookInfo.DataEntity) viewHolder.getItem();
                        int position = viewHolder.getPosition();
                        // Positions are zero-based and the sum is computed before the string join,
                        // so position 0 shows "1" and position 9 shows "10".
                        itemModularBinding.txtIndex.setText(position + 1 + "");
                        itemModularBinding.txtWord.setText(item.getWord());
                        itemModularBinding.txtMeaning.setText(item.getMeaning());
                    });

            // Audio URL is baseUrl plus the row's eng_sound.
            binding.Content.setOnItemClickListener((f, view, position) -> {
                // The click position indexes the same list the adapter was bound to, so the tapped
                // row and its sound match.
                String soundUrl = mInfo.getData().get(position).getEng_sound();
                Log.d("点击url", "handleMessage: " + baseUrl + soundUrl);
                playerHelper.startPlaying(1, baseUrl + soundUrl);
            });
            binding.txtTest.setOnClickListener((v) -> {
                Intent intent = new Intent(ModularActivity.this, TestingAty.class);
                intent.putExtra("URL", mInfo.getTesturl());
                intent.putExtra("test_to_study_URL", mInfo.getUrl());
                startActivity(intent);
                // Closing this screen means going back from the test does not return to this list.
                finish();
            });

            // Used whenever the module URL is null or empty.
            String defaultUrl = "http://v.vocab-app.example/apiword/recite?mod=testwrong";
            binding.txtWord.setOnClickListener(view -> {
                Log.d("点击前往单词页面", "handleMessage: " + mInfo.getUrl());
                Intent intent = new Intent(App.getContext(), ModularWordActivity.class);

                intent.putExtra("url", !TextUtils.isEmpty(mInfo.getUrl()) ? mInfo.getUrl() : defaultUrl);
                startActivity(intent);
            });
        } else {
            // Network mode: the list stays empty until the request succeeds and the handler binds
            // it.
            initUi();
        }
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Needs a "DataBean" extra whose detail URL is the request address, plus a "words_audioprefix"
     * extra for audio.
     */
    private void initUi() {
        HighWordEntity.DataBean info = getIntent().getParcelableExtra("DataBean");
        // The prefix is also kept in preferences under "BranoViaSatWordAudioNetPrefix" so it stays
        // available beyond this screen.
        baseUrl = getIntent().getStringExtra("words_audioprefix");
        // Saved before the request so the "data" mode, which gets no prefix extra, can later read
        // it back.
        SPU.setStringPreference(this, "BranoViaSatWordAudioNetPrefix", baseUrl);
        // Only a non-null reply whose e equals "9999" is forwarded; any other reply leaves the
        // list and title blank.
        Subscription modular = api.getModular(info.getDetail_url(), new BaseSubscribe<ModularEntity>() {
            @Override
            public void onSuccess(ModularEntity moduleinfo) {
                if (moduleinfo != null && moduleinfo.getE() != null && moduleinfo.getE().equals("9999")) {
                    // Sent with what 0, the only case handleMessage handles; the entity rides in
                    // obj.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 0x00;
                    msg.obj = moduleinfo;
                    mHandler.sendMessage(msg);
                }
            }
        });
        // Kept in the inherited subscription collection with the activity's other requests.
        subscription.add(modular);
    }

    // Fills the word list once the module data has been loaded
    private Handler mHandler = new Handler() {
        // Fills the title, then the rows and the three click actions, from the ModularEntity in
        // obj.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    final ModularEntity entity = (ModularEntity) msg.obj;
                    List<ModularEntity.DataBean> data = entity.getData();
                    binding.txtTitle.setText(entity.getTitle());
                    // A null or empty list still shows the title, but no rows are bound and no
                    // click listeners are attached.
                    if (data != null && data.size() > 0) {
                        new RxDataSource<>(
                                data)
                                .repeat(1)
                                .bindRecyclerView(binding.Content, R.layout.item_modular)
                                .subscribe(o -> {
                                    SimpleViewHolder viewHolder = (SimpleViewHolder) o;
                                    ItemModularBinding itemModularBinding = (ItemModularBinding) viewHolder.getViewDataBinding();
                                    ModularEntity.DataBean item = (ModularEntity.DataBean) viewHolder.getItem();
                                    int position = viewHolder.getPosition();
                                    itemModularBinding.txtIndex.setText(position + 1 + "");
                                    itemModularBinding.txtWord.setText(item.getWord());
                                    itemModularBinding.txtMeaning.setText(item.getMeaning());
                                });
                        binding.Content.setOnItemClickListener((f, view, position) -> {
                            // data is the same list bound above, so the click position maps
                            // straight to its row.
                            String soundUrl = data.get(position).getEng_sound();
                            Log.d("点击url", "handleMessage: " + baseUrl + soundUrl);
                            playerHelper.startPlaying(1, baseUrl + soundUrl);
                        });
                        binding.txtTest.setOnClickListener((v) -> {
                            Intent intent = new Intent(ModularActivity.this, TestingAty.class);
                            intent.putExtra("URL", entity.getTesturl());
                            // The test screen gets both the test URL and the study URL it can lead
                            // back to.
                            intent.putExtra("test_to_study_URL", entity.getUrl());

                            startActivity(intent);
                            finish();
                        });

                        String url = "http://v.vocab-app.example/apiword/recite?mod=testwrong";
                        binding.txtWord.setOnClickListener(view -> {
                            Log.d("点击前往单词页面", "handleMessage: " + entity.getUrl());
                            Intent intent = new Intent(App.getContext(), ModularWordActivity.class);

                            // Same fallback rule as the "data" mode: an empty or null module URL
                            // is replaced by the fixed one.
                            intent.putExtra("url", TextUtils.isEmpty(entity.getUrl()) ? url : entity.getUrl());
                            // The chosen URL is also saved under "tvBtn", which the "data" mode
                            // does not do.
                            SPU.setStringPreference(ModularActivity.this, "tvBtn", TextUtils.isEmpty(entity.getUrl()) ? url : entity.getUrl());
                            startActivity(intent);
                        });
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps any instance already held; after onPause cleared it, a fresh one is fetched here.
        if (playerHelper == null) {
            playerHelper = PlayerHelper.getInstance();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerHelper != null) {
            // Stops audio when the screen leaves the foreground.
            playerHelper.stopPlaying();
        }
        // Cleared so that onResume fetches the instance again.
        playerHelper = null;
    }

    /**
     * Parcelable carrier for the "data" mode: the module's code, message, test and study URLs,
     * texts, and its word rows.
     */
    public static class ErrorBookInfo implements Parcelable {

        private String e;
        private String m;
        private String testurl;
        private String url;
        private String title;
        private String desc;
        private String btntext;
        private List<DataEntity> data;

        public String getTesturl() {
            return testurl;
        }

        public void setTesturl(String testurl) {
            this.testurl = testurl;
        }

        public void setE(String e) {
            this.e = e;
        }

        public void setM(String m) {
            this.m = m;
        }


        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setBtntext(String btntext) {
            this.btntext = btntext;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public String getE() {
            return e;
        }

        public String getM() {
            return m;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getBtntext() {
            return btntext;
        }

        public List<DataEntity> getData() {
            return data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor, or every
            // field after a mismatch is read into the wrong slot.
            dest.writeString(this.e);
            dest.writeString(this.m);
            dest.writeString(this.testurl);
            dest.writeString(this.url);
            dest.writeString(this.title);
            dest.writeString(this.desc);
            dest.writeString(this.btntext);
            // The rows are written with DataEntity's own writeToParcel, one after another.
            dest.writeTypedList(this.data);
        }

        public ErrorBookInfo() {
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them.
         */
        protected ErrorBookInfo(Parcel in) {
            this.e = in.readString();
            this.m = in.readString();
            this.testurl = in.readString();
            this.url = in.readString();
            this.title = in.readString();
            this.desc = in.readString();
            this.btntext = in.readString();
            // A new list is allocated before readTypedList fills it, so an unparcelled object
            // never has a null data list.
            this.data = new ArrayList<DataEntity>();
            in.readTypedList(this.data, DataEntity.CREATOR);
        }

        /**
         * Used by getParcelableExtra to rebuild the object from the intent.
         */
        public static final Creator<ErrorBookInfo> CREATOR = new Creator<ErrorBookInfo>() {
            @Override
            public ErrorBookInfo createFromParcel(Parcel source) {
                return new ErrorBookInfo(source);
            }

            @Override
            public ErrorBookInfo[] newArray(int size) {
                return new ErrorBookInfo[size];
            }
        };

        /**
         * One word row: id, word, meaning, and two sound paths; only eng_sound is played by this
         * activity.
         */
        public static class DataEntity implements Parcelable {

            private String id;
            private String word;
            private String meaning;
            private String eng_sound;
            private String usa_sound;

            public String getEng_sound() {
                return eng_sound;
            }

            public void setEng_sound(String eng_sound) {
                this.eng_sound = eng_sound;
            }

            public String getUsa_sound() {
                return usa_sound;
            }

            public void setUsa_sound(String usa_sound) {
                this.usa_sound = usa_sound;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setMeaning(String meaning) {
                this.meaning = meaning;
            }

            public String getId() {
                return id;
            }

            public String getWord() {
                return word;
            }

            public String getMeaning() {
                return meaning;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five strings, in the same order the Parcel constructor reads them.
                dest.writeString(this.id);
                dest.writeString(this.word);
                dest.writeString(this.meaning);
                dest.writeString(this.eng_sound);
                dest.writeString(this.usa_sound);
            }

            public DataEntity() {
            }

            /**
             * Read order must mirror writeToParcel above.
             */
            protected DataEntity(Parcel in) {
                this.id = in.readString();
                this.word = in.readString();
                this.meaning = in.readString();
                this.eng_sound = in.readString();
                this.usa_sound = in.readString();
            }

            /**
             * Passed to readTypedList in ErrorBookInfo to rebuild each row.
             */
            public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
                @Override
                public DataEntity createFromParcel(Parcel source) {
                    return new DataEntity(source);
                }

                @Override
                public DataEntity[] newArray(int size) {
                    return new DataEntity[size];
                }
            };
        }
    }
}
