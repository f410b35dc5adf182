/*
 * Wraps calls to the injected ApiService in one fixed RxJava pipeline and subscribes the caller's
 * BaseSubscribe to it, returning the resulting Subscription. Every method takes the Observable
 * that ApiService builds from the given url, map or JSON string. It runs that Observable's
 * subscription on the io scheduler and delivers results on the Android main thread. Failures are
 * retried through a new RetryWithDelay, and any error that outlives the retries becomes a single
 * null item. The only shared state is the ApiService field, so requests are independent and may be
 * made in any order; callers keep the returned Subscription to cancel one.
 */
package com.branovia.m.sat.api.interaction;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.api.net.RetryWithDelay;
import com.branovia.m.sat.api.service.ApiService;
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
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Its one field is set in the constructor and only read afterwards; no per-request data is kept on
 * the instance between calls.
 */
public class ApiInteractorImpl implements ApiInteractor {
    /**
     * Read by every method to build the request Observable; if it were null, each method would
     * throw NullPointerException before any chain is built or subscribed.
     */
    private ApiService apiService;

    /**
     * Dependency injection supplies the ApiService; the class never creates or replaces one
     * itself.
     */
    @Inject
    public ApiInteractorImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Both url and the Object-valued params map go to apiService as given; this class neither
     * checks nor copies them.
     */
    @Override
    public Subscription pushdiary(String url, Map<String, Object> params, BaseSubscribe<String> subsribe) {
        Observable<String> observable = apiService.pushdiary(url, params);
        // Operator order matters here. subscribeOn(io) makes the upstream subscription, and so the
        // source's work, start on an io thread, and it applies again on every resubscription.
        // observeOn(mainThread) hands onNext, onError and onCompleted to the main thread, so the
        // subscriber may touch views. retryWhen sits after observeOn, so a retry resubscribes the
        // whole upstream and goes back onto io. onErrorReturn comes last, so it only sees an error
        // the retry handler lets through.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        // subscribe has already run by this point, so the request is started or scheduled;
        // unsubscribing the returned Subscription stops delivery to subsribe and drops any pending
        // retry.
        return subscription;
    }

