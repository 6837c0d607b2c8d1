/*
 * Binds the splash layout through the data binding runtime: one layout lookup fills a two-slot
 * view array, the logo is taken from slot 1, and the binding registers itself on the root view.
 * With no variables or observed fields, its binding hooks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlanix.remotedesktop.android.R;

/**
 * Binding of the splash layout: the root and the logo the GIF plays in; it has no variables.
 */
public class SplashBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the array mapBindings fills. Slot 0 is the root and the logo
     * takes slot 1.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.iv_logo, 1);
    }

    public final ImageView logoImage;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, one for the root and one for the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local fields, because nothing observable is watched.
        super(bindingComponent, root, 0);
        this.logoImage = (ImageView) views[1];
        ((View) views[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // Inflates activity_splash without a parent or attaching, using the default component.
        return inflateInternal(inflater, R.layout.activity_splash, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there is nothing to bind.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
