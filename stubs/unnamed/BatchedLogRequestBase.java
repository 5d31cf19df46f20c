package unnamed;

// Stand-in for datatransport's BatchedLogRequest as BatchedLogRequestImpl extends it: getLogRequests.
import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

public abstract class BatchedLogRequestBase {
    public abstract List<LogRequest> getLogRequests();
}
