// Stand-in for Firebase ML Model Downloader's CustomModelDownloadConditions (see
// FirebaseModelDownloader).
package com.google.firebase.ml.modeldownloader;

public class CustomModelDownloadConditions {

    public static class Builder {
        public CustomModelDownloadConditions build() {
            return new CustomModelDownloadConditions();
        }
    }
}
