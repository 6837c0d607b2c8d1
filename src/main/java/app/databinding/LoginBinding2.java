/*
 * Binds a login screen with ten view slots to a LoginPresenter. The constructor resolves the views
 * with mapBindings, creates four click listeners with source ids 1 to 4 and sets bit 2 so that the
 * first executeBindings attaches them. onClick turns each id into a presenter call and reads
 * mPresenter only when the click happens, so setPresenter needs no view update. mDirtyFlags is
 * guarded by synchronized(this) and holds bit 1 for a presenter change and bit 2 for listener
 * wiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.generated.callback.OnClickListener;
import app.login2.LoginPresenter;

public class LoginBinding2 extends LoginBaseBinding2
	implements OnClickListener.Listener {

	/**
	 * Slots 5 to 9 come from these ids and slots 0 to 4 from tagged views. Slot 5 is the included
	 * loader, and slots 8 and 9 become emailField and passwordField.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_loader, 5);
		sViewsWithIds.put(R.id.rl_toolbar, 6);
		sViewsWithIds.put(R.id.tv_title, 7);
		sViewsWithIds.put(R.id.et_email, 8);
		sViewsWithIds.put(R.id.et_password, 9);
	}

	public final RelativeLayout toolbar;
	public final CustomTextView cancelText;

	public final View.OnClickListener actionClickListener;
	public final View.OnClickListener cancelClickListener;
	public final View.OnClickListener backClickListener;
	public final View.OnClickListener submitClickListener;

	/**
	 * Set to 2 in the constructor before any rebind, so the initial -1 is never acted on.
	 */
	public long mDirtyFlags = -1;

	public LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Ten slots cover indices 0 to 9.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	private LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 becomes actionText, 1 becomes backIcon and 2 becomes helpIcon. The loader in slot
		// 5 is wrapped only when present.
		super(bindingComponent, root, 0,
				(CustomTextView) bindings[3],
				(CustomEditText) bindings[8],
				(CustomEditText) bindings[9],
				(ImageView) bindings[1],
				(ImageView) bindings[2],
				(bindings[5] != null ? LoadingViewBinding.bind((View) bindings[5]) : null),
				(RelativeLayout) bindings[6],
				(CustomTextView) bindings[7]);
		// Clears the tags that mapBindings used to find these views. Each of these views must
		// exist, or setTag throws.
		this.actionText.setTag(null);
		this.backIcon.setTag(null);
		this.helpIcon.setTag(null);
		this.toolbar = (RelativeLayout) bindings[0];
		this.toolbar.setTag(null);
		this.cancelText = (CustomTextView) bindings[4];
		this.cancelText.setTag(null);

		// Stores this binding on the root for DataBindingUtil.getBinding.
		root.setTag(R.id.dataBinding, this);

		// Source ids correspond to cases in onClick: 3 calls attemptLogin, 4 and 1 finish the
		// activity, and 2 calls togglePasswordVisibility.
		this.actionClickListener = new OnClickListener(this, 3);
		this.cancelClickListener = new OnClickListener(this, 4);
		this.backClickListener = new OnClickListener(this, 1);
		this.submitClickListener = new OnClickListener(this, 2);

		// Bit 2 alone makes the first scheduled pass attach the four listeners.
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	/**
	 * Ids 1 and 4 both finish the activity, so the back icon and the cancel text act the same.
	 * Clicks before a presenter is set, or with an unknown id, do nothing.
	 */
	@Override
	public final void onClick(int sourceId, View view) {
		LoginPresenter eventHandler = null;
		switch (sourceId) {
			case 1:
				eventHandler = this.mPresenter;
				boolean hasPresenter = eventHandler != null;
				if (hasPresenter) {
					eventHandler.activity.finish();
				}
				break;
			case 2:
				eventHandler = this.mPresenter;
				boolean hasPresenter2 = eventHandler != null;
				if (hasPresenter2) {
					eventHandler.togglePasswordVisibility();
				}
				break;
			case 3:
				eventHandler = this.mPresenter;
				boolean hasPresenter3 = eventHandler != null;
				if (hasPresenter3) {
					eventHandler.attemptLogin();
				}
				break;
			case 4:
				eventHandler = this.mPresenter;
				boolean hasPresenter4 = eventHandler != null;
				if (hasPresenter4) {
					eventHandler.activity.finish();
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Reads and clears the flags atomically, so concurrent updates are kept for the next pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Bit 1 alone does no work here. helpIcon receives listener 2, so tapping it toggles
		// password visibility, and cancelText receives 4, which finishes the activity.
		if ((dirtyFlags & 2) != 0) {
			this.actionText.setOnClickListener(this.actionClickListener);
			this.backIcon.setOnClickListener(this.backClickListener);
			this.helpIcon.setOnClickListener(this.submitClickListener);
			this.cancelText.setOnClickListener(this.cancelClickListener);
		}
	}

	/**
	 * True while any flag bit awaits a pass.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Assigns the presenter first, then marks bit 1, tells callbacks that field id 1 changed and
	 * schedules a rebind.
	 */
	@Override
	public void setPresenter(LoginPresenter presenter) {
		this.mPresenter = presenter;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

    /**
     * Drops every bit except 2 and schedules a pass that attaches all listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
