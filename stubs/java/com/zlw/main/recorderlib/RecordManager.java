/** Stand-in for the unserved RecordManager (recorderlib) library: a recorder without a microphone. */
package com.zlw.main.recorderlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A recording is the file filesDir/record/<time>.mp3 holding a 10-byte ID3 header plus 160 bytes
 * per full 100 ms spent recording (SystemClock.elapsedRealtime, paused time excluded). stop()
 * finishes the file and posts it to the listener on the main thread; stop() when not recording
 * does nothing.
 */
public class RecordManager {
    private static final byte[] HEADER = {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};
    private static final int BYTES_PER_100_MS = 160;
    private static volatile RecordManager instance;
    private static Context appContext;

    private RecordResultListener recordResultListener;
    private File file;
    private boolean paused;
    private long segmentStart;
    private long recordedMs;
    private long chunksWritten;

    public RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setRecordResultListener(RecordResultListener recordResultListener) {
        this.recordResultListener = recordResultListener;
    }

    /**
     * Starts a new recording; ignored while one is already going.
     */
    public void start() {
        if (file != null) {
            return;
        }
        File dir = new File(appContext.getFilesDir(), "record");
        dir.mkdirs();
        String name = String.valueOf(System.currentTimeMillis());
        File target = new File(dir, name + ".mp3");
        for (int i = 1; target.exists(); i++) {
            target = new File(dir, name + "_" + i + ".mp3");
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(HEADER);
        } catch (IOException e) {
            return;
        }
        file = target;
        paused = false;
        recordedMs = 0;
        chunksWritten = 0;
        segmentStart = SystemClock.elapsedRealtime();
    }

    public void pause() {
        if (file == null || paused) {
            return;
        }
        endSegment();
        paused = true;
    }

    public void resume() {
        if (file == null || !paused) {
            return;
        }
        paused = false;
        segmentStart = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (file == null) {
            return;
        }
        if (!paused) {
            endSegment();
        }
        final File result = file;
        final RecordResultListener listener = recordResultListener;
        file = null;
        paused = false;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result);
                }
            });
        }
    }

    /**
     * Adds the time since the last start/resume and appends the audio it stands for.
     */
    private void endSegment() {
        recordedMs += SystemClock.elapsedRealtime() - segmentStart;
        long chunks = recordedMs / 100 - chunksWritten;
        if (chunks <= 0) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            byte[] chunk = new byte[BYTES_PER_100_MS];
            for (long i = 0; i < chunks; i++) {
                out.write(chunk);
            }
            chunksWritten += chunks;
        } catch (IOException ignored) {
            // The header alone still stands for a (short) recording.
        }
    }
}
