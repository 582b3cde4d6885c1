/*
 * Holds typed references to the views of the timer-mode layout: a LinearLayout, a Spinner, a
 * TabLayout, a RecyclerView, loading and error views, and the binding of an included layout. The
 * static inflate and bind overloads all end in the ViewDataBinding helpers with
 * R.layout.fragment_timer_mode; the short forms supply DataBindingUtil.getDefaultComponent(). The
 * protected constructor only stores the views a subclass locates and passes in.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import de.solnovik.easystart.R;
import de.solnovik.easystart.utils.ui.ErrorMessageView;
import de.solnovik.easystart.utils.ui.LoadingView;

public abstract class FragmentTimerModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerContentTimer;

  @NonNull
  public final Spinner dropdownCall;

  @NonNull
  public final TabLayout heatersTabs;

  /**
   * This is the binding object of an included layout, not a view, so that layout's views are
   * reached through its own fields.
   */
  @NonNull
  public final HomeEmptyViewBinding homeEmptyView;

  @NonNull
  public final LoadingView loadingFragment;

  @NonNull
  public final RecyclerView recyclerViewTimerCards;

  @NonNull
  public final ErrorMessageView viewErrorMessage;

  /**
   * A subclass must pass the views in exactly this order and with these types. The local field
   * count is handed to the superclass unchanged.
   */
  protected FragmentTimerModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerContentTimer, Spinner dropdownCall, TabLayout heatersTabs,
      HomeEmptyViewBinding homeEmptyView, LoadingView loadingFragment,
      RecyclerView recyclerViewTimerCards, ErrorMessageView viewErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContentTimer = containerContentTimer;
    this.dropdownCall = dropdownCall;
    this.heatersTabs = heatersTabs;
    this.homeEmptyView = homeEmptyView;
    this.loadingFragment = loadingFragment;
    this.recyclerViewTimerCards = recyclerViewTimerCards;
    this.viewErrorMessage = viewErrorMessage;
  }

  @NonNull
  public static FragmentTimerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_timer_mode and returns its binding cast to this
    // type. If root is non-null and attachToRoot is false, the root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTimerModeBinding>inflateInternal(inflater, R.layout.fragment_timer_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to add the returned root to a
    // container.
    return ViewDataBinding.<FragmentTimerModeBinding>inflateInternal(inflater, R.layout.fragment_timer_mode, null, false, component);
  }

  @NonNull
  public static FragmentTimerModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_timer_mode, because the base
    // bind resolves the binding by that layout id.
    return (FragmentTimerModeBinding)bind(component, view, R.layout.fragment_timer_mode);
  }
}
