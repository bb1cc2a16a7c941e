/*
 * Gives typed access to the time range dialog layout: a ConstraintLayout root holding cancel and
 * OK buttons, a TabHost, two LinearLayout tab containers, a tab content frame, a Material
 * TabLayout and two TimeRangePicker views. Either inflate overload creates the views and passes
 * the root to bind. bind resolves the nine children in a fixed order and builds the binding only
 * when none is missing. Two of the ids come from the framework rather than the app.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.zentador.gloogloo.utils.timeRange.TimeRangePicker;
import com.google.android.material.tabs.TabLayout;

public final class TimeRangePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout tabEndTime;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final LinearLayout tabStartTime;

  /**
   * Looked up by the framework id android.R.id.tabcontent, not an app id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Declared as the Material TabLayout, but looked up by the framework id android.R.id.tabs, so
   * the view under that id must be a TabLayout.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TimeRangePicker tpEnd;

  @NonNull
  public final TimeRangePicker tpStart;

  /**
   * Private, so bind is the only way to get an instance, and bind checks all nine views first.
   */
  private TimeRangePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout tabEndTime,
      @NonNull TabHost tabHost, @NonNull LinearLayout tabStartTime, @NonNull FrameLayout tabcontent,
      @NonNull TabLayout tabs, @NonNull TimeRangePicker tpEnd, @NonNull TimeRangePicker tpStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tabEndTime = tabEndTime;
    this.tabHost = tabHost;
    this.tabStartTime = tabStartTime;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.tpEnd = tpEnd;
    this.tpStart = tpStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView below means attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.time_range_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePickerDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // The order runs btn_cancel, btn_ok, tab_end_time, tabHost, tab_start_time, tabcontent,
      // tabs, tp_end, tp_start. The first missing view in that order is the one reported.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tab_end_time;
      LinearLayout tabEndTime = rootView.findViewById(id);
      if (tabEndTime == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabHost tabHost = rootView.findViewById(id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.tab_start_time;
      LinearLayout tabStartTime = rootView.findViewById(id);
      if (tabStartTime == null) {
        break missingId;
      }

      // Because this id comes from android.R, a failure here reports the name under the android
      // package rather than the app's own.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tp_end;
      TimeRangePicker tpEnd = rootView.findViewById(id);
      if (tpEnd == null) {
        break missingId;
      }

      id = R.id.tp_start;
      TimeRangePicker tpStart = rootView.findViewById(id);
      if (tpStart == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root.
      return new TimeRangePickerDialogBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          tabEndTime, tabHost, tabStartTime, tabcontent, tabs, tpEnd, tpStart);
    }
    // The success path returns inside the labeled block, so this is reached only after a break,
    // with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
