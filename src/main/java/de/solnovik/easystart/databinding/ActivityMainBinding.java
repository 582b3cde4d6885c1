/*
 * Typed handle on activity_main, the frame that ToolbarBehaviour sets as content. It exposes the
 * toolbar, the tab row and the FrameLayout into which BaseActivity inflates each screen. Every
 * static inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_main, and the ones without a component pass DataBindingUtil's default
 * component. ToolbarBehaviour does not use these factories but calls
 * DataBindingUtil.setContentView with the same layout.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.solnovik.easystart.R;

/**
 * Typed access to the toolbar, tab bar and content frame of activity_main, the base layout of the
 * toolbar behaviours. The concrete subclass supplies them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The screen's binding is inflated and attached here, so this must stay a ViewGroup that can
   * take children.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Its visibility is left to the behaviours: ToolbarAndTabLayoutBehaviour sets it to VISIBLE,
   * while ToolbarBehaviour alone leaves it as the layout declares it.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * ToolbarBehaviour installs this as the support action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, TabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_main layout for this cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
