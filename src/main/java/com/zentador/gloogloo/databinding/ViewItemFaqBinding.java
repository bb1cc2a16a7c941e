/*
 * Wraps the view_item_faq layout so callers reach its five child views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each child by ID and throws on the first one it cannot find. Otherwise it
 * returns a binding that holds the root and the found children, and the root must be a
 * RelativeLayout for the cast in bind to succeed.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewItemFaqBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final RelativeLayout containerRelativeLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleTextView;

  private ViewItemFaqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevronIcon,
      @NonNull RelativeLayout containerRelativeLayout, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.containerRelativeLayout = containerRelativeLayout;
    this.descriptionTextView = descriptionTextView;
    this.linearLayout = linearLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are not applied, and the view
    // is not attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater can still build layout params for the root
    // from the parent, while attaching is left to the addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; with several absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.chevronIcon;
      ImageView chevronIcon = rootView.findViewById(id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.containerRelativeLayout;
      RelativeLayout containerRelativeLayout = rootView.findViewById(id);
      if (containerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewItemFaqBinding((RelativeLayout) rootView, chevronIcon, containerRelativeLayout,
          descriptionTextView, linearLayout, titleTextView);
    }
    // getResourceName yields the full package:type/entry form of the ID, which makes the thrown
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
