package app.lib.shared.core.common;

import java.util.List;

/**
 * Argument checks shared by the helpers.
 */
public class Checks {
    /**
     * Fails when the list is missing or holds fewer than minSize entries, naming the kind.
     */
    public static void validateList(String kind, int minSize, List<?> list) {
        // A null list fails first, with NullPointerException. A short list fails with
        // IllegalArgumentException, for example "Item list has 1 entries, at least 2 expected". A
        // minSize of 0 or less accepts any non-null list.
        if (list == null) throw new NullPointerException(kind + " list is null");
        if (list.size() < minSize)
            throw new IllegalArgumentException(kind + " list has " + list.size() + " entries, at least " + minSize + " expected");
    }
}
