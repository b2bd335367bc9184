/*
 * Registers AnimeDetailsScreenViewModel under its class key in two Hilt multibinding maps.
 * BindsModule maps the class to the instance as a ViewModel, and KeyModule puts the value true
 * into the key set under the same class key.
 */
package dev.lansaza.davy.ui.screens.anime;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnimeDetailsScreenViewModel_HiltModules {
  private AnimeDetailsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AnimeDetailsScreenViewModel.class)
    public abstract ViewModel binds(AnimeDetailsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AnimeDetailsScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
