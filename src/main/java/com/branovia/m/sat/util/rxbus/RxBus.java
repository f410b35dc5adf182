package com.branovia.m.sat.util.rxbus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * One process-wide event bus between screens. The last event of each type is kept and handed to a
 * new subscriber of that type at once, since the poster always runs before the next screen
 * subscribes; later events follow as they are posted.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Class<?>, Object> lastEvents = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        lastEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        Observable<T> live = bus.ofType(type);
        Object last = lastEvents.get(type);
        return last == null ? live : live.startWith(type.cast(last));
    }
}
