// Stand-in for okhttp3.Callback under its R8 name `wi`: a = onResponse, b = onFailure (the call is not passed).
package unnamed;

import java.io.IOException;

public interface wi {
    void a(vd1 response);

    void b(IOException e);
}
