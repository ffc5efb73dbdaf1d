package com.melretix.android.domain.model;

/**
 * States of a job; nothing in these files assigns or reads them.
 */
public enum JobStatus {

    RUNNING,
    COMPLETED,
    FAILED

}
