/*
 * Holds the lazy class key name for the binds map entry of PlayerScreenViewModel.
 */
package dev.lansaza.davy.ui.screens.player;

public final class PlayerScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dev.lansaza.davy.ui.screens.player.PlayerScreenViewModel";

  static PlayerScreenViewModel keepFieldType;
}
