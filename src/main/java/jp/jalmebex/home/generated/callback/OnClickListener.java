/*
 * Turns a view click into a call on a shared Listener, passing the sourceId fixed at construction
 * along with the clicked view, so one listener can tell apart clicks coming from many views.
 */
package jp.jalmebex.home.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final jp.jalmebex.home.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(jp.jalmebex.home.generated.callback.OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public  interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
