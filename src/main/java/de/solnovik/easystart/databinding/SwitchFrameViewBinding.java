/*
 * Typed handle on the switch_frame_view layout, exposing a caption text view, a system text view,
 * a separator view and a SwitchCompat from the app's own UI package. The static factories either
 * inflate R.layout.switch_frame_view or bind an existing view, and the non-deprecated ones pass
 * DataBindingUtil's default component to the deprecated ones. Every factory resolves to the
 * library's inflateInternal or bind with this one layout id.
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
import de.solnovik.easystart.utils.ui.SwitchCompat;

public abstract class SwitchFrameViewBinding extends ViewDataBinding {
  /**
   * Typed only as View because nothing more specific is needed for the separator.
   */
  public final View separator;

  /**
   * Uses the app's SwitchCompat class from utils.ui, so the layout has to declare that same class
   * for the cast in the subclass to succeed.
   */
  public final SwitchCompat switcher;

  public final TextView txtCaption;

  public final TextView txtSystem;

  protected SwitchFrameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, SwitchCompat switcher, TextView txtCaption, TextView txtSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.switcher = switcher;
    this.txtCaption = txtCaption;
    this.txtSystem = txtSystem;
  }

  @NonNull
  public static SwitchFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwitchFrameViewBinding>inflateInternal(inflater, R.layout.switch_frame_view, root, attachToRoot, component);
  }

  @NonNull
  public static SwitchFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must add itself.
    return ViewDataBinding.<SwitchFrameViewBinding>inflateInternal(inflater, R.layout.switch_frame_view, null, false, component);
  }

  public static SwitchFrameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchFrameViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from switch_frame_view; any other layout fails in
    // the library bind or in the cast.
    return (SwitchFrameViewBinding)bind(component, view, R.layout.switch_frame_view);
  }
}
