package unnamed;

// Stand-in for the receiver DispatchRunnable3 delivers to: deliver.
public interface DeliveryTarget {
    void deliver(DeliveryItem item);
}
