// Stand-in for Bigo Ads' AdError (sg.bigo.ads.api, SDK not served): a code and a message.
package sg.bigo.ads.api;

public class AdError {
    public static final int ERROR_CODE_NO_FILL = 1001;
    public static final int ERROR_CODE_AD_EXPIRED = 1002;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
