/* Stand-in for AppCenter's future callback runnable (obfuscated name xj.b_2): hands the future's value to a consumer. */
package xj;

import java.util.function.Consumer;

public class b_2<T> implements Runnable {
    private final c_2<T> future;
    private final Consumer<T> consumer;

    public b_2(c_2<T> future, Consumer<T> consumer) {
        this.future = future;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.accept(future.b);
    }
}
