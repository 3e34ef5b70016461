package com.ef.chat.model;

import android.graphics.drawable.AnimationDrawable;

/** EventBus event asking the conversation to play a full-screen frame animation for a while. */
public class AnimationEvent {
    private AnimationDrawable animationDrawable;
    private long durationTime;

    public AnimationDrawable getAnimationDrawable() {
        return animationDrawable;
    }

    public void setAnimationDrawable(AnimationDrawable animationDrawable) {
        this.animationDrawable = animationDrawable;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }
}
