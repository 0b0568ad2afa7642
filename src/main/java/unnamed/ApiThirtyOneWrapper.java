package unnamed;

/** The {@link PlatformWrapper} that {@link VersionedWrapper} picks on API 31 and above. */
public class ApiThirtyOneWrapper extends PlatformWrapper {
    public ApiThirtyOneWrapper(Object target) {
        super(target);
    }
}
