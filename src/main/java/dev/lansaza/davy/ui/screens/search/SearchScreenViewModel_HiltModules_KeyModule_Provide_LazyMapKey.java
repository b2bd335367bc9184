/*
 * Holds the class-name string used as the lazy map key for the KeyModule entry. Its typed field
 * keeps SearchScreenViewModel referenced.
 */
package dev.lansaza.davy.ui.screens.search;

/**
 * @see SearchScreenViewModel_HiltModules.KeyModule
 * @see SearchScreenViewModel_HiltModules.BindsModule
 */
@SuppressWarnings({
    "nullness",
    "ClassInitializationDeadlock"
})
public final class SearchScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dev.lansaza.davy.ui.screens.search.SearchScreenViewModel";

  static SearchScreenViewModel keepFieldType;
}
