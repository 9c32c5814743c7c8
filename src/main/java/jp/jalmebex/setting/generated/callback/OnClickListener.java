/*
 * Adapts Android's View.OnClickListener to a shared Listener, forwarding each click along with a
 * source id fixed at construction so one Listener can tell several views apart.
 */
package jp.jalmebex.setting.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
