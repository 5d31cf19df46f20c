package unnamed;

// Stand-in for datatransport's TransportContext; no member is called.
public interface Session {
}
