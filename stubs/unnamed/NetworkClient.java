// Stand-in for okhttp3.OkHttpClient and OkHttpClient.Builder under the names TrustAllHttpClientHolder uses.
// The builder's fields are read into a served OkHttpClient.
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class NetworkClient extends d21 {

    public NetworkClient(Builder builder) {
        super(builder.build());
    }

    public static final class Builder {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
        public CertificateChainCleaner certificateChainCleaner;
        public int connectTimeoutMillis = 10000;
        public int readTimeoutMillis = 10000;
        public int writeTimeoutMillis = 10000;

        OkHttpClient build() {
            OkHttpClient.Builder b = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
            if (sslSocketFactory != null && trustManager != null) {
                b.sslSocketFactory(sslSocketFactory, trustManager);
            }
            return b.build();
        }
    }
}
