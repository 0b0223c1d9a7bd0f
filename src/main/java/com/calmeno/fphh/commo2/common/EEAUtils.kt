/*
 * Sends DMA consent flags to Adjust based on the device's primary locale country. reportToAdjust
 * builds one sharing object, sets eea from the country list, draws ad_personalization and
 * ad_user_data from their rates, tracks the object and logs both inputs and results.
 */
package com.calmeno.fphh.commo2.common

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale
import java.util.Random

object EEAUtils {
    /**
     * Two-letter country codes, matched exactly against Locale.country.
     */
    private val eeaCountries: List<String> = listOf("AT","BE","BG","HR","CY","CZ","DK","EE","FI","FR","DE","GR","HU","IS","IE","IT","LV","LI","LT","LU","MT","NL","NO","PL","PT","RO","SK","SI","ES","SE")

    /**
     * Returns 1 when rate is 100 or the country is outside the list; otherwise draws 1 to 100 and
     * returns 0 when the draw exceeds rate, so rate 70 gives 0 for draws 71–100, about 30% of
     * calls.
     */
    private fun getAdPersonalizationValue(rate: Long): Int {
        val optOut = rate != 100L && isEEA() && Random().nextInt(100)+1>rate
        return if(optOut) 0 else 1
    }

    private fun isEEA(): Boolean {
        val locale = Utils.getApp().resources.configuration.locales[0]
        // A null locale gives a null country, which matches no entry, so the device counts as
        // outside the list.
        val country = locale?.country
        return eeaCountries.contains(country);
    }

    fun reportToAdjust(adPersonalizationRate: Long = 100, adUserDataRate: Long = 100) {
        val adjustThirdPartySharing = AdjustThirdPartySharing(null);
        val eea = if (isEEA()) "1" else "0"
        adjustThirdPartySharing.addGranularOption("google_dma", "eea", eea);

        val ad_personalization = getAdPersonalizationValue(adPersonalizationRate);
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", ad_personalization.toString());

        val ad_user_data = getAdPersonalizationValue(adUserDataRate);
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", ad_user_data.toString());
        Adjust.trackThirdPartySharing(adjustThirdPartySharing);

        val locale = Utils.getApp().resources.configuration.locales[0]
        val country = locale?.country

        LogUtils.dTag("EEAUtils", "AdjustObj, DMA在线参数: ad_personalization=${adPersonalizationRate} ad_user_data=${adUserDataRate}")
        LogUtils.dTag("EEAUtils", "AdjustObj, send DMA: country=${country} eea=$eea ad_personalization=$ad_personalization ad_user_data=$ad_user_data");
    }
}
