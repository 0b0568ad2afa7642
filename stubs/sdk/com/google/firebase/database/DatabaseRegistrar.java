// Stand-in for firebase-database's DatabaseRegistrar: the member the code calls keeps its minified name, a (the component factory).
package com.google.firebase.database;

import com.google.firebase.components.ComponentContainer;

import unnamed.DatabaseRoot;

public final class DatabaseRegistrar {

    private DatabaseRegistrar() {
    }

    /** The database component for a container: the one database of this process (the replacement server's tree). */
    public static Object a(ComponentContainer container) {
        return DatabaseRoot.getInstance();
    }
}
