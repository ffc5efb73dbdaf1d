/*
 * Holds static helpers that turn possibly null boxed values from bound expressions into primitives
 * for generated bindings.
 */
package android.databinding;

/**
 * Helpers that the generated binding classes call on values of bound expressions.
 */
public class DynamicUtil {
    /** A null Boolean reads as false, as the data binding compiler's default value. */
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
