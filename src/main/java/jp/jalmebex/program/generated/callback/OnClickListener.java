/*
 * Adapts View.OnClickListener to a single Listener method and passes along a fixed source id, so
 * one listener object can tell the clicks of several views apart by that number.
 */
package jp.jalmebex.program.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    final jp.jalmebex.program.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;

    public OnClickListener(jp.jalmebex.program.generated.callback.OnClickListener.Listener listener, int sourceId){
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
