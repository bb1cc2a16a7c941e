/*
 * Wraps the view_item_favorite_bar_horizontal layout, whose root is a FrameLayout holding seven
 * required children: three text views for name, city and location, a shapeable image, a favourite
 * icon, a shimmer container and a count label. inflate builds the tree from the layout resource
 * and hands the root to bind. bind looks up the children in a fixed order and returns a binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * absent ID.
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
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewItemFavoriteBarHorizontalBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so callers can use FrameLayout methods on it without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView barCityTextView;

  @NonNull
  public final ShapeableImageView barImage;

  @NonNull
  public final ImageView barIsFavoriteImageView;

  @NonNull
  public final TextView barLocationTextView;

  @NonNull
  public final TextView barNameTextView;

  /**
   * Typed as ShimmerFrameLayout, so callers can drive its shimmer effect directly, for example
   * starting or stopping it around image loading.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView txtFavoriteCount;

  private ViewItemFavoriteBarHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull TextView barCityTextView, @NonNull ShapeableImageView barImage,
      @NonNull ImageView barIsFavoriteImageView, @NonNull TextView barLocationTextView,
      @NonNull TextView barNameTextView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView txtFavoriteCount) {
    this.rootView = rootView;
    this.barCityTextView = barCityTextView;
    this.barImage = barImage;
    this.barIsFavoriteImageView = barIsFavoriteImageView;
    this.barLocationTextView = barLocationTextView;
    this.barNameTextView = barNameTextView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.txtFavoriteCount = txtFavoriteCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFavoriteBarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach; the XML root's
    // layout params are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFavoriteBarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens separately below,
    // so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_item_favorite_bar_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFavoriteBarHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed, avoiding a separate flag or nested ifs.
    missingId: {
      id = R.id.barCityTextView;
      TextView barCityTextView = rootView.findViewById(id);
      if (barCityTextView == null) {
        break missingId;
      }

      id = R.id.barImage;
      ShapeableImageView barImage = rootView.findViewById(id);
      if (barImage == null) {
        break missingId;
      }

      id = R.id.barIsFavoriteImageView;
      ImageView barIsFavoriteImageView = rootView.findViewById(id);
      if (barIsFavoriteImageView == null) {
        break missingId;
      }

      id = R.id.barLocationTextView;
      TextView barLocationTextView = rootView.findViewById(id);
      if (barLocationTextView == null) {
        break missingId;
      }

      id = R.id.barNameTextView;
      TextView barNameTextView = rootView.findViewById(id);
      if (barNameTextView == null) {
        break missingId;
      }

      // The field names differ from the resource IDs. A missing view is reported as, for example,
      // "Missing required view with ID: com.zentador.gloogloo:id/shimmer_view_container".
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.txt_favorite_count;
      TextView txtFavoriteCount = rootView.findViewById(id);
      if (txtFavoriteCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the view passed to bind is not a FrameLayout.
      return new ViewItemFavoriteBarHorizontalBinding((FrameLayout) rootView, barCityTextView,
          barImage, barIsFavoriteImageView, barLocationTextView, barNameTextView,
          shimmerViewContainer, txtFavoriteCount);
    }
    // Resolves the numeric ID held in id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
