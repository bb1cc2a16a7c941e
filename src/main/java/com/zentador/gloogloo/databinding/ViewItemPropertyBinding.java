/*
 * Wraps the view_item_property layout: a LinearLayout root holding a required image view and a
 * required text view. inflate builds the tree and passes the root to bind. bind looks up the two
 * children and reuses the root as the container field instead of searching for it. It throws
 * naming the first absent ID.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewItemPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barPropertyImageView;

  @NonNull
  public final TextView barPropertyTextView;

  /**
   * Refers to the same object as getRoot(), so changes through either reference affect the one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  private ViewItemPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barPropertyImageView, @NonNull TextView barPropertyTextView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.barPropertyImageView = barPropertyImageView;
    this.barPropertyTextView = barPropertyTextView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without the layout params declared in the
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPropertyBinding bind(@NonNull View rootView) {
    int id;
    // Only the two children are looked up, so only their IDs can appear in the missing-view
    // message.
    missingId: {
      id = R.id.barPropertyImageView;
      ImageView barPropertyImageView = rootView.findViewById(id);
      if (barPropertyImageView == null) {
        break missingId;
      }

      id = R.id.barPropertyTextView;
      TextView barPropertyTextView = rootView.findViewById(id);
      if (barPropertyTextView == null) {
        break missingId;
      }

      // The root layout itself serves as the container view
      LinearLayout container = (LinearLayout) rootView;

      // The same cast appears twice, so a root that is not a LinearLayout throws
      // ClassCastException before construction.
      return new ViewItemPropertyBinding((LinearLayout) rootView, barPropertyImageView,
          barPropertyTextView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
