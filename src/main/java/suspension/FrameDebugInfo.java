package suspension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the suspending method a SuspendFrame belongs to and its source lines, for debugging.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FrameDebugInfo {
    String className();

    String fileName();

    int[] lines();

    String methodName();
}
