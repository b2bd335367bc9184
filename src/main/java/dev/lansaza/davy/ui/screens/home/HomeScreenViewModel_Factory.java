/*
 * Builds HomeScreenViewModel from a single YummyGetFeedUseCase. The use case is taken from the
 * stored provider when get runs and passed through newInstance to the constructor.
 */
package dev.lansaza.davy.ui.screens.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.lansaza.davy.domain.usecase.YummyGetFeedUseCase;

public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  private final Provider<YummyGetFeedUseCase> yummyGetFeedUseCaseProvider;

  private HomeScreenViewModel_Factory(Provider<YummyGetFeedUseCase> yummyGetFeedUseCaseProvider) {
    this.yummyGetFeedUseCaseProvider = yummyGetFeedUseCaseProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    return newInstance(yummyGetFeedUseCaseProvider.get());
  }

  public static HomeScreenViewModel_Factory create(
      Provider<YummyGetFeedUseCase> yummyGetFeedUseCaseProvider) {
    return new HomeScreenViewModel_Factory(yummyGetFeedUseCaseProvider);
  }

  /**
   * This method is public and static, so the use case can be supplied directly without a provider.
   * get delegates here, which keeps construction in one place.
   */
  public static HomeScreenViewModel newInstance(YummyGetFeedUseCase yummyGetFeedUseCase) {
    return new HomeScreenViewModel(yummyGetFeedUseCase);
  }
}
