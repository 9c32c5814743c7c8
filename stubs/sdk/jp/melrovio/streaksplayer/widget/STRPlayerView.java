// Stand-in for the vendor player SDK's player view: a plain frame the controller is attached to (it renders no video).
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import jp.melrovio.streaksplayer.player.PlayerParams;
import jp.melrovio.streaksplayer.player.STRPlayBackController;

public class STRPlayerView extends FrameLayout {
    private STRPlayBackController controller;
    private PlayerParams playerParams;
    private int[] useParts = new int[0];

    public STRPlayerView(Context context) {
        super(context);
    }

    public STRPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STRPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupPlayer(STRPlayBackController controller, PlayerParams playerParams) {
        this.controller = controller;
        this.playerParams = playerParams;
    }

    /** Which of the built-in controller parts to show; the stand-in draws none of them. */
    public void setUseParts(int[] useParts) {
        this.useParts = useParts.clone();
    }

}
