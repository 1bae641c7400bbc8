package app.task;

public abstract class AudioFocusListener {
    public abstract void onAudioBecomingNoisy();
}
