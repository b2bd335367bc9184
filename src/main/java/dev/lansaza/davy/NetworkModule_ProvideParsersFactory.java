/*
 * Dagger factory that yields a List<Parser>: get() takes an OkHttpClient from the held provider
 * and hands it to provideParsers, which delegates to NetworkModule.INSTANCE.provideParsers.
 * Nothing is cached here, so every get() calls the module again unless the component wraps this
 * factory.
 */
package dev.lansaza.davy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dev.lansaza.davyparsers.Parser;

import java.util.List;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideParsersFactory implements Factory<List<Parser>> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideParsersFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public List<Parser> get() {
    // The client is requested on every call, so whether it is shared depends on how its provider
    // is scoped.
    return provideParsers(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideParsersFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideParsersFactory(okHttpClientProvider);
  }

  public static List<Parser> provideParsers(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // list.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideParsers(okHttpClient));
  }
}
