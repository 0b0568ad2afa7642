package unnamed;

public interface RandomBytesSource {
    /**
     * Interface only. generateBytes takes a target array with an offset and length.
     */
    void init(GenerationParams params);

    int generateBytes(byte[] out, int offset, int length);
}
