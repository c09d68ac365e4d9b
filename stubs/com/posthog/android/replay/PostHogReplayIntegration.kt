// Stand-in for PostHog Android session replay (not served here): records nothing.
package com.posthog.android.replay

import com.posthog.PostHogIntegration

class PostHogSessionReplayConfig

class PostHogReplayIntegration : PostHogIntegration
