package app.imagedecode;

/**
 * The file service of image decoding; ImageDecodeContext creates one when it is loaded.
 * Glide's ThumbnailStreamOpener likewise creates a default FileService, package-private there.
 */
public final class FileService {
}
