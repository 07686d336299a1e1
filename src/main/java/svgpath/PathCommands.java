/*
 * The SVG path command letters that the SVGA clip-path parser splits a path string on (the same
 * letters as its tokenizer's delimiters), upper and lower case.
 */
package svgpath;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PathCommands {
    public static final Set<String> COMMANDS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "M", "L", "H", "V", "C", "S", "Q", "R", "A", "Z",
            "m", "l", "h", "v", "c", "s", "q", "r", "a", "z")));

    private PathCommands() {
    }
}
