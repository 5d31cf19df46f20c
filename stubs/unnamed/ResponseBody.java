// Stand-in for okhttp3.ResponseBody as HttpExchange (the app's copy of OkHttp's exchange codec) names it:
// a body text, returned by `string()` and its R8 name `l()`.
package unnamed;

public final class ResponseBody {
    private final String text;

    ResponseBody(String text) {
        this.text = text;
    }

    public final String string() {
        return text;
    }

    public final String l() {
        return text;
    }
}
