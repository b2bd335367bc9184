/*
 * Builds SearchScreenViewModel instances for Dagger. create wraps a provider of YummySearchAnime.
 * Each get call asks that provider for a value and passes it to newInstance, which calls the view
 * model's constructor.
 */
package dev.lansaza.davy.ui.screens.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.lansaza.davy.domain.usecase.YummySearchAnime;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SearchScreenViewModel_Factory implements Factory<SearchScreenViewModel> {
  private final Provider<YummySearchAnime> yummySearchAnimeProvider;

  private SearchScreenViewModel_Factory(Provider<YummySearchAnime> yummySearchAnimeProvider) {
    this.yummySearchAnimeProvider = yummySearchAnimeProvider;
  }

  @Override
  public SearchScreenViewModel get() {
    // The provider is queried again on every call, and this factory caches no view model, so each
    // get returns a new instance.
    return newInstance(yummySearchAnimeProvider.get());
  }

  public static SearchScreenViewModel_Factory create(
      Provider<YummySearchAnime> yummySearchAnimeProvider) {
    return new SearchScreenViewModel_Factory(yummySearchAnimeProvider);
  }

  public static SearchScreenViewModel newInstance(YummySearchAnime yummySearchAnime) {
    return new SearchScreenViewModel(yummySearchAnime);
  }
}
