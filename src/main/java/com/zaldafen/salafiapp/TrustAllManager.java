/*
 * An X509TrustManager that does no checking of client chains, validates server chains against the
 * platform's default trust store, and lists no accepted issuers. Each server check builds a fresh
 * default TrustManagerFactory. Failures while setting up the factory are rethrown as
 * CertificateException, so the check fails instead of passing.
 */
package com.zaldafen.salafiapp;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    public TrustAllManager() {
    }

    @Override
    public final void checkClientTrusted(java.security.cert.X509Certificate[] x509CertificateArr, String str) {}
    @Override
    public final void checkServerTrusted(java.security.cert.X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // The server's chain must pass the platform's default trust store, as in TrustAllHttpClientHolder.
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            ((X509TrustManager) trustManagerFactory.getTrustManagers()[0]).checkServerTrusted(x509CertificateArr, str);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array gives no issuer hints to the peer.
        return new X509Certificate[0];
    }
}
