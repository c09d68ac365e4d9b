// Stand-in for PostHog Android (com.posthog:posthog-android, not served here); see PostHog.kt.
package com.posthog.android

import android.content.Context
import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.android.replay.PostHogReplayIntegration
import com.posthog.android.replay.PostHogSessionReplayConfig

class PostHogAndroidConfig(apiKey: String, host: String = "https://us.i.posthog.com") : PostHogConfig(apiKey, host) {
    var sessionReplay: Boolean = false
    var sessionReplayConfig: PostHogSessionReplayConfig = PostHogSessionReplayConfig()
    var captureApplicationLifecycleEvents: Boolean = true
}

class PostHogAndroid {
    companion object {
        /** Sets the SDK up; session replay, when asked for, is installed as an integration. */
        @JvmStatic
        fun setup(context: Context, config: PostHogAndroidConfig) {
            if (config.sessionReplay) config.integrations += PostHogReplayIntegration()
            PostHog.setup(config)
        }
    }
}
