/*
 * Gives typed access to the view_bar_rating layout: a FrameLayout root holding an
 * AppCompatRatingBar, two AppCompatButtons, a TextView and an ImageView found by ID. inflate
 * inflates the layout, optionally adds it to a parent and passes the root to bind. bind checks the
 * five IDs in order and throws a NullPointerException naming the first one missing, so only a
 * complete set reaches the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewBarRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRatingBar barRatingBar;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field of a returned
   * binding is null.
   */
  private ViewBarRatingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRatingBar barRatingBar, @NonNull AppCompatButton cancelButton,
      @NonNull TextView detailTextView, @NonNull ImageView iconImageView,
      @NonNull AppCompatButton okButton) {
    this.rootView = rootView;
    this.barRatingBar = barRatingBar;
    this.cancelButton = cancelButton;
    this.detailTextView = detailTextView;
    this.iconImageView = iconImageView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bar_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarRatingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      // barRatingBar is looked up first, so it is the one reported when several views are absent.
      id = R.id.barRatingBar;
      AppCompatRatingBar barRatingBar = rootView.findViewById(id);
      if (barRatingBar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      TextView detailTextView = rootView.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new ViewBarRatingBinding((FrameLayout) rootView, barRatingBar, cancelButton,
          detailTextView, iconImageView, okButton);
    }
    // id keeps the ID whose lookup failed, e.g. R.id.okButton when only the last lookup fails, and
    // getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
