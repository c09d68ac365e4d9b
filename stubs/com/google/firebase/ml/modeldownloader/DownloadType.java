// Stand-in for Firebase ML Model Downloader's DownloadType (see FirebaseModelDownloader).
package com.google.firebase.ml.modeldownloader;

public enum DownloadType {
    LOCAL_MODEL,
    LOCAL_MODEL_UPDATE_IN_BACKGROUND,
    LATEST_MODEL
}
