/*
 * Carries an int code; only the second constructor argument is stored, so both predefined
 * constants hold code 0.
 */
package app.util;

public final class Level2 {

    public static final Level2 LEVEL_1 = new Level2(1, 0);

    public static final Level2 LEVEL_2 = new Level2(2, 0);

    public final int code;

    public Level2(int i, int code) {
        this.code = code;
    }
}
