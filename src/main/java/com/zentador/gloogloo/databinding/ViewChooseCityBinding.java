/*
 * Gives typed access to the view_choose_city layout, a LinearLayout root with a ListView, a Button
 * and an EditText. inflate inflates the layout, optionally adds it to a parent and hands the root
 * to bind. bind finds the three views by ID and throws a NullPointerException naming the first one
 * missing before the private constructor is reached.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView citiesListView;

  @NonNull
  public final Button cityValidationButton;

  /**
   * Bound from R.id.search_input, so the ID name differs from this field's name, and a missing
   * view is reported as search_input.
   */
  @NonNull
  public final EditText searchInput;

  private ViewChooseCityBinding(@NonNull LinearLayout rootView, @NonNull ListView citiesListView,
      @NonNull Button cityValidationButton, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.citiesListView = citiesListView;
    this.cityValidationButton = cityValidationButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below; otherwise it only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseCityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.citiesListView;
      ListView citiesListView = rootView.findViewById(id);
      if (citiesListView == null) {
        break missingId;
      }

      id = R.id.cityValidationButton;
      Button cityValidationButton = rootView.findViewById(id);
      if (cityValidationButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ViewChooseCityBinding((LinearLayout) rootView, citiesListView,
          cityValidationButton, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
