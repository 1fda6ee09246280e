package app.imagedecode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import gi.g0_2;

import java.util.List;

import t3.b_2;

/**
 * Shared state for image decoding: header parsers, buffer pool, arrayPool and content resolver.
 * All fields are final, set once in the constructor, and the parser list is stored as passed.
 */
public final class ImageDecodeContext {
    public final BufferPool bufferPool;
    public final b_2 arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        // Created once when the class is loaded; the instance is not kept.
        new g0_2();
    }

    public ImageDecodeContext(List<ImageHeaderParser> parsers, BufferPool bufferPool, b_2 arrayPool, ContentResolver contentResolver) {
        this.bufferPool = bufferPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
