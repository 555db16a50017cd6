/*
 * Dagger module that wires the HTTP stack. Gson and the OkHttpClient feed provideRetrofit, whose
 * Retrofit builds the ApiService proxy, which is in turn wrapped in an ApiRepository.
 * provideOkHttpClient stacks interceptors that log in debuggable builds, add a bearer token for a
 * logged-in session and add a lang header, all reading the shared userSession field at request
 * time. Gson, Retrofit, ApiService and ApiRepository are singletons. The client is not scoped, so
 * every provideOkHttpClient call builds a new client and replaces userSession.
 */
package com.evbetra.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evbetra.utils.SessionPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
    /**
     * Supplied once by the constructor; provideOkHttpClient reads it for the debuggable flag and
     * to build SessionPreferences.
     */
    private Context context;
    /**
     * Assigned in provideOkHttpClient, not in the constructor. The interceptors read this field
     * rather than a local copy, so each request sees whichever SessionPreferences the latest
     * provideOkHttpClient call stored.
     */
    private SessionPreferences userSession;

    public NetworkModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(
            Gson gson,
            final OkHttpClient client) {
        // client(client) is followed by callFactory(...), and Retrofit keeps whichever call
        // factory is set last. Requests therefore go through the wrapper below, which still uses
        // this client. Converter factories are consulted in the order added, Gson first. The base
        // URL keeps its trailing '/api/v1/' after onBackend, which Retrofit needs.
        return new Retrofit.Builder()
                .baseUrl(ApiEndpoints.onBackend("https://api.jobportal.example/api/v1/"))
                .client(client)
                .callFactory(
                        new Call.Factory() {
                            @Override
                            public Call newCall(Request request) {
                                // Each request is rebuilt with a one-element array as its tag,
                                // replacing any earlier tag. The array is filled with the Call
                                // only after the Call exists. Anything holding the request can
                                // then reach its Call through tag()[0], which is null until the
                                // assignment below runs.
                                Request clonedRequest =
                                        request
                                                .newBuilder()
                                                .tag(new Object[]{null})
                                                .build();
                                Call call = client.newCall(clonedRequest);
                                Object[] tagContainer = (Object[]) clonedRequest.tag();
                                tagContainer[0] = call;
                                return call;
                            }
                        })
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The auth interceptor checks the login state and token on every request, so a login that
     * happens after the client is built is picked up.
     */
    @Provides
    @NonNull
    OkHttpClient provideOkHttpClient() {
        // OkHttp runs application interceptors in the order added: debug logging, auth, a second
        // logger set to NONE, then lang. The first logger therefore records each request before
        // the Authorization and lang headers are added.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // FLAG_DEBUGGABLE decides the level: BODY logs headers and bodies in debuggable builds,
        // and NONE logs nothing otherwise.
        logging.setLevel(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        ? HttpLoggingInterceptor.Level.BODY
                        : HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(logging);

        // A new SessionPreferences is created on each call; the interceptors below read the login
        // state and token through it on every request.
        userSession = new SessionPreferences(context);

        /**
         * check the user is in logged in state or not and then
         * add authentication interceptor
         */
        // The login state and token are read on every request below, so the interceptor is
        // installed even before login.
            if (userSession != null) {
                httpClient.addInterceptor(
                        new Interceptor() {
                            @Override
                            public Response intercept(Interceptor.Chain chain)
                                    throws IOException {
                                // An Authorization header already set on the request wins; the
                                // bearer token is added only when none is present, the session is
                                // logged in and the stored token is non-empty.
                                if (userSession.isLoggedIn() && TextUtils.isEmpty(
                                        chain.request().header("Authorization"))
                                        && !TextUtils.isEmpty(
                                        userSession.getAccessToken())) {
                                    // Example: when logged in with stored token 'abc' and no
                                    // Authorization header on the request, the request goes out
                                    // with 'Authorization: Bearer abc'.
                                    return chain.proceed(
                                            chain
                                                    .request()
                                                    .newBuilder()
                                                    .addHeader(
                                                            "Authorization",
                                                            "Bearer " + userSession.getAccessToken())
                                                    .build());
                                } else {
                                    return chain.proceed(chain.request());
                                }
                            }
                        });
            }

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        /** logging disabled */
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        /** add interceptors */
        httpClient.addInterceptor(httpLoggingInterceptor);
        httpClient.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain)
                            throws IOException {
                        // A non-empty lang header set by the caller is kept; otherwise the
                        // selected language is added. That value must not be null, because
                        // OkHttp's addHeader rejects null values.
                        if (TextUtils.isEmpty(chain.request().header("lang"))) {
                            return chain.proceed(
                                    chain
                                            .request()
                                            .newBuilder()
                                            .addHeader(
                                                    "lang", userSession.getSelectedLanguage())
                                            .build());
                        } else {
                            return chain.proceed(chain.request());
                        }
                    }
                });

        // Only the read timeout is raised, to 180 seconds; the connect and write timeouts keep
        // OkHttp's defaults.
        httpClient.readTimeout(180, TimeUnit.SECONDS);

        return httpClient.build();
    }

    @Provides
    @Singleton
    public ApiService providesNetworkApiInterface(
            Retrofit retrofit) {
        // Retrofit builds a dynamic proxy that implements ApiService from its annotations, bound
        // to this Retrofit's base URL, call factory and converters.
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    public ApiRepository providesNetworkWrapper(
            ApiService userApi) {
        // Singleton scope means every consumer shares one ApiRepository wrapping the singleton
        // ApiService.
        return new ApiRepository(userApi);
    }
}
