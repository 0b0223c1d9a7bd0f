// Writes the file the Firebase Remote Config stand-in reads (system property remoteconfig.file) from a plain JSON
// object of names and values: each name and each value (objects and arrays as JSON text, the rest as text) is encrypted
// with the app's own FBVal code, as FBVal reads them. Run after a build, from the project directory:
//   java -cp "target/classes:$(cat target/cp.txt)" buildtools/RemoteConfigFile.java config/remote-config.plain.json config/remote-config.json
// (target/cp.txt: mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt)
import com.calmeno.fphh.commo2.firebase.FBVal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import unnamed.AesUtils;

public class RemoteConfigFile {
    /** The package whose name seeds FBVal's key. */
    static final String PACKAGE = "com.calmeno.fphh";

    public static void main(String[] args) throws Exception {
        JsonObject plain = new Gson().fromJson(Files.readString(Paths.get(args[0])), JsonObject.class);
        String key = AesUtils.encryptMD5ToString(PACKAGE).toUpperCase(Locale.getDefault());
        Map<String, String> out = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : plain.entrySet()) {
            JsonElement v = e.getValue();
            String text = v.isJsonPrimitive() ? v.getAsString() : v.toString();
            out.put("ccb" + FBVal.RCEncryptUtil.INSTANCE.encrypt(key, e.getKey()), "ccb" + FBVal.RCEncryptUtil.INSTANCE.encrypt(key, text));
        }
        Files.write(Paths.get(args[1]), new GsonBuilder().setPrettyPrinting().create().toJson(out).getBytes(StandardCharsets.UTF_8));
    }
}
