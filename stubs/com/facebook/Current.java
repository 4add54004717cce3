package com.facebook;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Part of the Facebook stand-in: the current token or profile, and the trackers told of each change.
 */
final class Current<T> {
    T value;
    final List<BiConsumer<T, T>> trackers = new ArrayList<>();

    void set(T newValue) {
        T oldValue = value;
        value = newValue;
        for (BiConsumer<T, T> tracker : new ArrayList<>(trackers)) {
            tracker.accept(oldValue, newValue);
        }
    }
}
