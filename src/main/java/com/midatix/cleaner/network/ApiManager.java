/*
 * Builds a Retrofit NetworkApi. createApi sets up an OkHttp client with 30-second connect, read
 * and write timeouts, a TokenInterceptor and BASIC logging, then binds that client to BASE_URL
 * with a Gson converter. The static createApi forwards to the shared Companion, and every call
 * builds a new client.
 */
package com.midatix.cleaner.network;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiManager {

    private static final String BASE_URL;
    public static final int DEFAULT_TIMEOUT = 30;

    static {
        // This is read once, when the class loads, so setting the property after ApiManager has
        // loaded has no effect.
        BASE_URL = System.getProperty("cleaner.upload.url", "http://api.example:8587");
    }

    public static final Companion Companion = new Companion(null);

    public static NetworkApi createApi() {
        return Companion.createApi();
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getBASE_URL() {
            return ApiManager.BASE_URL;
        }

        public final NetworkApi createApi() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(DEFAULT_TIMEOUT, unit);
            builder.readTimeout(DEFAULT_TIMEOUT, unit);
            builder.writeTimeout(DEFAULT_TIMEOUT, unit);

            TokenInterceptor tokenInterceptor = new TokenInterceptor();

            // Interceptors run in the order they are added, so TokenInterceptor wraps the logging
            // interceptor and sees each response after it has been logged.
            builder.addInterceptor(tokenInterceptor);
            builder.addInterceptor(loggingInterceptor);

            OkHttpClient client = builder.build();

            String baseUrl = getBASE_URL();
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            Gson gson = new Gson();
            return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build().create(NetworkApi.class);
        }

    }

}
