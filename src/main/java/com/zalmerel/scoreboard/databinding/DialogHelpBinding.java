/*
 * Data binding type for the dialog_help layout, exposing a back ImageButton, a website Button and
 * a title TextView. The inflate and bind factories resolve to ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_help. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalmerel.scoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmerel.scoreboard.R;

public abstract class DialogHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnGotoWebsite;

  @NonNull
  public final TextView title;

  /**
   * The view arguments follow alphabetical field order, and _localFieldCount gives the number of
   * observable fields.
   */
  protected DialogHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnGotoWebsite, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnGotoWebsite = btnGotoWebsite;
    this.title = title;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogHelpBinding>inflateInternal(inflater, R.layout.dialog_help, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<DialogHelpBinding>inflateInternal(inflater, R.layout.dialog_help, null, false, component);
  }

  public static DialogHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic ViewDataBinding from the base bind to DialogHelpBinding.
    return (DialogHelpBinding)bind(component, view, R.layout.dialog_help);
  }
}
