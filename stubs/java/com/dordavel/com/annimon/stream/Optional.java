// Renamed copy in the Channel messenger SDK (outside code): hands on to annimon's Optional.
package com.dordavel.com.annimon.stream;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

public class Optional<T> {

    private final com.annimon.stream.Optional<T> optional;

    private Optional(com.annimon.stream.Optional<T> optional) {
        this.optional = optional;
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(com.annimon.stream.Optional.ofNullable(value));
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        return new Optional<U>(optional.map(mapper));
    }

    public Optional<T> filter(Predicate<? super T> predicate) {
        return new Optional<>(optional.filter(predicate));
    }

    public void ifPresent(Consumer<? super T> consumer) {
        optional.ifPresent(consumer);
    }

    public T orElse(T other) {
        return optional.orElse(other);
    }
}
