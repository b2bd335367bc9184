/*
 * Supplies YummySearchAnime objects. It resolves a YummyRepository provider inside get and passes
 * the result through newInstance to the constructor.
 */
package dev.lansaza.davy.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.lansaza.davy.data.repository.YummyRepository;

public final class YummySearchAnime_Factory implements Factory<YummySearchAnime> {
  private final Provider<YummyRepository> repositoryProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private YummySearchAnime_Factory(Provider<YummyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YummySearchAnime get() {
    return newInstance(repositoryProvider.get());
  }

  public static YummySearchAnime_Factory create(Provider<YummyRepository> repositoryProvider) {
    return new YummySearchAnime_Factory(repositoryProvider);
  }

  public static YummySearchAnime newInstance(YummyRepository repository) {
    return new YummySearchAnime(repository);
  }
}
