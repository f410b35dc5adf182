package com.branovia.m.sat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.branovia.m.sat.api.config.AppComponent;
import com.branovia.m.sat.api.config.DaggerAppComponent;
import com.branovia.m.sat.api.config.InteractorModule;
import com.branovia.m.sat.constant.im.CustomizeMsgTemplateProvider;
import com.branovia.m.sat.constant.im.GxConversationListBehaviorListener;
import com.branovia.m.sat.constant.im.GxGroupInfoProvider;
import com.branovia.m.sat.constant.im.GxGroupUserInfoProvider;
import com.branovia.m.sat.constant.im.GxUserInfoProvider;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the application context, the object graph, the open screens (for exit())
 * and the sign-in API objects the login screen uses.
 */
public class App extends Application {
    private static App instance;
    /**
     * Last known chat connection state, kept by ConnectHelper.
     */
    public static boolean RongCloudISConnected = false;

    private AppComponent component;
    private final List<Activity> activities = new ArrayList<>();
    public Tencent mTencent;
    public IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = DaggerAppComponent.builder().interactorModule(new InteractorModule(this)).build();
        component.inject(this);
        mTencent = Tencent.createInstance("QQ_APP_ID", this);
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID", true);
        iwxapi.registerApp("WX_APP_ID");
        // the chat kit, with the app's info providers, list listener and custom message template;
        // ConnectHelper sets the input plugins when it connects
        RongIM.init(this);
        RongIM.setUserInfoProvider(new GxUserInfoProvider());
        RongIM.setGroupInfoProvider(new GxGroupInfoProvider());
        RongIM.setGroupUserInfoProvider(new GxGroupUserInfoProvider());
        RongIM.setConversationListBehaviorListener(new GxConversationListBehaviorListener());
        RongIM.registerMessageTemplate(new CustomizeMsgTemplateProvider());
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static App getInstance() {
        return instance;
    }

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    public AppComponent component() {
        return component;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen, then ends the app's process (the Android way, rather than
     * System.exit, which under Robolectric would end the test JVM).
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        Process.killProcess(Process.myPid());
    }
}
