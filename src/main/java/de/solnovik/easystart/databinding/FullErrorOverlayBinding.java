/*
 * Holds the two views of the full error overlay layout: the message TextView and the FrameLayout
 * that acts as its OK button. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.full_error_overlay, and both bind overloads end in the base bind with the same layout
 * id; the short forms fill in the default component. The protected constructor only stores the
 * views a subclass passes in.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

public abstract class FullErrorOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessageFull;

  @NonNull
  public final FrameLayout fullErrorOkButton;

  /**
   * The two views must be passed in this order; the local field count goes to the superclass.
   */
  protected FullErrorOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessageFull, FrameLayout fullErrorOkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessageFull = errorMessageFull;
    this.fullErrorOkButton = fullErrorOkButton;
  }

  @NonNull
  public static FullErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.full_error_overlay; a non-null root with attachToRoot false only supplies
    // layout parameters.
    return ViewDataBinding.<FullErrorOverlayBinding>inflateInternal(inflater, R.layout.full_error_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static FullErrorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container.
    return ViewDataBinding.<FullErrorOverlayBinding>inflateInternal(inflater, R.layout.full_error_overlay, null, false, component);
  }

  @NonNull
  public static FullErrorOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullErrorOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.full_error_overlay.
    return (FullErrorOverlayBinding)bind(component, view, R.layout.full_error_overlay);
  }
}
