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

/**
 * Typed access to the message text of the merge layout error_message_view. The concrete subclass
 * supplies them.
 */
public abstract class ErrorMessageViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtErrorMessage;

  protected ErrorMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtErrorMessage = txtErrorMessage;
  }

  @NonNull
  public static ErrorMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A merge layout: root and attachToRoot true are needed, so there are no parentless inflate
    // or bind methods.
    return ViewDataBinding.<ErrorMessageViewBinding>inflateInternal(inflater, R.layout.error_message_view, root, attachToRoot, component);
  }
}
