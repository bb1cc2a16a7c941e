/*
 * Holds typed references to the views of the FAQ cell layout R.layout.custom_faq_cell, obtained
 * through inflate or through bind on an already built tree. bind looks up five child IDs in a
 * fixed order, stops at the first one not found and throws with its resource name. Every field of
 * a returned binding is therefore non-null.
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

public final class CustomFaqCellBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; it is kept apart from containerRelativeLayout,
   * which comes from its own ID lookup and is not assumed to be the root.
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

  private CustomFaqCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevronIcon,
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
  public static CustomFaqCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFaqCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the root only gets layout params; attaching is
    // done by the addView step when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_faq_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id first, so when a lookup returns null and the labeled block is left, id names
   * exactly that view; for example, a cell without descriptionTextView passes chevronIcon and
   * containerRelativeLayout, then breaks with id equal to R.id.descriptionTextView.
   */
  @NonNull
  public static CustomFaqCellBinding bind(@NonNull View rootView) {
    int id;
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

      return new CustomFaqCellBinding((RelativeLayout) rootView, chevronIcon,
          containerRelativeLayout, descriptionTextView, linearLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
