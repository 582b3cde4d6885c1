/*
 * Exposes the single error-message text view of the simple_error_overlay layout and provides
 * static factories to inflate that layout or bind a view that already exists. The deprecated
 * overloads take an explicit component, and the plain ones forward the library's default component
 * to them, so every path ends in the library with R.layout.simple_error_overlay.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

public abstract class SimpleErrorOverlayBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so a binding always points at the one text view that
   * was found when it was built.
   */
  public final TextView errorMessage;

  protected SimpleErrorOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
  }

  @NonNull
  public static SimpleErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated overlay to root as
    // a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleErrorOverlayBinding>inflateInternal(inflater, R.layout.simple_error_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleErrorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<SimpleErrorOverlayBinding>inflateInternal(inflater, R.layout.simple_error_overlay, null, false, component);
  }

  public static SimpleErrorOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleErrorOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from simple_error_overlay, because the layout id is
    // passed explicitly and the result is cast.
    return (SimpleErrorOverlayBinding)bind(component, view, R.layout.simple_error_overlay);
  }
}
