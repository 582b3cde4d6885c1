/*
 * Abstract binding for the merge layout button_instant_mode. The layout has three top-level
 * containers: a single button with a title, an apply and cancel pair, and a pending frame with a
 * spinner. The binding exposes those containers and their inner views as final fields. Its only
 * factory inflates the layout into a given parent, filling in DataBindingUtil's default component
 * when none is passed.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

/**
 * Typed access to the three containers of the merge layout button_instant_mode (single button,
 * apply/reset pair, pending spinner) and their views. The concrete subclass supplies them.
 */
public abstract class ButtonInstantModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView instantModeButtonCancel;

  @NonNull
  public final TextView instantModeButtonOk;

  @NonNull
  public final TextView instantModeButtonTxtTitle;

  @NonNull
  public final LinearLayout instantModeContainerMulti;

  @NonNull
  public final FrameLayout instantModeContainerPending;

  @NonNull
  public final FrameLayout instantModeContainerSingle;

  @NonNull
  public final ImageView instantModeSpinner;

  /**
   * The containers and their children arrive from the concrete subclass, which passes 0 local
   * fields.
   */
  protected ButtonInstantModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView instantModeButtonCancel, TextView instantModeButtonOk,
      TextView instantModeButtonTxtTitle, LinearLayout instantModeContainerMulti,
      FrameLayout instantModeContainerPending, FrameLayout instantModeContainerSingle,
      ImageView instantModeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instantModeButtonCancel = instantModeButtonCancel;
    this.instantModeButtonOk = instantModeButtonOk;
    this.instantModeButtonTxtTitle = instantModeButtonTxtTitle;
    this.instantModeContainerMulti = instantModeContainerMulti;
    this.instantModeContainerPending = instantModeContainerPending;
    this.instantModeContainerSingle = instantModeContainerSingle;
    this.instantModeSpinner = instantModeSpinner;
  }

  @NonNull
  public static ButtonInstantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Because a merge layout has no single root of its own, its views become children of root.
   */
  @NonNull
  @Deprecated
  public static ButtonInstantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A merge layout: root and attachToRoot true are needed, so there are no parentless inflate
    // or bind methods.
    return ViewDataBinding.<ButtonInstantModeBinding>inflateInternal(inflater, R.layout.button_instant_mode, root, attachToRoot, component);
  }
}
