// Stand-in for okhttp3.OkHttpClient under the name VideoListActivity uses (`new ApiClient()`).
package unnamed;

public final class ApiClient extends d21 {
}
