/*
 * Supplies YummyGetFeedUseCase objects. create wraps a YummyRepository provider, and get resolves
 * that provider and passes the repository to newInstance, which calls the constructor.
 */
package dev.lansaza.davy.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.lansaza.davy.data.repository.YummyRepository;

public final class YummyGetFeedUseCase_Factory implements Factory<YummyGetFeedUseCase> {
  private final Provider<YummyRepository> repositoryProvider;

  private YummyGetFeedUseCase_Factory(Provider<YummyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YummyGetFeedUseCase get() {
    // The repository is resolved on every call, not once when the factory is built, so the
    // provider's own lifetime rules still apply.
    return newInstance(repositoryProvider.get());
  }

  public static YummyGetFeedUseCase_Factory create(Provider<YummyRepository> repositoryProvider) {
    return new YummyGetFeedUseCase_Factory(repositoryProvider);
  }

  public static YummyGetFeedUseCase newInstance(YummyRepository repository) {
    return new YummyGetFeedUseCase(repository);
  }
}
