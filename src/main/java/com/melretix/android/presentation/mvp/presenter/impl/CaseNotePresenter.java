/*
 * Creates case notes by queuing a background job instead of sending them in the caller's flow.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import com.melretix.android.domain.jobQueue.CreateNoteJob;
import com.melretix.android.presentation.mvp.presenter.ICaseNotePresenter;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.path.android.jobqueue.JobManager;

public class CaseNotePresenter implements ICaseNotePresenter {

    private JobManager jobManager;

    public CaseNotePresenter(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    @Override
    public void createNote(Case deskCase, Message note) {
        // The job carries the case and note; this returns without waiting for the job to run.
        jobManager.addJobInBackground(new CreateNoteJob(deskCase, note));
    }
}
