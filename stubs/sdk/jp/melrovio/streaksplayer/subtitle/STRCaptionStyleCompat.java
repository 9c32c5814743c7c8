// Stand-in for the vendor player SDK's caption style: colours, edge and typeface of subtitle text.
package jp.melrovio.streaksplayer.subtitle;

import android.graphics.Typeface;

public class STRCaptionStyleCompat {
    public static final int EDGE_TYPE_NONE = 0;
    public static final int EDGE_TYPE_OUTLINE = 1;
    public static final int EDGE_TYPE_DROP_SHADOW = 2;

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public STRCaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType,
                                 int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
