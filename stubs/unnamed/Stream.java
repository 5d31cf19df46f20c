package unnamed;

// Stand-in for the connection that HttpExchange's callback returns from getStream; no member is called.
public interface Stream {
}
