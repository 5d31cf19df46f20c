// Stand-in for okhttp3.Request and Request.Builder under the names VideoListActivity uses:
// `new ApiRequest.Builder()`, `url(String)`, `new ApiRequest(builder)`.
package unnamed;

public final class ApiRequest extends pd1 {
    public ApiRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends pd1.a {
        public final Builder url(String url) {
            d(url);
            return this;
        }
    }
}
