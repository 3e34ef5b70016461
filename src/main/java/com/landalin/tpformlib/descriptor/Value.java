package com.landalin.tpformlib.descriptor;

/**
 * The value of a form row.
 */
public class Value<T> {

    private T value;

    public Value(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null ? "" : value.toString();
    }
}
