/*
 * Builds the networking graph: a singleton OkHttpClient carrying a logging interceptor and a
 * host-rewriting interceptor, two API interfaces created through Retrofit on that client, a
 * singleton Gson, and the current user read from App. The logging interceptor feeds the client,
 * and the client feeds createRetrofit.
 */
package com.draretia.house.di;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.draretia.house.App;
import com.draretia.house.AppConfig;
import com.draretia.house.ApiService;
import com.draretia.house.IndexApi;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.AppUtils;
import com.draretia.house.util.converter.StringConverterFactory;
import com.draretia.house.util.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
class NetworkModule {
    /**
     * IndexApi and ApiService each call createRetrofit, so they get separate Retrofit objects over
     * one client.
     */
    @Provides
    @Singleton
    IndexApi provideApiService(okhttp3.OkHttpClient client) {
        return createRetrofit(client).create(IndexApi.class);
    }

    @Provides
    @Singleton
    ApiService provideService(okhttp3.OkHttpClient client) {
        return createRetrofit(client).create(ApiService.class);
    }

    @Provides
    @Nullable
    UserBean provideUser() {
        // Unscoped and nullable, so each request re-reads App's user, which can be null.
        return App.getInstance().getUserBean();
    }

    static Retrofit createRetrofit(okhttp3.OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();

        // Retrofit asks converter factories in order and GsonConverterFactory accepts any type, so
        // the string converter must stay ahead of it.
        Retrofit retrofit = builder.client(client)
                .baseUrl(System.getProperty("house.api", "https://api.house.example/"))
                .addConverterFactory(StringConverterFactory.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(
                message -> Log.e("okhttp", "api " + message));
        interceptor.setDebug(AppUtils.isDebug(App.getInstance()));
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    public okhttp3.OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        // Interceptors run in the order added, so the logger sees each request before the host
        // rewrite.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor).connectTimeout(120L,
                        TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                // AMap's web-service paths (v3/...) that the APIs declare go to AMap's host
                .addInterceptor(chain -> {
                    okhttp3.HttpUrl url = chain.request().url();
                    if (!url.encodedPath().startsWith("/v3/")) return chain.proceed(chain.request());
                    // Example: path /v3/a/b with query x=1 becomes v3/a/b?x=1, resolved against
                    // AppConfig.AMAP_BASE; without the leading slash, a base path ending in a
                    // slash is kept. An AMAP_BASE that fails to parse makes this line throw.
                    okhttp3.HttpUrl amap = okhttp3.HttpUrl.parse(AppConfig.AMAP_BASE).resolve(url.encodedPath().substring(1) + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery()));
                    return chain.proceed(chain.request().newBuilder().url(amap).build());
                });
        return builder.build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
