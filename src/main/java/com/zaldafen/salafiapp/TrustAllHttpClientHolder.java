/*
 * Lazily builds and caches one OkHttpClient. Its TLS uses the platform's default trust store, with
 * a 15-second connect timeout and 25-second read and write timeouts. A static field can hold a
 * shared holder, and getClient returns that holder's cached client.
 */
package com.zaldafen.salafiapp;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class TrustAllHttpClientHolder {
    public static TrustAllHttpClientHolder instance;
    public OkHttpClient client;

    public final OkHttpClient getClient() {
        if (this.client == null) {
            OkHttpClient.Builder kotlinBuilder = new OkHttpClient.Builder();
            try {
                // Trust only the certificates of the platform's default trust store
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                // OkHttp needs the trust manager alongside the socket factory; the first manager
                // from the default factory is the one used.
                X509TrustManager tm = (X509TrustManager) trustManagers[0];
                kotlinBuilder.sslSocketFactory(sslSocketFactory, tm);
                kotlinBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
                kotlinBuilder.readTimeout(25000L, TimeUnit.MILLISECONDS);
                kotlinBuilder.writeTimeout(25000L, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
            }
            // If any setup step throws, the builder is built as it stands, so the client keeps
            // OkHttp's defaults for everything not yet set, including the timeouts when the
            // failure came before them.
            this.client = kotlinBuilder.build();
            // The first client built is cached and returned unchanged on every later call.
            return this.client;
        } else {
            return this.client;
        }
    }
}
