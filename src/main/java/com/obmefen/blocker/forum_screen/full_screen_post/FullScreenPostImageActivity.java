/*
 * Full-screen viewer for a single post image. onCreate sets a dark status bar, inflates the
 * layout, reads the image address from the "postImage" extra of the launching intent, and has
 * Picasso load it into postImageView. The close button finishes the activity. onResume logs a
 * page-view analytics event, so every return to the foreground is counted again.
 */
package com.obmefen.blocker.forum_screen.full_screen_post;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.blocking.sites.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.obmefen.blocker.analytics.AnalyticsScreen;
import com.obmefen.blocker.analytics.AnalyticsUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import com.blocking.sites.databinding.ActivityFullScreenPostImageBinding;

public final class FullScreenPostImageActivity extends AppCompatActivity {
  /**
   * Read from the intent in onCreate; it is null if the launching intent has no "postImage" extra.
   */
  private String postImage;
  private ActivityFullScreenPostImageBinding binding;

  private final void changeStatusBarColor() {
    Window window = getWindow();
    // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS setStatusBarColor has no effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(ContextCompat.getColor(this, R.color.background_color_dark_synth));
    WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window,
        window.getDecorView());
    // False asks for light status bar icons, which stay readable on the dark color set just above.
    insetsController.setAppearanceLightStatusBars(false);
  }

  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    changeStatusBarColor();
    ActivityFullScreenPostImageBinding inflate = ActivityFullScreenPostImageBinding.inflate(
        getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    this.binding = inflate;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    setContentView(inflate.getRoot());
    this.postImage = getIntent().getStringExtra("postImage");
    // Picasso loads in the background and fills the view when the image arrives, so onCreate does
    // not wait for the download.
    RequestCreator load = Picasso.get().load(this.postImage);
    ActivityFullScreenPostImageBinding activityFullScreenPostImageBinding = this.binding;
    if (activityFullScreenPostImageBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      activityFullScreenPostImageBinding = null;
    }
    load.into(activityFullScreenPostImageBinding.postImageView);
    ActivityFullScreenPostImageBinding activityFullScreenPostImageBinding2 = this.binding;
    if (activityFullScreenPostImageBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      activityFullScreenPostImageBinding2 = null;
    }
    // Closing only finishes this activity and returns to the screen below it on the back stack.
    activityFullScreenPostImageBinding2.closeButton.setOnClickListener(v -> {
      this.finish();
    });
  }

  protected void onResume() {
    super.onResume();
    AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "FullScreenPostImageActivity_page_view");
  }
}
