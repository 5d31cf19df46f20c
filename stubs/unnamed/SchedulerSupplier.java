package unnamed;

// Stand-in for the RxAndroid main-thread scheduler supplier MainLooperProvider implements.
public interface SchedulerSupplier {
    LooperScheduler getMainLooperScheduler();
}
