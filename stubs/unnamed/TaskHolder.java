package unnamed;

// Stand-in for the holder whose worker TaskRunnable's mode 0 runs: the worker and its execute.
public class TaskHolder {
    public final Worker worker;

    public TaskHolder(Worker worker) {
        this.worker = worker;
    }

    public interface Worker {
        void execute();
    }
}
