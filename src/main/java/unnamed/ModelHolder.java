/*
 * A mutable holder whose only member is a public SharedWorker field.
 */
package unnamed;

public final class ModelHolder {
    public SharedWorker model;
}
