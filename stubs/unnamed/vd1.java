// Stand-in for okhttp3.Response under its R8 name `vd1`: q = isSuccessful, e = code, h = body (`h.l()` = text).
package unnamed;

import okhttp3.Response;

public class vd1 {
    public final boolean q;
    public final int e;
    public final ResponseBody h;

    vd1(Response response, String body) {
        this.q = response.isSuccessful();
        this.e = response.code();
        this.h = new ResponseBody(body);
    }
}
