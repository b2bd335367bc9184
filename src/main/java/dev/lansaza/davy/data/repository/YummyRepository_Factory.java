/*
 * Builds YummyRepository objects for Dagger. The factory keeps a YummyApi provider, and on each
 * get call it asks that provider for an API object and passes it through newInstance to the
 * constructor, so every call returns a new repository.
 */
package dev.lansaza.davy.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.lansaza.davy.data.api.YummyApi;

public final class YummyRepository_Factory implements Factory<YummyRepository> {
  private final Provider<YummyApi> yummyApiProvider;

  private YummyRepository_Factory(Provider<YummyApi> yummyApiProvider) {
    this.yummyApiProvider = yummyApiProvider;
  }

  @Override
  public YummyRepository get() {
    return newInstance(yummyApiProvider.get());
  }

  public static YummyRepository_Factory create(Provider<YummyApi> yummyApiProvider) {
    return new YummyRepository_Factory(yummyApiProvider);
  }

  public static YummyRepository newInstance(YummyApi yummyApi) {
    return new YummyRepository(yummyApi);
  }
}
