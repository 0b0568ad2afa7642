// Stand-in for firebase-components' ComponentRegistrar: something that lists the components it provides.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {

    List<?> getComponents();
}
