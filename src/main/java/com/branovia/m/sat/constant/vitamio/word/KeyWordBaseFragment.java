/*
 * A base class for the word-study fragments, hosted by ModularWordActivity or TestingAty. In
 * onAttach it shares one WordKey with the host activity and picks its checkpoint with the
 * subclass's getFragmentType. It then works out which options are correct and takes the player and
 * the interaction listener from the host. playingVoice plays the local audio file if one exists
 * and otherwise streams it, marking the audio download as incomplete. onPause and onDetach release
 * the player and the state.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.branovia.m.sat.constant.vitamio.PlayerHelper;
import com.branovia.m.sat.constant.vitamio.test.TestingAty;
import com.branovia.m.sat.ui.main.activity.ModularWordActivity;
import com.branovia.m.sat.util.sp.SPU;

import java.io.File;
import java.util.List;

public abstract class KeyWordBaseFragment extends Fragment {
    public static  final int TYPE_MEM = 0;//记忆模块，type表示背词模块的顺序
    public static  final int TYPE_EN2CN = 1;//英译中
    public static  final int TYPE_CN2EN = 2;//中译英
    public static  final int TYPE_VOICE2CN = 3;//听音选中
    public static  final int TYPE_SPELL = 4;//拼写
    public static  final int TYPE_REPLACE = 5;//同义词替换
    public static  final int TYPE_ENSURE = 6;//真题真练
    public static final int TYPE_OTHER = 20;
    public static final int TYPE_COMPLETE = 21;
    /**
     * One flag per option in the checkpoint list, filled by handleTestingListInfo; it is null
     * after onDetach.
     */
    protected boolean[] optionIsCorrect;//每个选项是否正确
    protected PlayerHelper playerHelper;
    protected WordKey wordKey;
    /**
     * Set to false when the host is not a ModularWordActivity.
     */
    protected boolean willShowCorrectingButton = true;
    protected WordExecListInfo.DataEntity wordDataEntity;
    protected WordExecListInfo.DataEntity.TestingEntity testingEntity;
    protected OnFragmentInteractionListener onFragmentInteractionListener;
    protected static final int VOICE_TYPE = 1001;
    protected static final int VOICE_US = 1002;
    protected static final int VOICE_EN = 1001;
    private String ANET_PREFIX;
    private String ALOCAL_PREFIX;
    public boolean isDestroyed = false;
    /**
     * Call this before the fragment is attached, so onAttach can give this key to a host that has
     * none yet.
     */
    public void setWordKey(WordKey wordKey){this.wordKey = wordKey;};

    public void stopUsingWrongResult() { }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host already holds a key, the host's key wins; otherwise the fragment's key is
        // copied to the host. A host that is not a ModularWordActivity is cast to TestingAty, and
        // any other host type throws ClassCastException.
        try{
            if(((ModularWordActivity)activity).wordKey == null){
                ((ModularWordActivity)activity).wordKey = wordKey;
            }else {
                wordKey = ((ModularWordActivity)activity).wordKey;
            }
        }catch (ClassCastException exception1){
            willShowCorrectingButton = false;
            if(((TestingAty)activity).wordKey == null){
                ((TestingAty)activity).wordKey = wordKey;
            }else {
                wordKey = ((TestingAty)activity).wordKey;
            }
        }

        if(wordKey!=null) {
            // The subclass type is used as the array index, so TYPE_SPELL (4) picks the fifth
            // checkpoint.
            testingEntity = wordKey.getCheckPoint()[getFragmentType()];
        }
        if(testingEntity!=null)handleTestingListInfo(testingEntity.getList());
        // The host must implement OnFragmentInteractionListener, or this cast throws.
        onFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        playerHelper = PlayerHelper.getInstance();
        if(wordKey!=null) {
            wordDataEntity = wordKey.getWordDataInfo();
        }
    }


    public void onResume(){
        super.onResume();
        // Gets the player again after onPause set the field to null.
        if(playerHelper==null){
            playerHelper = PlayerHelper.getInstance();
        }
    }
    public void setProgress(int progress){}

    abstract protected int getFragmentType();
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping these references leaves the fragment unable to play or report until it is
        // attached again.
        isDestroyed = true;
        optionIsCorrect = null;
        testingEntity = null;
        wordKey = null;
        onFragmentInteractionListener = null;
    }
    public void onPause(){
        super.onPause();
        if(playerHelper!=null){
            playerHelper.stopPlaying();
        }
        // Cleared here and fetched again in onResume, so audio stops whenever the fragment is
        // paused.
        playerHelper = null;
    }
    /**
     * Each option must be non-empty, because its last character is read. For example, "apple1" is
     * marked correct, and "pear0" is marked wrong.
     */
    protected void handleTestingListInfo(List<String> testingList) {//根据每个选项的末位字符判断该选项是否正确
        if(testingList!=null) {
            int testingLength = testingList.size();
            optionIsCorrect = new boolean[testingLength];
            for (int i = 0; i < testingLength; i++) {
                String s = testingList.get(i);
                if('1' == s.charAt(s.length() - 1)){
                    optionIsCorrect[i] = true;
                }else {
                    optionIsCorrect[i] = false;
                }
            }
        }
    }
    /**
    * 该fragment要有操作给activity的调用，所以自定义一个接口
     */
    public interface OnFragmentInteractionListener {
        /**
         * The host gets whether the chosen option was correct and the index of the checkpoint.
         */
        void onFragmentInteraction(boolean optionIsCorrectA, int CheckPointIndex);
    }
    protected void playingVoice(int voiceType) {
        // The local prefix is read again on every call, so a changed setting takes effect on the
        // next tap.
        ALOCAL_PREFIX = SPU.getStringPreference(getActivity(), "BranoViaSatWordAudioALOCALPrefix");
        if(voiceType == VOICE_US){ //美音
            if(new File(ALOCAL_PREFIX+wordDataEntity.getUsa_sound()).exists()){
                playerHelper.startPlaying(0, ALOCAL_PREFIX+wordDataEntity.getUsa_sound());
            }else {
                // A missing local file sets the download-complete flag to false in the default
                // shared preferences before the audio is streamed.
                setBooleanPreference(getActivity(), "BranoViaSatWordAudioDownloadComplete", false);
                ANET_PREFIX = SPU.getStringPreference(getActivity(), "BranoViaSatWordAudioNetPrefix");
                playerHelper.startPlaying(1, ANET_PREFIX+wordDataEntity.getUsa_sound());//本地不存在，就将美音网络下载播放
            }
        }else if(voiceType == VOICE_TYPE){
            if(new File(ALOCAL_PREFIX+wordDataEntity.getEng_sound()).exists()){
                playerHelper.startPlaying(0, ALOCAL_PREFIX+wordDataEntity.getEng_sound());
            }else {
                setBooleanPreference(getActivity(), "BranoViaSatWordAudioDownloadComplete", false);
                ANET_PREFIX = SPU.getStringPreference(getActivity(), "BranoViaSatWordAudioNetPrefix");
                playerHelper.startPlaying(1, ANET_PREFIX+wordDataEntity.getEng_sound());//本地不存在，就将英音网络下载播放
            }
        }
        Log.d("播放音频", "playingVoice: "+ANET_PREFIX+wordDataEntity.getEng_sound());
        Log.d("播放音频", "playingVoice: "+ANET_PREFIX+wordDataEntity.getUsa_sound());
    }
    /**
     * @return True is set success ,false is set failure.
     */
    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean result = false;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            result = editor.commit();
        }
        return result;
    }
}
