package app.remote.desktop.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.ForgotPasswordBinding;

/**
 * Phone layout of the single sign-on form; its slots and clicks are those of the tablet one.
 */
public class SsoBinding extends ForgotPasswordBinding {
    /**
     * Passes both arguments on unchanged, so the parent binding finds its views under this root.
     */
    public SsoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
