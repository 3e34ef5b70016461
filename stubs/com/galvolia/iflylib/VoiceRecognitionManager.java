// Stand-in for the app's speech-dictation module (com.galvolia.iflylib, a wrapper of a speech
// recognition SDK, an outside service; not in the tree, not served): the members the chat's voice
// dictation (VoiceDictatePopManager) calls, handed on to the platform's SpeechRecognizer. The audio
// the recogniser hands back (onBufferReceived, where it does) is kept in a file whose path goes to
// the callback, so the dictated text is sent with its voice.
package com.galvolia.iflylib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.ef.common.interfaces.ifly.SpeechRecognitionCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class VoiceRecognitionManager {
    private final Context context;
    private SpeechRecognitionCallBack callBack;
    private SpeechRecognizer recognizer;
    private File audioFile;
    private FileOutputStream audio;
    private int volume;

    public VoiceRecognitionManager(Context context) {
        this.context = context;
    }

    public void setVoiceRecognitionCallBack(SpeechRecognitionCallBack callBack) {
        this.callBack = callBack;
    }

    public void startRecognition() {
        release();
        try {
            audioFile = new File(context.getCacheDir(), "dictate_" + System.currentTimeMillis() + ".pcm");
            audio = new FileOutputStream(audioFile);
        } catch (IOException e) {
            audioFile = null;
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new Listener(recognizer));
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true));
    }

    public void stopListening() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    public void release() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        closeAudio();
    }

    private void closeAudio() {
        if (audio != null) {
            try {
                audio.close();
            } catch (IOException ignored) {
            }
            audio = null;
        }
    }

    /** Hands the recogniser's events to the callback while its recogniser is the current one. */
    private class Listener implements RecognitionListener {
        private final SpeechRecognizer owner;

        Listener(SpeechRecognizer owner) {
            this.owner = owner;
        }

        private boolean current() {
            return recognizer == owner && callBack != null;
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
            if (current()) callBack.onStartOfSpeech();
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            volume = (int) rmsdB;
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            if (!current()) return;
            try {
                if (audio != null) audio.write(buffer);
            } catch (IOException ignored) {
            }
            callBack.onVolumeChanged(volume, buffer);
        }

        @Override
        public void onEndOfSpeech() {
            if (current()) callBack.onEndOfSpeech();
        }

        @Override
        public void onError(int error) {
            if (current()) callBack.onFail("speech recognition error " + error);
        }

        @Override
        public void onResults(Bundle results) {
            if (!current()) return;
            closeAudio();
            if (audioFile != null) callBack.getAudioFilePath(audioFile.getAbsolutePath());
            callBack.onSuccess(best(results), true);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            if (current()) callBack.onSuccess(best(partialResults), false);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }

        private String best(Bundle results) {
            List<String> heard = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            return heard == null || heard.isEmpty() ? "" : heard.get(0);
        }
    }
}
