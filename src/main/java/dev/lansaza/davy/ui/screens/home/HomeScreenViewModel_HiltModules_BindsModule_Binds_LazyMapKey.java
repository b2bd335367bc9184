/*
 * Holds the lazy class key name for HomeScreenViewModel's binds map entry.
 */
package dev.lansaza.davy.ui.screens.home;

public final class HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dev.lansaza.davy.ui.screens.home.HomeScreenViewModel";

  static HomeScreenViewModel keepFieldType;
}
