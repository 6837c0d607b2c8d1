/*
 * Handles a failed sign-in by hiding the login loader and logging the exception as a warning under
 * the LoginViewModel tag.
 */
package app.login;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;

public class SignInFailureListener implements OnFailureListener {
	public final LoginViewModel presenter;

	public SignInFailureListener(LoginViewModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Exception e) {
		// Only the loader is hidden; the form fields keep their text and no message reaches the
		// user.
		presenter.binding.loaderView.loaderLayout.setVisibility(View.GONE);
		Log.w("LoginViewModel", "activitySignIn:onFailure", e);
	}
}
