/*
 * Provides a component registrar in the ktx package that contributes nothing, because
 * getComponents returns an immutable empty list.
 */
package com.google.firebase.ml.modeldownloader.ktx;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class FirebaseMlModelDownloaderKtxRegistrar implements ComponentRegistrar {
    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
