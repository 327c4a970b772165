package com.syvino.questionnaire.app;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

/**
 * Recorder for the whole answering session. It owns its own recorder, separate from
 * RecordManager.getInstance(), which records single attachments meanwhile.
 */
public class AllRecordManager {
    private static volatile AllRecordManager INSTANCE;
    private final RecordManager recordManager = new RecordManager();

    public static AllRecordManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AllRecordManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AllRecordManager();
                }
            }
        }
        return INSTANCE;
    }

    private AllRecordManager() {
    }

    public void start() {
        recordManager.start();
    }

    public void stop() {
        recordManager.stop();
    }

    public void pause() {
        recordManager.pause();
    }

    public void resume() {
        recordManager.resume();
    }

    /**
     * The listener gets the recorded file after stop.
     */
    public void setRecordResultListener(RecordResultListener listener) {
        recordManager.setRecordResultListener(listener);
    }
}
