/*
 * Only increment is declared; Guava's LongAddable also declares add and sum.
 */
package unnamed;

// Stand-in for the counter interface AtomicCounter implements (Guava's LongAddable): increment only.
public interface Counter {
    void increment();
}
