/*
 * Gives typed access to the view_bar_ping layout, rooted at a RelativeLayout with five TextViews,
 * an ImageView, a ProgressBar and a LinearLayout. inflate inflates the layout, optionally adds it
 * to a parent and hands the root to bind. bind finds eight views by ID and uses the root itself as
 * the parent field. The first ID not found stops binding with a NullPointerException that names
 * it; otherwise all nine fields are set through the private constructor.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewBarPingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barCityTextView;

  @NonNull
  public final ImageView barImage;

  @NonNull
  public final TextView barLocationTextView;

  @NonNull
  public final TextView barNameTextView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView numRatesTextView;

  /**
   * Not a separate child: bind assigns the root RelativeLayout here, so parent and getRoot()
   * return the same object. It is unrelated to the parent argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout showBarLinearLayout;

  @NonNull
  public final TextView showBarTextView;

  private ViewBarPingBinding(@NonNull RelativeLayout rootView, @NonNull TextView barCityTextView,
      @NonNull ImageView barImage, @NonNull TextView barLocationTextView,
      @NonNull TextView barNameTextView, @NonNull ProgressBar loading,
      @NonNull TextView numRatesTextView, @NonNull RelativeLayout parent,
      @NonNull LinearLayout showBarLinearLayout, @NonNull TextView showBarTextView) {
    this.rootView = rootView;
    this.barCityTextView = barCityTextView;
    this.barImage = barImage;
    this.barLocationTextView = barLocationTextView;
    this.barNameTextView = barNameTextView;
    this.loading = loading;
    this.numRatesTextView = numRatesTextView;
    this.parent = parent;
    this.showBarLinearLayout = showBarLinearLayout;
    this.showBarTextView = showBarTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that container
    // without attaching it; attaching is left to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bar_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from barCityTextView to showBarTextView, so only the first missing
   * ID in that order is reported.
   */
  @NonNull
  public static ViewBarPingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.barCityTextView;
      TextView barCityTextView = rootView.findViewById(id);
      if (barCityTextView == null) {
        break missingId;
      }

      id = R.id.barImage;
      ImageView barImage = rootView.findViewById(id);
      if (barImage == null) {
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

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.numRatesTextView;
      TextView numRatesTextView = rootView.findViewById(id);
      if (numRatesTextView == null) {
        break missingId;
      }

      // No findViewById and no null check here: the root is cast directly, so id is not updated at
      // this step, and a root that is not a RelativeLayout throws ClassCastException before the
      // last two lookups run.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.showBarLinearLayout;
      LinearLayout showBarLinearLayout = rootView.findViewById(id);
      if (showBarLinearLayout == null) {
        break missingId;
      }

      id = R.id.showBarTextView;
      TextView showBarTextView = rootView.findViewById(id);
      if (showBarTextView == null) {
        break missingId;
      }

      return new ViewBarPingBinding((RelativeLayout) rootView, barCityTextView, barImage,
          barLocationTextView, barNameTextView, loading, numRatesTextView, parent,
          showBarLinearLayout, showBarTextView);
    }
    // For example, if showBarTextView is absent, id was last set to R.id.showBarTextView, so the
    // message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
