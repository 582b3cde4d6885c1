/*
 * Gives typed access to the root FrameLayout of expiration_overlay_footer and creates or looks up
 * the binding for it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload of the same shape. The inflate
 * overloads hand R.layout.expiration_overlay_footer to inflateInternal, and bind finds the binding
 * for a root view that was already inflated. The concrete subclass constructor supplies the field.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

/**
 * Typed access to the footer frame that is the root of expiration_overlay_footer. The concrete
 * subclass supplies them.
 */
public abstract class ExpirationOverlayFooterBinding extends ViewDataBinding {
  /**
   * This is the same view as the binding root, because the layout's top-level frame is this field.
   */
  @NonNull
  public final FrameLayout expirationOverlayFooter;

  protected ExpirationOverlayFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout expirationOverlayFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expirationOverlayFooter = expirationOverlayFooter;
  }

  /**
   * With attachToRoot true the inflated view is added to root, and the binding is still returned.
   */
  @NonNull
  public static ExpirationOverlayFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpirationOverlayFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpirationOverlayFooterBinding>inflateInternal(inflater, R.layout.expiration_overlay_footer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached and the caller must add it to
   * a view hierarchy.
   */
  @NonNull
  public static ExpirationOverlayFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpirationOverlayFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExpirationOverlayFooterBinding>inflateInternal(inflater, R.layout.expiration_overlay_footer, null, false, component);
  }

  @NonNull
  public static ExpirationOverlayFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpirationOverlayFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the expiration_overlay_footer layout for this cast to hold.
    return (ExpirationOverlayFooterBinding)bind(component, view, R.layout.expiration_overlay_footer);
  }
}
