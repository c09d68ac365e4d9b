// Stand-in for Firebase ML Model Downloader (com.google.firebase:firebase-ml-modeldownloader),
// which no registry here serves. No model file ships with the app and none can be fetched, so
// every request fails with "no model".
package com.google.firebase.ml.modeldownloader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseModelDownloader {
    private static final FirebaseModelDownloader INSTANCE = new FirebaseModelDownloader();

    public static FirebaseModelDownloader getInstance() {
        return INSTANCE;
    }

    public Task<CustomModel> getModel(String modelName, DownloadType downloadType,
                                      CustomModelDownloadConditions conditions) {
        return Tasks.forException(new Exception("No model: " + modelName + " is not available"));
    }
}
