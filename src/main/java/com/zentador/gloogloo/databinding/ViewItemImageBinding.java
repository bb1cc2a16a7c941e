/*
 * Wraps the view_item_image layout: a ConstraintLayout root holding an image view and a progress
 * bar, both required. inflate builds the tree and passes the root to bind. bind checks for both
 * children and returns the binding, or throws naming the first ID it could not find.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageItem;

  /**
   * Required like the image; a layout without this ID makes bind throw even if the image is
   * present.
   */
  @NonNull
  public final ProgressBar progressBar2;

  private ViewItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageItem,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the missing view; imageItem
    // is checked first and wins when both are absent.
    missingId: {
      id = R.id.imageItem;
      ImageView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a ConstraintLayout.
      return new ViewItemImageBinding((ConstraintLayout) rootView, imageItem, progressBar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
