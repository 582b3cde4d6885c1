package de.solnovik.easystart.utils;

import rx.Subscription;

public class RxJavaUtils {

    /**
     * Null-safe; a subscription that has already ended is left alone.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
