/*
 * Declares a final class whose only member is a shared, empty Companion instance, so it carries no
 * state or behaviour of its own.
 */
package com.obmefen.blocker.dashboard.vpn;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VPNUtils {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
