/*
 * Typed handle on the activity_reset_password form: a reset button, an email field, an error
 * message view and a loading view, each a non-null final field set once by the protected
 * constructor. Every static factory reaches ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_reset_password, and the overloads without a component pass DataBindingUtil's
 * default one. inflate with a parent and attachToRoot true adds the form to that parent. The
 * single-argument inflate returns a detached tree, and bind wraps a view already inflated from
 * this layout.
 */
package de.solnovik.easystart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.R;
import de.solnovik.easystart.utils.ui.ErrorMessageView;
import de.solnovik.easystart.utils.ui.LoadingView;

/**
 * Typed access to the form of activity_reset_password. The concrete subclass supplies them.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final ErrorMessageView viewErrorMessage;

  /**
   * The subclass passes these from its mapped slots, so the parameter order here and its casts
   * there must change together.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReset, LoadingView loading, EditText txtEmail, ErrorMessageView viewErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.loading = loading;
    this.txtEmail = txtEmail;
    this.viewErrorMessage = viewErrorMessage;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: the caller adds getRoot() to a parent itself.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_reset_password layout for this cast to hold.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
