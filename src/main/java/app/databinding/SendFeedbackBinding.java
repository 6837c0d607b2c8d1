/*
 * Binds a feedback form to a FeedbackPresenter. It extends ResetPasswordBinding, which supplies
 * sendButton, backButton and the presenter field used here, and adds a scroll container and a
 * toolbar. Listener 1 asks the presenter to confirm discarding. Listener 2 validates the email and
 * message inputs and, when both pass, sends them with ApiClient, using an ApiCallback built from
 * the presenter, the value 10007 and the activity. As in the other bindings, bit 2 of mDirtyFlags
 * triggers listener wiring and bit 1 records a presenter change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.widget.CustomEditText;
import com.evlanix.remotedesktop.android.widget.CustomTextView;

import app.common.CommonUtils;
import app.feedback.FeedbackPresenter;
import app.generated.callback.OnClickListener;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.DeviceUtils;
import app.ui.util.UserSession;

import java.util.HashMap;

public class SendFeedbackBinding extends ResetPasswordBinding
	implements OnClickListener.Listener {

	/**
	 * Slots 4 to 8 come from these ids: 4 is the loader, and 7 and 8 are the email and message
	 * inputs passed to the base.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_loader, 4);
		sViewsWithIds.put(R.id.rl_toolbar, 5);
		sViewsWithIds.put(R.id.tv_title, 6);
		sViewsWithIds.put(R.id.et_email, 7);
		sViewsWithIds.put(R.id.et_message, 8);
	}

	public final ScrollView scrollView;
	public final RelativeLayout toolbar;

	public final View.OnClickListener sendClickListener;
	public final View.OnClickListener backClickListener;

	/**
	 * Overwritten with 2 in the constructor, so the first pass only attaches the two listeners.
	 */
	public long mDirtyFlags = -1;

	public SendFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Nine slots cover indices 0 to 8.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private SendFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The loader in slot 4 is bound only when present. sendButton and backButton must be
		// non-null, because their tags are cleared next.
		super(bindingComponent, root, 0,
				(CustomTextView) bindings[3],
				(CustomEditText) bindings[7],
				(CustomEditText) bindings[8],
				(ImageView) bindings[2],
				(bindings[4] != null ? LoadingViewBinding.bind((View) bindings[4]) : null),
				(RelativeLayout) bindings[5],
				(CustomTextView) bindings[6]);
		this.sendButton.setTag(null);
		this.backButton.setTag(null);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.toolbar = (RelativeLayout) bindings[1];
		this.toolbar.setTag(null);

		// Makes this binding reachable from the root through DataBindingUtil.getBinding.
		root.setTag(R.id.dataBinding, this);

		// Id 2 runs validation and sending, and id 1 runs confirmDiscard.
		this.sendClickListener = new OnClickListener(this, 2);
		this.backClickListener = new OnClickListener(this, 1);

		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	/**
	 * Checks run in order and stop at the first failure. A blank email shows a snackbar, an
	 * invalid email or an empty message shows an error, and only input that passes every check is
	 * sent. Nothing happens while the presenter is null.
	 */
	@Override
	public final void onClick(int sourceId, View view) {
		FeedbackPresenter eventHandler = null;
		switch (sourceId) {
			case 1:
				eventHandler = this.presenter;
				boolean hasPresenter = eventHandler != null;
				if (hasPresenter) {
					eventHandler.confirmDiscard();
				}
				break;
			case 2:
				eventHandler = this.presenter;
				boolean hasPresenter2 = eventHandler != null;
				if (hasPresenter2) {
					// Hides the keyboard from both inputs before validating, whatever the outcome.
					DeviceUtils.hideKeyboard(eventHandler.activity, eventHandler.binding.emailField);
					DeviceUtils.hideKeyboard(eventHandler.activity, eventHandler.binding.messageField);
					// Blankness is tested on trimmed text, so an email of only spaces is blank.
					// isValidEmail receives the untrimmed text.
					if (!eventHandler.binding.emailField.getText().toString().trim().isEmpty()) {
						String error;
						if (DeviceUtils.isValidEmail(eventHandler.binding.emailField.getText().toString())) {
							// The message is not trimmed, so a message made only of spaces passes
							// this check.
							if (!eventHandler.binding.messageField.getText().toString().isEmpty()) {
								// Example: with session address S and input T equal to S ignoring
								// case, only trimmed T is sent. With any other T, the value is
								// "S;T".
								HashMap map = new HashMap<>();
								// A differing address is sent together with the account's own address
								map.put("email",
										eventHandler.binding.emailField.getText().toString().equalsIgnoreCase(UserSession.getUserEmail())
										? eventHandler.binding.emailField.getText().toString().trim()
										: UserSession.getUserEmail() + ";" + eventHandler.binding.emailField.getText().toString().trim());
								map.put("message", eventHandler.binding.messageField.getText().toString());
								// Each send takes a fresh transaction id from UserSession.
								map.put("trans_id", UserSession.nextTransactionId());
								// Shows progress with an empty message and then queues the call
								// asynchronously. The return skips the error path below.
								eventHandler.showProgress(true, "");
								DeviceUtils.hideKeyboard(eventHandler.activity, eventHandler.binding.emailField);
								new ApiClient(eventHandler.activity).apiService.sendFeedback(CommonUtils.getHeaders(), map)
										.enqueue(new ApiCallback<>(eventHandler, 10007, eventHandler.activity));
								return;
							}
							// Reached only when the email is valid but the message is empty.
							error = "Enter feedback";
						} else {
							error = "Enter a valid email address";
						}
						eventHandler.showError(error);
					} else {
						eventHandler.showSnackbar("Email address cannot be blank", eventHandler.binding.getRoot());
					}
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Takes and clears the flags in one locked step, so bits set concurrently are kept.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Only bit 2 attaches listeners. A presenter change needs none, because onClick reads the
		// presenter at click time.
		if ((dirtyFlags & 2) != 0) {
			this.sendButton.setOnClickListener(this.sendClickListener);
			this.backButton.setOnClickListener(this.backClickListener);
		}
	}

	/**
	 * True while any flag bit is set.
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
	 * Writes the inherited presenter field that onClick reads, then marks bit 1, notifies field id
	 * 1 and schedules a rebind.
	 */
	@Override
	public void setPresenter(FeedbackPresenter presenter) {
		this.presenter = presenter;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	/**
	 * Resets the flags to bit 2 alone so that the next pass attaches both listeners again.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}
}
