package com.melretix.android.presentation.ui.container;

/**
 * Marker interface for the container.
 */
public interface IContainer {
}
