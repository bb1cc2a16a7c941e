/*
 * Holds typed references to the views of the subscription plans layout so callers can reach them
 * without repeated lookups. Callers get an instance either from inflate, which inflates
 * R.layout.activity_subscription_plans and hands the result to bind, or from bind called directly
 * on a view tree they already have. bind looks up each of the twenty-six child IDs in a fixed
 * order and fails on the first one that is absent, so a binding exists only with every field
 * filled. After that the object is read-only, and getRoot and the public final fields return the
 * same views for its whole life.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySubscriptionPlansBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to RelativeLayout, so a layout whose top element is another
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked against null, so code holding the binding can use the fields directly without null
   * checks.
   */
  @NonNull
  public final MaterialButton btnCommand1;

  @NonNull
  public final MaterialButton btnCommand2;

  @NonNull
  public final MaterialButton btnCommand3;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final ImageView logoRightImageView;

  @NonNull
  public final ImageView menuFilterTextView;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtPlan1Offer;

  @NonNull
  public final TextView txtPlan1Price;

  @NonNull
  public final TextView txtPlan1Sans;

  @NonNull
  public final TextView txtPlan1Sans2;

  @NonNull
  public final TextView txtPlan1Sans3;

  @NonNull
  public final TextView txtPlan1Title;

  @NonNull
  public final TextView txtPlan2Details;

  @NonNull
  public final TextView txtPlan2Offer;

  @NonNull
  public final TextView txtPlan2Price;

  @NonNull
  public final TextView txtPlan2Title;

  @NonNull
  public final TextView txtPlan3Details;

  @NonNull
  public final TextView txtPlan3Offer;

  @NonNull
  public final TextView txtPlan3Price;

  @NonNull
  public final TextView txtPlan3Title;

  /**
   * Typed as plain View, so bind accepts whatever view class carries R.id.view11 in the layout.
   */
  @NonNull
  public final View view11;

  /**
   * Private, so instances come only from bind and every argument has passed its null check; the
   * constructor only stores references and does no lookups itself.
   */
  private ActivitySubscriptionPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCommand1, @NonNull MaterialButton btnCommand2,
      @NonNull MaterialButton btnCommand3, @NonNull FrameLayout fl, @NonNull FrameLayout frame,
      @NonNull FloatingActionButton goBackFloatingActionBar, @NonNull ImageView logoRightImageView,
      @NonNull ImageView menuFilterTextView, @NonNull FrameLayout progressFrameLayout,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txtPlan1Offer,
      @NonNull TextView txtPlan1Price, @NonNull TextView txtPlan1Sans,
      @NonNull TextView txtPlan1Sans2, @NonNull TextView txtPlan1Sans3,
      @NonNull TextView txtPlan1Title, @NonNull TextView txtPlan2Details,
      @NonNull TextView txtPlan2Offer, @NonNull TextView txtPlan2Price,
      @NonNull TextView txtPlan2Title, @NonNull TextView txtPlan3Details,
      @NonNull TextView txtPlan3Offer, @NonNull TextView txtPlan3Price,
      @NonNull TextView txtPlan3Title, @NonNull View view11) {
    this.rootView = rootView;
    this.btnCommand1 = btnCommand1;
    this.btnCommand2 = btnCommand2;
    this.btnCommand3 = btnCommand3;
    this.fl = fl;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.logoRightImageView = logoRightImageView;
    this.menuFilterTextView = menuFilterTextView;
    this.progressFrameLayout = progressFrameLayout;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtPlan1Offer = txtPlan1Offer;
    this.txtPlan1Price = txtPlan1Price;
    this.txtPlan1Sans = txtPlan1Sans;
    this.txtPlan1Sans2 = txtPlan1Sans2;
    this.txtPlan1Sans3 = txtPlan1Sans3;
    this.txtPlan1Title = txtPlan1Title;
    this.txtPlan2Details = txtPlan2Details;
    this.txtPlan2Offer = txtPlan2Offer;
    this.txtPlan2Price = txtPlan2Price;
    this.txtPlan2Title = txtPlan2Title;
    this.txtPlan3Details = txtPlan3Details;
    this.txtPlan3Offer = txtPlan3Offer;
    this.txtPlan3Price = txtPlan3Price;
    this.txtPlan3Title = txtPlan3Title;
    this.view11 = view11;
  }

  /**
   * Returns the view bind received; on the inflate path this is the freshly inflated layout,
   * attached to the parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivitySubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its layout_
    // attributes, but attachToRoot stays false so the step below decides about adding the view.
    View root = inflater.inflate(R.layout.activity_subscription_plans, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; when
    // false the root stays detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated layout that lacks a required view throws here too, because bind runs the same ID
    // checks as for any other tree.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPlansBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last tried ID after a break and can
    // name the missing view in the error.
    int id;
    // Any break jumps past the closing brace to the error lines, while the normal end is the
    // return inside, so the code after the block runs only on a failed lookup.
    missingId: {
      // id is set before each lookup so that, if this lookup breaks out, the error names this ID
      // and not the previous one.
      id = R.id.btnCommand1;
      // findViewById searches rootView and all its descendants and returns a view with this ID, or
      // null when none carries it.
      MaterialButton btnCommand1 = rootView.findViewById(id);
      if (btnCommand1 == null) {
        break missingId;
      }

      id = R.id.btnCommand2;
      MaterialButton btnCommand2 = rootView.findViewById(id);
      if (btnCommand2 == null) {
        break missingId;
      }

      id = R.id.btnCommand3;
      MaterialButton btnCommand3 = rootView.findViewById(id);
      if (btnCommand3 == null) {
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

      id = R.id.progressFrameLayout;
      FrameLayout progressFrameLayout = rootView.findViewById(id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_plan1_offer;
      TextView txtPlan1Offer = rootView.findViewById(id);
      if (txtPlan1Offer == null) {
        break missingId;
      }

      id = R.id.txt_plan1_price;
      TextView txtPlan1Price = rootView.findViewById(id);
      if (txtPlan1Price == null) {
        break missingId;
      }

      id = R.id.txt_plan1_sans;
      TextView txtPlan1Sans = rootView.findViewById(id);
      if (txtPlan1Sans == null) {
        break missingId;
      }

      id = R.id.txt_plan1_sans2;
      TextView txtPlan1Sans2 = rootView.findViewById(id);
      if (txtPlan1Sans2 == null) {
        break missingId;
      }

      id = R.id.txt_plan1_sans3;
      TextView txtPlan1Sans3 = rootView.findViewById(id);
      if (txtPlan1Sans3 == null) {
        break missingId;
      }

      id = R.id.txt_plan1_title;
      TextView txtPlan1Title = rootView.findViewById(id);
      if (txtPlan1Title == null) {
        break missingId;
      }

      id = R.id.txt_plan2_details;
      TextView txtPlan2Details = rootView.findViewById(id);
      if (txtPlan2Details == null) {
        break missingId;
      }

      id = R.id.txt_plan2_offer;
      TextView txtPlan2Offer = rootView.findViewById(id);
      if (txtPlan2Offer == null) {
        break missingId;
      }

      id = R.id.txt_plan2_price;
      TextView txtPlan2Price = rootView.findViewById(id);
      if (txtPlan2Price == null) {
        break missingId;
      }

      id = R.id.txt_plan2_title;
      TextView txtPlan2Title = rootView.findViewById(id);
      if (txtPlan2Title == null) {
        break missingId;
      }

      id = R.id.txt_plan3_details;
      TextView txtPlan3Details = rootView.findViewById(id);
      if (txtPlan3Details == null) {
        break missingId;
      }

      id = R.id.txt_plan3_offer;
      TextView txtPlan3Offer = rootView.findViewById(id);
      if (txtPlan3Offer == null) {
        break missingId;
      }

      id = R.id.txt_plan3_price;
      TextView txtPlan3Price = rootView.findViewById(id);
      if (txtPlan3Price == null) {
        break missingId;
      }

      id = R.id.txt_plan3_title;
      TextView txtPlan3Title = rootView.findViewById(id);
      if (txtPlan3Title == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast here is what ties the class to a
      // RelativeLayout top element.
      return new ActivitySubscriptionPlansBinding((RelativeLayout) rootView, btnCommand1,
          btnCommand2, btnCommand3, fl, frame, goBackFloatingActionBar, logoRightImageView,
          menuFilterTextView, progressFrameLayout, txt1, txt2, txtPlan1Offer, txtPlan1Price,
          txtPlan1Sans, txtPlan1Sans2, txtPlan1Sans3, txtPlan1Title, txtPlan2Details, txtPlan2Offer,
          txtPlan2Price, txtPlan2Title, txtPlan3Details, txtPlan3Offer, txtPlan3Price, txtPlan3Title,
          view11);
    }
    // Turns the numeric ID into its full resource name; for example, if only txt_plan2_price is
    // absent, the nineteen earlier lookups succeed, the twentieth breaks with id equal to
    // R.id.txt_plan2_price, and the name reads as the app package followed by :id/txt_plan2_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so no caller sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
