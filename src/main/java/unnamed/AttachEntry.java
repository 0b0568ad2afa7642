package unnamed;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.List;

/**
 * One use case's entry in an attach map: its session and use-case configurations, stream spec and
 * capture types, and whether it is attached and active. Both flags start false.
 */
public final class AttachEntry {
    public final SessionConfig sessionSetup;
    public final UseCaseConfig<?> useCaseSetup;
    public final StreamSpec streamSettings;
    public final List<?> surfaces;
    public boolean attached;
    public boolean active;

    public AttachEntry(SessionConfig sessionSetup, UseCaseConfig<?> useCaseSetup, StreamSpec streamSettings,
            List<?> surfaces) {
        this.sessionSetup = sessionSetup;
        this.useCaseSetup = useCaseSetup;
        this.streamSettings = streamSettings;
        this.surfaces = surfaces;
    }
}
