package unnamed;

/** A provider that builds a new instance on each get(). */
public interface DependencyFactory extends DependencyProvider {
}
