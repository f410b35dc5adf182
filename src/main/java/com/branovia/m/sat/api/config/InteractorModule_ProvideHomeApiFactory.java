/*
 * Dagger factory for the ApiService. Each get() asks the Retrofit provider for an instance and
 * passes it to the module's provideHomeApi, so whether either object is shared depends on that
 * provider and the module. create() builds the same factory as the constructor.
 */
package com.branovia.m.sat.api.config;

import com.branovia.m.sat.api.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Produces an ApiService per get(), built on the Retrofit its provider gives.
 */
public final class InteractorModule_ProvideHomeApiFactory implements Factory<ApiService> {
    private final InteractorModule module;
    private final Provider<Retrofit> retrofitProvider;

    public InteractorModule_ProvideHomeApiFactory(
            InteractorModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // module or provider shows up later, as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // Preconditions.checkNotNull turns a null service from the module into an immediate
        // NullPointerException with this message, instead of handing null to the caller.
        return Preconditions.checkNotNull(
                module.provideHomeApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(
            InteractorModule module, Provider<Retrofit> retrofitProvider) {
        return new InteractorModule_ProvideHomeApiFactory(module, retrofitProvider);
    }
}
