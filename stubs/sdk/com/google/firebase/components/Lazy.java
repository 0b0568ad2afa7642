// Stand-in for firebase-components' Lazy: a value made on the first get() and kept after it.
package com.google.firebase.components;

import java.util.concurrent.Callable;

public class Lazy<T> {

    private Callable<T> maker;
    private volatile T instance;

    public Lazy(Callable<T> maker) {
        this.maker = maker;
    }

    public T get() {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    try {
                        value = maker.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    instance = value;
                    maker = null;
                }
            }
        }
        return value;
    }
}
