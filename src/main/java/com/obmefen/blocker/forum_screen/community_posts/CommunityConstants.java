/*
 * Exposes the strings "post" and "poll" as static constants; its companion object is empty and
 * holds no state.
 */
package com.obmefen.blocker.forum_screen.community_posts;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommunityConstants {
   public static final Companion Companion = new Companion(null);
   public static final String POST = "post";
   public static final String POLL = "poll";

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
