package unnamed;

/**
 * Marker interface adding no members to CameraProvider2.
 */
public interface Marker2 extends CameraProvider2 {
}
