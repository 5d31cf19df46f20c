package unnamed;

// Stand-in for the trailers (OkHttp Headers) that HttpExchange.trailers returns; no member is called.
public interface Trailers {
}
