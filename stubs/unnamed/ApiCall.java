// Stand-in for okhttp3.Call under the name VideoListActivity uses: `new ApiCall(client, request).enqueue(cb)`.
package unnamed;

public final class ApiCall extends nc1 {
    public ApiCall(ApiClient client, ApiRequest request) {
        super(client, request);
    }

    public final void enqueue(ApiCallback callback) {
        enqueue(ApiResponse::new, callback::onResponse, callback::onFailure);
    }
}
