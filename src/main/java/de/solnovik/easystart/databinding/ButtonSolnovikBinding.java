package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;

/**
 * Binding of button_solnovik, a merge layout holding one button. It exposes no views.
 */
public abstract class ButtonSolnovikBinding extends ViewDataBinding {
  protected ButtonSolnovikBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ButtonSolnovikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonSolnovikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A merge layout: root and attachToRoot true are needed, so there are no parentless inflate
    // or bind methods.
    return ViewDataBinding.<ButtonSolnovikBinding>inflateInternal(inflater, R.layout.button_solnovik, root, attachToRoot, component);
  }
}
