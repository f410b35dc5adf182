/*
 * Declares the Retrofit endpoints the app calls, and each one returns an RxJava Observable that
 * makes the HTTP request when it is subscribed. Relative paths such as "sat" are resolved against
 * the base URL of the Retrofit instance that builds this interface. A full URL in an annotation,
 * or one passed through an @Url parameter, replaces that base. Form posts send their maps as
 * url-encoded fields, and GET maps become query parameters. Results typed String come back as the
 * body text, and typed results are turned into the entity classes by the converter set on that
 * Retrofit instance.
 */
package com.branovia.m.sat.api.service;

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

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Api接口
 */

public interface ApiService {

    /**
     * Relative path with no parameters, so the request goes to the base URL plus "sat".
     */
    @GET("sat")
    Observable<HomeRecomBean> getRecommendSAT();


    @GET("https://v.app.example/apishop")
    Observable<MyShopEntity> getApiShop();

    /**
     * The whole answer payload travels as one form field named data, so the caller must first
     * serialize it into a single string.
     */
    @POST("sat/saveanswer")
    @FormUrlEncoded
    Observable<String> saveAnswer(@Field("data") String data);

    @FormUrlEncoded
    @POST("https://passport.app.example/login/login")
    Observable<String> getLogIn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://passport.app.example/mobile/fastloginreg")
    Observable<String> getMobileLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://passport.app.example/retrieve/sendsms")
    Observable<String> getRetrieveSms(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://passport.app.example/retrieve/doResetByMobile")
    Observable<String> doResetByMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://passport.app.example/mobile/sendOnlyMobile")
    Observable<String> getMsgMobile(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("https://passport.app.example/mobile/clientReg")
    Observable<String> getClientReg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://passport.app.example/mobile/clientSetPassword")
    Observable<String> getClientPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://passport.app.example/mobile/clientRegSend")
    Observable<String> getClientRegSend(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://v.app.example/feedback/add")
    Observable<String> feedBackAdd(@FieldMap Map<String, String> params);


    /**
     * The map values are typed Object and are sent as their string form, so an Integer 3 goes out
     * as "3".
     */
    @GET("sat/addword")
    Observable<String> addWord(@QueryMap Map<String, Object> params);

    @GET
    Observable<String> rememberWord(@Url String url, @QueryMap HashMap<String, String> params);

    /**
     * 我的SAT 菜单
     */
    @GET("https://server.app.example/api/sat/satmenus")
    Observable<MineMenuEntity> getMineMenu();

    @GET
    Observable<NovicePackEntity> getNovicePack(@Url String url);



    @GET("https://v.app.example/apihome/mylive")
    Observable<String> getMineLive();

    /**
     * Generic helper: any endpoint can be called by passing its URL, and the reply comes back as
     * raw text for the caller to parse.
     */
    @GET
    Observable<String> getResultString(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<String> postResultString(@Url String url, @FieldMap Map<String, Object> params);

    @GET()
    Observable<String> getConfig(@Url String url, @QueryMap HashMap<String, Object> params);

    @FormUrlEncoded()
    @POST
    Observable<String> postConfig(@Url String url, @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<String> uploadMobile(@Url String url, @FieldMap Map<String, String> params);
    @GET
    Observable<SetStudyTimeEntity> getReading(@Url String url);

    @GET
    Observable<HomeCourseEntity> getCourseList(@Url String url);

    @GET
    Observable<CourseDetailUrl> getCourseDetail(@Url String url);

    @GET
    Observable<String> getTest(@Url String url);


    /**
     * There is no form annotation and no body parameter, so this POST sends no fields, and
     * anything the server needs must already be in the URL.
     */
    @POST
    Observable<String> getToken(@Url String url);

    @GET
    Observable<ConversationGroupInfo> getConversationGroup(@Url String url);

    @GET
    Observable<ChatListInfo> getChatListInfo(@Url String url);

    @GET
    Observable<String> getDuration(@Url String url);

    @GET
    Observable<CourseOnLineBean> getSatVideo(@Url String url);

    // 上传练习结束状态
    @FormUrlEncoded
    @POST
    Observable<String> postKeyWordTestComplete(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<String> postKeyWordLearnComplete(@Url String url, @FieldMap Map<String, Object> params);

    @GET()
    Observable<PayEntity> getPay(@Url String url);

    @GET()
    Observable<WordExecListInfo> getKeyWordTesting(@Url String url);


    @GET()
    Observable<HighWordEntity> getHighWord(@Url String url);

    @GET()
    Observable<OrderCouponEntity> getOrderCoupon(@Url String url);

    @GET
    Observable<StudyEntity> getStudy(@Url String url);

    @GET
    Observable<String> pushdiary(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<LevelTestBean> getLevelTest(@Url String url);

    @GET
    Observable<ModularEntity> getModular(@Url String url);

    @GET
    Observable<WordExecListInfo> getModularWord(@Url String url);

}
