/*
 * Holds the state of one study session in a single shared instance. init splits the fetched words
 * into slices using the comma-separated slice sizes, and later calls work inside the current
 * slice. getNextWord cycles through that slice and returns the next word that still needs
 * practice, meaning its willLoop is set. loadFragment maps a word status to an exercise fragment,
 * and status 21 moves to the next slice or ends the session. handleCompleteMessageTransfer posts
 * every finished word with its mistake count to submitUrl; on the final report it fills the
 * CompleteFragment with the server's summary.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.branovia.m.sat.App;
import com.branovia.m.sat.api.config.AppComponent;
import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.ui.main.activity.ModularActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class StudyTaskManager {
    /**
     * Created once and then reused by every later session; init overwrites the session fields.
     */
    private static StudyTaskManager instance = null;
    private Activity activity;
    private ArrayList<WordKey> wordKeyArrayList;
    /**
     * -1 means before the first word, since currPositionUpdate advances before each read.
     */
    private int currPosition = -1;
    private int circleCount = 0;
    private long startTimeStamp;
    private int wordListLength;
    private String submitUrl = "http://api.example/apiword/recitelog";
    private List<WordExecListInfo.DataEntity> dataEntityList;
    private int allWordCount = 0;
    private CompleteFragment completeFragment;
    private Random random = new Random();
    private String[] rightList =
        { "答对了", "good", "答对咯", "正确~\\(≧▽≦)/~", "棒", "赞一个", "学霸哇", "加油", "厉害",
            "又对了o(*￣▽￣*)ブ", "o(〃’▽’〃)o 好棒啊", "真棒(*´з`*)", "对了 么么哒~" };
    private String[] errorList =
        { "答错了", "下次一定要答对啊", "竟然错了", "手抖了么 π__π", "这不科学 _(:з」∠)_", "错了(ಥ_ಥ)", "错了",
            "错了っ °Д °;)っ", "错了ˋ﹏ˊ", "错了 (ʘдʘ╬)", "答错", "马虎了", "错了啊" };
    private int rightLength = rightList.length;
    private int errorLength = errorList.length;
    /**
     * Number of slices; getProgress and handleCompleteMessageTransfer loop over this many lists.
     */
    private int wordKeyArrayListLength = 1;
    private int wordKeyArrayListCurrPos = 0;
    private ArrayList<ArrayList<WordKey>> wordKeyArrayListArrayList;
    protected CompositeSubscription subscription;
    protected ApiInteractor api;


    private StudyTaskManager(CompositeSubscription subscription) {
        AppComponent component = App.get(App.getContext()).component();
        this.subscription = subscription;
        this.api = component.getApiInteractor();
    }

    /**
     * The subscription argument is only used when the instance is first created; later calls
     * ignore it.
     */
    public static StudyTaskManager getInstance(CompositeSubscription sub) {
        if (instance == null) {
            instance = new StudyTaskManager(sub);
        }
        return instance;
    }

    public void init(Activity activity, WordExecListInfo wordListInfo) {
        dataEntityList = wordListInfo.getData();
        allWordCount = dataEntityList.size();

        this.activity = activity;
        startTimeStamp = System.currentTimeMillis();

        if (!TextUtils.isEmpty(wordListInfo.getSubmiturl())) {
            submitUrl = wordListInfo.getSubmiturl();
        }

        // Each part must be a decimal integer, or parseInt throws. Example: slices "3,2" with 4
        // words gives [w0,w1,w2] and [w3]; with 6 words the sixth is left out of every slice,
        // while allWordCount still counts it.
        String[] tmp = wordListInfo.getSlices().split(",");
        wordKeyArrayListArrayList = new ArrayList<>();

        wordKeyArrayListLength = tmp.length;
        int[] listsSize = new int[wordKeyArrayListLength];
        for (int i = 0; i < wordKeyArrayListLength; i++) {
            listsSize[i] = Integer.parseInt(tmp[i]);
        }
        ArrayList<WordKey> tmpList;
        int z = 0;
        for (int i = 0; i < wordKeyArrayListLength; i++) {
            tmpList = new ArrayList<>();
            for (int j = 0; j < listsSize[i]; j++) {
                // Stops filling once the words run out, so later slices can be short or empty.
                if (z <= dataEntityList.size() - 1) {
                    tmpList.add(new WordKey(dataEntityList.get(z++)));
                } else {
                    break;
                }
            }
            wordKeyArrayListArrayList.add(tmpList);
        }
        wordKeyArrayListCurrPos = 0;
        currPosition = -1;
        circleCount = 0;

        // The session always starts in the first slice.
        wordKeyArrayList = wordKeyArrayListArrayList.get(wordKeyArrayListCurrPos);
        wordListLength = wordKeyArrayList.size();
    }

    public ArrayList<WordKey> getWordKeyArrayList() {
        return wordKeyArrayList;
    }

    /**
     * Counts finished words, meaning willLoop is false, in every slice and compares them with the
     * full list size, e.g. "3/10".
     */
    public String getProgress() {
        int count = 0;
        for (int i = 0; i < wordKeyArrayListLength; i++) {
            for (int j = 0; j < wordKeyArrayListArrayList.get(i).size(); j++) {
                if (!wordKeyArrayListArrayList.get(i).get(j).willLoop) {
                    count++;
                }
            }
        }
        return count + "/" + allWordCount;
    }

    /**
     * Looks at no more than one full round of the current slice, starting after currPosition and
     * wrapping at the end. Example: with 3 words, currPosition 1 and only index 0 still looping,
     * it checks index 2 and then index 0 and returns that word. It returns null when no word loops
     * or the slice is empty.
     */
    public WordKey getNextWord() {
        WordKey key = null;
        int posCount = 0;
        while (posCount < wordListLength) {
            currPositionUpdate();
            if (wordKeyArrayList.get(currPosition).willLoop) {
                key = wordKeyArrayList.get(currPosition);
                break;
            }
            posCount++;
        }
        return key;
    }

    /**
     * Each wrap back to index 0 is counted in circleCount.
     */
    private void currPositionUpdate() {
        currPosition++;
        if (currPosition >= wordListLength) {
            circleCount++;
            currPosition = 0;
        }
    }

    /**
     * Statuses 0 to 6 each map to one exercise fragment. Status 21 ignores the given word and
     * either ends the session or opens the next slice and loads its first looping word at that
     * word's own status.
     */
    public Fragment loadFragment(WordKey wordKey, int status) {
        Fragment fragment = null;
        switch (status) {
            case 0:
                fragment = MemFragment.newInstance();
                break;
            case 1:
                fragment = En2CnFragment.newInstance();
                break;
            case 2:
                fragment = Cn2EnFragment.newInstance();
                break;
            case 3:
                fragment = Voice2CnFragment.newInstance();
                break;
            case 4:
                fragment = SpellFragment.newInstance();
                break;
            case 5:
                fragment = ReplaceFragment.newInstance();
                break;
            case 6:
                fragment = EnsureFragment.newInstance();
                break;

            case 21:

                // This branch is taken in the last slice: the final report is sent with the
                // refresh flag, and the complete screen is returned.
                if (wordKeyArrayListCurrPos == wordKeyArrayListLength - 1) {
                    handleCompleteMessageTransfer(true);
                    completeFragment = CompleteFragment.newInstance();
                    fragment = completeFragment;
                } else {
                    // Moves exactly one slice forward; if that slice has no looping word the
                    // session ends here, and any later slices are not checked.
                    wordKeyArrayListCurrPos++;
                    wordKeyArrayList = wordKeyArrayListArrayList.get(wordKeyArrayListCurrPos);
                    wordListLength = wordKeyArrayList.size();
                    // getNextWord advances before checking, so starting at -1 makes the scan of
                    // the new slice begin at index 0.
                    currPosition = -1;
                    wordKey = getNextWord();
                    if (wordKey != null) {
                        fragment = loadFragment(wordKey, wordKey.getCurrStatus());
                        ((KeyWordBaseFragment) fragment).setWordKey(wordKey);
                    } else {
                        handleCompleteMessageTransfer(true);
                        completeFragment = CompleteFragment.newInstance();
                        fragment = completeFragment;
                    }
                }
                break;
        }
        //配置fragment属性
        Bundle bundle = new Bundle();
        // A random praise text and a random mistake text are passed to every fragment under
        // "right" and "error". In the status 21 slice change, this outer bundle replaces the one
        // set by the recursive call.
        bundle.putString("right", rightList[random.nextInt(rightLength)]);
        bundle.putString("error", errorList[random.nextInt(errorLength)]);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reports the session start and end times and each finished word's id, category and mistake
     * count, sent as JSON in the "log" parameter. The activity passes false for partial reports on
     * pause or back; loadFragment passes true when the session ends.
     */
    public void handleCompleteMessageTransfer(final boolean willFreshCompleteFragmentData) {
        WordExecCompleteInfo cInfo = new WordExecCompleteInfo();
        cInfo.setTimestamp(startTimeStamp + "");

        cInfo.setTimestampEnd(System.currentTimeMillis() + "");

        List<WordExecCompleteInfo.DataEntity> data = new ArrayList<>();
        cInfo.setData(data);
        for (int j = 0; j < wordKeyArrayListLength; j++) {
            ArrayList<WordKey> keyList = wordKeyArrayListArrayList.get(j);
            int keyListLength = keyList.size();
            for (int i = 0; i < keyListLength; i++) {
                WordKey wordKey = keyList.get(i);
                if (!wordKey.willLoop) {
                    WordExecCompleteInfo.DataEntity dataEntity =
                        new WordExecCompleteInfo.DataEntity();
                    dataEntity.setId(wordKey.getWordDataInfo().getId());
                    dataEntity.setCateid(wordKey.getWordDataInfo().getCategoryid());
                    dataEntity.setMistakes(wordKey.getMistakes());
                    data.add(dataEntity);
                }
            }
        }
        Gson gson = new Gson();
        String r = gson.toJson(cInfo);
        HashMap<String, Object> params = new HashMap<>();
        params.put("log", r);
        Subscription s =
            api.postKeyWordLearnComplete(submitUrl, params, new BaseSubscribe<String>() {
                @Override public void onSuccess(String result) {
                }

                @Override public void onNext(String s) {
                    super.onNext(s);
                    // Only the final report refreshes the complete screen, and only when the
                    // response is non-empty. completeFragment is assigned in loadFragment right
                    // after this method returns.
                    if (!TextUtils.isEmpty(s) && willFreshCompleteFragmentData) {
                        CompleteFragment.RefreshDataHolder dataHolder =
                            new CompleteFragment.RefreshDataHolder();
                        try {
                            JSONObject obj = new JSONObject(s).getJSONObject("data");
                            // getString throws when a key is missing, which stops the filling; the
                            // partly filled holder is still passed on. optString gives an empty
                            // string for the two optional share fields when they are absent.
                            dataHolder.count = obj.getString("totalnum");
                            dataHolder.right = obj.getString("learned");
                            dataHolder.shareContent = obj.getString("share_content");
                            dataHolder.shareUrl = obj.getString("share_url");
                            dataHolder.shareTitle = obj.getString("share_title");
                            dataHolder.shareImage = obj.optString("share_image");
                            dataHolder.share_content_weibo =
                                obj.optString("share_content_weibo");
                            dataHolder.minute = obj.getString("minute");
                            dataHolder.nowlearn = obj.getString("nowlearn");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        completeFragment.refreshData(dataHolder);
                    }
                }
            });
        subscription.add(s);
    }

    /**
     * Converts the whole fetched list, whatever its slices or progress, into review entries.
     */
    public ArrayList<ModularActivity.ErrorBookInfo.DataEntity> getReviewDataList() {
        ArrayList<ModularActivity.ErrorBookInfo.DataEntity> dataList = new ArrayList<>();
        int size = dataEntityList.size();
        for (int i = 0; i < size; i++) {
            WordExecListInfo.DataEntity dataEntity = dataEntityList.get(i);
            ModularActivity.ErrorBookInfo.DataEntity d =
                new ModularActivity.ErrorBookInfo.DataEntity();
            d.setId(dataEntity.getId());
            d.setWord(dataEntity.getWord());
            d.setEng_sound(dataEntity.getEng_sound());
            d.setUsa_sound(dataEntity.getUsa_sound());
            StringBuilder sb = new StringBuilder();
            // The translations are joined with no separator between them.
            for (int j = 0; j < dataEntity.getTrans().size(); j++) {
                sb.append(dataEntity.getTrans().get(j));
            }
            d.setMeaning(sb.toString());
            dataList.add(d);
        }
        return dataList;
    }
}
