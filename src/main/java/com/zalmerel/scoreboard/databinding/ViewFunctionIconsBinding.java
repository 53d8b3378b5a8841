/*
 * Exposes six buttons of the function-icon layout as public final fields on an abstract
 * ViewDataBinding subclass, set by the protected constructor once ViewDataBinding is set up.
 */
package com.zalmerel.scoreboard.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the views in view_function_icons. Each field is final and set once by the
 * constructor.
 */
public abstract class ViewFunctionIconsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBluetoothSelect;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnReplace;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final Button btnSound;

  /**
   * Buttons are stored in the order given, so a subclass that swaps two arguments still compiles
   * but binds the wrong views; each should be non-null.
   */
  protected ViewFunctionIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBluetoothSelect, Button btnHelp, Button btnHistory, Button btnReplace,
      Button btnReplay, Button btnSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBluetoothSelect = btnBluetoothSelect;
    this.btnHelp = btnHelp;
    this.btnHistory = btnHistory;
    this.btnReplace = btnReplace;
    this.btnReplay = btnReplay;
    this.btnSound = btnSound;
  }
}
