/*
 * Builds PlayerScreenViewModel from four dependencies: a SavedStateHandle, a YummyGetAnimeUseCase,
 * a list of Parser objects and an OkHttpClient. create stores one provider for each. get resolves
 * all four in a fixed order and passes them to newInstance, which calls the constructor with the
 * same argument order.
 */
package dev.lansaza.davy.ui.screens.player;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.lansaza.davy.domain.usecase.YummyGetAnimeUseCase;
import dev.lansaza.davyparsers.Parser;

import java.util.List;

import okhttp3.OkHttpClient;

public final class PlayerScreenViewModel_Factory implements Factory<PlayerScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<YummyGetAnimeUseCase> yummyGetAnimeUseCaseProvider;

  /**
   * This provider supplies the whole parser list at once, and the view model receives whatever
   * list it returns on that call.
   */
  private final Provider<List<Parser>> parsersProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private PlayerScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<YummyGetAnimeUseCase> yummyGetAnimeUseCaseProvider,
      Provider<List<Parser>> parsersProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.yummyGetAnimeUseCaseProvider = yummyGetAnimeUseCaseProvider;
    this.parsersProvider = parsersProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PlayerScreenViewModel get() {
    // Java evaluates arguments left to right, so the saved state is fetched first and the HTTP
    // client last. If a provider throws, construction stops before the later providers run.
    return newInstance(savedStateHandleProvider.get(), yummyGetAnimeUseCaseProvider.get(), parsersProvider.get(), okHttpClientProvider.get());
  }

  public static PlayerScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<YummyGetAnimeUseCase> yummyGetAnimeUseCaseProvider,
      Provider<List<Parser>> parsersProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new PlayerScreenViewModel_Factory(savedStateHandleProvider, yummyGetAnimeUseCaseProvider, parsersProvider, okHttpClientProvider);
  }

  public static PlayerScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      YummyGetAnimeUseCase yummyGetAnimeUseCase, List<Parser> parsers, OkHttpClient okHttpClient) {
    return new PlayerScreenViewModel(savedStateHandle, yummyGetAnimeUseCase, parsers, okHttpClient);
  }
}
