/*
 * The name a topic is shown under when it has none of its own: its id as a hashtag, "#" + id (as
 * tag labels are written).
 */
package app.storage;

public final class IdFormatter {
    private IdFormatter() {
    }

    public static String format(String id) {
        return String.format("#%s", id);
    }
}
