package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SessionListSupplier implements Function0 {
    public final Object source;
    public final int kind;
    public SessionListSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    @Override
    public final Object invoke() {
        int k = this.kind;
        Object t = this.source;
        switch (k) {
            // Kind 0 (firebase-sessions, built from a Context) is left out: no served version has
            // its member. Other kinds treat source as a Function0 returning a List.
            default:
                {
                    Function0 function = (Function0) t;
                    List list;
                    try {
                        // invoke() may throw this exception undeclared; this lets the catch below compile.
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // A non-List result throws ClassCastException, which is not caught.
                        list = (List) function.invoke();
                    } catch (SSLPeerUnverifiedException e) {
                        // Only SSLPeerUnverifiedException is replaced by ListDefaults.FALLBACK.
                        // Other exceptions propagate.
                        list = ListDefaults.FALLBACK;
                    }
                    return list;
                }
        }
    }
}
