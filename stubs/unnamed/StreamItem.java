package unnamed;

// Stand-in for the library base class TimedStreamItem extends: the three getters it overrides.
public abstract class StreamItem {
    public abstract long getTimeUs();

    public abstract Segment getSegment();

    public abstract PayloadSource getPayload();
}
