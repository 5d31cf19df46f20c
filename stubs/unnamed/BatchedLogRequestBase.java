package unnamed;

// Stand-in for datatransport's BatchedLogRequest as BatchedLogRequestImpl extends it: getLogRequests.
import java.util.List;

public abstract class BatchedLogRequestBase {
    public abstract List<rq0> getLogRequests();
}
