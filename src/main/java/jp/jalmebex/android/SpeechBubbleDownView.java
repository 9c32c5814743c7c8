package jp.jalmebex.android;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Balloon whose arrow points down: its base is centred at myListArrowTopX on the body's bottom
 * edge and its tip is at myListArrowBottomX, both in this view's pixels. Callers set both, then
 * invalidate.
 */
public class SpeechBubbleDownView extends SpeechBubbleView {
  private int myListArrowTopX;
  private int myListArrowBottomX;

  public SpeechBubbleDownView(Context context) {
    this(context, null);
  }

  public SpeechBubbleDownView(Context context, AttributeSet attrs) {
    super(context, attrs, 0, false);
  }

  public int getMyListArrowTopX() {
    return myListArrowTopX;
  }

  public void setMyListArrowTopX(int myListArrowTopX) {
    this.myListArrowTopX = myListArrowTopX;
  }

  public int getMyListArrowBottomX() {
    return myListArrowBottomX;
  }

  public void setMyListArrowBottomX(int myListArrowBottomX) {
    this.myListArrowBottomX = myListArrowBottomX;
  }

  @Override
  protected float arrowTopX() {
    return myListArrowTopX;
  }

  @Override
  protected float arrowBottomX() {
    return myListArrowBottomX;
  }
}
