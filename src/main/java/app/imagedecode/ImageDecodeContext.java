/*
 * Holds what an image decode needs: header parsers, a buffer pool, Glide's ArrayPool and a
 * ContentResolver. All four are set once in the constructor and exposed as final public fields.
 */
package app.imagedecode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageDecodeContext {
    public final BufferPool bufferPool;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        // Created once when the class is loaded; the instance is not kept.
        new FileService();
    }

    /**
     * Stores each argument as given, with no null checks.
     */
    public ImageDecodeContext(List<ImageHeaderParser> parsers, BufferPool bufferPool, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.bufferPool = bufferPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
