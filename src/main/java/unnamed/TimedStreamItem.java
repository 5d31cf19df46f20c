/*
 * Stream item fixed at construction to a timestamp in microseconds and a payload, with no segment,
 * since getSegment always returns null.
 */
package unnamed;

public final class TimedStreamItem extends StreamItem {

    public final long timeUs;

    public final Payload payload;

    public TimedStreamItem(long timeUs, Payload payload) {
        this.timeUs = timeUs;
        this.payload = payload;
    }

    @Override
    public final long getTimeUs() {
        return this.timeUs;
    }

    @Override
    public final Segment getSegment() {
        return null;
    }

    /**
     * Returns the Payload field through its PayloadSource type.
     */
    @Override
    public final PayloadSource getPayload() {
        return this.payload;
    }
}
