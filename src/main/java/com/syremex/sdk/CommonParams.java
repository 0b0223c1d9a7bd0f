/*
 * Builds the map of device, app, locale and network fields that goes with requests, combining
 * caller-set identifiers with values read from the Android build, the default Locale and utility
 * libraries. appId and channelId are static, so a value set through INSTANCE is seen by every
 * later getCommonParams call. Until they are set, both are null and enter the map as null values.
 * Each call builds a new HashMap and reads every value again, including the advertising identifier
 * and the network type.
 */
package com.syremex.sdk;

import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AesUtils;

public final class CommonParams {
    public static String appId;
    public static String channelId;
    public static final String SDK_NAME = StringFog.decode(new byte[]{}, new byte[]{});
    public static final String SDK_VERSION = StringFog.decode(new byte[]{}, new byte[]{});
    public static final CommonParams INSTANCE = new CommonParams();

    /**
     * Writes the static field rather than per-instance state, so the change reaches every caller
     * of getCommonParams.
     */
    public final void setAppId(String appId) {
        CommonParams.appId = appId;
    }

    public final void setChannelId(String channelId) {
        CommonParams.channelId = channelId;
    }

    public final HashMap getCommonParams() {
        int networkCode;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == null) {
            // When the library reports no type, a live connection is coded 3 and no connection 0,
            // the same fallback the default branch uses.
            networkCode = NetworkUtils.isConnected() ? 3 : 0;
        } else {
            // Codes: 0 for none, 1 for ethernet, 2 for Wi-Fi, 4 for 2G, 5 for 3G, and 6 for both
            // 4G and 5G; 3 means connected with a type not listed here.
            switch (networkType) {
                case NETWORK_NO:
                    networkCode = 0;
                    break;
                case NETWORK_ETHERNET:
                    networkCode = 1;
                    break;
                case NETWORK_WIFI:
                    networkCode = 2;
                    break;
                case NETWORK_2G:
                    networkCode = 4;
                    break;
                case NETWORK_3G:
                    networkCode = 5;
                    break;
                case NETWORK_4G:
                case NETWORK_5G:
                    networkCode = 6;
                    break;
                default:
                    networkCode = NetworkUtils.isConnected() ? 3 : 0;
                    break;
            }
        }
        // The package name is sent twice, once as it is and once passed through AesUtils.digest
        // with a fixed decoded second argument. The literal values 4, 0, 1 and 1 are sent
        // unchanged on every call.
        return MapsKt.hashMapOf(new Pair(StringFog.decode(new byte[]{}, new byte[]{}), appId), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), AdvertisingIdProvider.resolve(com.blankj.utilcode.util.Utils.getApp()).getAdvertisingId()), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), channelId), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), StringFog.decode(new byte[]{}, new byte[]{})), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), AesUtils.digest(com.blankj.utilcode.util.AppUtils.getAppPackageName(), StringFog.decode(new byte[]{}, new byte[]{}))), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), com.blankj.utilcode.util.AppUtils.getAppName()), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), com.blankj.utilcode.util.AppUtils.getAppPackageName()), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), 4), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), Integer.valueOf(networkCode)), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), 0), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage()), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getISO3Country()), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), Build.BRAND), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), Build.MODEL), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), 1), new Pair(StringFog.decode(new byte[]{}, new byte[]{}), 1));
    }
}
