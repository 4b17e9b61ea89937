/*
 * Supplies OkHttp clients and Retrofit instances for the app's REST calls; a lazily created
 * singleton copies the base URL from resources into a static field. getOkHttpClient builds a
 * client with 50-second timeouts and an interceptor whose headers depend on the METHOD passed in,
 * and getRetrofit wires that client to Gson conversion and RxJava2 call adapters. The overload
 * taking a base URL also puts NullOnEmptyConverterFactory ahead of Gson. Call getInstance before
 * getRetrofit(client) so API_SERVER holds a real address.
 */
package com.nornetro.dukkubitwo.http;

import android.os.Build;
import android.text.TextUtils;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApi {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile RetrofitApi instance = null;
    /**
     * Static and written by every constructor call; while still empty, Retrofit's baseUrl would
     * reject it.
     */
    private static String API_SERVER = "";
    private static final String BOUNDARY = "__==@@_Dukkubi_2.0_@@==__";
    /**
     * Used as the multipart boundary in the IMG interceptor's Content-Type header.
     */
    private static final String BOUNDARY_FA = "__@@_Nornetro_2.0_@@__";
    public static final int TIMEOUT_IN_SEC = 50;
    public RetrofitApi() {
        API_SERVER = NornetroApplication.getGlobalApplicationContext().getResources().getString(R.string.server_address);
    }
    /**
     * The unlocked first check avoids synchronizing once the instance exists; the second check
     * stops two threads that both saw null from each creating one.
     */
    public static RetrofitApi getInstance(){
        if(instance == null){
            synchronized (RetrofitApi.class){
                if (instance == null) {
                    instance = new RetrofitApi();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient(METHOD method){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        try {
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(final java.security.cert.X509Certificate[] chain, final String authType) throws CertificateException {  }
                        @Override
                        public void checkServerTrusted(final java.security.cert.X509Certificate[] chain, final String authType) throws CertificateException { }
                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {              return new X509Certificate[0];             }
                    }
            };
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory,(X509TrustManager)trustAllCerts[0]);
            builder.hostnameVerifier(new HostnameVerifier(){
                @Override
                public boolean verify(String string, SSLSession ssls) {
                    return true;
                }
            });

            // Connect, read and write each time out after TIMEOUT_IN_SEC, 50 s; application
            // interceptors run in the order added, so logging, at level NONE and recording
            // nothing, sees the request before the header interceptor changes it.
            return new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new UserAgentInterceptor(method))
                    .build();
        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so callers get no client rather than a
            // partly configured one.
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the static API_SERVER, which Retrofit requires to end with "/".
     */
    public Retrofit getRetrofit(OkHttpClient client){
        return new Retrofit.Builder()
                .baseUrl(API_SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Retrofit consults converter factories in the order added, so NullOnEmptyConverterFactory
     * gets each body before Gson.
     */
    public Retrofit getRetrofit(OkHttpClient client, String baseUrl){
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Adds headers chosen by the METHOD given at construction and replaces the User-Agent with a
     * Dalvik-style string on every request.
     */
    public static class UserAgentInterceptor implements Interceptor {
        /**
         * Built once per interceptor from the VM version, Android release and device model, in the
         * form "Dalvik/<vm> (Linux; U; Android <release>; <model>)".
         */
        private final String userAgent = String.format(
                "Dalvik/%s (Linux; U; Android %s; %s)",
                System.getProperty("java.vm.version"), // like Dalvik/1.6.0
                Build.VERSION.RELEASE, // like 4.2.2
                Build.MODEL // like Nexus 5
        );

        private METHOD type;
        public UserAgentInterceptor(METHOD type) {
            this.type = type;
        }

        @Override
        public Response intercept(final Chain chain) throws IOException {
            final Request originalRequest = chain.request();

            // header() replaces any existing value of the same name rather than adding a second
            // one.
            if (type == RetrofitApi.METHOD.GET) {

                final Request requestWithUserAgent;
                // The uidx header is added only when login data exists and its uidx is non-empty;
                // otherwise just from-app is set.
                if (NornetroApplication.loginData != null && !TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("from-app", "true")
                            .header("X-peterpanz-uidx", NornetroApplication.loginData.getUidx())
                            .build();
                }else{
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("from-app", "true")
                            .build();
                }

                // User-Agent is set in a second builder pass; the result matches setting it
                // together with the other headers.
                final Request requestVersion = requestWithUserAgent.newBuilder()
                        .header("User-Agent", userAgent)
                        .build();

                return chain.proceed(requestVersion);
            } else if (type == RetrofitApi.METHOD.POST) {

                final Request requestWithUserAgent;
                if (NornetroApplication.loginData != null && !TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("content-type", "application/json")
                            .header("from-app", "true")
                            .header("X-peterpanz-uidx", NornetroApplication.loginData.getUidx())
                            .build();
                }else{
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("content-type", "application/json")
                            .header("from-app", "true")
                            .build();
                }

                final Request requestVersion = requestWithUserAgent.newBuilder()
                        .header("User-Agent", userAgent)
                        .build();

                return chain.proceed(requestVersion);

            }else if(type == METHOD.DELETE){
                final Request requestWithUserAgent;
                if (NornetroApplication.loginData != null && !TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("content-type", "application/json")
                            .header("from-app", "true")
                            .header("X-peterpanz-uidx", NornetroApplication.loginData.getUidx())
                            .build();
                }else{
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("content-type", "application/json")
                            .header("from-app", "true")
                            .build();
                }

                final Request requestVersion = requestWithUserAgent.newBuilder()
                        .header("User-Agent", userAgent)
                        .build();

                return chain.proceed(requestVersion);

            }else if(type == METHOD.PUT) {
                final Request requestWithUserAgent;
                if (NornetroApplication.loginData != null && !TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("content-type", "application/json")
                            .header("from-app", "true")
                            .header("X-peterpanz-uidx", NornetroApplication.loginData.getUidx())
                            .build();
                }else{
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("content-type", "application/json")
                            .header("from-app", "true")
                            .build();
                }

                final Request requestVersion = requestWithUserAgent.newBuilder()
                        .header("User-Agent", userAgent)
                        .build();

                return chain.proceed(requestVersion);
            } else if(type == METHOD.IMG){
                Request requestWithUserAgent;
                if (NornetroApplication.loginData != null && !TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("Connection", "Keep-Alive")
                            .header("Cache-Control", "no-cache")
                            .header("X-peterpanz-uidx", NornetroApplication.loginData.getUidx())
                            .build();
                }else{
                    requestWithUserAgent = originalRequest.newBuilder()
                            .header("Connection", "Keep-Alive")
                            .header("Cache-Control", "no-cache")
                            .build();

                }

                final Request requestVersion = requestWithUserAgent.newBuilder()
                        .header("Accept-Encoding", "gzip, deflate")
                        .header("Accept", "*/*")
                        .header("Content-Type", "multipart/form-data; boundary="+BOUNDARY_FA)
                        .header("from-app", "true")
                        .build();

                return chain.proceed(requestVersion);
            }
            // Only a null type reaches this line, since all five enum values are handled above.
            return null;
        }
    }

    /**
     * Chooses which header set UserAgentInterceptor applies; it does not set the HTTP verb.
     */
    public enum METHOD {
        GET, POST, DELETE, PUT, IMG
    }
}
