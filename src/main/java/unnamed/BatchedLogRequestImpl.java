/*
 * Value class holding a list of LogRequest entries, exposed to the encoder under the field name
 * logRequest; equality, hash and text form are computed from that list alone.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequestImpl extends BatchedLogRequest {
    /**
     * Stored as given, not copied; getLogRequests returns this same list object.
     */
    public final ArrayList<LogRequest> logRequests;

    public BatchedLogRequestImpl(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    @Encodable.Field(name = "logRequest")
    public final List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BatchedLogRequest with an equal list counts as equal, whatever its concrete
        // class.
        if (obj instanceof BatchedLogRequest) {
            return this.logRequests.equals(((BatchedLogRequest) obj).getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the list hash with a fixed constant, so equal lists give equal hashes, as equals()
        // requires.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // For example an empty list prints BatchedLogRequest{logRequests=[]}.
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
