// Stand-in for the video catalog SDK's catalog: fetches a video's description over HTTP from the base URL it is given.
package com.brightcove.player.edge;

import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * findVideoByID asks GET (baseURL)/playback/v1/accounts/(accountId)/videos/(videoId) with the
 * config's headers. A JSON object answer becomes a Video (its "sources" array gives the
 * sources); any other answer or a failed request is reported to the listener's onError and as an
 * "error" event on the emitter. Listeners are called on the HTTP client's thread.
 */
public class Catalog {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final EventEmitterImpl eventEmitter;
    private final String accountId;
    private final HttpUrl baseUrl;
    private final Set<Call> calls = ConcurrentHashMap.newKeySet();

    private Catalog(Builder builder) {
        this.eventEmitter = builder.eventEmitter;
        this.accountId = builder.accountId;
        this.baseUrl = HttpUrl.get(builder.baseUrl);
    }

    public void findVideoByID(String videoId, HttpRequestConfig config, VideoListener listener) {
        HttpUrl url = baseUrl.newBuilder()
                .addPathSegments("playback/v1/accounts")
                .addPathSegment(accountId)
                .addPathSegment("videos")
                .addPathSegment(videoId)
                .build();
        // Only this Accept value and the config's headers are sent, and header() lets a config
        // header of the same name replace it; the SDK's catalog also sends the policy key it was
        // built with, which this builder does not take.
        Request.Builder request = new Request.Builder().url(url).header("Accept", "application/json");
        for (Map.Entry<String, String> header : config.getRequestHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Call call = CLIENT.newCall(request.build());
        calls.add(call);
        // Unlike the SDK's catalog, which calls its listeners on the main thread, these callbacks
        // run on OkHttp's thread, so a listener that touches views must post to the main thread
        // itself.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                calls.remove(call);
                if (!call.isCanceled()) fail(listener, new CatalogError("NETWORK_ERROR", String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                calls.remove(call);
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    Object json = text.isEmpty() ? null : JSON.fromJson(text);
                    if (response.isSuccessful() && json instanceof Map) {
                        listener.onVideo(toVideo((Map<?, ?>) json));
                    } else {
                        fail(listener, new CatalogError("HTTP_" + response.code(), text));
                    }
                } catch (IOException | RuntimeException e) {
                    fail(listener, new CatalogError("INVALID_RESPONSE", String.valueOf(e.getMessage())));
                }
            }
        });
    }

    /** Drops the requests still running; their listeners are not called. */
    public void removeListeners() {
        for (Call call : calls) call.cancel();
        calls.clear();
    }

    private void fail(VideoListener listener, CatalogError error) {
        List<CatalogError> errors = new ArrayList<>(Collections.singletonList(error));
        Map<String, Object> properties = new HashMap<>();
        properties.put("errors", errors);
        eventEmitter.emit("error", properties);
        listener.onError(errors);
    }

    private static Video toVideo(Map<?, ?> json) {
        List<Source> sources = new ArrayList<>();
        Object array = json.get("sources");
        if (array instanceof List) {
            for (Object item : (List<?>) array) {
                if (item instanceof Map) sources.add(new Source(stringKeys((Map<?, ?>) item)));
            }
        }
        return new Video(stringKeys(json), sources);
    }

    private static Map<String, Object> stringKeys(Map<?, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) result.put(String.valueOf(e.getKey()), e.getValue());
        return result;
    }

    public static class Builder {
        private final EventEmitterImpl eventEmitter;
        private final String accountId;
        private String baseUrl;

        public Builder(EventEmitterImpl eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** The base URL must be set: the stand-in knows no default host. */
        public Catalog build() {
            if (baseUrl == null) throw new IllegalStateException("setBaseURL must be called first");
            return new Catalog(this);
        }
    }
}
