package unnamed;

// Stand-in for the resource type MediaEventSink.resolve returns; no member is called.
public class MediaResource {
}
