package com.obmefen.blocker.model

/** One page of an image slider: the image's address. */
class SliderItem {
    var imageUrl: String? = null
}
