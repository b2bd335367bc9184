/*
 * Registers PlayerScreenViewModel under its class key in two Hilt maps. BindsModule binds the
 * instance into the ViewModel map as its ViewModel supertype, and KeyModule puts true into the key
 * set under the same class key.
 */
package dev.lansaza.davy.ui.screens.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlayerScreenViewModel_HiltModules {
  private PlayerScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PlayerScreenViewModel.class)
    public abstract ViewModel binds(PlayerScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PlayerScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
