// Stand-in for okhttp3.Callback under the name NetworkCallbackAdapter implements.
package unnamed;

import java.io.IOException;

public interface HttpResponseCallback {
    void onResponse(HttpResponse response);

    void onFailure(IOException e);
}
