/*
 * Wraps the view_item_latest_bar_item layout, whose RelativeLayout root holds seven required
 * children: name, city and location text views, a shapeable image, a favourite icon, a shimmer
 * container and a count label. inflate builds the tree and passes the root to bind. bind returns a
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first ID it could not find.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewItemLatestBarItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as RelativeLayout; the field names of the children match those
   * of the horizontal favourite-bar binding, though the root types differ.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Typed as ShimmerFrameLayout so callers can control its shimmer animation without casting.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView txtFavoriteCount;

  private ViewItemLatestBarItemBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLatestBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLatestBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater; the parent only shapes the root's layout params,
    // and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_latest_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLatestBarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so breaking out leaves id pointing at the first
    // absent view in this order.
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

      // The resource ID uses underscores while the field is camel case, so error messages for this
      // view and txt_favorite_count show the underscored names.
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

      // Reached only after all seven lookups succeed; the cast fails if the view passed in is not
      // a RelativeLayout.
      return new ViewItemLatestBarItemBinding((RelativeLayout) rootView, barCityTextView, barImage,
          barIsFavoriteImageView, barLocationTextView, barNameTextView, shimmerViewContainer,
          txtFavoriteCount);
    }
    // Turns the failing numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
