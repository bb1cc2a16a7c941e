/*
 * Gives typed access to the views of the media controller layout: a RelativeLayout root and twelve
 * named child views, among them buttons, a seek bar, time labels, a progress bar and a title. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child once
 * by id and hands them to the private constructor, so an instance exists only when every lookup
 * succeeded. After that, the binding keeps nothing but these final references.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class MediaControllerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bottomFullscreen;

  @NonNull
  public final ImageButton bottomPause;

  @NonNull
  public final SeekBar bottomSeekbar;

  @NonNull
  public final TextView bottomTime;

  @NonNull
  public final TextView bottomTimeCurrent;

  @NonNull
  public final ImageView imageCenterBg;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar progressCenter;

  @NonNull
  public final ImageButton topBack;

  @NonNull
  public final TextView topTitle;

  private MediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bottomFullscreen, @NonNull ImageButton bottomPause,
      @NonNull SeekBar bottomSeekbar, @NonNull TextView bottomTime,
      @NonNull TextView bottomTimeCurrent, @NonNull ImageView imageCenterBg,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutCenter,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar progressCenter,
      @NonNull ImageButton topBack, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.bottomFullscreen = bottomFullscreen;
    this.bottomPause = bottomPause;
    this.bottomSeekbar = bottomSeekbar;
    this.bottomTime = bottomTime;
    this.bottomTimeCurrent = bottomTimeCurrent;
    this.imageCenterBg = imageCenterBg;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutTop = layoutTop;
    this.progressCenter = progressCenter;
    this.topBack = topBack;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout params from,
   * and the view stays detached.
   */
  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is always done
    // by hand below, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaControllerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, after a break, it still holds the view that
      // was not found. When several are missing, the one reported is the first in this order.
      id = R.id.bottom_fullscreen;
      ImageButton bottomFullscreen = rootView.findViewById(id);
      if (bottomFullscreen == null) {
        break missingId;
      }

      id = R.id.bottom_pause;
      ImageButton bottomPause = rootView.findViewById(id);
      if (bottomPause == null) {
        break missingId;
      }

      id = R.id.bottom_seekbar;
      SeekBar bottomSeekbar = rootView.findViewById(id);
      if (bottomSeekbar == null) {
        break missingId;
      }

      id = R.id.bottom_time;
      TextView bottomTime = rootView.findViewById(id);
      if (bottomTime == null) {
        break missingId;
      }

      id = R.id.bottom_time_current;
      TextView bottomTimeCurrent = rootView.findViewById(id);
      if (bottomTimeCurrent == null) {
        break missingId;
      }

      id = R.id.image_center_bg;
      ImageView imageCenterBg = rootView.findViewById(id);
      if (imageCenterBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_center;
      FrameLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progress_center;
      ProgressBar progressCenter = rootView.findViewById(id);
      if (progressCenter == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageButton topBack = rootView.findViewById(id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the given view is
      // not a RelativeLayout.
      return new MediaControllerBinding((RelativeLayout) rootView, bottomFullscreen, bottomPause,
          bottomSeekbar, bottomTime, bottomTimeCurrent, imageCenterBg, layoutBottom, layoutCenter,
          layoutTop, progressCenter, topBack, topTitle);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
