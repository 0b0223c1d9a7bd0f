/*
 * Each call returns a new random UUID in its 36-character text form; nothing is stored.
 */
package unnamed;

import java.util.UUID;

/** Random identifiers, for when no advertising id can be read. */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
