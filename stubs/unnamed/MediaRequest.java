package unnamed;

// Stand-in for the request type MediaEventSink.resolve takes; no member is called.
public class MediaRequest {
}
