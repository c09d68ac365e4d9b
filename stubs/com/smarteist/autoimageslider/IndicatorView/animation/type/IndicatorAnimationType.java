// Stand-in for the image-slider library com.smarteist:autoimageslider (not served here): indicator
// animation names.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
