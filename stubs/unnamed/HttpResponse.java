// Stand-in for okhttp3.Response under the name NetworkCallbackAdapter and ResponseDeliveryTask use:
// `body` (`body.string()`) and `headers` (the app's copy of OkHttp Headers).
package unnamed;

import okhttp3.Response;

public final class HttpResponse extends vd1 {
    public final ResponseBody body;
    public final Headers headers;

    HttpResponse(Response response, String body) {
        super(response, body);
        this.body = h;
        okhttp3.Headers served = response.headers();
        String[] namesAndValues = new String[served.size() * 2];
        for (int i = 0; i < served.size(); i++) {
            namesAndValues[i * 2] = served.name(i);
            namesAndValues[i * 2 + 1] = served.value(i);
        }
        this.headers = new Headers(namesAndValues);
    }
}
