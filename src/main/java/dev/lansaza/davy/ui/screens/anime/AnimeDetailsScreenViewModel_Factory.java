/*
 * Builds AnimeDetailsScreenViewModel from two dependencies: a SavedStateHandle and a
 * YummyGetAnimeUseCase. create captures a provider for each, and get resolves them and passes the
 * values to newInstance, and from there to the constructor.
 */
package dev.lansaza.davy.ui.screens.anime;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.lansaza.davy.domain.usecase.YummyGetAnimeUseCase;

public final class AnimeDetailsScreenViewModel_Factory implements Factory<AnimeDetailsScreenViewModel> {
  /**
   * This provider is resolved on each get call, so each view model gets the handle the provider
   * yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<YummyGetAnimeUseCase> getAnimeUseCaseProvider;

  private AnimeDetailsScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<YummyGetAnimeUseCase> getAnimeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAnimeUseCaseProvider = getAnimeUseCaseProvider;
  }

  @Override
  public AnimeDetailsScreenViewModel get() {
    // The arguments must match the constructor order: saved state first, then the use case.
    // Because the two types differ, swapping them cannot compile by accident.
    return newInstance(savedStateHandleProvider.get(), getAnimeUseCaseProvider.get());
  }

  public static AnimeDetailsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<YummyGetAnimeUseCase> getAnimeUseCaseProvider) {
    return new AnimeDetailsScreenViewModel_Factory(savedStateHandleProvider, getAnimeUseCaseProvider);
  }

  public static AnimeDetailsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      YummyGetAnimeUseCase getAnimeUseCase) {
    return new AnimeDetailsScreenViewModel(savedStateHandle, getAnimeUseCase);
  }
}
