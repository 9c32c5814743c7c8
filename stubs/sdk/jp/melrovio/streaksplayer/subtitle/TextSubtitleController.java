// Stand-in for the vendor player SDK's text subtitle controller: loads WebVTT tracks and shows the cue at the playback position.
package jp.melrovio.streaksplayer.subtitle;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tracks are read from http(s) URLs or local files off the main thread; the listener and the
 * text view are served on the main thread. onProgress may be called from any thread.
 */
public class TextSubtitleController {
    private static final Pattern TIMING =
            Pattern.compile("((?:\\d+:)?\\d{1,2}:\\d{2}[.,]\\d{3})\\s*-->\\s*((?:\\d+:)?\\d{1,2}:\\d{2}[.,]\\d{3})");
    /** Text height as a share of the container's height when auto fit is on. */
    private static final float AUTO_FIT_FRACTION = 0.0533f;

    private final ViewGroup container;
    private final OnSubtitleParseListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView textView;
    private volatile List<Cue> cues = new ArrayList<>();
    private boolean enabled;
    private boolean useAutoFit;
    private volatile boolean shutdown;
    private String shownText = "";

    public TextSubtitleController(ViewGroup container, OnSubtitleParseListener listener) {
        this.container = container;
        this.listener = listener;
        textView = new TextView(container.getContext());
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        textView.setVisibility(View.GONE);
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(textView, params);
        } else {
            container.addView(textView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void makeTextSubtitle(String[] pathArray) {
        String[] paths = pathArray.clone();
        Thread loader = new Thread(() -> {
            List<Cue> loaded = new ArrayList<>();
            for (String path : paths) {
                if (path == null) continue;
                try {
                    loaded.addAll(parse(read(path)));
                } catch (Exception e) {
                    mainHandler.post(() -> listener.onParseFailed(e, path));
                }
            }
            if (shutdown) return;
            cues = loaded;
            mainHandler.post(listener::onParseFinished);
        }, "subtitle-loader");
        loader.setDaemon(true);
        loader.start();
    }

    public void setStyle(STRCaptionStyleCompat style) {
        textView.setTextColor(style.foregroundColor);
        textView.setBackgroundColor(style.backgroundColor);
        if (style.typeface != null) textView.setTypeface(style.typeface);
        if (style.edgeType == STRCaptionStyleCompat.EDGE_TYPE_OUTLINE) {
            textView.setShadowLayer(4f, 0f, 0f, style.edgeColor);
        } else if (style.edgeType == STRCaptionStyleCompat.EDGE_TYPE_DROP_SHADOW) {
            textView.setShadowLayer(4f, 3f, 3f, style.edgeColor);
        } else {
            textView.setShadowLayer(0f, 0f, 0f, 0);
        }
    }

    public void setUseAutoFit(boolean useAutoFit) {
        this.useAutoFit = useAutoFit;
        fitText();
    }

    public void setEnable(boolean enable) {
        enabled = enable;
        showText(shownText);
    }

    public void setBottomOffset(int offset) {
        textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), offset);
    }

    /** Shows the text of the cues running at positionMs (joined by line breaks), or nothing. */
    public void onProgress(long positionMs) {
        StringBuilder text = new StringBuilder();
        for (Cue cue : cues) {
            if (cue.startMs <= positionMs && positionMs < cue.endMs) {
                if (text.length() > 0) text.append('\n');
                text.append(cue.text);
            }
        }
        String newText = text.toString();
        mainHandler.post(() -> showText(newText));
    }

    public void shutdown() {
        shutdown = true;
        cues = new ArrayList<>();
        mainHandler.post(() -> container.removeView(textView));
    }

    private void showText(String text) {
        if (shutdown) return;
        shownText = text;
        textView.setText(text);
        textView.setVisibility(enabled && !text.isEmpty() ? View.VISIBLE : View.GONE);
        fitText();
    }

    private void fitText() {
        if (useAutoFit && container.getHeight() > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, container.getHeight() * AUTO_FIT_FRACTION);
        }
    }

    private static String read(String path) throws IOException {
        InputStream in;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(path.startsWith("file://") ? new File(path.substring(7)) : new File(path));
        }
        try (InputStream stream = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** Reads the cues of a WebVTT text; markup tags in cue text are dropped. */
    static List<Cue> parse(String vtt) throws IOException {
        String body = vtt.startsWith("\uFEFF") ? vtt.substring(1) : vtt;
        if (!body.startsWith("WEBVTT")) throw new IOException("not a WebVTT file");
        List<Cue> result = new ArrayList<>();
        String[] lines = body.split("\r\n|\r|\n", -1);
        for (int i = 0; i < lines.length; i++) {
            Matcher timing = TIMING.matcher(lines[i]);
            if (!timing.find()) continue;
            StringBuilder text = new StringBuilder();
            while (i + 1 < lines.length && !lines[i + 1].trim().isEmpty()) {
                if (text.length() > 0) text.append('\n');
                text.append(lines[++i].replaceAll("<[^>]*>", ""));
            }
            result.add(new Cue(toMs(timing.group(1)), toMs(timing.group(2)), text.toString()));
        }
        return result;
    }

    private static long toMs(String time) {
        String[] parts = time.replace(',', '.').split(":");
        long ms = 0;
        for (int i = 0; i < parts.length - 1; i++) ms = ms * 60 + Long.parseLong(parts[i]);
        String[] seconds = parts[parts.length - 1].split("\\.");
        return (ms * 60 + Long.parseLong(seconds[0])) * 1000 + Long.parseLong(seconds[1]);
    }

    static final class Cue {
        final long startMs;
        final long endMs;
        final String text;

        Cue(long startMs, long endMs, String text) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.text = text;
        }
    }
}
