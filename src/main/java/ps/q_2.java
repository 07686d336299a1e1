/*
 * The short name that the code gives Kotlin's Unit: a = the one value, returned by functions and
 * coroutine bodies that give back nothing. Java can't name kotlin.Unit under another name, so this
 * singleton stands in for it (callers only return, store and compare it).
 */
package ps;

public final class q_2 {
    public static final q_2 a = new q_2();

    private q_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
