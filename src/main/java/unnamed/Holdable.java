/*
 * A contract for objects that expose a value and can be released.
 */
package unnamed;

public interface Holdable {
   Object getValue();

   void release();
}
