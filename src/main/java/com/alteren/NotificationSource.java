package com.alteren;

/**
 * Holds the latest notification (in RxJava's NotificationLite form) that ResultBlockingIterator
 * reads; stands for the value field of RxJava's package-private
 * BlockingObservableMostRecent.MostRecentObserver.
 */
public class NotificationSource {
    public volatile Object latest;
}
