package unnamed;

// Stand-in for the segment type StreamItem.getSegment returns; no member is called.
public class Segment {
}
