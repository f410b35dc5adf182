/*
 * Dagger factory that calls the ApiInteractorImpl constructor with the ApiService its provider
 * yields, building a new instance on each get.
 */
package com.branovia.m.sat.api.interaction;

import com.branovia.m.sat.api.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiInteractorImpl_Factory implements Factory<ApiInteractorImpl> {
    private final Provider<ApiService> apiServiceProvider;

    public ApiInteractorImpl_Factory(Provider<ApiService> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiInteractorImpl get() {
        // No null check is needed here, unlike the module-based factory, since a constructor call
        // never yields null.
        return new ApiInteractorImpl(apiServiceProvider.get());
    }

    public static Factory<ApiInteractorImpl> create(Provider<ApiService> apiServiceProvider) {
        return new ApiInteractorImpl_Factory(apiServiceProvider);
    }
}
