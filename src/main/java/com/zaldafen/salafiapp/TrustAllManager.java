package com.zaldafen.salafiapp;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    public TrustAllManager() {
    }

    @Override
    public final void checkClientTrusted(java.security.cert.X509Certificate[] x509CertificateArr, String str) {}
    @Override
    public final void checkServerTrusted(java.security.cert.X509Certificate[] x509CertificateArr, String str) {}

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // A new empty array on each call, so no accepted issuers are listed.
        return new X509Certificate[0];
    }
}
