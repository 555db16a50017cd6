/*
 * Builds a standalone Retrofit outside the Dagger graph, with a client that always logs full
 * bodies and a Google base URL redirected by ApiEndpoints.onBackend. Every getClient call creates
 * a new client and Retrofit and overwrites apiClient, so no instance is reused.
 */
package com.evbetra.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

  private static Retrofit apiClient = null;

  public static Retrofit getClient() {

    Gson gson = new GsonBuilder().create();

    // log the network call details
    final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);

    // add the interceptor to log the details
    final OkHttpClient okHttpClient =
            new OkHttpClient.Builder().addInterceptor(logging).build();

    apiClient = new Retrofit.Builder()
            .baseUrl(ApiEndpoints.onBackend("https://www.google.com/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpClient)
            .build();

    return apiClient;
  }
}
