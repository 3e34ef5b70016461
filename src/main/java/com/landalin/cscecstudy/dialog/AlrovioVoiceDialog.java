package com.landalin.cscecstudy.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.landalin.mobilestudy.databinding.AlrovioDialogVoiceBinding;

import java.util.ArrayList;

/**
 * Voice input for a web page: listens with the system speech recogniser (Mandarin), shows the
 * recognised text and the voice level, and hands the text over on submit. No audio file is
 * kept, so the audio path is "".
 */
public class AlrovioVoiceDialog extends DialogFragment {

    public interface OnClickListener {
        void submit(AlrovioVoiceDialog dialog, String text, String audioFilePath);

        void cancel(AlrovioVoiceDialog dialog);
    }

    private final OnClickListener listener;
    private final String hint;
    private AlrovioDialogVoiceBinding binding;
    private SpeechRecognizer recognizer;
    private String text = "";

    /**
     * For the framework, which re-creates a shown dialog (rotation, process restore) with this:
     * the page's listener and hint are not kept, so the layout's text shows and nothing is handed over.
     */
    public AlrovioVoiceDialog() {
        this(null, null);
    }

    /**
     * hint is shown until text is recognised; null shows the layout's own text.
     */
    public AlrovioVoiceDialog(OnClickListener listener, String hint) {
        this.listener = listener;
        this.hint = hint;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AlrovioDialogVoiceBinding.inflate(inflater, container, false);
        if (hint != null) {
            binding.tvTextHint.setText(hint);
        }
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel(this);
            }
        });
        binding.btnSubmit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.submit(this, text, "");
            }
        });
        startListening();
        return binding.getRoot();
    }

    private void startListening() {
        if (!SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            binding.spinKit.setVisibility(View.GONE);
            return;
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(requireContext());
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                binding.viewVoiceDictateWave.setVolume((int) (rmsdB * 10));
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                binding.spinKit.setVisibility(View.GONE);
            }

            @Override
            public void onError(int error) {
                binding.spinKit.setVisibility(View.GONE);
            }

            @Override
            public void onResults(Bundle results) {
                showText(results);
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                showText(partialResults);
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
    }

    private void showText(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty()) {
            text = texts.get(0);
            binding.tvTextHint.setText(text);
        }
    }

    @Override
    public void onDestroyView() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        super.onDestroyView();
    }
}
