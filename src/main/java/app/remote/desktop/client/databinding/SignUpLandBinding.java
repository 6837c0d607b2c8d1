package app.remote.desktop.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.SignUpBinding2;

/**
 * Landscape tablet layout of the sign-up form; its slots and clicks are those of the tablet one.
 */
public class SignUpLandBinding extends SignUpBinding2 {
    /**
     * Passes both arguments on unchanged, so the tablet binding finds its views under this root.
     */
    public SignUpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
