/*
 * Gson TypeToken subclass capturing PostHogEvent as the type for conversion.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.posthog.PostHogEvent;

public final class PostHogEventTypeToken extends TypeToken<PostHogEvent> {
}
