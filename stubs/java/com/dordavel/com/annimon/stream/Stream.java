// Renamed copy in the Channel messenger SDK (outside code): hands on to annimon's Stream.
package com.dordavel.com.annimon.stream;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;

import java.util.Comparator;
import java.util.List;

public class Stream<T> {

    private final com.annimon.stream.Stream<T> stream;

    private Stream(com.annimon.stream.Stream<T> stream) {
        this.stream = stream;
    }

    public static <T> Stream<T> of(Iterable<? extends T> items) {
        return new Stream<>(com.annimon.stream.Stream.of(items));
    }

    public static <T> Stream<T> ofNullable(Iterable<? extends T> items) {
        return new Stream<>(com.annimon.stream.Stream.ofNullable(items));
    }

    public Stream<T> filter(Predicate<? super T> predicate) {
        return new Stream<>(stream.filter(predicate));
    }

    public Stream<T> sorted(Comparator<? super T> comparator) {
        return new Stream<>(stream.sorted(comparator));
    }

    public void forEach(Consumer<? super T> action) {
        stream.forEach(action);
    }

    public List<T> toList() {
        return stream.toList();
    }
}
