/*
 * Hashes text to uppercase hex. encryptMD5ToString does the work, and digest only appends the salt
 * first, with no separator.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests as hex text. */
public final class AesUtils {
    private AesUtils() {
    }

    /** The MD5 of the text's UTF-8 bytes as uppercase hex. */
    public static String encryptMD5ToString(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Each byte becomes exactly two characters: %02X pads with a zero and prints a Byte
            // unsigned, so 10 gives 0A and -1 gives FF.
            for (byte b : hash) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The MD5 hex of the text followed by the salt. */
    public static String digest(String text, String salt) {
        return encryptMD5ToString(text + salt);
    }
}
