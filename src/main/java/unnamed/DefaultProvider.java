/*
 * Singleton ProviderBase subclass that adds no members beyond its shared INSTANCE.
 */
package unnamed;

public final class DefaultProvider extends ProviderBase {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
