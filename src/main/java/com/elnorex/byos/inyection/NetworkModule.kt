/*
 * Builds the HTTP stack behind ByosService as a chain of singletons: a logging interceptor, then
 * an OkHttpClient carrying the token interceptor and authenticator, then Retrofit with Gson at the
 * provider's base URL, and finally the service proxy. Dagger creates them in that dependency
 * order.
 */
package com.elnorex.byos.inyection

import com.elnorex.byos.BuildConfig
import com.elnorex.byos.data.api.BaseUrlProvider
import com.elnorex.byos.data.api.ByosService
import com.elnorex.byos.data.security.TokenAuthenticator
import com.elnorex.byos.data.security.TokenInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * Given in seconds and applied separately to the connect, read and write phases, so each phase
     * has its own limit rather than the call having one total.
     */
    private const val TIME_OUT = 60L

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // Bodies carry user data and tokens, so only debug builds log them.
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        tokenInterceptor: TokenInterceptor,
        authenticator: TokenAuthenticator
    ): OkHttpClient {
        // Application interceptors run in the order they are added. Logging is outermost, so it
        // records the request before the token interceptor changes it. OkHttp calls the
        // authenticator when a response is 401 so it can supply a retry request.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(tokenInterceptor)
            .authenticator(authenticator)
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The base URL is read once, when this singleton is built. Retrofit rejects a base URL whose
     * path does not end in '/'.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

    /**
     * retrofit.create returns a proxy that implements the interface's annotated methods as HTTP
     * calls.
     */
    @Provides
    @Singleton
    fun provideByosService(retrofit: Retrofit): ByosService =
        retrofit.create(ByosService::class.java)
}
