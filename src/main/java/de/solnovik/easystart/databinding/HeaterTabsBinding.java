/*
 * Gives typed access to the TabLayout at the root of heater_tabs and creates bindings for that
 * layout. Overloads without a component delegate with DataBindingUtil.getDefaultComponent(). The
 * deprecated inflate overloads pass R.layout.heater_tabs to inflateInternal, either into a given
 * parent or with no parent and attachToRoot false. bind returns the binding for a root view that
 * was already inflated from this layout.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.solnovik.easystart.R;

/**
 * Typed access to the tab layout that is the root of heater_tabs. The concrete subclass supplies
 * them.
 */
public abstract class HeaterTabsBinding extends ViewDataBinding {
  /**
   * A Material Components TabLayout that is also the binding root.
   */
  @NonNull
  public final TabLayout heatersTabs;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * HeaterTabsBindingImpl passes 0.
   */
  protected HeaterTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout heatersTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heatersTabs = heatersTabs;
  }

  @NonNull
  public static HeaterTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaterTabsBinding>inflateInternal(inflater, R.layout.heater_tabs, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static HeaterTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaterTabsBinding>inflateInternal(inflater, R.layout.heater_tabs, null, false, component);
  }

  @NonNull
  public static HeaterTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the heater_tabs layout for this cast to hold.
    return (HeaterTabsBinding)bind(component, view, R.layout.heater_tabs);
  }
}
