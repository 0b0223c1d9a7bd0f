/*
 * Holds one set of ad settings: app ids and keys for each network prefix, lists of unit ids
 * grouped by ad format, an ad expiry value and a logging flag; the file only carries these values
 * and does not read or check them.
 */
package unnamed

/**
 * Only ad_expire_in_sec and log_enable lack defaults, so every construction must pass them, while
 * any other omitted field becomes an empty string or a new empty list; the mtg_ lists hold AdUnit
 * objects, unlike the plain string lists elsewhere.
 */
data class HeadBiddingConfig(
    val intro: String = "",

    val max_app_key: String = "",
    val max_interstitial_units: List<String> = ArrayList(),
    val max_splash_units: List<String> = ArrayList(),
    val max_rewarded_units: List<String> = ArrayList(),
    val max_mrec_units: List<String> = ArrayList(),
    val max_banner_units: List<String> = ArrayList(),
    val max_native_units: List<String> = ArrayList(),

    val bigo_app_id: String = "",
    val bigo_interstitial_units: List<String> = ArrayList(),
    val bigo_splash_units: List<String> = ArrayList(),
    val bigo_rewarded_units: List<String> = ArrayList(),

    val mtg_app_id: String = "",
    val mtg_app_key: String = "",
    val mtg_interstitial_units: List<AdUnit> = ArrayList(),
    val mtg_splash_units: List<AdUnit> = ArrayList(),
    val mtg_rewarded_units: List<AdUnit> = ArrayList(),

    val topon_app_id: String = "",
    val topon_app_key: String = "",
    val topon_interstitial_units: List<String> = ArrayList(),
    val topon_splash_units: List<String> = ArrayList(),
    val topon_rewarded_units: List<String> = ArrayList(),

    val vacat_app_id: String = "",

    val ad_expire_in_sec: Int,
    val log_enable: Boolean,
)
