/*
 * Supplies YummyGetAnimeUseCase objects. It holds a YummyRepository provider and resolves it only
 * when get is called, so the repository is looked up only once a use case is actually needed.
 */
package dev.lansaza.davy.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.lansaza.davy.data.repository.YummyRepository;

public final class YummyGetAnimeUseCase_Factory implements Factory<YummyGetAnimeUseCase> {
  private final Provider<YummyRepository> repositoryProvider;

  private YummyGetAnimeUseCase_Factory(Provider<YummyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YummyGetAnimeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static YummyGetAnimeUseCase_Factory create(
      Provider<YummyRepository> repositoryProvider) {
    return new YummyGetAnimeUseCase_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this static path and skip the provider; get
   * also goes through it.
   */
  public static YummyGetAnimeUseCase newInstance(YummyRepository repository) {
    return new YummyGetAnimeUseCase(repository);
  }
}
