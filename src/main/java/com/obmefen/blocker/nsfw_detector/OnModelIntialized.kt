package com.obmefen.blocker.nsfw_detector

/** Tells the caller of MyNFSWDetector.initializeInterpreter how loading the model ended. */
interface OnModelIntialized {
    fun onModelIntializedFailed()
    fun onModelIntializedSuccess()
}
