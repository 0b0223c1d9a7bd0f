// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served): the playback engine behind a
// player view. It decodes no video: it opens the URL with the given headers (an error when that fails), takes an HLS
// playlist's length as the duration, and runs the play position as a clock at the set speed.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class GSYVideoManager {
    private final StandardGSYVideoPlayer mPlayer;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Raised by every prepare and release: an older prepare's answer is dropped. */
    private int mGeneration;
    private long mDuration;
    private long mBasePosition;
    private long mStartedAt;
    private boolean mPlaying;
    private float mSpeed = 1f;

    public GSYVideoManager(StandardGSYVideoPlayer player) {
        mPlayer = player;
    }

    /** Opens the source off the main thread; the player hears onPrepared or onError on the main thread. */
    public void prepare(String url, Map<String, String> headers, float speed) {
        int generation = ++mGeneration;
        mDuration = 0;
        mBasePosition = 0;
        mPlaying = false;
        mSpeed = speed;
        Thread prepare = new Thread(() -> {
            try {
                long duration = readDuration(url, headers, 2);
                answer(generation, () -> {
                    mDuration = duration;
                    mPlayer.onPrepared();
                });
            } catch (IOException | IllegalArgumentException e) {
                int extra = e instanceof IOException ? MediaPlayer.MEDIA_ERROR_IO : MediaPlayer.MEDIA_ERROR_MALFORMED;
                answer(generation, () -> mPlayer.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, extra));
            }
        }, "gsy-prepare");
        prepare.setDaemon(true);
        prepare.start();
    }

    private void answer(int generation, Runnable r) {
        mMainHandler.post(() -> {
            if (generation == mGeneration) r.run();
        });
    }

    /** An HLS playlist's length in ms (a master playlist's first variant is followed); 0 when the source is no playlist. */
    static long readDuration(String url, Map<String, String> headers, int hops) throws IOException {
        URLConnection c = new URL(url).openConnection();
        c.setConnectTimeout(15_000);
        c.setReadTimeout(15_000);
        for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        if (c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() >= 400) {
            throw new IOException("HTTP " + ((HttpURLConnection) c).getResponseCode() + " for " + url);
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            String line = in.readLine();
            if (line == null || !line.trim().equals("#EXTM3U")) return 0;
            double seconds = 0;
            boolean variant = false;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0]);
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    variant = true;
                } else if (variant && !line.isEmpty() && !line.startsWith("#")) {
                    return hops > 0 ? readDuration(new URL(new URL(url), line).toString(), headers, hops - 1) : 0;
                }
            }
            // A source that is not a playlist gets a duration of 0, so the position clock is never
            // capped, the progress task never calls onAutoCompletion, and the time labels show a
            // total of 00:00; GSYVideoPlayer reads the real length from the decoder.
            return Math.round(seconds * 1000);
        }
    }

    public long getCurrentPosition() {
        long position = mPlaying ? mBasePosition + (long) ((SystemClock.uptimeMillis() - mStartedAt) * mSpeed) : mBasePosition;
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    public long getDuration() {
        return mDuration;
    }

    public void start() {
        if (mPlaying) return;
        mStartedAt = SystemClock.uptimeMillis();
        mPlaying = true;
    }

    public void pause() {
        mBasePosition = getCurrentPosition();
        mPlaying = false;
    }

    public void seekTo(long position) {
        mBasePosition = position;
        mStartedAt = SystemClock.uptimeMillis();
    }

    public void setSpeed(float speed) {
        seekTo(getCurrentPosition());
        mSpeed = speed;
    }

    public void release() {
        mGeneration++;
        mPlaying = false;
        mBasePosition = 0;
        mDuration = 0;
    }
}
