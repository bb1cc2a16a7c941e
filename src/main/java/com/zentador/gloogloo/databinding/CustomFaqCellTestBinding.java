/*
 * Holds typed references to the views of R.layout.custom_faq_cell_test, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up four child IDs in
 * order, one of them an ExpandableLayout from the net.cachapa expandablelayout library, and throws
 * on the first missing one.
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

import net.cachapa.expandablelayout.ExpandableLayout;

public final class CustomFaqCellTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownIcon;

  /**
   * Typed as the library's ExpandableLayout, so the layout must declare that class under
   * R.id.expandable_layout; another view class there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final TextView title;

  private CustomFaqCellTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownIcon, @NonNull ExpandableLayout expandableLayout,
      @NonNull TextView faqTextView, @NonNull TextView title) {
    this.rootView = rootView;
    this.dropDownIcon = dropDownIcon;
    this.expandableLayout = expandableLayout;
    this.faqTextView = faqTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFaqCellTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFaqCellTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_faq_cell_test, parent, false);
    // Requires a non-null parent when attachToParent is true, because the root is added with a
    // direct addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFaqCellTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drop_down_icon;
      ImageView dropDownIcon = rootView.findViewById(id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.faqTextView;
      TextView faqTextView = rootView.findViewById(id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view; the cast requires the layout's top
      // element to be a LinearLayout.
      return new CustomFaqCellTestBinding((LinearLayout) rootView, dropDownIcon, expandableLayout,
          faqTextView, title);
    }
    // Converts the failing ID to its resource name, for example the app package followed by
    // :id/faqTextView when only the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
