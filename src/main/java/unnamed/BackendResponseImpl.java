/*
 * Immutable value object holding a backend status and a wait time in milliseconds, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public final class BackendResponseImpl extends BackendResponse {
    public final BackendResponse.Status status;
    public final long nextRequestWaitMillis;

    public BackendResponseImpl(final BackendResponse.Status status, final long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
    
    @Override
    public final BackendResponse.Status getStatus() {
        return this.status;
    }
    
    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equal to any BackendResponse with the same status and wait, not only to this class.
        return o == this || (o instanceof BackendResponse && this.status.equals(((BackendResponse)o).getStatus()) && this.nextRequestWaitMillis == ((BackendResponse)o).getNextRequestWaitMillis());
    }
    
    @Override
    public final int hashCode() {
        // Follows the usual generated-hash pattern: the status hash is XORed with 0xF4243
        // (1000003) and multiplied by 1000003, then XORed with the long folded by XORing its high
        // 32 bits into its low 32.
        return (this.status.hashCode() ^ 0xF4243) * 1000003 ^ (int)(this.nextRequestWaitMillis >>> 32 ^ this.nextRequestWaitMillis);
    }
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BackendResponse{status=").append(this.status)
                .append(", nextRequestWaitMillis=");
        return v4.appendLongAndBuild(this.nextRequestWaitMillis, "}", builder);
    }
}
