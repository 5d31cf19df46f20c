// Stand-in for OkHttp's R8-renamed platform class (`okhttp3.internal.platform.c`): `a_3.c(tm)` builds the
// certificate chain cleaner for a trust manager, handed on to the served OkHttp.
package okhttp3.internal.platform;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class c {
    public static final class a_3 {
        public static CertificateChainCleaner c(X509TrustManager trustManager) {
            return CertificateChainCleaner.Companion.get(trustManager);
        }
    }
}
