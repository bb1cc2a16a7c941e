/*
 * Gives typed access to the views of the view_add_photos_videos layout, whose root is a CardView
 * holding thirty-two child views found by ID: eight FrameLayouts, plus eight ImageViews in each of
 * the action, image and video groups, numbered 1 to 8. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up every ID in a fixed order and only then builds the
 * object through the private constructor. A missing ID stops the lookup and throws a
 * NullPointerException naming that resource, so a returned binding never has a null field. Callers
 * place getRoot() in a hierarchy and work on the public fields directly.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from, and binding another tree needs a new
 * call to bind or inflate.
 */
public final class ViewAddPhotosVideosBinding implements ViewBinding {
  /**
   * The root CardView, kept private and exposed only through getRoot(); it is the same object bind
   * received, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * FrameLayout1 to FrameLayout8 map to the IDs of the same names; each is found anywhere under
   * the root, so the layout may nest them at any depth.
   */
  @NonNull
  public final FrameLayout FrameLayout1;

  @NonNull
  public final FrameLayout FrameLayout2;

  @NonNull
  public final FrameLayout FrameLayout3;

  @NonNull
  public final FrameLayout FrameLayout4;

  @NonNull
  public final FrameLayout FrameLayout5;

  @NonNull
  public final FrameLayout FrameLayout6;

  @NonNull
  public final FrameLayout FrameLayout7;

  @NonNull
  public final FrameLayout FrameLayout8;

  /**
   * actionImageView1 to actionImageView8 are bound from the IDs of the same names and, like the
   * other groups, are set only after all thirty-two lookups have succeeded.
   */
  @NonNull
  public final ImageView actionImageView1;

  @NonNull
  public final ImageView actionImageView2;

  @NonNull
  public final ImageView actionImageView3;

  @NonNull
  public final ImageView actionImageView4;

  @NonNull
  public final ImageView actionImageView5;

  @NonNull
  public final ImageView actionImageView6;

  @NonNull
  public final ImageView actionImageView7;

  @NonNull
  public final ImageView actionImageView8;

  /**
   * image1 to image8 share the numbering 1 to 8 with the frames and the other two ImageView
   * groups.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  /**
   * videoImageView1 to videoImageView8 are the last group looked up, so one of them is reported as
   * missing only when every earlier ID was found.
   */
  @NonNull
  public final ImageView videoImageView1;

  @NonNull
  public final ImageView videoImageView2;

  @NonNull
  public final ImageView videoImageView3;

  @NonNull
  public final ImageView videoImageView4;

  @NonNull
  public final ImageView videoImageView5;

  @NonNull
  public final ImageView videoImageView6;

  @NonNull
  public final ImageView videoImageView7;

  @NonNull
  public final ImageView videoImageView8;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or via inflate; the
   * parameters arrive in the same order bind looks the views up, and none is checked here because
   * bind has already rejected nulls.
   */
  private ViewAddPhotosVideosBinding(@NonNull CardView rootView, @NonNull FrameLayout FrameLayout1,
      @NonNull FrameLayout FrameLayout2, @NonNull FrameLayout FrameLayout3,
      @NonNull FrameLayout FrameLayout4, @NonNull FrameLayout FrameLayout5,
      @NonNull FrameLayout FrameLayout6, @NonNull FrameLayout FrameLayout7,
      @NonNull FrameLayout FrameLayout8, @NonNull ImageView actionImageView1,
      @NonNull ImageView actionImageView2, @NonNull ImageView actionImageView3,
      @NonNull ImageView actionImageView4, @NonNull ImageView actionImageView5,
      @NonNull ImageView actionImageView6, @NonNull ImageView actionImageView7,
      @NonNull ImageView actionImageView8, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ImageView image6, @NonNull ImageView image7, @NonNull ImageView image8,
      @NonNull ImageView videoImageView1, @NonNull ImageView videoImageView2,
      @NonNull ImageView videoImageView3, @NonNull ImageView videoImageView4,
      @NonNull ImageView videoImageView5, @NonNull ImageView videoImageView6,
      @NonNull ImageView videoImageView7, @NonNull ImageView videoImageView8) {
    this.rootView = rootView;
    this.FrameLayout1 = FrameLayout1;
    this.FrameLayout2 = FrameLayout2;
    this.FrameLayout3 = FrameLayout3;
    this.FrameLayout4 = FrameLayout4;
    this.FrameLayout5 = FrameLayout5;
    this.FrameLayout6 = FrameLayout6;
    this.FrameLayout7 = FrameLayout7;
    this.FrameLayout8 = FrameLayout8;
    this.actionImageView1 = actionImageView1;
    this.actionImageView2 = actionImageView2;
    this.actionImageView3 = actionImageView3;
    this.actionImageView4 = actionImageView4;
    this.actionImageView5 = actionImageView5;
    this.actionImageView6 = actionImageView6;
    this.actionImageView7 = actionImageView7;
    this.actionImageView8 = actionImageView8;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.videoImageView1 = videoImageView1;
    this.videoImageView2 = videoImageView2;
    this.videoImageView3 = videoImageView3;
    this.videoImageView4 = videoImageView4;
    this.videoImageView5 = videoImageView5;
    this.videoImageView6 = videoImageView6;
    this.videoImageView7 = videoImageView7;
    this.videoImageView8 = videoImageView8;
  }

