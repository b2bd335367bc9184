/*
 * Supplies KeyModule's boolean key-set value as a Dagger factory. create returns one shared
 * instance. get boxes the result of provide, which forwards to KeyModule.provide.
 */
package dev.lansaza.davy.ui.screens.search;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchScreenViewModel_HiltModules.KeyModule.provide();
  }

  // This holder class creates the singleton only when create first touches it, and JVM class
  // initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    static final SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
