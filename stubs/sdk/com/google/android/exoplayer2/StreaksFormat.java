// Stand-in for the player SDK's forked ExoPlayer media format (not in any served ExoPlayer artifact).
package com.google.android.exoplayer2;

public class StreaksFormat {
}
