/*
 * Gives this class a PasswordProtectionUseCase taken from Koin's global container through
 * kotlin.Lazy, read by the companion's private getter. The lookup runs once, on the first getValue
 * call, and that instance is reused afterwards.
 */
package com.obmefen.blocker.dashboard.password_protection;

import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.koin.java.KoinJavaComponent;

public final class PasswordProtectionUtil {
    public static final Companion Companion = new Companion(null);
    /**
     * Created when the class loads, but Koin resolves the use case only on the first read.
     */
    private static final Lazy passwordProtectionUseCase$delegate = KoinJavaComponent.inject(PasswordProtectionUseCase.class);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private final PasswordProtectionUseCase getPasswordProtectionUseCase() {
            return (PasswordProtectionUseCase) PasswordProtectionUtil.passwordProtectionUseCase$delegate.getValue();
        }
    }
}
