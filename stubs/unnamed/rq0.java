package unnamed;

// Stand-in for datatransport's LogRequest under its R8 name, as BatchedLogRequestImpl lists it; no member is called.
public abstract class rq0 {
}
