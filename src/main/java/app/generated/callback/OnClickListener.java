package app.generated.callback;

import android.view.View;

/**
 * Click listener of a data binding: forwards the click with the id of the view it was made for.
 */
public final class OnClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // One Listener can serve many views, and sourceId tells them apart in a single switch.
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
