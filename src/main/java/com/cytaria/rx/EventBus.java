package com.cytaria.rx;

/**
 * Any global event can be sent or observed from across the app using this event bus.
 */
public class EventBus {

    private final com.e.a.c<Object> subject = com.e.a.b_2.a().b();

    private EventBus() {}

    public static EventBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> io.b.b_2<T> observe(final Class<T> eventType) {
        return subject.b(eventType);
    }

    public void post(Object event) {
        subject.a(event);
    }

    /**
     * The holder class defers creating the bus until getInstance is first called. JVM class
     * initialisation makes this creation thread-safe.
     */
    private static class SingletonHolder {
        private static final EventBus INSTANCE = new EventBus();
    }
}