    @Override
    public Subscription getTest(String url, BaseSubscribe<String> subsribe) {
        // A retry resubscribes this same Observable instance; it does not call apiService.getTest
        // again, so every attempt uses the url captured here.
        Observable<String> observable = apiService.getTest(url);
        // Failure path, traced: the first attempt errors and RetryWithDelay decides what follows.
        // If it resubscribes and a later attempt succeeds, subsribe sees only that attempt's
        // items. If its observable errors, onErrorReturn turns that into onNext(null) followed by
        // onCompleted. If its observable completes, the stream completes with no item at all.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 获取配置参数
     */
    @Override
    public Subscription getConfig(String url, HashMap<String, Object> params, BaseSubscribe<String> subsribe) {
        // Takes HashMap rather than Map because an @Override must match the ApiInteractor
        // signature; the map reaches apiService unchanged.
        Observable<String> observable = apiService.getConfig(url, params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 获取配置参数
     */
    @Override
    public Subscription postConfig(String url, HashMap<String, Object> params, BaseSubscribe<String> subsribe) {
        // Same arguments and pipeline as getConfig; the only difference is the apiService method,
        // so any GET/POST distinction lives there.
        Observable<String> observable = apiService.postConfig(url, params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 获取验证码
     */
    @Override
    public Subscription getMsgMobile(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // No url argument, so the endpoint is fixed by apiService.getMsgMobile; params carries
        // String values only.
        Observable<String> observable = apiService.getMsgMobile(params);
        // Each call builds a fresh RetryWithDelay with its own reference from App.getContext(), so
        // retry handlers are never shared between two requests.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getMobileLogin(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // Upstream errors reach subsribe only as a null item, so its onNext must treat null as
        // failure rather than reading fields from it.
        Observable<String> observable = apiService.getMobileLogin(params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 登录
     */
    @Override
    public Subscription getLogIn(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // Every retry resubscribes the same Observable, so whatever that subscription does, such
        // as sending these params, happens again on each attempt.
        Observable<String> observable = apiService.getLogIn(params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getClientRegSend(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // Same shape as getMsgMobile: a String-valued map and an endpoint chosen entirely by
        // apiService.
        Observable<String> observable = apiService.getClientRegSend(params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 忘记密码发送验证码
     */
    @Override
    public Subscription getRetrieveSms(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // Result is delivered as a raw String on the main thread; any parsing of it is left to
        // subsribe.
        Observable<String> observable = apiService.getRetrieveSms(params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 修改密码
     */
    @Override
    public Subscription getClientPassword(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // The params map is passed by reference, not copied, so changing it after this call
        // changes what the caller holds, not what this class stored.
        Observable<String> observable = apiService.getClientPassword(params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 注册接口
     */
    @Override
    public Subscription getClientReg(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // Like getLogIn, a retried attempt resubscribes the source and may repeat the submission;
        // subsribe sees only the attempt that finally emits or the null fallback.
        Observable<String> observable = apiService.getClientReg(params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 通过手机号重置密码
     */
    @Override
    public Subscription doResetByMobile(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // Takes only a String-valued map; the pipeline is identical to the other map-based calls
        // above.
        Observable<String> observable = apiService.doResetByMobile(params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 我的页面
     */
    @Override
    public Subscription getMineMenu(BaseSubscribe<MineMenuEntity> subsribe) {
        // No arguments at all; the request is fully defined by apiService.getMineMenu.
        Observable<MineMenuEntity> observable = apiService.getMineMenu();
        // With a typed result, the fallback after failed retries is a null MineMenuEntity, so
        // subsribe must null-check before use.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getApiShop(BaseSubscribe<MyShopEntity> subsribe) {
        // Null on final failure here means a null MyShopEntity reaches onNext on the main thread.
        Observable<MyShopEntity> observable = apiService.getApiShop();
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 直播
     */
    @Override
    public Subscription getMineLive(BaseSubscribe<String> subsribe) {
        // Argument-free like getMineMenu but delivers a raw String, so the subscriber handles both
        // parsing and the null fallback.
        Observable<String> observable = apiService.getMineLive();
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription feedBackAdd(Map<String, String> params, BaseSubscribe<String> subsribe) {
        // Submission data goes in params; retries resubscribe and may send it again, as with the
        // other map-based calls.
        Observable<String> observable = apiService.feedBackAdd(params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 获取Token
     */
    @Override
    public Subscription getToken(String url, BaseSubscribe<String> subsribe) {
        // The url is used as given; nothing is added to it here before apiService builds the
        // request.
        Observable<String> observable = apiService.getToken(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 上传Mobile
     */
    @Override
    public Subscription uploadMobile(String url, Map<String, String> params, BaseSubscribe<String> subsribe) {
        // Combines a caller-supplied url with a String-valued map, both forwarded untouched.
        Observable<String> observable = apiService.uploadMobile(url, params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 首页推荐课程（banner）
     */
    @Override
    public Subscription getRecommendSAT(BaseSubscribe<HomeRecomBean> subsribe) {
        // No arguments; a null HomeRecomBean arrives if every retry fails, so the view code should
        // keep its current content in that case.
        Observable<HomeRecomBean> observable = apiService.getRecommendSAT();
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getCourseList(String url, BaseSubscribe<HomeCourseEntity> subsribe) {
        // The url decides which list is fetched; the same pipeline serves every url passed in.
        Observable<HomeCourseEntity> observable = apiService.getCourseList(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 课程地址
     */
    @Override
    public Subscription getCourseDetail(String url, BaseSubscribe<CourseDetailUrl> subsribe) {
        // Result type is CourseDetailUrl; onNext may receive null, so callers should check before
        // reading fields.
        Observable<CourseDetailUrl> observable = apiService.getCourseDetail(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 拓展阅读
     */
    @Override
    public Subscription getReading(String url, BaseSubscribe<SetStudyTimeEntity> subsribe) {
        // Delivers a SetStudyTimeEntity for the given url; the operator chain is the same as for
        // every other request.
        Observable<SetStudyTimeEntity> observable = apiService.getReading(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 获取用户优惠卷
     */
    @Override
    public Subscription getOrderCoupon(String url, BaseSubscribe<OrderCouponEntity> subsribe) {
        // The result arrives on the main thread, so the subscriber can update views directly
        // without switching threads.
        Observable<OrderCouponEntity> observable = apiService.getOrderCoupon(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 设置学习时间
     */
    @Override
    public Subscription getDuration(String url, BaseSubscribe<String> subsribe) {
        // Returns a raw String; only the url varies between calls.
        Observable<String> observable = apiService.getDuration(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getPay(String url, BaseSubscribe<PayEntity> subsribe) {
        // A null PayEntity reaching onNext means the request failed after retrying; a caller that
        // unsubscribes first gets nothing at all.
        Observable<PayEntity> observable = apiService.getPay(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 保存作业
     */
    @Override
    public Subscription saveAnswer(String json, BaseSubscribe<String> subsribe) {
        // The whole body is one String handed straight to apiService; this class does no
        // serialising or validation of it.
        Observable<String> observable = apiService.saveAnswer(json);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 批量添加生词
     */
    @Override
    public Subscription addWord(Map<String,Object> json, BaseSubscribe<String> subsribe) {
        // Despite the parameter name, the data is an Object-valued map, forwarded unchanged.
        Observable<String> observable = apiService.addWord(json);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 顶级群词库
     */
    @Override
    public Subscription getHighWord(String url, BaseSubscribe<HighWordEntity> subsribe) {
        // Typed as HighWordEntity; apart from the response type, the chain matches every other
        // url-based call.
        Observable<HighWordEntity> observable = apiService.getHighWord(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 模块
     */
    @Override
    public Subscription getModular(String url, BaseSubscribe<ModularEntity> subsribe) {
        // Returns ModularEntity for the url; the null fallback applies as for every typed result.
        Observable<ModularEntity> observable = apiService.getModular(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 进入模块章节生词列表
     */
    @Override
    public Subscription getModularWord(String url, BaseSubscribe<WordExecListInfo> subsribe) {
        // Shares the WordExecListInfo result type with getKeyWordTesting but calls a different
        // apiService method.
        Observable<WordExecListInfo> observable = apiService.getModularWord(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getLevelTest(String url, BaseSubscribe<LevelTestBean> subsribe) {
        // A null LevelTestBean signals a failure that outlived the retries.
        Observable<LevelTestBean> observable = apiService.getLevelTest(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    /**
     * 学习处理
     */
    @Override
    public Subscription getStudy(String url, BaseSubscribe<StudyEntity> subsribe) {
        // The returned Subscription is the only handle for cancelling; dropping it leaves the
        // request running until it finishes.
        Observable<StudyEntity> observable = apiService.getStudy(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getNovicePack(String url, BaseSubscribe<NovicePackEntity> subsribe) {
        // Same url-to-typed-result pattern; only the apiService method and NovicePackEntity type
        // differ.
        Observable<NovicePackEntity> observable = apiService.getNovicePack(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getKeyWordTesting(String url, BaseSubscribe<WordExecListInfo> subscribe) {
        // subscribeOn is chained directly onto the Observable here; the result is the same as
        // building the chain on a separate line elsewhere.
        Observable<WordExecListInfo> keyWordTesting = apiService.getKeyWordTesting(url);
        Subscription wordSubscription = keyWordTesting.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subscribe);
        return wordSubscription;
    }

    @Override
    public Subscription postKeyWordTestComplete(String url,Map<String, Object> param, BaseSubscribe<String> subscribe) {
        // Posts an Object-valued map with the url; a retry resubscribes and may send it again.
        Observable<String> completeObservable = apiService.postKeyWordTestComplete(url,param);
        Subscription completeSubscription = completeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subscribe);
        return completeSubscription;
    }

    @Override
    public Subscription postKeyWordLearnComplete(String url, Map<String, Object> param, BaseSubscribe<String> subscribe) {
        // Mirrors postKeyWordTestComplete with a different apiService method; arguments and error
        // handling are the same.
        Observable<String> completeObservable = apiService.postKeyWordLearnComplete(url,param);
        Subscription completeSubscription = completeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subscribe);
        return completeSubscription;
    }

    @Override
    public Subscription getResultString(String url, BaseSubscribe<String> subscribe) {
        // A generic String fetch for any url; the null fallback makes a failed call look like an
        // empty result to the subscriber.
        Observable<String> resultObservable = apiService.getResultString(url);
        Subscription resultSubscription = resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subscribe);
        return resultSubscription;
    }

    @Override
    public Subscription postResultString(String url, Map<String, Object> param, BaseSubscribe<String> subscribe) {
        // POST-style counterpart of getResultString: the same url-plus-map form as the other
        // map-based posts.
        Observable<String> resultObservable = apiService.postResultString(url,param);
        Subscription resultSubscription = resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subscribe);
        return resultSubscription;
    }

    @Override
    public Subscription getConversationGroup(String url, BaseSubscribe<ConversationGroupInfo> subscribe) {
        // Results come as ConversationGroupInfo on the main thread; null arrives if retries give
        // up.
        Observable<ConversationGroupInfo> conversationGroupObservable = apiService.getConversationGroup(url);
        Subscription conversationGroupSubscription = conversationGroupObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subscribe);
        return conversationGroupSubscription;
    }

    @Override
    public Subscription getChatListInfo(String url, BaseSubscribe<ChatListInfo> subscribe) {
        // The same pipeline yields a ChatListInfo for the given url; each call builds its own
        // chain and retry handler.
        Observable<ChatListInfo> chatListObservable = apiService.getChatListInfo(url);
        Subscription chatListSubscription = chatListObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subscribe);
        return chatListSubscription;
    }

    @Override
    public Subscription rememberWord(String url, HashMap<String, String> params, BaseSubscribe<String> subsribe) {
        // Takes a String-valued HashMap to match the interface; both url and map go to apiService
        // unchanged.
        Observable<String> observable = apiService.rememberWord(url, params);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }

    @Override
    public Subscription getSatVideo(String url, BaseSubscribe<CourseOnLineBean> subsribe) {
        // Returns CourseOnLineBean for the url; it follows the same threading, retry and
        // null-on-error rules as every other method here.
        Observable<CourseOnLineBean> observable = apiService.getSatVideo(url);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(App.getContext(), 10, 15, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> null)
                .subscribe(subsribe);
        return subscription;
    }
}
