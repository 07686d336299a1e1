/*
 * Orders the followed users of the user picker by nickname, ignoring case (a null nickname
 * first), so that the first-letter sticky sections come out together and from A to Z.
 */
package sorting;

import com.news.publication.data.UserSearch;

import java.util.Comparator;

import core.LiveVersionInfo;

public final class UserSorter {
    public static final Comparator<LiveVersionInfo<String, UserSearch>> COMPARATOR = (row1, row2) -> {
        String name1 = row1.second == null ? null : row1.second.getNickname();
        String name2 = row2.second == null ? null : row2.second.getNickname();
        if (name1 == null || name2 == null) {
            return name1 == null ? (name2 == null ? 0 : -1) : 1;
        }
        return name1.compareToIgnoreCase(name2);
    };

    private UserSorter() {
    }
}
