/*
 * Gives typed access to seven views of the fragment_home layout under a FrameLayout root: two
 * RecyclerViews, two TextViews, a ProgressBar, a NestedScrollView and a FrameLayout. The inflate
 * overloads build the tree and pass it to bind, which finds each view by id in a fixed order and
 * throws at the first one missing. A caller therefore gets either every field non-null or no
 * binding at all. The fields are final, so the binding always refers to the views found when bind
 * ran.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView etablissmentFavorisTextView;

  @NonNull
  public final RecyclerView favoriteBarsRecyclerView;

  @NonNull
  public final RecyclerView latestBarsRecyclerView;

  @NonNull
  public final TextView latestBarsTextView;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout spinKitFrame;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView etablissmentFavorisTextView,
      @NonNull RecyclerView favoriteBarsRecyclerView,
      @NonNull RecyclerView latestBarsRecyclerView, @NonNull TextView latestBarsTextView,
      @NonNull ProgressBar loadMoreProgress, @NonNull NestedScrollView nestedScroll,
      @NonNull FrameLayout spinKitFrame) {
    this.rootView = rootView;
    this.etablissmentFavorisTextView = etablissmentFavorisTextView;
    this.favoriteBarsRecyclerView = favoriteBarsRecyclerView;
    this.latestBarsRecyclerView = latestBarsRecyclerView;
    this.latestBarsTextView = latestBarsTextView;
    this.loadMoreProgress = loadMoreProgress;
    this.nestedScroll = nestedScroll;
    this.spinKitFrame = spinKitFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; parent, if given, only supplies
    // layout params until addView attaches the tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // findViewById searches the root and its descendants, so the views may sit at any depth. If
    // loadMoreProgress is missing, the first four lookups succeed, id is set to
    // R.id.loadMoreProgress, the break skips the return and the exception names loadMoreProgress;
    // nestedScroll and spin_kit_frame are not checked.
    missingId: {
      id = R.id.etablissmentFavorisTextView;
      TextView etablissmentFavorisTextView = rootView.findViewById(id);
      if (etablissmentFavorisTextView == null) {
        break missingId;
      }

      id = R.id.favoriteBarsRecyclerView;
      RecyclerView favoriteBarsRecyclerView = rootView.findViewById(id);
      if (favoriteBarsRecyclerView == null) {
        break missingId;
      }

      id = R.id.latestBarsRecyclerView;
      RecyclerView latestBarsRecyclerView = rootView.findViewById(id);
      if (latestBarsRecyclerView == null) {
        break missingId;
      }

      id = R.id.latestBarsTextView;
      TextView latestBarsTextView = rootView.findViewById(id);
      if (latestBarsTextView == null) {
        break missingId;
      }

      id = R.id.loadMoreProgress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all seven lookups
      // have passed.
      return new FragmentHomeBinding((FrameLayout) rootView, etablissmentFavorisTextView,
          favoriteBarsRecyclerView, latestBarsRecyclerView, latestBarsTextView, loadMoreProgress,
          nestedScroll, spinKitFrame);
    }
    // getResourceName turns the stored id into text of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
