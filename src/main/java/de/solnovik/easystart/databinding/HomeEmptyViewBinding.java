/*
 * Gives typed access to the LinearLayout at the root of home_empty_view and to its web app link
 * text, and creates bindings for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload of the same shape. The inflate
 * overloads send R.layout.home_empty_view to inflateInternal, with a given parent or with none.
 * bind finds the binding of a root that was already inflated.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

/**
 * Typed access to the empty view of home_empty_view and its web app link. The concrete subclass
 * supplies them.
 */
public abstract class HomeEmptyViewBinding extends ViewDataBinding {
  /**
   * This is the same view as the binding root, and the subclass passes slot 0 here.
   */
  @NonNull
  public final LinearLayout emptyView;

  /**
   * Found through its id R.id.txt_webapp_link, not through a tag.
   */
  @NonNull
  public final TextView txtWebappLink;

  protected HomeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, TextView txtWebappLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.txtWebappLink = txtWebappLink;
  }

  /**
   * With attachToRoot true the inflated view is added to root before the binding is returned.
   */
  @NonNull
  public static HomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEmptyViewBinding>inflateInternal(inflater, R.layout.home_empty_view, root, attachToRoot, component);
  }

  /**
   * Creates the view without a parent, and attaching it is left to the caller.
   */
  @NonNull
  public static HomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeEmptyViewBinding>inflateInternal(inflater, R.layout.home_empty_view, null, false, component);
  }

  @NonNull
  public static HomeEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the home_empty_view layout for this cast to hold.
    return (HomeEmptyViewBinding)bind(component, view, R.layout.home_empty_view);
  }
}
