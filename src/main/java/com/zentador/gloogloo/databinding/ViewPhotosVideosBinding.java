/*
 * Binds the photo-grid card layout into typed view references, so callers reach its four image
 * slots, the overflow frame with its count text and the overlay frame without repeated lookups.
 * Both inflate overloads end in bind, which resolves every child by id and either returns a fully
 * populated instance or throws. A binding therefore never holds a null field, and the card root is
 * kept private and handed out through getRoot for adding to a hierarchy.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewPhotosVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout moreImageFrame;

  @NonNull
  public final TextView moreImagesTextView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView photo1ImageView;

  @NonNull
  public final ImageView photo2ImageView;

  @NonNull
  public final ImageView photo3ImageView;

  @NonNull
  public final ImageView photo4ImageView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ViewPhotosVideosBinding(@NonNull CardView rootView, @NonNull FrameLayout moreImageFrame,
      @NonNull TextView moreImagesTextView, @NonNull FrameLayout overlayFrame,
      @NonNull ImageView photo1ImageView, @NonNull ImageView photo2ImageView,
      @NonNull ImageView photo3ImageView, @NonNull ImageView photo4ImageView) {
    this.rootView = rootView;
    this.moreImageFrame = moreImageFrame;
    this.moreImagesTextView = moreImagesTextView;
    this.overlayFrame = overlayFrame;
    this.photo1ImageView = photo1ImageView;
    this.photo2ImageView = photo2ImageView;
    this.photo3ImageView = photo3ImageView;
    this.photo4ImageView = photo4ImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotosVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotosVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment
    // happens explicitly below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_photos_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotosVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id variable is set before each lookup so that, after a break, it still holds the id of
      // the first view not found.
      id = R.id.moreImageFrame;
      FrameLayout moreImageFrame = rootView.findViewById(id);
      if (moreImageFrame == null) {
        break missingId;
      }

      id = R.id.moreImagesTextView;
      TextView moreImagesTextView = rootView.findViewById(id);
      if (moreImagesTextView == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.photo1ImageView;
      ImageView photo1ImageView = rootView.findViewById(id);
      if (photo1ImageView == null) {
        break missingId;
      }

      id = R.id.photo2ImageView;
      ImageView photo2ImageView = rootView.findViewById(id);
      if (photo2ImageView == null) {
        break missingId;
      }

      id = R.id.photo3ImageView;
      ImageView photo3ImageView = rootView.findViewById(id);
      if (photo3ImageView == null) {
        break missingId;
      }

      id = R.id.photo4ImageView;
      ImageView photo4ImageView = rootView.findViewById(id);
      if (photo4ImageView == null) {
        break missingId;
      }

      // The cast expects the supplied root to be a CardView, matching the layout's root; any other
      // root type fails here with a ClassCastException even though every child was found.
      return new ViewPhotosVideosBinding((CardView) rootView, moreImageFrame, moreImagesTextView,
          overlayFrame, photo1ImageView, photo2ImageView, photo3ImageView, photo4ImageView);
    }
    // Example: if photo1ImageView and photo2ImageView are found but photo3ImageView is absent, id
    // equals R.id.photo3ImageView and the message ends with that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
