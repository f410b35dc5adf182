/*
 * Dagger factory that supplies a Retrofit by calling the module's provideRestAdapter on every
 * get(), so it can serve as the Retrofit provider that InteractorModule_ProvideHomeApiFactory
 * takes.
 */
package com.branovia.m.sat.api.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Hands out the module's Retrofit on each get().
 */
public final class InteractorModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
    private final InteractorModule module;

    public InteractorModule_ProvideRestAdapterFactory(InteractorModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Retrofit get() {
        // A null from provideRestAdapter fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                module.provideRestAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(InteractorModule module) {
        return new InteractorModule_ProvideRestAdapterFactory(module);
    }
}
