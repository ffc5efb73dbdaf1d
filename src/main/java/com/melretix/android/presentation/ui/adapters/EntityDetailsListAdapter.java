package com.melretix.android.presentation.ui.adapters;

import android.support.v7.widget.RecyclerView;

import com.melretix.android.presentation.mvp.model.AttachmentViewModel;
import com.melretix.java.apiclient.model.Label;

import java.util.List;

/** Adapter for entity detail lists */
public abstract class EntityDetailsListAdapter<E,
    VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  /**
   * Binds details to view
   *
   * @param item        Item that's being viewed
   * @param labels      List of labels of the item in case they need to be a part of item details
   * @param attachments List of attachments of the item in case they need to be a part of item
   *                    details
   */
  public abstract void bindDetails(E item,
                                   List<Label> labels,
                                   List<AttachmentViewModel> attachments);
}
