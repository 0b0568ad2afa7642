/*
 * Marker interface adding no members to those inherited from Navigator.
 */
package unnamed;

public interface Encodable extends Navigator {
}
