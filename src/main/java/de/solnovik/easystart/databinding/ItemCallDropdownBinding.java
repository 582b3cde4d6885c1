/*
 * Gives typed access to the ten views of one item_call_dropdown row, six ImageViews, three
 * TextViews and a plain View, and creates bindings for that layout. The subclass constructor
 * supplies all ten in the alphabetical order of its parameters, not in layout order. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated overloads. Those
 * hand R.layout.item_call_dropdown to inflateInternal or cast the binding found for an existing
 * root.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

/**
 * Typed access to one call row of item_call_dropdown, used for both the closed spinner and its
 * dropdown. The concrete subclass supplies them.
 */
public abstract class ItemCallDropdownBinding extends ViewDataBinding {
  /**
   * Listed first because the parameters are alphabetical, and it comes from slot 4 of the subclass
   * table.
   */
  @NonNull
  public final ImageView imgAltitudeFunction;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final ImageView imgTemperature;

  @NonNull
  public final ImageView imgTemperatureReduction;

  @NonNull
  public final ImageView imgTimer;

  @NonNull
  public final TextView txtModulesCountIndicator;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed only as View, so widget methods are not available on it without a cast.
   */
  @NonNull
  public final View viewDisabled;

  /**
   * Parameters arrive in a fixed order, and six of them share one type, so swapping two ImageView
   * arguments still compiles but binds the wrong views.
   */
  protected ItemCallDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAltitudeFunction, ImageView imgIcon, ImageView imgIndicator,
      ImageView imgTemperature, ImageView imgTemperatureReduction, ImageView imgTimer,
      TextView txtModulesCountIndicator, TextView txtTemperature, TextView txtTitle,
      View viewDisabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAltitudeFunction = imgAltitudeFunction;
    this.imgIcon = imgIcon;
    this.imgIndicator = imgIndicator;
    this.imgTemperature = imgTemperature;
    this.imgTemperatureReduction = imgTemperatureReduction;
    this.imgTimer = imgTimer;
    this.txtModulesCountIndicator = txtModulesCountIndicator;
    this.txtTemperature = txtTemperature;
    this.txtTitle = txtTitle;
    this.viewDisabled = viewDisabled;
  }

  /**
   * Passing the list or spinner as root with attachToRoot false lets the row's layout params come
   * from it without adding the row.
   */
  @NonNull
  public static ItemCallDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCallDropdownBinding>inflateInternal(inflater, R.layout.item_call_dropdown, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and layout params from a parent are not
   * applied.
   */
  @NonNull
  public static ItemCallDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCallDropdownBinding>inflateInternal(inflater, R.layout.item_call_dropdown, null, false, component);
  }

  @NonNull
  public static ItemCallDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_call_dropdown layout for this cast to hold.
    return (ItemCallDropdownBinding)bind(component, view, R.layout.item_call_dropdown);
  }
}
