/* Stand-in for AppCenter's DefaultAppCenterFuture (obfuscated name xj.c_2): a = done latch, c = waiting consumers, a(T) = complete. */
package xj;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

public class c_2<T> {
    public final CountDownLatch a = new CountDownLatch(1);
    public T b;
    public Collection<Consumer<T>> c;

    public synchronized void a(T value) {
        if (a.getCount() == 0) {
            return;
        }
        b = value;
        a.countDown();
        if (c != null) {
            for (Consumer<T> consumer : c) {
                wj.b_2.a(new b_2(this, consumer));
            }
            c = null;
        }
    }
}
