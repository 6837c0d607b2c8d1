package app.login;

import android.util.Log;
import android.view.View;

/**
 * Only hides the loader and logs; the user gets no message.
 */
public class SignInFailureListener implements d.d.a.c.l.d_2 {
	public final LoginViewModel presenter;

	public SignInFailureListener(LoginViewModel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void b(Exception e) {
		presenter.binding.loaderView.progressView.setVisibility(View.GONE);
		Log.w("LoginViewModel", "activitySignIn:onFailure", e);
	}
}
