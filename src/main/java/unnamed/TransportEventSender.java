/*
 * Sends an event payload through a transport. It bundles the stored session, name, transformer and
 * encoding with the payload, then builds an event record stamped with readings from the event and
 * uptime clocks. It hands that record to the runtime's scheduler with the caller's drop callback.
 * A null transformer or transport name ends in a failure call, and nothing is scheduled.
 */
package unnamed;

import java.util.HashMap;

public final class TransportEventSender<T> implements Transport<T> {
    public final Session context;
    public final String transportName;
    public final Encoding encoder;
    public final Transformer<T, byte[]> transformer;
    public final EventRuntime event;

    public TransportEventSender(
            Session context, String transportName, Encoding encoder, Transformer<T, byte[]> transform, EventRuntime event) {
        this.context = context;
        this.transportName = transportName;
        this.encoder = encoder;
        this.transformer = transform;
        this.event = event;
    }

    public final void send(EventPayload payload, ScheduleCallback logEventDropped) {
        Transformer<T, byte[]> transformer = this.transformer;
        if (transformer != null) {
            // From here on, the name, transformer and encoding are read back out of this
            // PendingSend, so its fields decide what is sent.
            PendingSend data = new PendingSend(context, transportName, payload, transformer, encoder);
            EventRuntime event = this.event;
            Scheduler client = event.scheduler;
            SessionBase baseContext = data.transportContext;
            EventPayload payload1 = data.event;
            // The payload's priority is applied to the session passed to schedule, not written
            // into the record.
            Session context = baseContext.withPriority(payload1.priority);
            EventRecord.Builder event1 = new EventRecord.Builder();
            // Each record starts with its own empty metadata map.
            event1.autoMetadata = new HashMap<>();
            event1.eventMillis = event.eventClock.getTime();
            event1.uptimeMillis = event.uptimeClock.getTime();
            String transportName = data.transportName;
            if (transportName != null) {
                event1.transportName = transportName;
                // The transformer turns the payload object into bytes, which are stored together
                // with the encoding as the record's encoded payload.
                byte[] bytes = (byte[]) ((Transformer) data.transformer).apply(payload1.payload);
                Encoding encoding = data.encoding;
                event1.encodedPayload = new EncodedPayload(encoding, bytes);
                event1.code = null;
                ProductData metadata = payload1.productData;
                // The product id is copied only when both the product data and its id are
                // non-null; otherwise the builder field stays unset.
                if (metadata != null && metadata.getProductId() != null) {
                    event1.productId = payload1.productData.getProductId();
                }
                client.schedule(context, event1.build(), logEventDropped);
            } else {
                NullChecks.fail("Null transportName");
            }
        } else {
            NullChecks.fail("Null transformer");
        }
    }
}
