package unnamed;

// Stand-in for the payload TimedStreamItem carries; no member is called.
public class Payload extends PayloadSource {
}
