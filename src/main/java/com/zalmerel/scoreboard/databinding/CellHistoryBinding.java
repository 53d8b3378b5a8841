/*
 * Data binding type for the cell_history layout, holding references to twelve views. These are
 * layouts for score, set and game result; home and away name, score and set text views; a date
 * text view; txtGame; and a bottom margin View. Factories delegate to
 * ViewDataBinding.inflateInternal or bind with R.layout.cell_history, and overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The returned instance is a subclass that
 * fills every field from the inflated views.
 */
package com.zalmerel.scoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmerel.scoreboard.R;

public abstract class CellHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cellLayoutScore;

  @NonNull
  public final LinearLayout cellLayoutSet;

  @NonNull
  public final TextView cellTxtAwayName;

  @NonNull
  public final TextView cellTxtAwayScore;

  @NonNull
  public final TextView cellTxtAwaySet;

  @NonNull
  public final TextView cellTxtHistoryDate;

  @NonNull
  public final TextView cellTxtHomeName;

  @NonNull
  public final TextView cellTxtHomeScore;

  @NonNull
  public final TextView cellTxtHomeSet;

  @NonNull
  public final LinearLayout layoutGameResult;

  @NonNull
  public final TextView txtGame;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View viewMarginBottom;

  /**
   * The twelve view arguments come in alphabetical field order, not layout order, and
   * CellHistoryBindingImpl reorders its slot array to match. _localFieldCount is passed as 0 by
   * that subclass.
   */
  protected CellHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellLayoutScore, LinearLayout cellLayoutSet, TextView cellTxtAwayName,
      TextView cellTxtAwayScore, TextView cellTxtAwaySet, TextView cellTxtHistoryDate,
      TextView cellTxtHomeName, TextView cellTxtHomeScore, TextView cellTxtHomeSet,
      LinearLayout layoutGameResult, TextView txtGame, View viewMarginBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellLayoutScore = cellLayoutScore;
    this.cellLayoutSet = cellLayoutSet;
    this.cellTxtAwayName = cellTxtAwayName;
    this.cellTxtAwayScore = cellTxtAwayScore;
    this.cellTxtAwaySet = cellTxtAwaySet;
    this.cellTxtHistoryDate = cellTxtHistoryDate;
    this.cellTxtHomeName = cellTxtHomeName;
    this.cellTxtHomeScore = cellTxtHomeScore;
    this.cellTxtHomeSet = cellTxtHomeSet;
    this.layoutGameResult = layoutGameResult;
    this.txtGame = txtGame;
    this.viewMarginBottom = viewMarginBottom;
  }

  @NonNull
  public static CellHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, which suits list adapters
    // that attach the cell themselves.
    return ViewDataBinding.<CellHistoryBinding>inflateInternal(inflater, R.layout.cell_history, root, attachToRoot, component);
  }

  @NonNull
  public static CellHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the cell's root has no layout parameters from a container.
    return ViewDataBinding.<CellHistoryBinding>inflateInternal(inflater, R.layout.cell_history, null, false, component);
  }

  public static CellHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding from the base bind to CellHistoryBinding.
    return (CellHistoryBinding)bind(component, view, R.layout.cell_history);
  }
}
