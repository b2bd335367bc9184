/*
 * Holds the lazy class key name for the key-set map entry of AnimeDetailsScreenViewModel.
 */
package dev.lansaza.davy.ui.screens.anime;

public final class AnimeDetailsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dev.lansaza.davy.ui.screens.anime.AnimeDetailsScreenViewModel";

  static AnimeDetailsScreenViewModel keepFieldType;
}
