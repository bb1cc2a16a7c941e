/*
 * Holds typed references to the views of the activity_check_out_bar layout, so callers can reach
 * them without repeated findViewById calls. Both inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required id under that root, wraps the
 * view found under barProductView in its own ViewThreeFreeDrinksBinding, and hands every result to
 * the private constructor. If any id is absent, bind throws a NullPointerException naming that id
 * and builds nothing, so an instance only exists once every lookup has succeeded. Its fields are
 * fixed at construction and point into the one tree it was bound to.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zentador.gloogloo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so that code written against that interface can call getRoot. The view
 * fields are public and final, so callers read them directly and can never point them at views
 * from another tree after construction.
 */
public final class ActivityCheckOutBarBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind fills it from the same root view it
   * casts for mainContent, so both fields refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.app_bar_layout, whose spelling differs from this field's name, so look for
   * the underscore form when searching the layout XML.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView barCityTextView;

  @NonNull
  public final TextView barFeedbackTextView;

  @NonNull
  public final ViewPager barImagesViewPager;

  @NonNull
  public final TextView barLikesCount;

  @NonNull
  public final TextView barLocationTextView;

  @NonNull
  public final TextView barNameTextView;

  /**
   * Not a view but the nested binding built by ViewThreeFreeDrinksBinding.bind from the view found
   * under R.id.barProductView; inner views of that included layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewThreeFreeDrinksBinding barProductView;

  @NonNull
  public final RecyclerView barPropertiesRecycler;

  @NonNull
  public final TextView barRateNumberTextView;

  @NonNull
  public final ViewPager barRatingCommentViewPager;

  @NonNull
  public final TextView barSeeCardTextView;

  @NonNull
  public final LinearLayout commentsParent;

  @NonNull
  public final LinearLayout descriptionParent;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView descriptionTitleTextView;

  /**
   * The dimanche, jeudi, lundi, mardi, mercredi, samedi and vendredi groups each have three
   * TextViews: a plain one ending in TextView and two schedule ones, the second ending in 2. Some
   * of the schedule fields are spelled Horarire, and the plain field of the vendredi group is
   * named vedrediTextView, so search by exact name.
   */
  @NonNull
  public final TextView dimancheHoraireTextView;

  @NonNull
  public final TextView dimancheHoraireTextView2;

  @NonNull
  public final TextView dimancheTextView;

  /**
   * Typed only as View, like view3, view12, view13 and view14, so any call specific to a subclass
   * needs a cast whose safety depends on the layout XML.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final TextView emplacementCoordonneesTextView;

  @NonNull
  public final TextView equipmentTitleTextView;

  /**
   * Despite the Bar suffix this is a FloatingActionButton, and the same holds for
   * setAsFavoriteFloatingActionBar.
   */
  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final LinearLayout horairesParent;

  @NonNull
  public final TextView horarieDovertureTextView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView jeudiHoraireTextView;

  @NonNull
  public final TextView jeudiHoraireTextView2;

  @NonNull
  public final TextView jeudiTextView;

  /**
   * Found under R.id.like_anchor, not an id matching the field name.
   */
  @NonNull
  public final FrameLayout likeAnchor;

  @NonNull
  public final TextView lundiHorarireTextView;

  @NonNull
  public final TextView lundiHorarireTextView2;

  @NonNull
  public final TextView lundiTextView;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object as rootView
   * and as the value getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView mardiHorarireTextView;

  @NonNull
  public final TextView mardiHorarireTextView2;

  @NonNull
  public final TextView mardiTextView;

  @NonNull
  public final TextView mercrediHoraireTextView;

  @NonNull
  public final TextView mercrediHoraireTextView2;

  @NonNull
  public final TextView mercrediTextView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final TextView photosEtVideosTextView;

  @NonNull
  public final LinearLayout photosParent;

  @NonNull
  public final ImageView previousImageView;

  @NonNull
  public final LinearLayout propertiesParent;

  @NonNull
  public final TextView samediHoraireTextView;

  @NonNull
  public final TextView samediHoraireTextView2;

  @NonNull
  public final TextView samediTextView;

  @NonNull
  public final FloatingActionButton setAsFavoriteFloatingActionBar;

  /**
   * Found under R.id.spin_kit_frame, not an id matching the field name.
   */
  @NonNull
  public final FrameLayout spinKitFrame;

  @NonNull
  public final TabLayout tabDots;

  /**
   * Typed as FrameLayout, so only FrameLayout and View methods are available on it without a cast.
   */
  @NonNull
  public final FrameLayout toolbar;

  /**
   * The txt fields are declared and looked up in text order (txt1, txt10 to txt14, then txt2 to
   * txt9), so their position in the lookup sequence of bind is not their numeric order.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt12;

  @NonNull
  public final TextView txt13;

  @NonNull
  public final TextView txt14;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView vedrediTextView;

  @NonNull
  public final TextView vendrediHoraireTextView;

  @NonNull
  public final TextView vendrediHoraireTextView2;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument unchanged and
   * does no checks of its own; it relies on bind having rejected every lookup that returned null
   * before calling it.
   */
  private ActivityCheckOutBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView barCityTextView,
      @NonNull TextView barFeedbackTextView, @NonNull ViewPager barImagesViewPager,
      @NonNull TextView barLikesCount, @NonNull TextView barLocationTextView,
      @NonNull TextView barNameTextView, @NonNull ViewThreeFreeDrinksBinding barProductView,
      @NonNull RecyclerView barPropertiesRecycler, @NonNull TextView barRateNumberTextView,
      @NonNull ViewPager barRatingCommentViewPager, @NonNull TextView barSeeCardTextView,
      @NonNull LinearLayout commentsParent, @NonNull LinearLayout descriptionParent,
      @NonNull TextView descriptionTextView, @NonNull TextView descriptionTitleTextView,
      @NonNull TextView dimancheHoraireTextView, @NonNull TextView dimancheHoraireTextView2,
      @NonNull TextView dimancheTextView, @NonNull View divider2,
      @NonNull TextView emplacementCoordonneesTextView, @NonNull TextView equipmentTitleTextView,
      @NonNull FloatingActionButton goBackFloatingActionBar, @NonNull LinearLayout horairesParent,
      @NonNull TextView horarieDovertureTextView, @NonNull ImageView imageView5,
      @NonNull TextView jeudiHoraireTextView, @NonNull TextView jeudiHoraireTextView2,
      @NonNull TextView jeudiTextView, @NonNull FrameLayout likeAnchor,
      @NonNull TextView lundiHorarireTextView, @NonNull TextView lundiHorarireTextView2,
      @NonNull TextView lundiTextView, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView mardiHorarireTextView, @NonNull TextView mardiHorarireTextView2,
      @NonNull TextView mardiTextView, @NonNull TextView mercrediHoraireTextView,
      @NonNull TextView mercrediHoraireTextView2, @NonNull TextView mercrediTextView,
      @NonNull ImageView nextImageView, @NonNull TextView photosEtVideosTextView,
      @NonNull LinearLayout photosParent, @NonNull ImageView previousImageView,
      @NonNull LinearLayout propertiesParent, @NonNull TextView samediHoraireTextView,
      @NonNull TextView samediHoraireTextView2, @NonNull TextView samediTextView,
      @NonNull FloatingActionButton setAsFavoriteFloatingActionBar,
      @NonNull FrameLayout spinKitFrame, @NonNull TabLayout tabDots,
      @NonNull FrameLayout toolbar, @NonNull TextView txt1, @NonNull TextView txt10,
      @NonNull TextView txt11, @NonNull TextView txt12, @NonNull TextView txt13,
      @NonNull TextView txt14, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txt7, @NonNull TextView txt8, @NonNull TextView txt9,
      @NonNull TextView vedrediTextView, @NonNull TextView vendrediHoraireTextView,
      @NonNull TextView vendrediHoraireTextView2, @NonNull View view12, @NonNull View view13,
      @NonNull View view14, @NonNull View view3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barCityTextView = barCityTextView;
    this.barFeedbackTextView = barFeedbackTextView;
    this.barImagesViewPager = barImagesViewPager;
    this.barLikesCount = barLikesCount;
    this.barLocationTextView = barLocationTextView;
    this.barNameTextView = barNameTextView;
    this.barProductView = barProductView;
    this.barPropertiesRecycler = barPropertiesRecycler;
    this.barRateNumberTextView = barRateNumberTextView;
    this.barRatingCommentViewPager = barRatingCommentViewPager;
    this.barSeeCardTextView = barSeeCardTextView;
    this.commentsParent = commentsParent;
    this.descriptionParent = descriptionParent;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.dimancheHoraireTextView = dimancheHoraireTextView;
    this.dimancheHoraireTextView2 = dimancheHoraireTextView2;
    this.dimancheTextView = dimancheTextView;
    this.divider2 = divider2;
    this.emplacementCoordonneesTextView = emplacementCoordonneesTextView;
    this.equipmentTitleTextView = equipmentTitleTextView;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.horairesParent = horairesParent;
    this.horarieDovertureTextView = horarieDovertureTextView;
    this.imageView5 = imageView5;
    this.jeudiHoraireTextView = jeudiHoraireTextView;
    this.jeudiHoraireTextView2 = jeudiHoraireTextView2;
    this.jeudiTextView = jeudiTextView;
    this.likeAnchor = likeAnchor;
    this.lundiHorarireTextView = lundiHorarireTextView;
    this.lundiHorarireTextView2 = lundiHorarireTextView2;
    this.lundiTextView = lundiTextView;
    this.mainContent = mainContent;
    this.mardiHorarireTextView = mardiHorarireTextView;
    this.mardiHorarireTextView2 = mardiHorarireTextView2;
    this.mardiTextView = mardiTextView;
    this.mercrediHoraireTextView = mercrediHoraireTextView;
    this.mercrediHoraireTextView2 = mercrediHoraireTextView2;
    this.mercrediTextView = mercrediTextView;
    this.nextImageView = nextImageView;
    this.photosEtVideosTextView = photosEtVideosTextView;
    this.photosParent = photosParent;
    this.previousImageView = previousImageView;
    this.propertiesParent = propertiesParent;
    this.samediHoraireTextView = samediHoraireTextView;
    this.samediHoraireTextView2 = samediHoraireTextView2;
    this.samediTextView = samediTextView;
    this.setAsFavoriteFloatingActionBar = setAsFavoriteFloatingActionBar;
    this.spinKitFrame = spinKitFrame;
    this.tabDots = tabDots;
    this.toolbar = toolbar;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt12 = txt12;
    this.txt13 = txt13;
    this.txt14 = txt14;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.vedrediTextView = vedrediTextView;
    this.vendrediHoraireTextView = vendrediHoraireTextView;
    this.vendrediHoraireTextView2 = vendrediHoraireTextView2;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view3 = view3;
  }

  /**
   * Satisfies ViewBinding by returning the view bind received, which is the same CoordinatorLayout
   * as mainContent and, through inflate, the root of the inflated layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout parameters from a
   * container and is not attached to anything; the caller has to place it, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityCheckOutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards itself, so the binding is
   * built on the layout's own root even when attaching; LayoutInflater called with attachToRoot
   * true would return the parent instead. A non-null parent still supplies layout parameters for
   * the root when attachToParent is false.
   */
  @NonNull
  public static ActivityCheckOutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_out_bar, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout containing all the ids below. The
   * labeled block missingId lets each failed check jump past the constructor call straight to the
   * error path after the block.
   */
  @NonNull
  public static ActivityCheckOutBarBinding bind(@NonNull View rootView) {
    // Written just before each lookup so that, after a break, it still holds the id whose lookup
    // returned null, which the error message then reports.
    int id;
    // Checks run strictly in order and stop at the first null. For example, if both tabDots and
    // txt1 are absent, only tabDots is reported, because the break happens before txt1 is ever
    // searched.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches rootView itself and all its descendants. Assigning to a typed local
      // casts the result, so a view of another class under this id raises ClassCastException
      // rather than the missing-id error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barCityTextView;
      TextView barCityTextView = rootView.findViewById(id);
      if (barCityTextView == null) {
        break missingId;
      }

      id = R.id.barFeedbackTextView;
      TextView barFeedbackTextView = rootView.findViewById(id);
      if (barFeedbackTextView == null) {
        break missingId;
      }

      id = R.id.barImagesViewPager;
      ViewPager barImagesViewPager = rootView.findViewById(id);
      if (barImagesViewPager == null) {
        break missingId;
      }

      id = R.id.barLikesCount;
      TextView barLikesCount = rootView.findViewById(id);
      if (barLikesCount == null) {
        break missingId;
      }

      id = R.id.barLocationTextView;
      TextView barLocationTextView = rootView.findViewById(id);
      if (barLocationTextView == null) {
        break missingId;
      }

      id = R.id.barNameTextView;
      TextView barNameTextView = rootView.findViewById(id);
      if (barNameTextView == null) {
        break missingId;
      }

      id = R.id.barProductView;
      // Kept as a plain View, since it is only needed as input to the nested binding's bind on the
      // next step.
      View barProductView = rootView.findViewById(id);
      if (barProductView == null) {
        break missingId;
      }
      // Hands the found view to ViewThreeFreeDrinksBinding.bind, and it is that binding, not the
      // view, that reaches the constructor; an exception from that call propagates from here
      // instead of going through the missingId path.
      ViewThreeFreeDrinksBinding barProductView_binding = ViewThreeFreeDrinksBinding.bind(barProductView);

      id = R.id.barPropertiesRecycler;
      RecyclerView barPropertiesRecycler = rootView.findViewById(id);
      if (barPropertiesRecycler == null) {
        break missingId;
      }

      id = R.id.barRateNumberTextView;
      TextView barRateNumberTextView = rootView.findViewById(id);
      if (barRateNumberTextView == null) {
        break missingId;
      }

      id = R.id.barRatingCommentViewPager;
      ViewPager barRatingCommentViewPager = rootView.findViewById(id);
      if (barRatingCommentViewPager == null) {
        break missingId;
      }

      id = R.id.barSeeCardTextView;
      TextView barSeeCardTextView = rootView.findViewById(id);
      if (barSeeCardTextView == null) {
        break missingId;
      }

      id = R.id.commentsParent;
      LinearLayout commentsParent = rootView.findViewById(id);
      if (commentsParent == null) {
        break missingId;
      }

      id = R.id.descriptionParent;
      LinearLayout descriptionParent = rootView.findViewById(id);
      if (descriptionParent == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      TextView descriptionTitleTextView = rootView.findViewById(id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.dimancheHoraireTextView;
      TextView dimancheHoraireTextView = rootView.findViewById(id);
      if (dimancheHoraireTextView == null) {
        break missingId;
      }

      id = R.id.dimancheHoraireTextView2;
      TextView dimancheHoraireTextView2 = rootView.findViewById(id);
      if (dimancheHoraireTextView2 == null) {
        break missingId;
      }

      id = R.id.dimancheTextView;
      TextView dimancheTextView = rootView.findViewById(id);
      if (dimancheTextView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.emplacementCoordonneesTextView;
      TextView emplacementCoordonneesTextView = rootView.findViewById(id);
      if (emplacementCoordonneesTextView == null) {
        break missingId;
      }

      id = R.id.equipmentTitleTextView;
      TextView equipmentTitleTextView = rootView.findViewById(id);
      if (equipmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.goBackFloatingActionBar;
      FloatingActionButton goBackFloatingActionBar = rootView.findViewById(id);
      if (goBackFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.horairesParent;
      LinearLayout horairesParent = rootView.findViewById(id);
      if (horairesParent == null) {
        break missingId;
      }

      id = R.id.horarieDovertureTextView;
      TextView horarieDovertureTextView = rootView.findViewById(id);
      if (horarieDovertureTextView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.jeudiHoraireTextView;
      TextView jeudiHoraireTextView = rootView.findViewById(id);
      if (jeudiHoraireTextView == null) {
        break missingId;
      }

      id = R.id.jeudiHoraireTextView2;
      TextView jeudiHoraireTextView2 = rootView.findViewById(id);
      if (jeudiHoraireTextView2 == null) {
        break missingId;
      }

      id = R.id.jeudiTextView;
      TextView jeudiTextView = rootView.findViewById(id);
      if (jeudiTextView == null) {
        break missingId;
      }

      id = R.id.like_anchor;
      FrameLayout likeAnchor = rootView.findViewById(id);
      if (likeAnchor == null) {
        break missingId;
      }

      id = R.id.lundiHorarireTextView;
      TextView lundiHorarireTextView = rootView.findViewById(id);
      if (lundiHorarireTextView == null) {
        break missingId;
      }

      id = R.id.lundiHorarireTextView2;
      TextView lundiHorarireTextView2 = rootView.findViewById(id);
      if (lundiHorarireTextView2 == null) {
        break missingId;
      }

      id = R.id.lundiTextView;
      TextView lundiTextView = rootView.findViewById(id);
      if (lundiTextView == null) {
        break missingId;
      }

      // The root is cast instead of searched by id, so no null check is needed. If the root is not
      // a CoordinatorLayout this throws ClassCastException, after the earlier lookups have already
      // passed.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.mardiHorarireTextView;
      TextView mardiHorarireTextView = rootView.findViewById(id);
      if (mardiHorarireTextView == null) {
        break missingId;
      }

      id = R.id.mardiHorarireTextView2;
      TextView mardiHorarireTextView2 = rootView.findViewById(id);
      if (mardiHorarireTextView2 == null) {
        break missingId;
      }

      id = R.id.mardiTextView;
      TextView mardiTextView = rootView.findViewById(id);
      if (mardiTextView == null) {
        break missingId;
      }

      id = R.id.mercrediHoraireTextView;
      TextView mercrediHoraireTextView = rootView.findViewById(id);
      if (mercrediHoraireTextView == null) {
        break missingId;
      }

      id = R.id.mercrediHoraireTextView2;
      TextView mercrediHoraireTextView2 = rootView.findViewById(id);
      if (mercrediHoraireTextView2 == null) {
        break missingId;
      }

      id = R.id.mercrediTextView;
      TextView mercrediTextView = rootView.findViewById(id);
      if (mercrediTextView == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = rootView.findViewById(id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.photosEtVideosTextView;
      TextView photosEtVideosTextView = rootView.findViewById(id);
      if (photosEtVideosTextView == null) {
        break missingId;
      }

      id = R.id.photosParent;
      LinearLayout photosParent = rootView.findViewById(id);
      if (photosParent == null) {
        break missingId;
      }

      id = R.id.previousImageView;
      ImageView previousImageView = rootView.findViewById(id);
      if (previousImageView == null) {
        break missingId;
      }

      id = R.id.propertiesParent;
      LinearLayout propertiesParent = rootView.findViewById(id);
      if (propertiesParent == null) {
        break missingId;
      }

      id = R.id.samediHoraireTextView;
      TextView samediHoraireTextView = rootView.findViewById(id);
      if (samediHoraireTextView == null) {
        break missingId;
      }

      id = R.id.samediHoraireTextView2;
      TextView samediHoraireTextView2 = rootView.findViewById(id);
      if (samediHoraireTextView2 == null) {
        break missingId;
      }

      id = R.id.samediTextView;
      TextView samediTextView = rootView.findViewById(id);
      if (samediTextView == null) {
        break missingId;
      }

      id = R.id.setAsFavoriteFloatingActionBar;
      FloatingActionButton setAsFavoriteFloatingActionBar = rootView.findViewById(id);
      if (setAsFavoriteFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt10;
      TextView txt10 = rootView.findViewById(id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = rootView.findViewById(id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt12;
      TextView txt12 = rootView.findViewById(id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt13;
      TextView txt13 = rootView.findViewById(id);
      if (txt13 == null) {
        break missingId;
      }

      id = R.id.txt14;
      TextView txt14 = rootView.findViewById(id);
      if (txt14 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = rootView.findViewById(id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = rootView.findViewById(id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = rootView.findViewById(id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = rootView.findViewById(id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.vedrediTextView;
      TextView vedrediTextView = rootView.findViewById(id);
      if (vedrediTextView == null) {
        break missingId;
      }

      id = R.id.vendrediHoraireTextView;
      TextView vendrediHoraireTextView = rootView.findViewById(id);
      if (vendrediHoraireTextView == null) {
        break missingId;
      }

      id = R.id.vendrediHoraireTextView2;
      TextView vendrediHoraireTextView2 = rootView.findViewById(id);
      if (vendrediHoraireTextView2 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every check above passed. The root is cast again for the rootView
      // parameter, giving the same object as mainContent.
      return new ActivityCheckOutBarBinding((CoordinatorLayout) rootView, appBarLayout, barCityTextView,
          barFeedbackTextView, barImagesViewPager, barLikesCount, barLocationTextView,
          barNameTextView, barProductView_binding, barPropertiesRecycler, barRateNumberTextView,
          barRatingCommentViewPager, barSeeCardTextView, commentsParent, descriptionParent,
          descriptionTextView, descriptionTitleTextView, dimancheHoraireTextView, dimancheHoraireTextView2,
          dimancheTextView, divider2, emplacementCoordonneesTextView, equipmentTitleTextView,
          goBackFloatingActionBar, horairesParent, horarieDovertureTextView, imageView5, jeudiHoraireTextView,
          jeudiHoraireTextView2, jeudiTextView, likeAnchor, lundiHorarireTextView, lundiHorarireTextView2,
          lundiTextView, mainContent, mardiHorarireTextView, mardiHorarireTextView2, mardiTextView,
          mercrediHoraireTextView, mercrediHoraireTextView2, mercrediTextView, nextImageView,
          photosEtVideosTextView, photosParent, previousImageView, propertiesParent, samediHoraireTextView,
          samediHoraireTextView2, samediTextView, setAsFavoriteFloatingActionBar, spinKitFrame, tabDots,
          toolbar, txt1, txt10, txt11, txt12, txt13, txt14, txt2, txt3, txt4, txt5, txt6, txt7, txt8,
          txt9, vedrediTextView, vendrediHoraireTextView, vendrediHoraireTextView2, view12, view13,
          view14, view3);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the package:type/entry form, so for a missing txt5 the message ends with the id type and the
    // entry name txt5.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers can tell it from other null
    // errors only by this message, not by its type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
