/*
 * Wraps the news item whose voice playback failed. The item is set once in the constructor and
 * read back through getData.
 */
package com.landalin.cscecstudynews.event;

import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;

public class CStudyVoicePlayFailedEvent {
    private AQ_XXQA_XWZX item;

    public CStudyVoicePlayFailedEvent(AQ_XXQA_XWZX item) {
        this.item = item;
    }

    public AQ_XXQA_XWZX getData() {
        return item;
    }
}
