/*
 * Binds one attachment list row to an AttachmentViewModel, copying its file name, extension, size
 * text, download state and progress into eight views found once in the constructor. Model property
 * changes arrive through onFieldChange, which turns each property id into a bit in mDirtyFlags.
 * setAttachmentViewModel and invalidateAll also set bits and then request a rebind.
 * executeBindings takes and clears the bits under the lock, calls only the getters whose views
 * depend on a set bit, and updates only those views. The static inflate and bind factories build
 * the binding from the layout or from an already inflated view with the right tag.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.AttachmentViewModel;
import com.melretix.android.presentation.util.DataBindingAdapters;
import com.melretix.java.apiclient.model.Attachment;

public class ListItemAttachmentBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-to-index table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView attachmentDownloadFailed;
    public final TextView attachmentDownloadPaused;
    public final TextView attachmentDownloaded;
    public final ImageView attachmentIcon;
    public final TextView attachmentName;
    public final TextView attachmentSize;
    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    private AttachmentViewModel mAttachmentViewModel;
    /**
     * Bits 1 through 128 mark single model changes and 256 marks a full rebind; bits above 256 are
     * set only on the local copy inside executeBindings, to record which branch a state took. It
     * starts at -1, but the constructor's invalidateAll replaces that with 256.
     */
    private long mDirtyFlags = -1L;

    public ListItemAttachmentBinding(DataBindingComponent bindingComponent, View root_) {
        // The 1 is the number of observed local fields; slot 0 holds the view model, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root_, 1);
        // Returns the eight views by binding index, fixed by the layout: 0 is the root FrameLayout
        // and 2 the extension text view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root_, 8, ListItemAttachmentBinding.sIncludes, ListItemAttachmentBinding.sViewsWithIds);
        this.attachmentDownloadFailed = (TextView) bindings[7];
        // Each binding tag is cleared once its view is captured.
        this.attachmentDownloadFailed.setTag(null);
        this.attachmentDownloadPaused = (TextView) bindings[6];
        this.attachmentDownloadPaused.setTag(null);
        this.attachmentDownloaded = (TextView) bindings[5];
        this.attachmentDownloaded.setTag(null);
        this.attachmentIcon = (ImageView) bindings[1];
        this.attachmentIcon.setTag(null);
        this.attachmentName = (TextView) bindings[3];
        this.attachmentName.setTag(null);
        this.attachmentSize = (TextView) bindings[4];
        this.attachmentSize.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root_);
        // Forces a first full bind; without it the views would keep their layout defaults until
        // the model changed.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is in every mask executeBindings tests, so the next pass refreshes every view
            // even with no model set.
            this.mDirtyFlags = 256;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 4 is handled; any other id returns false and changes nothing. A
            // non-AttachmentViewModel value for id 4 throws ClassCastException.
            case 4:
                setAttachmentViewModel((AttachmentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAttachmentViewModel(AttachmentViewModel AttachmentViewModel) {
        // Moves the slot 0 listener to the new model, so its property changes reach onFieldChange.
        updateRegistration(0, AttachmentViewModel);
        this.mAttachmentViewModel = AttachmentViewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model refreshes every view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public AttachmentViewModel getAttachmentViewModel() {
        return this.mAttachmentViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field; changes from anything else are ignored.
                return onChangeAttachmentViewModel((AttachmentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAttachmentViewModel(AttachmentViewModel AttachmentViewModel, int fieldId) {
        // Property id 0 means all properties changed and sets bit 1. Each other id sets one bit,
        // which by the masks in executeBindings feeds: 2 the downloading flag, 4 and 8 the icon
        // state, 16 downloaded, 32 size text, 64 paused, 128 failed. Unknown ids return false, so
        // no rebind follows.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 3:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 16:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 17:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 18:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 19:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 32:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing inside one lock means a change arriving mid-bind sets fresh
            // bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: every state reads false, so the failed,
        // paused and downloaded labels end GONE, the size stays VISIBLE, texts are null and the
        // extension is steel grey.
        int downloadFailedVisibility = View.VISIBLE;
        String attachmentFileExtension = null;
        boolean downloadedOrPaused = false;
        boolean downloadPending = false;
        boolean downloaded = false;
        int attachmentSizeVisibility = View.VISIBLE;
        boolean downloadFailed = false;
        int downloadPausedVisibility = View.VISIBLE;
        String attachmentSizeText = null;
        int downloadedVisibility = View.VISIBLE;
        AttachmentViewModel attachmentViewModel = this.mAttachmentViewModel;
        String attachmentFileName = null;
        Attachment attachment = null;
        int percentDownloaded = 0;
        boolean downloading = false;
        int extensionTextColor = 0;
        boolean downloadPaused = false;
        // 511 covers bits 1 through 256, so any dirty model bit enters this block.
        if ((dirtyFlags & 511) != 0) {
            // 271 is 256, 8, 4, 2 and 1: the inputs of the icon state.
            if ((dirtyFlags & 271) != 0 && attachmentViewModel != null) {
                downloadPending = attachmentViewModel.isDownloadPending();
                percentDownloaded = attachmentViewModel.getPercentDownloaded();
            }
            // 465 is 256, 128, 64, 16 and 1: the inputs of the size visibility, which needs
            // downloaded, paused and failed.
            if ((dirtyFlags & 465) != 0) {
                if (attachmentViewModel != null) {
                    downloaded = attachmentViewModel.isDownloaded();
                }
                if ((dirtyFlags & 465) != 0) {
                    if (downloaded) {
                        // 65536 and 32768 record downloaded true or false; only 32768 is tested
                        // later, to fetch the paused state.
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if ((dirtyFlags & 273) != 0) {
                    if (downloaded) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                if ((dirtyFlags & 273) != 0) {
                    // A label is shown only while its state holds.
                    if (downloaded) {
                        downloadedVisibility = View.VISIBLE;
                    } else {
                        downloadedVisibility = View.GONE;
                    }
                }
            }
            // 385 is 256, 128 and 1: the failed label's inputs.
            if ((dirtyFlags & 385) != 0) {
                if (attachmentViewModel != null) {
                    downloadFailed = attachmentViewModel.isDownloadFailed();
                }
                if ((dirtyFlags & 385) != 0) {
                    if (downloadFailed) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (downloadFailed) {
                    downloadFailedVisibility = View.VISIBLE;
                } else {
                    downloadFailedVisibility = View.GONE;
                }
            }
            // 289 is 256, 32 and 1, so the size text is fetched only when its own property or the
            // whole model changed.
            if ((dirtyFlags & 289) != 0 && attachmentViewModel != null) {
                attachmentSizeText = attachmentViewModel.getAttachmentSizeText();
            }
            // 257 is only a full rebind or a new model, so name and extension never refresh on
            // single property changes; a null Attachment leaves both null.
            if ((dirtyFlags & 257) != 0) {
                if (attachmentViewModel != null) {
                    attachment = attachmentViewModel.getAttachment();
                }
                if (attachment != null) {
                    attachmentFileExtension = attachment.getFileExtension();
                    attachmentFileName = attachment.getFileName();
                }
            }
            // 287 covers both the icon inputs and the extension color inputs, the two places that
            // use downloading.
            if ((dirtyFlags & 287) != 0) {
                if (attachmentViewModel != null) {
                    downloading = attachmentViewModel.isDownloading();
                }
                // 275 is 256, 16, 2 and 1: the extension color's inputs.
                if ((dirtyFlags & 275) != 0) {
                    if (downloading) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            }
            if ((dirtyFlags & 321) != 0) {
                if (attachmentViewModel != null) {
                    downloadPaused = attachmentViewModel.isDownloadPaused();
                }
                if ((dirtyFlags & 321) != 0) {
                    if (downloadPaused) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if (downloadPaused) {
                    downloadPausedVisibility = View.VISIBLE;
                } else {
                    downloadPausedVisibility = View.GONE;
                }
            }
        }
        // not downloading: the downloaded state decides the extension color
        if ((dirtyFlags & 8192) != 0) {
            if (attachmentViewModel != null) {
                downloaded = attachmentViewModel.isDownloaded();
            }
            if ((dirtyFlags & 465) != 0) {
                if (downloaded) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 273) != 0) {
                if (downloaded) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
        }
        if ((dirtyFlags & 275) != 0) {
            // The extension is white while downloading or once downloaded, else steel grey.
            boolean downloadingOrDownloaded = downloading ? true : downloaded;
            if ((dirtyFlags & 275) != 0) {
                if (downloadingOrDownloaded) {
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
            if (downloadingOrDownloaded) {
                extensionTextColor = getColorFromResource(this.mboundView2, android.R.color.white);
            } else {
                extensionTextColor = getColorFromResource(this.mboundView2, R.color.steel_grey);
            }
        }
        // not downloaded: the paused state is needed for the size visibility
        if ((dirtyFlags & 32768) != 0) {
            if (attachmentViewModel != null) {
                downloadPaused = attachmentViewModel.isDownloadPaused();
            }
            if ((dirtyFlags & 321) != 0) {
                if (downloadPaused) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
        }
        if ((dirtyFlags & 465) != 0) {
            // Short-circuits: paused matters only when not downloaded.
            downloadedOrPaused = downloaded ? true : downloadPaused;
            if ((dirtyFlags & 465) != 0) {
                if (downloadedOrPaused) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
        }
        // neither downloaded nor paused: the failed state is needed for the size visibility
        if ((dirtyFlags & 2048) != 0) {
            if (attachmentViewModel != null) {
                downloadFailed = attachmentViewModel.isDownloadFailed();
            }
            if ((dirtyFlags & 385) != 0) {
                if (downloadFailed) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        }
        if ((dirtyFlags & 465) != 0) {
            // The size is hidden as soon as any end state holds: downloaded true gives GONE
            // without consulting paused or failed; all three false gives VISIBLE.
            boolean downloadedOrPausedOrFailed = downloadedOrPaused ? true : downloadFailed;
            if ((dirtyFlags & 465) != 0) {
                if (downloadedOrPausedOrFailed) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            if (downloadedOrPausedOrFailed) {
                attachmentSizeVisibility = View.GONE;
            } else {
                attachmentSizeVisibility = View.VISIBLE;
            }
        }
        // Each view is written only when its mask matches, so untouched views keep their current
        // values.
        if ((dirtyFlags & 385) != 0) {
            this.attachmentDownloadFailed.setVisibility(downloadFailedVisibility);
        }
        if ((dirtyFlags & 321) != 0) {
            this.attachmentDownloadPaused.setVisibility(downloadPausedVisibility);
        }
        if ((dirtyFlags & 273) != 0) {
            this.attachmentDownloaded.setVisibility(downloadedVisibility);
        }
        if ((dirtyFlags & 271) != 0) {
            // The icon gets downloading, percent and pending together whenever any of them, or the
            // whole model, changed.
            DataBindingAdapters.updateAttachmentIconState(this.attachmentIcon, downloading, percentDownloaded, downloadPending);
        }
        if ((dirtyFlags & 257) != 0) {
            TextViewBindingAdapter.setText(this.attachmentName, attachmentFileName);
            // The extension text shares the name's mask, so both update only on a full rebind or a
            // new model.
            TextViewBindingAdapter.setText(this.mboundView2, attachmentFileExtension);
        }
        if ((dirtyFlags & 289) != 0) {
            TextViewBindingAdapter.setText(this.attachmentSize, attachmentSizeText);
        }
        if ((dirtyFlags & 465) != 0) {
            this.attachmentSize.setVisibility(attachmentSizeVisibility);
        }
        if ((dirtyFlags & 275) != 0) {
            // Shares mask 275 with the color computation, so extensionTextColor is never the
            // initial 0 here.
            this.mboundView2.setTextColor(extensionTextColor);
        }
    }

    public static ListItemAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_attachment, root, attachToRoot, bindingComponent);
    }

    public static ListItemAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemAttachmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.list_item_attachment, null, false), bindingComponent);
    }

    public static ListItemAttachmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemAttachmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view throws, including
        // one whose tag was already cleared by an earlier binding.
        if ("layout/list_item_attachment_0".equals(view.getTag())) {
            return new ListItemAttachmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
