package dev.lansaza.davy

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dev.lansaza.davy.data.api.YummyApi
import dev.lansaza.davyparsers.Parser
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    @Provides
    @Singleton
    fun provideYummyApi(okHttpClient: OkHttpClient): YummyApi = YummyApi(okHttpClient)

    @Provides
    @Singleton
    fun provideParsers(okHttpClient: OkHttpClient): List<Parser> = Parser.getAllParsers(okHttpClient)
}
