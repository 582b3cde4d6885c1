/*
 * Gives typed access to the fifteen views of one item_timer card and creates bindings for that
 * layout. These are an edit button, a display container, a mode image, an activation switch and
 * eleven TextViews, four of them labels. The concrete subclass constructor supplies every view in
 * the alphabetical order of its parameters. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which send R.layout.item_timer to
 * inflateInternal or cast the binding found for an already inflated root.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;
import de.solnovik.easystart.utils.ui.SwitchCompat;

/**
 * Typed access to one timer card of item_timer. The concrete subclass supplies them.
 */
public abstract class ItemTimerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTimerEdit;

  @NonNull
  public final LinearLayout containerDisplay;

  @NonNull
  public final ImageView imgMode;

  /**
   * This is the app's own SwitchCompat from de.solnovik.easystart.utils.ui, not the AppCompat
   * widget, so callers get that class's API.
   */
  @NonNull
  public final SwitchCompat switchActivate;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtModeLabel;

  @NonNull
  public final TextView txtNextStart;

  @NonNull
  public final TextView txtRuntime;

  @NonNull
  public final TextView txtRuntimeLabel;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtTemperatureLabel;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeLabel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeekday;

  /**
   * Eleven of the fifteen parameters are TextViews, so the compiler cannot catch two of them being
   * passed in swapped positions.
   */
  protected ItemTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTimerEdit, LinearLayout containerDisplay, ImageView imgMode,
      SwitchCompat switchActivate, TextView txtMode, TextView txtModeLabel, TextView txtNextStart,
      TextView txtRuntime, TextView txtRuntimeLabel, TextView txtTemperature,
      TextView txtTemperatureLabel, TextView txtTime, TextView txtTimeLabel, TextView txtTitle,
      TextView txtWeekday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTimerEdit = btnTimerEdit;
    this.containerDisplay = containerDisplay;
    this.imgMode = imgMode;
    this.switchActivate = switchActivate;
    this.txtMode = txtMode;
    this.txtModeLabel = txtModeLabel;
    this.txtNextStart = txtNextStart;
    this.txtRuntime = txtRuntime;
    this.txtRuntimeLabel = txtRuntimeLabel;
    this.txtTemperature = txtTemperature;
    this.txtTemperatureLabel = txtTemperatureLabel;
    this.txtTime = txtTime;
    this.txtTimeLabel = txtTimeLabel;
    this.txtTitle = txtTitle;
    this.txtWeekday = txtWeekday;
  }

  /**
   * Giving the list as root with attachToRoot false lets the card's layout params come from it
   * without adding the card.
   */
  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimerBinding>inflateInternal(inflater, R.layout.item_timer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the card comes back detached and parent
   * layout params from the XML root are not applied.
   */
  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimerBinding>inflateInternal(inflater, R.layout.item_timer, null, false, component);
  }

  @NonNull
  public static ItemTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_timer layout for this cast to hold.
    return (ItemTimerBinding)bind(component, view, R.layout.item_timer);
  }
}
