// Stand-in for okhttp3.ResponseBody as the app reads it: the body text, read in full when the response came.
// `string()` and its R8 name `l()` return it.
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
