/*
 * Turns byte arrays and a key into strings through one shared StringFogImpl; a and decode make the
 * same call.
 */
package com.syremex.sdk;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringFog {

    public static final StringFogImpl impl = new StringFogImpl();

    public static String a(byte[] data, byte[] key) {
        return impl.decrypt(data, key);
    }

    public static String decode(byte[] data, byte[] key) {
        return impl.decrypt(data, key);
    }
}
