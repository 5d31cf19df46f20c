package unnamed;

// Stand-in for the subject type EventListener receives; no member is called.
public class EventSubject {
}
