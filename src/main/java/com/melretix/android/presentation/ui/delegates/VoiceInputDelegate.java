/*
 * Turns the result of a speech recognition screen into a stream of recognized phrases.
 * requestVoiceInput starts recognition through the navigator with a fixed request code, and the
 * host's activity-result handling must pass results to handleVoiceInputResult. That method pushes
 * the top candidate onto a PublishSubject, so subscribers to voiceInputs only see phrases
 * recognized after they subscribe.
 */
package com.melretix.android.presentation.ui.delegates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.interfaces.IVoiceInputObservable;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class VoiceInputDelegate implements IVoiceInputObservable {

    /**
     * Lets handleVoiceInputResult tell this request's results apart from other activity results.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 101;

    private AppNavigator appNavigator;
    private PublishSubject<String> voiceInputs;

    public VoiceInputDelegate(AppNavigator appNavigator) {
        this.appNavigator = appNavigator;
        voiceInputs = PublishSubject.create();
    }

    @Override
    public Observable<String> voiceInputs() {
        return voiceInputs;
    }

    public boolean requestVoiceInput(Context context) {
        return appNavigator.navigateToSpeechRecognition(context, VOICE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * Returns true for an OK result with this request code even when nothing was recognized.
     * Cancelled results and other codes return false so the caller can handle them elsewhere.
     */
    public boolean handleVoiceInputResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                // The recognizer orders EXTRA_RESULTS by confidence, so index 0 is the best match.
                voiceInputs.onNext(results.get(0));
            }

            return true;
        }

        return false;
    }
}
