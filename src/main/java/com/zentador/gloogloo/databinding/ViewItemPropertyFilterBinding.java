/*
 * Wraps the view_item_property_filter layout, shaped like the property item binding: a
 * LinearLayout root, a required image view and a required text view. inflate builds the tree and
 * passes the root to bind. bind finds the two children, sets the container field to the root
 * itself, and throws naming the first ID it cannot find.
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

public final class ViewItemPropertyFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barPropertyImageView;

  @NonNull
  public final TextView barPropertyTextView;

  /**
   * Holds the same object as rootView, so getRoot() and container are interchangeable.
   */
  @NonNull
  public final LinearLayout container;

  private ViewItemPropertyFilterBinding(@NonNull LinearLayout rootView,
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
  public static ViewItemPropertyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the XML root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPropertyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own view; the manual addView
    // below fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_item_property_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPropertyFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that was absent; the
    // image view is checked before the text view.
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

      // The cast of the root happens twice, once for the container and once here, and fails if the
      // root is not a LinearLayout.
      return new ViewItemPropertyFilterBinding((LinearLayout) rootView, barPropertyImageView,
          barPropertyTextView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
