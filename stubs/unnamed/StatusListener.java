package unnamed;

// Stand-in for the gRPC status receiver StatusReportRunnable reports to.
public interface StatusListener {
    void onStatus(Status status, boolean fromHealthCheck);
}
