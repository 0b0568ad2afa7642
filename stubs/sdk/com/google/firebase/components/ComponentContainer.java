// Stand-in for firebase-components' ComponentContainer: what a component factory reads its dependencies from.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {

    /** Every registered component of type anInterface; empty when there is none. */
    <T> Set<T> setOf(Class<T> anInterface);
}
