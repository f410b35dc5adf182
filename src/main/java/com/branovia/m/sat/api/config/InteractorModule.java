/*
 * Dagger module that turns a Context into the Retrofit, ApiService and ApiInteractor chain; no
 * method is scoped, so each request for a value calls the method again.
 */
package com.branovia.m.sat.api.config;

import android.content.Context;

import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.api.interaction.ApiInteractorImpl;
import com.branovia.m.sat.api.net.RestApiAdapter;
import com.branovia.m.sat.api.service.ApiService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class InteractorModule {

    private Context mContext;

    //构造函数
    public InteractorModule(Context context) {
        // Passed to RestApiAdapter, which keeps only the Context from the first call that builds
        // its shared Retrofit.
        mContext = context;
    }

    @Provides
    public Retrofit provideRestAdapter() {
        return RestApiAdapter.getInstance(mContext);
    }


    @Provides
    public ApiService provideHomeApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }


    @Provides
    public ApiInteractor provideHomeInteractor(ApiService homeApi) {
        return new ApiInteractorImpl(homeApi);
    }
}
