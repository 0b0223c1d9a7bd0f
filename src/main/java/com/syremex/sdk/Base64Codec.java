/*
 * Converts bytes to and from a 64-symbol text form whose symbols come from ALPHABET. encode packs
 * each run of 3 input bytes into four 6-bit indices and pads a short tail with '='. decode
 * reverses that for each 4-character group and trims its buffer to the bytes actually produced.
 * The two methods share only ALPHABET, so text is read back correctly only with the same table
 * that wrote it.
 */
package com.syremex.sdk;

public abstract class Base64Codec {
    public static final String ALPHABET = StringFog.decode(new byte[]{}, new byte[]{});

    public static byte[] encode(byte[] pArray) {
        int length = pArray.length;
        int remainder = length % 3;
        int groups = length / 3;
        // Output length is always a multiple of 4: for 5 input bytes, groups is 1 and remainder is
        // 2, so 8 bytes are allocated.
        byte[] encoded = new byte[remainder == 0 ? groups * 4 : (groups + 1) * 4];
        int pos = 0;
        for (int group = 0; group < groups; group++) {
            int offset = group * 3;
            byte first = pArray[offset];
            byte second = pArray[offset + 1];
            byte third = pArray[offset + 2];
            byte firstLow = (byte) (first & 3);
            byte secondLow = (byte) (second & 0xf);
            // Clear the sign-extended bits so negative bytes shift like unsigned ones
            byte firstHigh = (byte) ((first & Byte.MIN_VALUE) == 0 ? first >> 2 : (first >> 2) ^ 0xc0);
            byte secondHigh = (byte) ((second & Byte.MIN_VALUE) == 0 ? second >> 4 : (second >> 4) ^ 0xf0);
            byte thirdHigh = (byte) ((third & Byte.MIN_VALUE) == 0 ? third >> 6 : (third >> 6) ^ 0xfc);
            encoded[pos] = (byte) ALPHABET.charAt(firstHigh);
            // The second symbol joins the low two bits of the first byte with the high four bits
            // of the second; for bytes 0x4D and 0x61 that is (1 << 4) | 6 = 22.
            encoded[pos + 1] = (byte) ALPHABET.charAt(secondHigh | (firstLow << 4));
            encoded[pos + 2] = (byte) ALPHABET.charAt((secondLow << 2) | thirdHigh);
            // Masking the int-promoted byte with 63 keeps only its low six bits, so a negative
            // byte still gives an index from 0 to 63.
            encoded[pos + 3] = (byte) ALPHABET.charAt(third & 63);
            pos += 4;
        }
        if (remainder == 1) {
            byte last = pArray[length - 1];
            // For last = -1 (0xFF), last >> 2 is still -1, and XOR with 0xc0 leaves 0x3F once
            // cast, which is index 63; without the XOR the index would be -1 and charAt would
            // throw.
            byte lastHigh = (byte) ((last & Byte.MIN_VALUE) == 0 ? last >> 2 : (last >> 2) ^ 0xc0);
            byte lastLow = (byte) (last & 3);
            int tail = groups * 4;
            encoded[tail] = (byte) ALPHABET.charAt(lastHigh);
            // A single trailing byte yields two symbols, with its low two bits moved to the top of
            // the second index, followed by two '=' characters.
            encoded[tail + 1] = (byte) ALPHABET.charAt(lastLow << 4);
            encoded[tail + 2] = '=';
            encoded[tail + 3] = '=';
        } else if (remainder == 2) {
            byte first = pArray[length - 2];
            byte second = pArray[length - 1];
            byte firstHigh = (byte) ((first & Byte.MIN_VALUE) == 0 ? first >> 2 : (first >> 2) ^ 0xc0);
            byte secondHigh = (byte) ((second & Byte.MIN_VALUE) == 0 ? second >> 4 : (second >> 4) ^ 0xf0);
            byte firstLow = (byte) (first & 3);
            byte secondLow = (byte) (second & 0xf);
            int tail = groups * 4;
            // Two trailing bytes yield three symbols and one '='; the third symbol carries the
            // second byte's low four bits shifted up by two.
            encoded[tail] = (byte) ALPHABET.charAt(firstHigh);
            encoded[tail + 1] = (byte) ALPHABET.charAt(firstLow << 4 | secondHigh);
            encoded[tail + 2] = (byte) ALPHABET.charAt(secondLow << 2);
            encoded[tail + 3] = '=';
        }
        return encoded;
    }

    public static byte[] decode(byte[] pArray) {
        int i = 0;
        // Empty input returns an empty array before the length check, and any other length not
        // divisible by 4 is rejected.
        if (pArray.length == 0) {
            return new byte[0];
        }
        if (pArray.length % 4 != 0) {
            throw new IllegalArgumentException(StringFog.decode(new byte[]{}, new byte[]{}));
        }
        // The buffer allows three bytes per group, which is more than needed when padding appears,
        // so the result is trimmed at the end.
        byte[] buffer = new byte[(pArray.length / 4) * 3];
        int pos = 0;
        for (int group = 0; group < pArray.length / 4; group++) {
            int offset = group * 4;
            byte c0 = pArray[offset];
            byte c1 = pArray[offset + 1];
            byte c2 = pArray[offset + 2];
            byte c3 = pArray[offset + 3];
            // Padding is checked in every group, not only the last: '=' in the third position
            // yields one byte, and '=' only in the fourth yields two.
            if (c2 == '=' || c3 == '=') {
                if (c2 == '=') {
                    byte v0 = (byte) ALPHABET.indexOf(c0);
                    // The byte is the six bits of the first index plus the top two bits of the
                    // second; indices 63 and 48 give 252 | 3 = 255, stored as -1.
                    buffer[pos] = (byte) (((byte) ALPHABET.indexOf(c1)) >> 4 | v0 << 2);
                    pos++;
                } else if (c3 == '=') {
                    byte v0 = (byte) ALPHABET.indexOf(c0);
                    byte v1 = (byte) ALPHABET.indexOf(c1);
                    byte v2 = (byte) ALPHABET.indexOf(c2);
                    buffer[pos] = (byte) (v0 << 2 | v1 >> 4);
                    buffer[pos + 1] = (byte) ((v2 >> 2 & 0xf) | (v1 & 0xf) << 4);
                    pos += 2;
                }
            } else {
                byte v0 = (byte) ALPHABET.indexOf(c0);
                byte v1 = (byte) ALPHABET.indexOf(c1);
                byte v2 = (byte) ALPHABET.indexOf(c2);
                byte v3 = (byte) ALPHABET.indexOf(c3);
                buffer[pos] = (byte) (v0 << 2 | v1 >> 4);
                buffer[pos + 1] = (byte) ((v1 & 0xf) << 4 | (v2 >> 2 & 0xf));
                // The byte cast drops everything above bit 7, so only the low two bits of v2
                // survive, at the top of the third byte.
                buffer[pos + 2] = (byte) (v3 | v2 << 6);
                pos += 3;
            }
        }
        // Copies only the pos bytes that were written, dropping the slots reserved for padded
        // groups.
        byte[] decoded = new byte[pos];
        while (i < pos) {
            decoded[i] = buffer[i];
            i++;
        }
        return decoded;
    }
}
