/*
 * Holds typed references to the views of the camera dialog layout,
 * R.layout.fragment_camera_dialog, which has a RelativeLayout root. Callers create it through
 * inflate or through bind. bind checks five child IDs in a fixed order and throws on the first
 * missing one. The constructor is private, so every instance has passed those checks.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class FragmentCameraDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cameraRelativeLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout galleryRelativeLayout;

  @NonNull
  public final TextView galleryTextView;

  @NonNull
  public final TextView takePhotoTextView;

  /**
   * Only stores the references; all checking happens in bind before this is called.
   */
  private FragmentCameraDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cameraRelativeLayout, @NonNull ImageView closeButton,
      @NonNull RelativeLayout galleryRelativeLayout, @NonNull TextView galleryTextView,
      @NonNull TextView takePhotoTextView) {
    this.rootView = rootView;
    this.cameraRelativeLayout = cameraRelativeLayout;
    this.closeButton = closeButton;
    this.galleryRelativeLayout = galleryRelativeLayout;
    this.galleryTextView = galleryTextView;
    this.takePhotoTextView = takePhotoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent shapes layout params but the root is not yet
    // added; a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break in this block skips the return and lands on the error lines after it, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.cameraRelativeLayout;
      RelativeLayout cameraRelativeLayout = rootView.findViewById(id);
      if (cameraRelativeLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.galleryRelativeLayout;
      RelativeLayout galleryRelativeLayout = rootView.findViewById(id);
      if (galleryRelativeLayout == null) {
        break missingId;
      }

      id = R.id.galleryTextView;
      TextView galleryTextView = rootView.findViewById(id);
      if (galleryTextView == null) {
        break missingId;
      }

      id = R.id.takePhotoTextView;
      TextView takePhotoTextView = rootView.findViewById(id);
      if (takePhotoTextView == null) {
        break missingId;
      }

      return new FragmentCameraDialogBinding((RelativeLayout) rootView, cameraRelativeLayout,
          closeButton, galleryRelativeLayout, galleryTextView, takePhotoTextView);
    }
    // For example, a layout missing galleryTextView passes three lookups and breaks on the fourth,
    // and the message ends with the app package followed by :id/galleryTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
