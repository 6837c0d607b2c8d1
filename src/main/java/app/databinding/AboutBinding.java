/*
 * Binds a 15-view settings-style screen to a SettingsPresenter, adding a scroll container, a
 * toolbar and a second title text to the views kept by ContentBaseBinding. The constructor finds
 * the views, builds five click listeners with source ids 1 to 5, sets bit 2 of mDirtyFlags and
 * asks for a rebind, so the first executeBindings attaches those listeners. Each click returns
 * through onClick, which reads mPresenter only when the click happens, so setPresenter just stores
 * the presenter and marks bit 1. mDirtyFlags is shared by the constructor, setPresenter,
 * invalidateAll and executeBindings, and every read or write of it holds the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.activity.help.HelpActivity;
import com.evlanix.remotedesktop.android.activity.sendfeedback.SendFeedbackActivity;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.generated.callback.OnClickListener;
import app.settings.SettingsPresenter;
import app.ui.util.ActivityNavigator;

public class AboutBinding extends ContentBaseBinding implements OnClickListener.Listener {

	/**
	 * Puts views that have ids but no binding tag into fixed slots of the array that mapBindings
	 * fills. For example, R.id.tv_email goes to slot 12, which the constructor passes to the base
	 * as emailText.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_loader, 7);
		sViewsWithIds.put(R.id.rl_toolbar, 8);
		sViewsWithIds.put(R.id.tv_title, 9);
		sViewsWithIds.put(R.id.ll_email, 10);
		sViewsWithIds.put(R.id.tv_email_label, 11);
		sViewsWithIds.put(R.id.tv_email, 12);
		sViewsWithIds.put(R.id.ll_application_version, 13);
		sViewsWithIds.put(R.id.tv_application_version, 14);
	}

	public final ScrollView scrollView;
	public final RelativeLayout toolbar;
	public final CustomTextView titleText2;

	public final View.OnClickListener helpClickListener;
	public final View.OnClickListener extraClickListener;
	public final View.OnClickListener backClickListener;
	public final View.OnClickListener feedbackClickListener;
	public final View.OnClickListener emailClickListener;

	/**
	 * Starts as -1, with every bit set, but the constructor replaces it with 2 before the first
	 * rebind. Bit 1 marks a presenter change and bit 2 asks for the listeners to be attached.
	 */
	public long mDirtyFlags = -1;

	public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings returns 15 slots. Slots 7 to 14 come from the id table above, and slots 0 to
		// 6 come from views tagged in the layout. A slot is null when its view is absent.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
	}

	private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 7 is the included loader, so it is wrapped with LoadingViewBinding.bind only when
		// present. Every view whose tag is cleared below must exist, or setTag throws a
		// NullPointerException.
		super(bindingComponent, root, 0,
				(ImageView) bindings[2],
				(bindings[7] != null
						? LoadingViewBinding.bind((View) bindings[7])
						: null),
				(RelativeLayout) bindings[13],
				(RelativeLayout) bindings[10],
				(RelativeLayout) bindings[5],
				(RelativeLayout) bindings[4],
				(RelativeLayout) bindings[3],
				(RelativeLayout) bindings[8],
				(CustomTextView) bindings[14],
				(CustomTextView) bindings[12],
				(CustomTextView) bindings[11],
				(CustomTextView) bindings[9]);
		// Clears the binding tags that mapBindings used to find these views.
		this.backButton.setTag(null);
		this.emailLayout.setTag(null);
		this.versionLayout.setTag(null);
		this.helpLayout.setTag(null);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.toolbar = (RelativeLayout) bindings[1];
		this.toolbar.setTag(null);
		this.titleText2 = (CustomTextView) bindings[6];
		this.titleText2.setTag(null);

		// Registers this binding on the root so that DataBindingUtil.getBinding(root) can return
		// it later.
		root.setTag(R.id.dataBinding, this);

		// Each source id must match a case in onClick. Id 4 opens HelpActivity, 5 shows the
		// sign-out dialog, 1 finishes the activity, 2 opens SendFeedbackActivity and 3 calls
		// rateApp.
		this.helpClickListener = new OnClickListener(this, 4);
		this.extraClickListener = new OnClickListener(this, 5);
		this.backClickListener = new OnClickListener(this, 1);
		this.feedbackClickListener = new OnClickListener(this, 2);
		this.emailClickListener = new OnClickListener(this, 3);

		// Only bit 2 is set, so the first pass does nothing but attach the listeners.
		// requestRebind schedules that pass instead of running it here.
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	/**
	 * Every case reads mPresenter again and does nothing while it is null, so clicks before
	 * setPresenter are ignored rather than throwing. An id outside 1 to 5 falls through without
	 * effect.
	 */
	@Override
	public final void onClick(int sourceId, View view) {
		SettingsPresenter eventHandler = null;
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
					ActivityNavigator.startActivity(eventHandler.activity, SendFeedbackActivity.class, false);
				}
				break;
			case 3:
				eventHandler = this.mPresenter;
				boolean hasPresenter3 = eventHandler != null;
				if (hasPresenter3) {
					eventHandler.rateApp();
				}
				break;
			case 4:
				eventHandler = this.mPresenter;
				boolean hasPresenter4 = eventHandler != null;
				if (hasPresenter4) {
					ActivityNavigator.startActivity(eventHandler.activity, HelpActivity.class, false);
				}
				break;
			case 5:
				eventHandler = this.mPresenter;
				boolean hasPresenter5 = eventHandler != null;
				if (hasPresenter5) {
					eventHandler.showSignOutDialog();
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Copies the flags and clears them under the lock. A setPresenter or invalidateAll that
		// runs during this pass then sets bits for the next pass instead of having them lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Only bit 2 causes work, because listeners look up the presenter at click time. The
		// wiring follows the listener ids, not the view names: emailLayout opens help (4),
		// versionLayout calls rateApp (3), helpLayout opens feedback (2) and titleText2 shows
		// sign-out (5).
		if ((dirtyFlags & 2) != 0) {
			this.backButton.setOnClickListener(this.backClickListener);
			this.emailLayout.setOnClickListener(this.helpClickListener);
			this.versionLayout.setOnClickListener(this.emailClickListener);
			this.helpLayout.setOnClickListener(this.feedbackClickListener);
			this.titleText2.setOnClickListener(this.extraClickListener);
		}
	}

	/**
	 * Returns true while any bit is set, for example between the constructor or invalidateAll and
	 * the next executeBindings.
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
	 * Stores the presenter before setting bit 1, so a pending rebind sees it.
	 * notifyPropertyChanged(1) then informs registered property callbacks about field id 1.
	 */
	@Override
	public void setPresenter(SettingsPresenter presenter) {
		this.mPresenter = presenter;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	/**
	 * Sets the flags to exactly 2, which drops a pending bit 1, and forces a rebind that attaches
	 * all five listeners again.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}
}
