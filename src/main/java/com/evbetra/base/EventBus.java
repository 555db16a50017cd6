package com.evbetra.base;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * To listen for various events and management of observable
 */
public class EventBus {
    /**
     * A PublishSubject delivers only events sent after a subscriber joins; earlier events are
     * never replayed.
     */
    private final PublishSubject<Object> events = PublishSubject.create();

    /**
     * whether events has observers
     */
    public boolean hasObservers() {
        return events.hasObservers();
    }

    /**
     * send events to the event subject
     */
    public void send(Object event) {
        // With no observers the event is simply dropped.
        events.onNext(event);
    }

    /**
     * event observable for subscription
     */
    public Observable<Object> toObservable() {
        return events;
    }
}
