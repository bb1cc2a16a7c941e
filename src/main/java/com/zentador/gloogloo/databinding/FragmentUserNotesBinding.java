/*
 * Binds the views of the fragment_user_notes layout, whose root is a FrameLayout, to typed fields.
 * The inflate methods build the tree and hand its root to bind, and bind can also take a tree
 * inflated elsewhere. bind resolves nine ids in a fixed order. It either returns a complete object
 * or throws an exception naming the first id it could not find.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentUserNotesBinding implements ViewBinding {
  /**
   * The root is not fetched by id: it is the view passed to bind, cast to FrameLayout, and it is
   * returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentsCountTextView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final TextView likesCountTextView;

  @NonNull
  public final RecyclerView listNotesRecyclerView;

  @NonNull
  public final ImageView logoRightImageView;

  @NonNull
  public final ImageView menuFilterTextView;

  /**
   * Only the frame with id spin_kit_frame is bound in this layout; unlike the client and partner
   * bindings, no spin_kit view is looked up here.
   */
  @NonNull
  public final FrameLayout spinKitFrame;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind and each field is already known to be non-null.
   */
  private FragmentUserNotesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentsCountTextView, @NonNull FrameLayout frame,
      @NonNull FloatingActionButton goBackFloatingActionBar, @NonNull TextView likesCountTextView,
      @NonNull RecyclerView listNotesRecyclerView, @NonNull ImageView logoRightImageView,
      @NonNull ImageView menuFilterTextView, @NonNull FrameLayout spinKitFrame,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.commentsCountTextView = commentsCountTextView;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.likesCountTextView = likesCountTextView;
    this.listNotesRecyclerView = listNotesRecyclerView;
    this.logoRightImageView = logoRightImageView;
    this.menuFilterTextView = menuFilterTextView;
    this.spinKitFrame = spinKitFrame;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, rather
    // than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_user_notes, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNotesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last id tried is named in the error.
    int id;
    // A layout missing several ids fails on one id per attempt. For example, if both frame and
    // titleTextView are absent, the error names frame, and titleTextView is reported only once
    // frame exists.
    missingId: {
      id = R.id.commentsCountTextView;
      // findViewById also matches rootView itself, not only its children.
      TextView commentsCountTextView = rootView.findViewById(id);
      if (commentsCountTextView == null) {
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

      id = R.id.likesCountTextView;
      TextView likesCountTextView = rootView.findViewById(id);
      if (likesCountTextView == null) {
        break missingId;
      }

      id = R.id.listNotesRecyclerView;
      RecyclerView listNotesRecyclerView = rootView.findViewById(id);
      if (listNotesRecyclerView == null) {
        break missingId;
      }

      id = R.id.logoRightImageView;
      ImageView logoRightImageView = rootView.findViewById(id);
      if (logoRightImageView == null) {
        break missingId;
      }

      id = R.id.menuFilterTextView;
      ImageView menuFilterTextView = rootView.findViewById(id);
      if (menuFilterTextView == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all nine lookups succeed, so a root of another
      // type shows up as a ClassCastException rather than as the missing-view message.
      return new FragmentUserNotesBinding((FrameLayout) rootView, commentsCountTextView, frame,
          goBackFloatingActionBar, likesCountTextView, listNotesRecyclerView, logoRightImageView,
          menuFilterTextView, spinKitFrame, titleTextView);
    }
    // The id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
