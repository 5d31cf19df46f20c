// Stand-in for okhttp3.OkHttpClient under its R8 name `d21` (the app's copy of OkHttp is obfuscated).
// Hands every call on to the served OkHttp 4.12.
package unnamed;

import okhttp3.OkHttpClient;

public class d21 {
    final OkHttpClient client;

    public d21() {
        this(new OkHttpClient());
    }

    d21(OkHttpClient client) {
        this.client = client;
    }
}
