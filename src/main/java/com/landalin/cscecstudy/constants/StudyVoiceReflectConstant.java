/*
 * Class and method names for reaching a voice recognition manager by reflection. The strings must
 * match that class's real names exactly, or the lookups fail at run time rather than at compile
 * time.
 */
package com.landalin.cscecstudy.constants;

/**
 * 语音识别反射 类名 方法 名
 */
public class StudyVoiceReflectConstant {

    public static final String VOICE_RECOGNITION_MANAGER_CLASS = "com.jaltatec.VoiceRecognitionManager";
    public static final String VOICE_RECOGNITION_MANAGER_METHOD_SET_VOICE_RECOGNITION_CALLBACK = "setVoiceRecognitionCallBack";
    public static final String VOICE_RECOGNITION_MANAGER_METHOD_START_RECOGNITION = "startRecognition";
    public static final String VOICE_RECOGNITION_MANAGER_METHOD_STOP_LISTENING = "stopListening";
    public static final String VOICE_RECOGNITION_MANAGER_METHOD_SET_START_MUTE_OVER_TIME = "setStartMuteOverTime";
    public static final String VOICE_RECOGNITION_MANAGER_METHOD_SET_END_MUTE_OVER_TIME = "setEndMuteOverTime";
    public static final String VOICE_RECOGNITION_MANAGER_METHOD_RELEASE = "release";




}
