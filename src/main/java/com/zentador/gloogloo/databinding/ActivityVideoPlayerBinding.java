/*
 * Holds typed references to the views of the video player layout, built by inflate from
 * R.layout.activity_video_player or by bind on an existing tree. bind checks three child IDs in
 * order and throws on the first one missing. The container field needs no lookup because it is the
 * root itself.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.zentador.gloogloo.utils.mediaPlayer.ResizeSurfaceView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for an ID.
   */
  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * Declared with the app's ResizeSurfaceView type, so the layout must use that class for
   * R.id.videoSurface or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ResizeSurfaceView videoSurface;

  @NonNull
  public final FrameLayout videoSurfaceContainer;

  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loading, @NonNull RelativeLayout videoContainer,
      @NonNull ResizeSurfaceView videoSurface, @NonNull FrameLayout videoSurfaceContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.videoContainer = videoContainer;
    this.videoSurface = videoSurface;
    this.videoSurfaceContainer = videoSurfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching, when asked for, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Taken from the root directly, with no null check and no change to id, so a missing ID can
      // never be reported for this field.
      RelativeLayout videoContainer = (RelativeLayout) rootView;

      id = R.id.videoSurface;
      ResizeSurfaceView videoSurface = rootView.findViewById(id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.videoSurfaceContainer;
      FrameLayout videoSurfaceContainer = rootView.findViewById(id);
      if (videoSurfaceContainer == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, loading, videoContainer,
          videoSurface, videoSurfaceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
