/*
 * Adapts a view click into a call on a shared Listener, passing the stored source id so one
 * listener can tell which bound view fired.
 */
package jp.jalmebex.passcode.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int id) {
        this.mListener = listener;
        this.mSourceId = id;
    }
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(mSourceId, view);
    }
    public static interface Listener {
        void _internalCallbackOnClick(int id, android.view.View view);
    }
}
