/*
 * Dagger factory that yields a YummyApi: get() takes an OkHttpClient from the held provider and
 * passes it to provideYummyApi, which delegates to NetworkModule.INSTANCE.provideYummyApi. No
 * caching occurs here, so every get() calls the module again unless the component wraps this
 * factory.
 */
package dev.lansaza.davy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dev.lansaza.davy.data.api.YummyApi;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideYummyApiFactory implements Factory<YummyApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideYummyApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public YummyApi get() {
    // The client is requested on every call, so sharing depends on its provider's scope.
    return provideYummyApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideYummyApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideYummyApiFactory(okHttpClientProvider);
  }

  public static YummyApi provideYummyApi(OkHttpClient okHttpClient) {
    // A null from the module triggers an exception here rather than injecting a null YummyApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideYummyApi(okHttpClient));
  }
}
