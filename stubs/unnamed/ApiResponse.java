// Stand-in for okhttp3.Response under the name VideoListActivity uses: fields `isSuccessful` and `body`.
package unnamed;

import okhttp3.Response;

public final class ApiResponse extends vd1 {
    public final boolean isSuccessful;
    public final ResponseBody body;

    ApiResponse(Response response, String body) {
        super(response, body);
        this.isSuccessful = q;
        this.body = h;
    }
}
