package com.ef.chat.model;

/** EventBus event posted when a voice message starts (true) or stops (false) playing. */
public class VoicePlayingEvent {
    private final boolean playing;

    public VoicePlayingEvent(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }
}
