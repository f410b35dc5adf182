/*
 * Implements AppComponent by chaining three factories: the module's Retrofit feeds its ApiService,
 * which feeds its ApiInteractor. Callers must go through builder(), supply an InteractorModule and
 * call build(). After that, getApiInteractor runs the whole chain again on every call, since none
 * of the providers is wrapped in a caching provider.
 */
package com.branovia.m.sat.api.config;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.api.service.ApiService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Retrofit> provideRestAdapterProvider;

    private Provider<ApiService> provideHomeApiProvider;

    private Provider<ApiInteractor> provideHomeInteractorProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters: each factory takes the provider created on the line before it.
        this.provideRestAdapterProvider = InteractorModule_ProvideRestAdapterFactory.create(builder.interactorModule);

        this.provideHomeApiProvider =
                InteractorModule_ProvideHomeApiFactory.create(builder.interactorModule, provideRestAdapterProvider);

        this.provideHomeInteractorProvider =
                InteractorModule_ProvideHomeInteractorFactory.create(
                        builder.interactorModule, provideHomeApiProvider);
    }

    @Override
    public void inject(App app) {
        // Injects nothing; the no-op injector leaves app unchanged.
        MembersInjectors.<App>noOp().injectMembers(app);
    }

    @Override
    public ApiInteractor getApiInteractor() {
        return provideHomeInteractorProvider.get();
    }

    public static final class Builder {
        private InteractorModule interactorModule;

        private Builder() {
        }

        public AppComponent build() {
            // There is no default module because InteractorModule needs a Context, so a missing
            // one fails here rather than later.
            if (interactorModule == null) {
                throw new IllegalStateException(InteractorModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder interactorModule(InteractorModule interactorModule) {
            // Null is rejected at once rather than at build().
            this.interactorModule = Preconditions.checkNotNull(interactorModule);
            return this;
        }
    }
}
