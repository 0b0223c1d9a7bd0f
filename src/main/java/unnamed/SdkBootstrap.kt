/*
 * Reads the attribution key from remote config at the moment init runs, so it sees only values
 * activated by then.
 */
package unnamed

import android.app.Application
import com.calmeno.fphh.commo2.attribution.UserAttribution
import com.calmeno.fphh.commo2.common.EEAUtils
import com.calmeno.fphh.movie.ads.MyRemoteConfig

/**
 * Starts attribution (Adjust) with the key remote config holds (UserAttribution skips an empty key), then sends Adjust
 * the EEA consent report with its default rates.
 */
object SdkBootstrap {
    fun init(app: Application) {
        UserAttribution.init(app, MyRemoteConfig.getADJUST_ID())
        EEAUtils.reportToAdjust()
    }
}
