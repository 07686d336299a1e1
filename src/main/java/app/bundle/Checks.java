/*
 * Kotlin's checks under another name that the code imports, with the throw for a null parameter.
 */
package app.bundle;

public class Checks extends Intrinsics {

    public static void throwParameterIsNullException(String paramName) {
        checkNotNullParameter(null, paramName);
    }
}
