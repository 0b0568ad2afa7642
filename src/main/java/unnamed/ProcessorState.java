package unnamed;

import androidx.camera.core.impl.StreamSpec;

/** The input edge of a surface processor: the spec (resolution and more) of the stream it carries. */
public final class ProcessorState {
    public final StreamSpec spec;

    public ProcessorState(StreamSpec spec) {
        this.spec = spec;
    }
}
