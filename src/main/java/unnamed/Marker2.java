package unnamed;

/**
 * Marker interface adding no members to ListenableFuture.
 */
public interface Marker2 extends com.google.common.util.concurrent.ListenableFuture<Object> {
}