  /**
   * Returns the root narrowed from the View type declared by ViewBinding to CardView, so callers
   * can use CardView methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when one is known.
   */
  @NonNull
  public static ViewAddPhotosVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPhotosVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding it; with a null parent the root has none.
    View root = inflater.inflate(R.layout.view_add_photos_videos, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; addView keeps the layout params set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an ID is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one inflated by this class: it checks each required ID under
   * rootView and casts rootView itself to CardView only at the end, so a wrong root type shows up
   * as a ClassCastException after all lookups pass.
   */
  @NonNull
  public static ViewAddPhotosVideosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // The labeled block is a single exit for failures: every lookup first stores its resource ID
    // in id, so after a break id holds exactly the ID that was not found.
    missingId: {
      // Lookups run in field order, frames first; if several views are missing, only the first one
      // in this order is reported.
      id = R.id.FrameLayout1;
      FrameLayout FrameLayout1 = rootView.findViewById(id);
      if (FrameLayout1 == null) {
        break missingId;
      }

      id = R.id.FrameLayout2;
      FrameLayout FrameLayout2 = rootView.findViewById(id);
      if (FrameLayout2 == null) {
        break missingId;
      }

      id = R.id.FrameLayout3;
      FrameLayout FrameLayout3 = rootView.findViewById(id);
      if (FrameLayout3 == null) {
        break missingId;
      }

      id = R.id.FrameLayout4;
      FrameLayout FrameLayout4 = rootView.findViewById(id);
      if (FrameLayout4 == null) {
        break missingId;
      }

      id = R.id.FrameLayout5;
      FrameLayout FrameLayout5 = rootView.findViewById(id);
      if (FrameLayout5 == null) {
        break missingId;
      }

      id = R.id.FrameLayout6;
      FrameLayout FrameLayout6 = rootView.findViewById(id);
      if (FrameLayout6 == null) {
        break missingId;
      }

      id = R.id.FrameLayout7;
      FrameLayout FrameLayout7 = rootView.findViewById(id);
      if (FrameLayout7 == null) {
        break missingId;
      }

      id = R.id.FrameLayout8;
      FrameLayout FrameLayout8 = rootView.findViewById(id);
      if (FrameLayout8 == null) {
        break missingId;
      }

      id = R.id.actionImageView1;
      ImageView actionImageView1 = rootView.findViewById(id);
      if (actionImageView1 == null) {
        break missingId;
      }

      id = R.id.actionImageView2;
      ImageView actionImageView2 = rootView.findViewById(id);
      if (actionImageView2 == null) {
        break missingId;
      }

      id = R.id.actionImageView3;
      ImageView actionImageView3 = rootView.findViewById(id);
      if (actionImageView3 == null) {
        break missingId;
      }

      id = R.id.actionImageView4;
      ImageView actionImageView4 = rootView.findViewById(id);
      if (actionImageView4 == null) {
        break missingId;
      }

      id = R.id.actionImageView5;
      ImageView actionImageView5 = rootView.findViewById(id);
      if (actionImageView5 == null) {
        break missingId;
      }

      id = R.id.actionImageView6;
      ImageView actionImageView6 = rootView.findViewById(id);
      if (actionImageView6 == null) {
        break missingId;
      }

      id = R.id.actionImageView7;
      ImageView actionImageView7 = rootView.findViewById(id);
      if (actionImageView7 == null) {
        break missingId;
      }

      id = R.id.actionImageView8;
      ImageView actionImageView8 = rootView.findViewById(id);
      if (actionImageView8 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = rootView.findViewById(id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = rootView.findViewById(id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.videoImageView1;
      ImageView videoImageView1 = rootView.findViewById(id);
      if (videoImageView1 == null) {
        break missingId;
      }

      id = R.id.videoImageView2;
      ImageView videoImageView2 = rootView.findViewById(id);
      if (videoImageView2 == null) {
        break missingId;
      }

      id = R.id.videoImageView3;
      ImageView videoImageView3 = rootView.findViewById(id);
      if (videoImageView3 == null) {
        break missingId;
      }

      id = R.id.videoImageView4;
      ImageView videoImageView4 = rootView.findViewById(id);
      if (videoImageView4 == null) {
        break missingId;
      }

      id = R.id.videoImageView5;
      ImageView videoImageView5 = rootView.findViewById(id);
      if (videoImageView5 == null) {
        break missingId;
      }

      id = R.id.videoImageView6;
      ImageView videoImageView6 = rootView.findViewById(id);
      if (videoImageView6 == null) {
        break missingId;
      }

      id = R.id.videoImageView7;
      ImageView videoImageView7 = rootView.findViewById(id);
      if (videoImageView7 == null) {
        break missingId;
      }

      id = R.id.videoImageView8;
      ImageView videoImageView8 = rootView.findViewById(id);
      if (videoImageView8 == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null views.
      return new ViewAddPhotosVideosBinding((CardView) rootView, FrameLayout1, FrameLayout2,
          FrameLayout3, FrameLayout4, FrameLayout5, FrameLayout6, FrameLayout7, FrameLayout8,
          actionImageView1, actionImageView2, actionImageView3, actionImageView4, actionImageView5,
          actionImageView6, actionImageView7, actionImageView8, image1, image2, image3, image4,
          image5, image6, image7, image8, videoImageView1, videoImageView2, videoImageView3,
          videoImageView4, videoImageView5, videoImageView6, videoImageView7, videoImageView8);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; for example, if
    // image3 is absent, id still holds R.id.image3 here and the message ends in id/image3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
