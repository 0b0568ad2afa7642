package unnamed;

/** The app-wide module as the screen injector factories take it; AppModule is the one implementation. */
public interface ModuleImpl {
}
