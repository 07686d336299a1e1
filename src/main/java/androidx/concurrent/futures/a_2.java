/*
 * Appends three parts to a builder (a value, its separator and what follows).
 */
package androidx.concurrent.futures;

public final class a_2 {
    private a_2() {
    }

    public static void a(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }
}
