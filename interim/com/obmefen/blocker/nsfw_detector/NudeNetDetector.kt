// Interim (branch launch): the session figures of nsfw_detector.NudeNetDetector (missing from
// the tree) that BlockPAnalytics reads; no detector runs here, so no session mode is reported.
// The AI-blocking part's class replaces it at merge.
package com.obmefen.blocker.nsfw_detector

object NudeNetDetector {
    var sessionMode: String? = null
    var nnapiFailed: Boolean = false
    var soc: String = ""
    var sessionLoadMs: Long = 0
    var inferenceAvgMs: Double? = null
}
