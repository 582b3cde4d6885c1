/*
 * Gives typed access to the two text views of the item_timer_edit layout, and offers factory
 * methods that either inflate that layout or attach to a view that is already inflated. Every
 * overload ends in ViewDataBinding.inflateInternal or the library bind call with
 * R.layout.item_timer_edit, so the data binding library picks the concrete binding class from that
 * layout id.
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

public abstract class ItemTimerEditBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; a subclass passes in the text view it found under
   * R.id.label.
   */
  public final TextView label;

  public final TextView textview;

  protected ItemTimerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.textview = textview;
  }

  @NonNull
  public static ItemTimerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever component DataBindingUtil holds as its default, which keeps the
    // non-deprecated overloads free of a component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimerEditBinding>inflateInternal(inflater, R.layout.item_timer_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is not added to any view group
    // and gets no layout params from a parent.
    return ViewDataBinding.<ItemTimerEditBinding>inflateInternal(inflater, R.layout.item_timer_edit, null, false, component);
  }

  public static ItemTimerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimerEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_timer_edit; a view from another layout fails in the
    // library call or in the cast.
    return (ItemTimerEditBinding)bind(component, view, R.layout.item_timer_edit);
  }
}
