/*
 * Abstract base for the login and sign-up bindings. It keeps the action text, the email and
 * password inputs, the back and help icons, the loader and the LoginPresenter that clicks go to.
 * Subclasses locate the views, pass them in and implement setPresenter. setVariable routes
 * BR.model into that method.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.BR;
import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.login2.LoginPresenter;

public abstract class LoginBaseBinding2 extends ViewDataBinding {
	public static final int sDefault = 0;
	public final CustomTextView actionText;
	public final CustomEditText emailField;
	public final CustomEditText passwordField;
	public final ImageView backIcon;
	public final ImageView helpIcon;
	public final LoadingViewBinding loaderLayout;
	/**
	 * Set by the subclass in setPresenter and read when a click happens. It is null until then.
	 */
	public LoginPresenter mPresenter;

	public LoginBaseBinding2(Object bindingComponent, View root, int localFieldCount,
								CustomTextView actionText, CustomEditText emailField,
								CustomEditText passwordField, ImageView backIcon, ImageView helpIcon,
								LoadingViewBinding loaderLayout, RelativeLayout toolbarLayout,
								CustomTextView titleView) {
		// The subclasses shown pass 0 observable fields, and onFieldChange never reports a change.
		super(bindingComponent, root, localFieldCount);
		this.actionText = actionText;
		this.emailField = emailField;
		this.passwordField = passwordField;
		this.backIcon = backIcon;
		this.helpIcon = helpIcon;
		this.loaderLayout = loaderLayout;
	}

	public abstract void setPresenter(LoginPresenter presenter);

	/**
	 * Inflates R.layout.activity_sign_up without a parent, using the default component. The layout
	 * decides which concrete binding comes back.
	 */
	public static LoginBaseBinding2 inflate(LayoutInflater inflater) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up, null, false, DataBindingUtil.getDefaultComponent());
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId != BR.model) return false;
		setPresenter((LoginPresenter) variable);
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
