/*
 * Registers one library-version component with Firebase platform info, reporting the library name
 * firebase-ml-modeldownloader-ktx at version 25.0.1.
 */
package com.google.firebase.ml.modeldownloader.ktx;

import androidx.annotation.Keep;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.Collections;
import java.util.List;

@Keep
public final class FirebaseMlModeldownloaderLegacyRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(LibraryVersionComponent.create("firebase-ml-modeldownloader-ktx", "25.0.1"));
    }
}
