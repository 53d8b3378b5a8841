/*
 * Exposes six buttons of the home layout as public final fields on an abstract ViewDataBinding
 * subclass; a concrete subclass hands the views in through the protected constructor, which passes
 * its three leading arguments on to ViewDataBinding.
 */
package com.zalmerel.scoreboard.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the views in fragment_home. Each field is final and set once by the
 * constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnQuickStartCustomGame;

  @NonNull
  public final Button btnQuickStartLongGame;

  @NonNull
  public final Button btnQuickStartNormalGame;

  @NonNull
  public final Button btnQuickStartShortGame;

  @NonNull
  public final Button btnRemoveAds;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHistory, Button btnQuickStartCustomGame, Button btnQuickStartLongGame,
      Button btnQuickStartNormalGame, Button btnQuickStartShortGame, Button btnRemoveAds) {
    // Java runs this first, so the button fields are still null while ViewDataBinding's
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHistory = btnHistory;
    this.btnQuickStartCustomGame = btnQuickStartCustomGame;
    this.btnQuickStartLongGame = btnQuickStartLongGame;
    this.btnQuickStartNormalGame = btnQuickStartNormalGame;
    this.btnQuickStartShortGame = btnQuickStartShortGame;
    this.btnRemoveAds = btnRemoveAds;
  }
}
