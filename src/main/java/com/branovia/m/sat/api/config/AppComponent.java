/*
 * Dagger singleton component built from InteractorModule that hands out ApiInteractor instances
 * and accepts App for injection.
 */
package com.branovia.m.sat.api.config;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.interaction.ApiInteractor;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {InteractorModule.class})
@Singleton
public interface AppComponent {
    ApiInteractor getApiInteractor();

    void inject(App app);
}
