/*
 * Typed handle on the activity_login form. Two buttons, the email and password fields, the error
 * message view and the loading view are exposed as non-null final fields, each set once by the
 * protected constructor. Every static factory ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_login, and the overloads without a component pass DataBindingUtil's
 * default one. Use inflate with a parent to put the form into an existing ViewGroup, the
 * one-argument inflate for a detached tree, and bind for a view already inflated from this layout.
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
 * Typed access to the login form of activity_login. The concrete subclass supplies them.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final ErrorMessageView viewErrorMessage;

  /**
   * Two Button and two EditText parameters share their types, so a call that swaps btnLogin with
   * btnReset, or txtEmail with txtPassword, still compiles and silently mixes up the fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnReset, LoadingView loading, EditText txtEmail,
      EditText txtPassword, ErrorMessageView viewErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnReset = btnReset;
    this.loading = loading;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
    this.viewErrorMessage = viewErrorMessage;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the form stays detached until the caller adds
    // getRoot() to a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_login layout for this cast to hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
