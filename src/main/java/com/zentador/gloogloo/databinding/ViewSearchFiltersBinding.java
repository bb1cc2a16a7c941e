/*
 * Wraps the search-filter panel, rooted in a LinearLayout, in one object holding typed references
 * to its buttons, text labels, reset icon, rate range slider and tag entry field. Callers either
 * inflate the layout or bind a view inflated elsewhere; both paths end in bind, which looks up
 * each child by id in a fixed order and stops at the first one missing with an exception naming
 * it. Because construction only happens after every lookup succeeds, each public field is
 * non-null, and being final, a binding stays tied to the views it was built from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.slider.RangeSlider;

import mabbas007.tagsedittext.TagsEditText;

public final class ViewSearchFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton annulerButton;

  @NonNull
  public final AppCompatButton applyFilterButton;

  @NonNull
  public final TextView chooseCityTextView;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final TextView menuFilterTextView;

  @NonNull
  public final RangeSlider rateRangeSlider;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final ImageView resetImageView;

  @NonNull
  public final TagsEditText tagsEditText;

  @NonNull
  public final TextView tagsTextView;

  /**
   * Private; bind is the only caller, so every argument reaching here has passed a null check.
   */
  private ViewSearchFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton annulerButton, @NonNull AppCompatButton applyFilterButton,
      @NonNull TextView chooseCityTextView, @NonNull TextView filterTextView,
      @NonNull TextView menuFilterTextView, @NonNull RangeSlider rateRangeSlider,
      @NonNull TextView rateTextView, @NonNull ImageView resetImageView,
      @NonNull TagsEditText tagsEditText, @NonNull TextView tagsTextView) {
    this.rootView = rootView;
    this.annulerButton = annulerButton;
    this.applyFilterButton = applyFilterButton;
    this.chooseCityTextView = chooseCityTextView;
    this.filterTextView = filterTextView;
    this.menuFilterTextView = menuFilterTextView;
    this.rateRangeSlider = rateRangeSlider;
    this.rateTextView = rateTextView;
    this.resetImageView = resetImageView;
    this.tagsEditText = tagsEditText;
    this.tagsTextView = tagsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached panel: no parent and no attachment, leaving the caller to
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, while attachment
    // is done by addView below; attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_search_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the missing view: with
      // annulerButton present but applyFilterButton absent, the block exits with id equal to
      // R.id.applyFilterButton.
      id = R.id.annulerButton;
      AppCompatButton annulerButton = rootView.findViewById(id);
      if (annulerButton == null) {
        break missingId;
      }

      id = R.id.applyFilterButton;
      AppCompatButton applyFilterButton = rootView.findViewById(id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.chooseCityTextView;
      TextView chooseCityTextView = rootView.findViewById(id);
      if (chooseCityTextView == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      TextView filterTextView = rootView.findViewById(id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.menuFilterTextView;
      TextView menuFilterTextView = rootView.findViewById(id);
      if (menuFilterTextView == null) {
        break missingId;
      }

      id = R.id.rateRangeSlider;
      RangeSlider rateRangeSlider = rootView.findViewById(id);
      if (rateRangeSlider == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      TextView rateTextView = rootView.findViewById(id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.resetImageView;
      ImageView resetImageView = rootView.findViewById(id);
      if (resetImageView == null) {
        break missingId;
      }

      id = R.id.tagsEditText;
      // The found view is cast to the variable's type on assignment, so a view of another class at
      // this id fails with ClassCastException instead of the missing-view exception.
      TagsEditText tagsEditText = rootView.findViewById(id);
      if (tagsEditText == null) {
        break missingId;
      }

      id = R.id.tagsTextView;
      TextView tagsTextView = rootView.findViewById(id);
      if (tagsTextView == null) {
        break missingId;
      }

      // The root must be the LinearLayout the layout declares; a different root type makes this
      // cast throw after all ten children were found.
      return new ViewSearchFiltersBinding((LinearLayout) rootView, annulerButton, applyFilterButton,
          chooseCityTextView, filterTextView, menuFilterTextView, rateRangeSlider, rateTextView,
          resetImageView, tagsEditText, tagsTextView);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // the id as written in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
