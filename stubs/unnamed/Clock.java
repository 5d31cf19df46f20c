package unnamed;

// Stand-in for datatransport's Clock: getTime.
public interface Clock {
    long getTime();
}
