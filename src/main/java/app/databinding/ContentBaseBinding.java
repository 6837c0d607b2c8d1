/*
 * Abstract base for the settings-screen bindings. It holds the views its subclasses wire up and
 * the SettingsPresenter they send clicks to. A subclass constructor locates the views and passes
 * them in here. setVariable routes the BR.model variable into the setPresenter that each subclass
 * implements.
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
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.settings.SettingsPresenter;

public abstract class ContentBaseBinding extends ViewDataBinding {
	public static final int sDefault = 0;
	public final ImageView backButton;
	public final LoadingViewBinding loaderLayout;
	public final RelativeLayout emailLayout;
	public final RelativeLayout versionLayout;
	public final RelativeLayout helpLayout;
	public final CustomTextView titleText;
	public final CustomTextView emailText;
	/**
	 * Subclasses assign it in setPresenter and read it in onClick. It stays null until a presenter
	 * is set, and the click handlers check for that.
	 */
	public SettingsPresenter mPresenter;

	/**
	 * localFieldCount is the number of observable fields the binding watches. The subclasses shown
	 * pass 0, which fits with onFieldChange never reporting a change.
	 */
	public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount,
								 ImageView backButton, LoadingViewBinding loaderLayout, RelativeLayout applicationVersionLayout,
								 RelativeLayout emailRowLayout, RelativeLayout emailLayout, RelativeLayout versionLayout,
								 RelativeLayout helpLayout, RelativeLayout toolbarLayout, CustomTextView titleText,
								 CustomTextView emailText, CustomTextView emailLabelText, CustomTextView titleLabelText) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.loaderLayout = loaderLayout;
		this.emailLayout = emailLayout;
		this.versionLayout = versionLayout;
		this.helpLayout = helpLayout;
		this.titleText = titleText;
		this.emailText = emailText;
	}

	public abstract void setPresenter(SettingsPresenter presenter);

	/**
	 * Inflates R.layout.activity_settings without a parent and without attaching it, using the
	 * default binding component. The layout decides which concrete binding is returned.
	 */
	public static ContentBaseBinding inflate(LayoutInflater inflater) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, DataBindingUtil.getDefaultComponent());
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId != BR.model) return false;
		setPresenter((SettingsPresenter) variable);
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
