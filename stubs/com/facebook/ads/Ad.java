// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves: only
// the members the block screens call. No ad is ever served: every load ends in onError(NO_FILL).
package com.facebook.ads;

public interface Ad {
    void destroy();
}
