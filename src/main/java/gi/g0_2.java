package gi;

/**
 * The file service of image decoding; ImageDecodeContext creates one when it is loaded.
 */
public final class g0_2 {
}
