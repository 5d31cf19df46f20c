// Stand-in for okhttp3.Callback under the name VideoListActivity uses.
package unnamed;

import java.io.IOException;

public interface ApiCallback {
    void onResponse(ApiResponse response);

    void onFailure(IOException e);
}
