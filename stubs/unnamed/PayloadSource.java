package unnamed;

// Stand-in for the payload type StreamItem.getPayload returns; no member is called.
public class PayloadSource {
}
