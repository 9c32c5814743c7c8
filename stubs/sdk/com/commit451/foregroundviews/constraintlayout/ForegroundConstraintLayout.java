// Stand-in for the foreground-views library's ConstraintLayout with a foreground drawable (the framework View draws foregrounds itself).
package com.commit451.foregroundviews.constraintlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ForegroundConstraintLayout extends ConstraintLayout {
    public ForegroundConstraintLayout(Context context) {
        super(context);
    }

    public ForegroundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
