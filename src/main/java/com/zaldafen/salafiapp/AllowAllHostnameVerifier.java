/*
 * Hostname checks are handed straight to the platform's default HttpsURLConnection verifier, so
 * this class adds no rule of its own and returns whatever that verifier decides.
 */
package com.zaldafen.salafiapp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    public AllowAllHostnameVerifier() {
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
