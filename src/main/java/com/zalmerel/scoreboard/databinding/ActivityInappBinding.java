/*
 * Data binding type for the activity_inapp layout. It holds references to the license and purchase
 * buttons, a third button, three text views, a plain View and the viewInApp ConstraintLayout. Its
 * inflate and bind factories all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_inapp. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalmerel.scoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmerel.scoreboard.R;

public abstract class ActivityInappBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLicense;

  @NonNull
  public final Button btnPurchase;

  /**
   * Despite its name, this field is typed as Button, and the subclass casts its view to Button.
   */
  @NonNull
  public final Button imageButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle1;

  /**
   * Typed only as View, so no widget-specific methods are reachable through this field.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final ConstraintLayout viewInApp;

  /**
   * Parameters come in alphabetical field order; ActivityInappBindingImpl reorders its view array
   * to match.
   */
  protected ActivityInappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLicense, Button btnPurchase, Button imageButton, TextView textView,
      TextView txtTitle, TextView txtTitle1, View view3, ConstraintLayout viewInApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLicense = btnLicense;
    this.btnPurchase = btnPurchase;
    this.imageButton = imageButton;
    this.textView = textView;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
    this.view3 = view3;
    this.viewInApp = viewInApp;
  }

  @NonNull
  public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot true adds the inflated layout to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityInappBinding>inflateInternal(inflater, R.layout.activity_inapp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent at all, so the returned root is unattached.
    return ViewDataBinding.<ActivityInappBinding>inflateInternal(inflater, R.layout.activity_inapp, null, false, component);
  }

  public static ActivityInappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInappBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding from the base bind to this layout's type.
    return (ActivityInappBinding)bind(component, view, R.layout.activity_inapp);
  }
}
