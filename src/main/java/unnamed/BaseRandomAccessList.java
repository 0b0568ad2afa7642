/*
 * Abstract Kotlin list base that also declares RandomAccess and adds no members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BaseRandomAccessList extends kotlin.collections.AbstractList implements RandomAccess, kotlin.jvm.internal.markers.KMappedMarker {
}
