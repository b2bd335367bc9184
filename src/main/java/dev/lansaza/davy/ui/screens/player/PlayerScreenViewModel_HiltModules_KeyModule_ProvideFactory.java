/*
 * Provides the true key-set value for PlayerScreenViewModel by forwarding to KeyModule.provide.
 * create returns one shared instance held in a nested class, so that instance is built the first
 * time create is called.
 */
package dev.lansaza.davy.ui.screens.player;

import dagger.internal.Factory;

public final class PlayerScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayerScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
