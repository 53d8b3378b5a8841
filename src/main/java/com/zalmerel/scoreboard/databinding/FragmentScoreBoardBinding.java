/*
 * Exposes the score board layout's views as final public fields, so the board code reaches them
 * without lookups by id. The constructor takes one argument per field, passes the root and the
 * local field count on to ViewDataBinding, and stores the rest once. viewFunctionIcons is not a
 * view but the binding of the included icon row, and it gives access to that row's own buttons.
 */
package com.zalmerel.scoreboard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the views in fragment_score_board. Each field is final and set once by the
 * constructor.
 */
public abstract class FragmentScoreBoardBinding extends ViewDataBinding {
  /**
   * Score button of the right side; its text is that side's points. Fields named home and away
   * belong to sides, not teams: after the sides are swapped, txtHomeTeam shows the away team's
   * name.
   */
  @NonNull
  public final Button btnAwayTeam;

  @NonNull
  public final TextView btnAwayTeamSet;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnHomeTeam;

  @NonNull
  public final TextView btnHomeTeamSet;

  /**
   * Tapping it opens the name dialog for the team currently on the left.
   */
  @NonNull
  public final LinearLayout editNameBoxLeft;

  @NonNull
  public final LinearLayout editNameBoxRight;

  @NonNull
  public final LinearLayout layoutAwayContainer;

  @NonNull
  public final LinearLayout layoutBottomAdView;

  @NonNull
  public final LinearLayout layoutHomeContainer;

  @NonNull
  public final TextView txtAwayTeam;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtHomeTeam;

  @NonNull
  public final View viewDimBackground;

  /**
   * The icon row's sound, replay, replace, help, history and remote-mode buttons are reached
   * through this binding.
   */
  @NonNull
  public final ViewFunctionIconsBinding viewFunctionIcons;

  /**
   * Parameters are in alphabetical order of field name. The implementation must pass its bindings
   * in this same order.
   */
  protected FragmentScoreBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAwayTeam, TextView btnAwayTeamSet, ImageButton btnBack, Button btnHomeTeam,
      TextView btnHomeTeamSet, LinearLayout editNameBoxLeft, LinearLayout editNameBoxRight,
      LinearLayout layoutAwayContainer, LinearLayout layoutBottomAdView,
      LinearLayout layoutHomeContainer, TextView txtAwayTeam, TextView txtGame,
      TextView txtHomeTeam, View viewDimBackground, ViewFunctionIconsBinding viewFunctionIcons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAwayTeam = btnAwayTeam;
    this.btnAwayTeamSet = btnAwayTeamSet;
    this.btnBack = btnBack;
    this.btnHomeTeam = btnHomeTeam;
    this.btnHomeTeamSet = btnHomeTeamSet;
    this.editNameBoxLeft = editNameBoxLeft;
    this.editNameBoxRight = editNameBoxRight;
    this.layoutAwayContainer = layoutAwayContainer;
    this.layoutBottomAdView = layoutBottomAdView;
    this.layoutHomeContainer = layoutHomeContainer;
    this.txtAwayTeam = txtAwayTeam;
    this.txtGame = txtGame;
    this.txtHomeTeam = txtHomeTeam;
    this.viewDimBackground = viewDimBackground;
    this.viewFunctionIcons = viewFunctionIcons;
  }
}
