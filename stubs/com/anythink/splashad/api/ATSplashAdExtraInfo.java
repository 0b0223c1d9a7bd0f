// Stand-in for TopOn's ATSplashAdExtraInfo (com.anythink.splashad.api, SDK not served): how the splash was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}
