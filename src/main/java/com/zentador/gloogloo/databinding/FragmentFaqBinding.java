/*
 * Holds typed references to nine views of the fragment_faq layout and its RelativeLayout root, so
 * callers reach them through fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, and bind can also take a tree inflated elsewhere. bind looks
 * up each view by id under the root, stops at the first one not found, and passes all of them to
 * the private constructor. Every field is final and set once, so a binding keeps pointing at the
 * views it was built with.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView FAQTextView;

  @NonNull
  public final TextView faqCategoryTitleTextView1;

  @NonNull
  public final RecyclerView faqRecyclerView1;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFaqBinding(@NonNull RelativeLayout rootView, @NonNull TextView FAQTextView,
      @NonNull TextView faqCategoryTitleTextView1, @NonNull RecyclerView faqRecyclerView1,
      @NonNull FrameLayout fl, @NonNull FrameLayout frame,
      @NonNull FloatingActionButton goBackFloatingActionBar,
      @NonNull LinearLayout headerLinearLayout, @NonNull ImageView logoImageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.FAQTextView = FAQTextView;
    this.faqCategoryTitleTextView1 = faqCategoryTitleTextView1;
    this.faqRecyclerView1 = faqRecyclerView1;
    this.fl = fl;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.headerLinearLayout = headerLinearLayout;
    this.logoImageView = logoImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object bind received as its root, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params and
    // inflate returns the layout root rather than the parent; the addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Falling off the end of this block means a lookup broke out, so the return inside is reached
    // only if all nine views were found. The lookup order decides which view is named: if
    // faqRecyclerView1 and progressBar are both absent, the third lookup breaks first and only
    // faqRecyclerView1 is reported.
    missingId: {
      id = R.id.FAQTextView;
      TextView FAQTextView = rootView.findViewById(id);
      if (FAQTextView == null) {
        break missingId;
      }

      id = R.id.faqCategoryTitleTextView1;
      TextView faqCategoryTitleTextView1 = rootView.findViewById(id);
      if (faqCategoryTitleTextView1 == null) {
        break missingId;
      }

      id = R.id.faqRecyclerView1;
      RecyclerView faqRecyclerView1 = rootView.findViewById(id);
      if (faqRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.goBackFloatingActionBar;
      FloatingActionButton goBackFloatingActionBar = rootView.findViewById(id);
      if (goBackFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = rootView.findViewById(id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even if all the child
      // views were found.
      return new FragmentFaqBinding((RelativeLayout) rootView, FAQTextView, faqCategoryTitleTextView1,
          faqRecyclerView1, fl, frame, goBackFloatingActionBar, headerLinearLayout, logoImageView,
          progressBar);
    }
    // Turns the numeric id into its full resource name, such as package:id/faqRecyclerView1, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
