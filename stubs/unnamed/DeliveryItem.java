package unnamed;

// Stand-in for the item type DispatchRunnable3 delivers; no member is called.
public class DeliveryItem {
}
