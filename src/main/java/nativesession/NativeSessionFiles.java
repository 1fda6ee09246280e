package nativesession;

/**
 * The files of one native crash session, as a NativeSessionBridge hands them out.
 */
public interface NativeSessionFiles {
}
