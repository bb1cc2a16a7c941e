/*
 * Gives typed access to six views of the fragment_search layout under a RelativeLayout root: two
 * RecyclerViews, a LinearLayout, a TextView, an EditText and a FrameLayout. The inflate overloads
 * build the tree and pass it to bind, which finds each view by id in declaration order and throws
 * at the first one missing. A returned binding therefore has every field set.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView barListRecyclerView;

  @NonNull
  public final RecyclerView barPropertiesRecycler;

  /**
   * Typed as a LinearLayout whatever its name. bind assigns the lookup result to this type, so a
   * view of another class under the nestedScroll id fails with ClassCastException instead of at
   * the null check.
   */
  @NonNull
  public final LinearLayout nestedScroll;

  @NonNull
  public final TextView noMoreDataTextView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout spinKitFrame;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView barListRecyclerView, @NonNull RecyclerView barPropertiesRecycler,
      @NonNull LinearLayout nestedScroll, @NonNull TextView noMoreDataTextView,
      @NonNull EditText searchInput, @NonNull FrameLayout spinKitFrame) {
    this.rootView = rootView;
    this.barListRecyclerView = barListRecyclerView;
    this.barPropertiesRecycler = barPropertiesRecycler;
    this.nestedScroll = nestedScroll;
    this.noMoreDataTextView = noMoreDataTextView;
    this.searchInput = searchInput;
    this.spinKitFrame = spinKitFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root, which addView then
    // attaches; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If noMoreDataTextView is missing, the first three lookups succeed, id holds
    // R.id.noMoreDataTextView when the break fires, and search_input and spin_kit_frame are never
    // checked.
    missingId: {
      id = R.id.barListRecyclerView;
      RecyclerView barListRecyclerView = rootView.findViewById(id);
      if (barListRecyclerView == null) {
        break missingId;
      }

      id = R.id.barPropertiesRecycler;
      RecyclerView barPropertiesRecycler = rootView.findViewById(id);
      if (barPropertiesRecycler == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      LinearLayout nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.noMoreDataTextView;
      TextView noMoreDataTextView = rootView.findViewById(id);
      if (noMoreDataTextView == null) {
        break missingId;
      }

      // search_input and spin_kit_frame are also used by FragmentGpsBinding. Each lookup searches
      // only this root's tree, so sharing ids across layouts does not mix their views.
      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      return new FragmentSearchBinding((RelativeLayout) rootView, barListRecyclerView,
          barPropertiesRecycler, nestedScroll, noMoreDataTextView, searchInput, spinKitFrame);
    }
    // The resource name of the failed id, such as package:id/noMoreDataTextView, ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
