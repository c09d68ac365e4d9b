// Stand-in for the image-slider library com.smarteist:autoimageslider (not served here): page
// transform names.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
