/*
 * Source that accepts an RxJava Observer to subscribe to its values.
 */
package unnamed;

import io.reactivex.Observer;

public interface Publisher<T> {
    void subscribe(Observer<? super T> observer);
}
