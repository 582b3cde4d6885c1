/*
 * Typed handle on the activity_timer_edit editor: a mode spinner, a next-start text, a loading
 * view, and five rows for weekday, time, temperature, comfort level and runtime. Each row is
 * reached through its own ItemTimerEditBinding, so callers set a row's contents through that
 * binding's fields. Every static factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_timer_edit, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;
import de.solnovik.easystart.utils.ui.LoadingView;

/**
 * Typed access to the timer editor of activity_timer_edit. The container fields are the bindings
 * of the included item_timer_edit rows, not views. The concrete subclass supplies them.
 */
public abstract class ActivityTimerEditBinding extends ViewDataBinding {
  @NonNull
  public final ItemTimerEditBinding containerComfortlevel;

  @NonNull
  public final ItemTimerEditBinding containerRuntime;

  @NonNull
  public final ItemTimerEditBinding containerTemperature;

  @NonNull
  public final ItemTimerEditBinding containerTime;

  @NonNull
  public final ItemTimerEditBinding containerWeekday;

  @NonNull
  public final Spinner dropdownMode;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView txtNextStart;

  /**
   * All five row parameters have the type ItemTimerEditBinding, so a caller that swaps two of them
   * still compiles and the rows land in the wrong fields.
   */
  protected ActivityTimerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTimerEditBinding containerComfortlevel, ItemTimerEditBinding containerRuntime,
      ItemTimerEditBinding containerTemperature, ItemTimerEditBinding containerTime,
      ItemTimerEditBinding containerWeekday, Spinner dropdownMode, LoadingView loading,
      TextView txtNextStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerComfortlevel = containerComfortlevel;
    this.containerRuntime = containerRuntime;
    this.containerTemperature = containerTemperature;
    this.containerTime = containerTime;
    this.containerWeekday = containerWeekday;
    this.dropdownMode = dropdownMode;
    this.loading = loading;
    this.txtNextStart = txtNextStart;
  }

  @NonNull
  public static ActivityTimerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the editor is added to root at once. With false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimerEditBinding>inflateInternal(inflater, R.layout.activity_timer_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the editor stays detached, and the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityTimerEditBinding>inflateInternal(inflater, R.layout.activity_timer_edit, null, false, component);
  }

  @NonNull
  public static ActivityTimerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimerEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_timer_edit layout for this cast to hold.
    return (ActivityTimerEditBinding)bind(component, view, R.layout.activity_timer_edit);
  }
}
