package unnamed;

/** A provider that hands out one instance it already holds. */
public interface InstanceProvider extends DependencyProvider {
}
