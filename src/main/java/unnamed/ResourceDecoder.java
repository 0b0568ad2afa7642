package unnamed;

import java.io.IOException;

/**
 * handles() and decode() take the same source and options, and both may throw IOException.
 */
public interface ResourceDecoder {

  boolean handles(Object source, DecodeOptions options) throws IOException;

  DecodedResource decode(Object source,
                         int width, int height, DecodeOptions options) throws IOException;
}
