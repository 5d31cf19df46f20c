package unnamed;

// Stand-in for OkHttp's TaskQueue as TaskRunnable and TaskLogger read it: its name.
public class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
