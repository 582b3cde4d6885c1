/*
 * Holds typed references to the icon ImageView and caption TextView of the heater tab header
 * layout, and offers static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.heater_tab_header, and each bind overload ends in
 * the base bind with that layout id; the forms without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HeaterTabHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtCaption;

  /**
   * The icon and caption must be passed in this order; the local field count goes to the
   * superclass unchanged.
   */
  protected HeaterTabHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView txtCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.txtCaption = txtCaption;
  }

  @NonNull
  public static HeaterTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.heater_tab_header; a non-null root with attachToRoot false only supplies
    // layout parameters.
    return ViewDataBinding.<HeaterTabHeaderBinding>inflateInternal(inflater, R.layout.heater_tab_header, root, attachToRoot, component);
  }

  @NonNull
  public static HeaterTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must attach the returned root.
    return ViewDataBinding.<HeaterTabHeaderBinding>inflateInternal(inflater, R.layout.heater_tab_header, null, false, component);
  }

  @NonNull
  public static HeaterTabHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterTabHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.heater_tab_header.
    return (HeaterTabHeaderBinding)bind(component, view, R.layout.heater_tab_header);
  }
}
