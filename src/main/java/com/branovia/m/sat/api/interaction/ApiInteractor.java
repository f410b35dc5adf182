/*
 * Declares the app's server calls as asynchronous operations. Each method takes a BaseSubscribe
 * typed to the result it delivers and returns an rx Subscription that the caller can unsubscribe
 * to stop receiving it. Calls typed with String deliver a plain string, the others an entity
 * class. Arguments are a single string, a key-value options map, both, or only the callback.
 */
package com.branovia.m.sat.api.interaction;

import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.im.ChatListInfo;
import com.branovia.m.sat.constant.im.ConversationGroupInfo;
import com.branovia.m.sat.constant.vitamio.word.WordExecListInfo;
import com.branovia.m.sat.entity.CourseDetailUrl;
import com.branovia.m.sat.entity.CourseOnLineBean;
import com.branovia.m.sat.entity.HighWordEntity;
import com.branovia.m.sat.entity.HomeCourseEntity;
import com.branovia.m.sat.entity.HomeRecomBean;
import com.branovia.m.sat.entity.LevelTestBean;
import com.branovia.m.sat.entity.MineMenuEntity;
import com.branovia.m.sat.entity.ModularEntity;
import com.branovia.m.sat.entity.MyShopEntity;
import com.branovia.m.sat.entity.NovicePackEntity;
import com.branovia.m.sat.entity.OrderCouponEntity;
import com.branovia.m.sat.entity.PayEntity;
import com.branovia.m.sat.entity.SetStudyTimeEntity;
import com.branovia.m.sat.entity.StudyEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public interface ApiInteractor {

    /**
     * Needs no input besides the callback, like getMineLive, getMineMenu and getApiShop.
     */
    Subscription getRecommendSAT(BaseSubscribe<HomeRecomBean> callback);

    Subscription getCourseList(String wd, BaseSubscribe<HomeCourseEntity> callback);

    /**
     * Options here map String to String, so numeric or nested values must be turned into strings
     * first; the same holds for getClientRegSend through getRetrieveSms, feedBackAdd and
     * doResetByMobile.
     */
    Subscription getLogIn(Map<String, String> options, BaseSubscribe<String> callback);

    Subscription getStudy(String status, BaseSubscribe<StudyEntity> callback);

    /**
     * Map<String, Object> lets callers pass non-string values, as addWord, pushdiary and the two
     * keyword completion calls also accept.
     */
    Subscription postResultString(String status, Map<String, Object> options, BaseSubscribe<String> callback);

    /**
     * Declared with HashMap, not Map, so a caller holding another Map type must copy it into a
     * HashMap first.
     */
    Subscription rememberWord(String status, HashMap<String, String> options, BaseSubscribe<String> callback);

    Subscription addWord(Map<String, Object> options, BaseSubscribe<String> callback);

    Subscription getLevelTest(String status, BaseSubscribe<LevelTestBean> callback);

    Subscription getResultString(String id, BaseSubscribe<String> callback);

    Subscription getTest(String status, BaseSubscribe<String> callback);

    Subscription saveAnswer(String status, BaseSubscribe<String> callback);

    /**
     * getConfig and postConfig share the same signature, a string named a plus a HashMap of String
     * to Object, so only the method chosen tells them apart.
     */
    Subscription getConfig(String a, HashMap<String, Object> options, BaseSubscribe<String> callback);

    Subscription postConfig(String a, HashMap<String, Object> options, BaseSubscribe<String> callback);

    Subscription pushdiary(String status, Map<String, Object> options, BaseSubscribe<String> callback);

    Subscription getClientRegSend(Map<String, String> options, BaseSubscribe<String> callback);

    Subscription getClientReg(Map<String, String> options, BaseSubscribe<String> callback);

    Subscription getClientPassword(Map<String, String> options, BaseSubscribe<String> callback);

    Subscription getMobileLogin(Map<String, String> options, BaseSubscribe<String> callback);

    Subscription getMsgMobile(Map<String, String> options, BaseSubscribe<String> callback);

    Subscription uploadMobile(String status, Map<String, String> options, BaseSubscribe<String> callback);

    Subscription getRetrieveSms(Map<String, String> options, BaseSubscribe<String> callback);

    /**
     * getKeyWordTesting and getModularWord both deliver WordExecListInfo, so one result handler
     * can serve either.
     */
    Subscription getKeyWordTesting(String status, BaseSubscribe<WordExecListInfo> callback);

    Subscription postKeyWordTestComplete(String status, Map<String, Object> options, BaseSubscribe<String> callback);

    Subscription getModularWord(String status, BaseSubscribe<WordExecListInfo> callback);

    Subscription postKeyWordLearnComplete(String status, Map<String, Object> options, BaseSubscribe<String> callback);

    Subscription getOrderCoupon(String status, BaseSubscribe<OrderCouponEntity> callback);

    Subscription getCourseDetail(String status, BaseSubscribe<CourseDetailUrl> callback);

    Subscription getReading(String status, BaseSubscribe<SetStudyTimeEntity> callback);

    Subscription getToken(String status, BaseSubscribe<String> callback);

    Subscription feedBackAdd(Map<String, String> option, BaseSubscribe<String> callback);

    Subscription getNovicePack(String status, BaseSubscribe<NovicePackEntity> callback);

    Subscription getHighWord(String status, BaseSubscribe<HighWordEntity> callback);

    Subscription getMineLive(BaseSubscribe<String> callback);

    Subscription getMineMenu(BaseSubscribe<MineMenuEntity> callback);

    /**
     * Takes a single string named a, unlike most neighbouring calls, whose string is named status.
     */
    Subscription getSatVideo(String a, BaseSubscribe<CourseOnLineBean> callback);

    Subscription getPay(String status, BaseSubscribe<PayEntity> callback);

    Subscription getDuration(String status, BaseSubscribe<String> callback);

    Subscription doResetByMobile(Map<String, String> options, BaseSubscribe<String> callback);

    Subscription getChatListInfo(String status, BaseSubscribe<ChatListInfo> callback);

    Subscription getConversationGroup(String status, BaseSubscribe<ConversationGroupInfo> callback);

    Subscription getModular(String status, BaseSubscribe<ModularEntity> callback);

    Subscription getApiShop(BaseSubscribe<MyShopEntity> callback);
}
