/*
 * Exposes recognized voice input as a stream of strings.
 */
package com.melretix.android.presentation.ui.interfaces;

import rx.Observable;

public interface IVoiceInputObservable {
    Observable<String> voiceInputs();
}
