package app.imagedecode;

/**
 * The buffers that image decoding reuses, as ImageDecodeContext holds them.
 */
public interface BufferPool {
}
