// Stand-in for OkHttp's Headers.name(index) as ResponseDeliveryTask calls it.
package unnamed;

public final class HeaderUtils {
    public static String nameAt(Headers headers, int index) {
        return HeadersCommon.name(headers, index);
    }
}
