package unnamed;

// Stand-in for datatransport's BackendResponse as BackendResponseImpl extends it: status, wait.
public abstract class BackendResult {
    public abstract Status getStatus();

    public abstract long getNextRequestWaitMillis();

    public enum Status {
        OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD
    }
}
