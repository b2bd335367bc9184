/*
 * Provides the true key-set value for AnimeDetailsScreenViewModel by delegating to
 * KeyModule.provide. create hands out one shared instance, which the nested holder class builds on
 * its first access.
 */
package dev.lansaza.davy.ui.screens.anime;

import dagger.internal.Factory;

public final class AnimeDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnimeDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnimeDetailsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AnimeDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimeDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
