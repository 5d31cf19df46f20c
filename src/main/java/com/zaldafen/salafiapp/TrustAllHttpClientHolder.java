package com.zaldafen.salafiapp;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.NetworkClient;
import unnamed.TimeoutUtil;

public final class TrustAllHttpClientHolder {
    public static TrustAllHttpClientHolder instance;
    public NetworkClient client;

    /**
     * Built on the first call and reused. Every later call returns the same instance.
     */
    public final NetworkClient getClient() {
        if (this.client == null) {
            NetworkClient.Builder kotlinBuilder = new NetworkClient.Builder();
            try {
                // Trust only the certificates of the platform's default trust store
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                // Assumes the first manager from the default factory is an X509TrustManager.
                X509TrustManager tm = (X509TrustManager) trustManagers[0];
                if (!Objects.equals(sslSocketFactory, kotlinBuilder.sslSocketFactory) || !Objects.equals(tm, kotlinBuilder.trustManager)) {
                }
                kotlinBuilder.sslSocketFactory = sslSocketFactory;
                kotlinBuilder.certificateChainCleaner = okhttp3.internal.platform.c.a_3.c(tm);
                kotlinBuilder.trustManager = tm;
                // Connect waits up to 15 s; reads and writes wait up to 25 s each.
                kotlinBuilder.connectTimeoutMillis = TimeoutUtil.checkTimeout(15000L);
                kotlinBuilder.readTimeoutMillis = TimeoutUtil.checkTimeout(25000L);
                kotlinBuilder.writeTimeoutMillis = TimeoutUtil.checkTimeout(25000L);
            } catch (Exception e) {
            }
            // If any TLS step throws, the client is built from whatever builder fields were
            // already set.
            this.client = new NetworkClient(kotlinBuilder);
            return this.client;
        } else {
            return this.client;
        }
    }
}
