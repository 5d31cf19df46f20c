package unnamed;

// Stand-in for gRPC's Status (io.grpc.Status) with the members the gRPC copies call.
public final class Status {
    public static final Status OK = new Status(true, null);
    public static final Status UNAVAILABLE = new Status(false, null);

    public final boolean ok;
    public final String description;

    public Status(boolean ok, String description) {
        this.ok = ok;
        this.description = description;
    }

    public Status withDescription(String description) {
        return new Status(ok, description);
    }

    public boolean isOk() {
        return ok;
    }
}
