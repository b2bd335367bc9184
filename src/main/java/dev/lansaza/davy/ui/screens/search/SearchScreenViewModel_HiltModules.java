/*
 * Registers SearchScreenViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule puts the instance binding into the map under the class key. KeyModule adds the same
 * class key to the key set.
 */
package dev.lansaza.davy.ui.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchScreenViewModel_HiltModules {
  private SearchScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is exposed as a plain ViewModel. LazyClassKey keys it by class name rather
     * than by a Class object.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SearchScreenViewModel.class)
    public abstract ViewModel binds(SearchScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SearchScreenViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the key set matters here; every entry gets the same value,
      // true.
      return true;
    }
  }
}
