/*
 * Posts a parameter map to a URL and returns the server's reply, wrapping both directions the same
 * way. The map becomes a JSON object whose text AesCipher encrypts with two fixed decoded byte
 * arguments; Base64Codec then encodes it, and it becomes the single field of an outer JSON body.
 * The reply is read whole and parsed as JSON, and one of its fields is decoded and decrypted in
 * reverse order. The reader and the connection are released on both the success path and the
 * failure path.
 */
package com.syremex.sdk;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EncryptedHttpClient {
    public static final String TOKEN_HEADER = StringFog.decode(new byte[]{}, new byte[]{});

    // Sends the parameters as encrypted, Base64-encoded JSON and decrypts the response the same way
    public static String postEncrypted(String url, Map map) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod(StringFog.decode(new byte[]{}, new byte[]{}));
            httpURLConnection.setDoOutput(true);
            JSONObject params = new JSONObject();
            // Keys must be Strings or the cast throws ClassCastException; values go in as given,
            // so JSONObject rules apply, and a null value leaves that key out.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                params.put((String) entry.getKey(), entry.getValue());
            }
            // params.toString().getBytes() uses the platform default charset, while the outer body
            // below is encoded as UTF-8.
            byte[] encrypted = AesCipher.encrypt(StringFog.decode(new byte[]{}, new byte[]{}).getBytes(), StringFog.decode(new byte[]{}, new byte[]{}).getBytes(), params.toString().getBytes());
            String encoded = new String(Base64Codec.encode(encrypted));
            byte[] bytes = new JSONObject().put(StringFog.decode(new byte[]{}, new byte[]{}), encoded).toString().getBytes(StandardCharsets.UTF_8);
            // The length header is the UTF-8 byte count of the outer body, which matches exactly
            // the bytes written below.
            httpURLConnection.setRequestProperty(StringFog.decode(new byte[]{}, new byte[]{}), String.valueOf(bytes.length));
            httpURLConnection.setRequestProperty(StringFog.decode(new byte[]{}, new byte[]{}), StringFog.decode(new byte[]{}, new byte[]{}));
            // Try-with-resources closes the output stream, ending the request body before the
            // response is read.
            try (DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream())) {
                dataOutputStream.write(bytes);
                dataOutputStream.flush();
            }
            bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            // readLine strips line terminators, so a reply spread over several lines is joined
            // into one string before JSON parsing.
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (Throwable th) {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
        // On the success path the reader is non-null here, because the read loop runs only after
        // it has been created.
        bufferedReader.close();
        httpURLConnection.disconnect();
        // An empty response body returns an empty string without attempting to decode or decrypt
        // anything.
        if (sb.length() == 0) {
            return "";
        }
        JSONObject response = new JSONObject(sb.toString());
        byte[] decoded = Base64Codec.decode(response.optString(StringFog.decode(new byte[]{}, new byte[]{})).getBytes());
        byte[] decrypted = AesCipher.decrypt(StringFog.decode(new byte[]{}, new byte[]{}).getBytes(), StringFog.decode(new byte[]{}, new byte[]{}).getBytes(), decoded);
        // The decrypted bytes are turned into text with the platform default charset.
        return new String(decrypted);
    }
}
