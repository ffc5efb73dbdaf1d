package com.melretix.android.domain.model;

/**
 * States of a job, as its events report them.
 */
public enum JobStatus {

    RUNNING,
    COMPLETED,
    FAILED

}
