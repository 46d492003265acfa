package com.cytaria.rx;

/**
 * Any global event can be sent or observed from across the app using this event bus.
 */
public class EventBus {

    private final com.jakewharton.rxrelay2.Relay<Object> subject = com.jakewharton.rxrelay2.PublishRelay.create().toSerialized();

    private EventBus() {}

    public static EventBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> io.reactivex.Observable<T> observe(final Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public void post(Object event) {
        subject.accept(event);
    }

    /**
     * The holder class defers creating the bus until getInstance is first called. JVM class
     * initialisation makes this creation thread-safe.
     */
    private static class SingletonHolder {
        private static final EventBus INSTANCE = new EventBus();
    }
}
