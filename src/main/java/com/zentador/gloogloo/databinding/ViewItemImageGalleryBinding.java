/*
 * Wraps the view_item_image_gallery layout: a ConstraintLayout root with a PhotoView, a floating
 * action button and a progress bar, all three required. inflate builds the tree from the layout
 * resource and hands the root to bind. bind looks each child up in declaration order and returns a
 * binding holding them. If any is absent, it throws a NullPointerException carrying that view's
 * resource name.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewItemImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PhotoView rather than ImageView, so callers can use its zoom and pan methods
   * directly.
   */
  @NonNull
  public final PhotoView imageGalleryItem;

  @NonNull
  public final FloatingActionButton playVideoFab;

  @NonNull
  public final ProgressBar progressBar;

  private ViewItemImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imageGalleryItem, @NonNull FloatingActionButton playVideoFab,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageGalleryItem = imageGalleryItem;
    this.playVideoFab = playVideoFab;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root's layout params are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, then attaches
    // it manually; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_item_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that lookup's ID; the order
    // imageGalleryItem, playVideoFab, progressBar decides which one the error names.
    missingId: {
      id = R.id.imageGalleryItem;
      PhotoView imageGalleryItem = rootView.findViewById(id);
      if (imageGalleryItem == null) {
        break missingId;
      }

      id = R.id.playVideoFab;
      FloatingActionButton playVideoFab = rootView.findViewById(id);
      if (playVideoFab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // All three children were found at this point; the cast fails with ClassCastException if the
      // view is not a ConstraintLayout.
      return new ViewItemImageGalleryBinding((ConstraintLayout) rootView, imageGalleryItem,
          playVideoFab, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
