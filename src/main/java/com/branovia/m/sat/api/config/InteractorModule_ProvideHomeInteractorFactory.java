/*
 * Dagger factory whose get takes a fresh ApiService from its provider, passes it to the module's
 * provideHomeInteractor and returns the result; DaggerAppComponent obtains it through create.
 */
package com.branovia.m.sat.api.config;

import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.api.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideHomeInteractorFactory
        implements Factory<ApiInteractor> {
    private final InteractorModule module;
    private final Provider<ApiService> apiServiceProvider;

    public InteractorModule_ProvideHomeInteractorFactory(
            InteractorModule module, Provider<ApiService> apiServiceProvider) {
        // Asserts only run when assertions are enabled, so otherwise a null argument passes
        // through to get.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiInteractor get() {
        // A null from the module fails here with a NullPointerException carrying this message
        // instead of reaching callers.
        return Preconditions.checkNotNull(
                module.provideHomeInteractor(apiServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiInteractor> create(
            InteractorModule module, Provider<ApiService> apiServiceProvider) {
        return new InteractorModule_ProvideHomeInteractorFactory(module, apiServiceProvider);
    }
}
