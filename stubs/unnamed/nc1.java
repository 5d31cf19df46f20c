// Stand-in for okhttp3 RealCall under its R8 name `nc1`: `d(callback)` = enqueue on the served OkHttp. The
// response body is read in full on OkHttp's thread before the callback runs. The request URL goes through
// BackendSetting (system property `salafi.backend`) here, where the request is made.
package unnamed;

import java.io.IOException;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class nc1 {
    final d21 client;
    final pd1 request;

    public nc1(d21 client, pd1 request) {
        this.client = client;
        this.request = request;
    }

    public final void d(wi callback) {
        enqueue(vd1::new, callback::a, callback::b);
    }

    public final void d(HttpResponseCallback callback) {
        enqueue(HttpResponse::new, callback::onResponse, callback::onFailure);
    }

    final <R extends vd1> void enqueue(final BiFunction<Response, String, R> wrap, final Consumer<R> onResponse,
            final Consumer<IOException> onFailure) {
        Request.Builder builder = new Request.Builder().url(BackendSetting.apply(request.url.toString()));
        if (request.headers != null) builder.headers(lz1.b(request.headers).headers);
        client.client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                R wrapped;
                try (Response r = response) {
                    wrapped = wrap.apply(r, r.body() == null ? "" : r.body().string());
                }
                onResponse.accept(wrapped);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                onFailure.accept(e);
            }
        });
    }
}
