/*
 * Binds the settings screen's six notification switches to a SettingsViewModel in both directions,
 * and exposes the layout's other views as fields. setViewModel starts observing the model;
 * onFieldChange and onChangeViewModel turn each reported field id into a bit in mDirtyFlags.
 * executeBindings later reads only the getters whose bits are set and pushes those values into the
 * switches. In the other direction, each switch's InverseBindingListener copies its checked state
 * back into the model through the matching setter. Every read and write of mDirtyFlags is
 * synchronized on this binding instance.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.SettingsViewModel;
import com.melretix.android.presentation.util.DataBindingAdapters;

public class ContainerSettingsBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 7 to 12 of the bindings array. Slots 0 to 6 hold the root
     * LinearLayout and the six switches, which the constructor reads by index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.content_frame, 8);
        sViewsWithIds.put(R.id.btn_logout, 9);
        sViewsWithIds.put(R.id.network_connectivity_error_view_stub, 10);
        sViewsWithIds.put(R.id.generic_error_view_stub, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }

    public final TextView btnLogout;

    public final ScrollView contentFrame;

    /**
     * Wraps a ViewStub. If the stub has been inflated and has a binding, that binding is executed
     * at the end of every executeBindings pass.
     */
    public final ViewStubProxy genericErrorViewStub;
    private final LinearLayout mboundView0;

    public final ViewStubProxy networkConnectivityErrorViewStub;

    public final ProgressBar progressBar;

    public final SwitchCompat switchAssignedToMe;

    public final SwitchCompat switchAssignedToMyGroup;

    public final SwitchCompat switchNewCase;

    public final SwitchCompat switchNewNote;

    public final SwitchCompat switchNewResponse;

    public final SwitchCompat switchPriorityChanged;

    public final Toolbar toolbar;
    /**
     * Runs when switchAssignedToMe's checked state changes and copies the new state into the
     * current view model. The five listeners below follow the same pattern, each for its own
     * switch and setter.
     */
    private InverseBindingListener switchAssignedToMeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAssignedToMeNotificationEnabled()
            //         is viewModel.setAssignedToMeNotificationEnabled((boolean) value)
            boolean isChecked = switchAssignedToMe.isChecked();
            // Set it to viewModel
            SettingsViewModel viewModel = mViewModel;
            // With no model bound, the toggle is not stored anywhere; the switch keeps its state
            // until the next pass overwrites it.
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setAssignedToMeNotificationEnabled((isChecked));
            }
        }
    };
    /**
     * Writes switchAssignedToMyGroup's state through setAssignedToMyGroupNotificationEnabled,
     * skipping a null model.
     */
    private InverseBindingListener switchAssignedToMyGroupandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAssignedToMyGroupNotificationEnabled()
            //         is viewModel.setAssignedToMyGroupNotificationEnabled((boolean) value)
            boolean isChecked = switchAssignedToMyGroup.isChecked();
            // Set it to viewModel
            SettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setAssignedToMyGroupNotificationEnabled((isChecked));
            }
        }
    };
    /**
     * Writes switchNewCase's state through setNewCaseNotificationEnabled, skipping a null model.
     */
    private InverseBindingListener switchNewCaseandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isNewCaseNotificationEnabled()
            //         is viewModel.setNewCaseNotificationEnabled((boolean) value)
            boolean isChecked = switchNewCase.isChecked();
            // Set it to viewModel
            SettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setNewCaseNotificationEnabled((isChecked));
            }
        }
    };
    private InverseBindingListener switchNewNoteandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isNewNoteNotificationEnabled()
            //         is viewModel.setNewNoteNotificationEnabled((boolean) value)
            boolean isChecked = switchNewNote.isChecked();
            // Set it to viewModel
            SettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setNewNoteNotificationEnabled((isChecked));
            }
        }
    };
    private InverseBindingListener switchNewResponseandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isNewResponseNotificationEnabled()
            //         is viewModel.setNewResponseNotificationEnabled((boolean) value)
            boolean isChecked = switchNewResponse.isChecked();
            // Set it to viewModel
            SettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setNewResponseNotificationEnabled((isChecked));
            }
        }
    };
    /**
     * Writes switchPriorityChanged's state through setPriorityChangedNotificationEnabled, skipping
     * a null model.
     */
    private InverseBindingListener switchPriorityChangedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isPriorityChangedNotificationEnabled()
            //         is viewModel.setPriorityChangedNotificationEnabled((boolean) value)
            boolean isChecked = switchPriorityChanged.isChecked();
            // Set it to viewModel
            SettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPriorityChangedNotificationEnabled((isChecked));
            }
        }
    };

    /**
     * Current model, null until setViewModel is called. While it is null, executeBindings sets
     * every switch to unchecked.
     */
    private SettingsViewModel mViewModel;
    /**
     * Bit set of pending updates. 0x1 means the model was replaced or all its fields changed; 0x2
     * to 0x40 each mean one switch; 0x80 means a full rebind, including listener setup. It starts
     * at -1, but the constructor's invalidateAll replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ContainerSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which the view model uses as local field 0.
        super(bindingComponent, root, 1);
        // Fills a 13-slot array from the root: tagged views by their tag index, and the ids in
        // sViewsWithIds by their mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnLogout = (TextView) bindings[9];
        this.contentFrame = (ScrollView) bindings[8];
        this.genericErrorViewStub = new ViewStubProxy((ViewStub) bindings[11]);
        // Registers this binding as the stub proxy's container before the stub can be inflated.
        this.genericErrorViewStub.setContainingBinding(this);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the root and on the six bound switches are cleared once they have been mapped.
        this.mboundView0.setTag(null);
        this.networkConnectivityErrorViewStub = new ViewStubProxy((ViewStub) bindings[10]);
        this.networkConnectivityErrorViewStub.setContainingBinding(this);
        this.progressBar = (ProgressBar) bindings[12];
        this.switchAssignedToMe = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.switchAssignedToMe.setTag(null);
        this.switchAssignedToMyGroup = (android.support.v7.widget.SwitchCompat) bindings[3];
        this.switchAssignedToMyGroup.setTag(null);
        this.switchNewCase = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.switchNewCase.setTag(null);
        this.switchNewNote = (android.support.v7.widget.SwitchCompat) bindings[6];
        this.switchNewNote.setTag(null);
        this.switchNewResponse = (android.support.v7.widget.SwitchCompat) bindings[5];
        this.switchNewResponse.setTag(null);
        this.switchPriorityChanged = (android.support.v7.widget.SwitchCompat) bindings[4];
        this.switchPriorityChanged.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        // Tags the root with this binding, then schedules the first full pass through flag 0x80.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 on its own satisfies every mask in executeBindings. The next pass therefore
            // reads all six getters and also attaches the six inverse listeners, which no other
            // bit triggers.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 45 is accepted, and its value must be a SettingsViewModel or the
            // cast throws ClassCastException. Any other id returns false, telling the caller this
            // layout has no such variable.
            case 45:
                setViewModel((SettingsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        // Moves observation from any previous model to this one under local field 0. That
        // registration routes the model's property callbacks into onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 appears in every getter mask, so replacing the model re-reads all six
            // values. It does not re-attach the listeners, since that happens only under 0x80.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 45 changed, then schedules a pass.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the view model, is observed. Any other local id reports no
            // change and schedules nothing.
            case 0:
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }

    // Maps changed view model field ids to the dirty bits read in executeBindings
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model as changed (bit 0x1), so every switch is re-read. Each
        // other id sets one switch's bit; for example, id 29 sets 0x2, which matches only the 0x83
        // mask behind switchNewCase. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change reported while this pass runs
        // sets fresh bits and is handled by a later pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These false defaults are what the switches receive when the model is null.
        boolean viewModelAssignedToMeNotificationEnabled = false;
        boolean viewModelNewCaseNotificationEnabled = false;
        boolean viewModelAssignedToMyGroupNotificationEnabled = false;
        boolean viewModelNewResponseNotificationEnabled = false;
        boolean viewModelNewNoteNotificationEnabled = false;
        boolean viewModelPriorityChangedNotificationEnabled = false;
        SettingsViewModel viewModel = mViewModel;

        // 0xff covers all eight bits, so the reads below are skipped only when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask combines 0x1, 0x80 and one switch's own bit. For example, dirtyFlags 0x40
            // runs only this block and the matching setChecked, while 0x1 or 0x80 runs all six.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newNoteNotificationEnabled
                    viewModelNewNoteNotificationEnabled = viewModel.isNewNoteNotificationEnabled();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newCaseNotificationEnabled
                    viewModelNewCaseNotificationEnabled = viewModel.isNewCaseNotificationEnabled();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newResponseNotificationEnabled
                    viewModelNewResponseNotificationEnabled = viewModel.isNewResponseNotificationEnabled();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.assignedToMeNotificationEnabled
                    viewModelAssignedToMeNotificationEnabled = viewModel.isAssignedToMeNotificationEnabled();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.assignedToMyGroupNotificationEnabled
                    viewModelAssignedToMyGroupNotificationEnabled = viewModel.isAssignedToMyGroupNotificationEnabled();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.priorityChangedNotificationEnabled
                    viewModelPriorityChangedNotificationEnabled = viewModel.isPriorityChangedNotificationEnabled();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x85L) != 0) {

            // Each setChecked below uses the same mask as its read above, so a switch is written
            // only when its value was just read.
            CompoundButtonBindingAdapter.setChecked(this.switchAssignedToMe, viewModelAssignedToMeNotificationEnabled);
        }
        // Listeners are attached only on a full invalidate. Each call passes null as the plain
        // OnCheckedChangeListener and the switch's InverseBindingListener as the third argument.
        if ((dirtyFlags & 0x80L) != 0) {

            DataBindingAdapters.setCheckedChangedListener(this.switchAssignedToMe, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchAssignedToMeandroidCheckedAttrChanged);
            DataBindingAdapters.setCheckedChangedListener(this.switchAssignedToMyGroup, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchAssignedToMyGroupandroidCheckedAttrChanged);
            DataBindingAdapters.setCheckedChangedListener(this.switchNewCase, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchNewCaseandroidCheckedAttrChanged);
            DataBindingAdapters.setCheckedChangedListener(this.switchNewNote, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchNewNoteandroidCheckedAttrChanged);
            DataBindingAdapters.setCheckedChangedListener(this.switchNewResponse, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchNewResponseandroidCheckedAttrChanged);
            DataBindingAdapters.setCheckedChangedListener(this.switchPriorityChanged, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchPriorityChangedandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchAssignedToMyGroup, viewModelAssignedToMyGroupNotificationEnabled);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchNewCase, viewModelNewCaseNotificationEnabled);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchNewNote, viewModelNewNoteNotificationEnabled);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchNewResponse, viewModelNewResponseNotificationEnabled);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchPriorityChanged, viewModelPriorityChangedNotificationEnabled);
        }
        // A stub has a binding only after it is inflated; until then this step is skipped.
        if (this.genericErrorViewStub.getBinding() != null) {
            executeBindingsOn(genericErrorViewStub.getBinding());
        }
        if (this.networkConnectivityErrorViewStub.getBinding() != null) {
            executeBindingsOn(networkConnectivityErrorViewStub.getBinding());
        }
    }

    public static ContainerSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.container_settings through DataBindingUtil, which creates the binding
        // for the inflated root.
        return DataBindingUtil.<ContainerSettingsBinding>inflate(inflater, R.layout.container_settings, root, attachToRoot, bindingComponent);
    }

    public static ContainerSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.container_settings, null, false), bindingComponent);
    }

    public static ContainerSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout throws
        // RuntimeException naming the tag it has.
        if (!"layout/container_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerSettingsBinding(bindingComponent, view);
    }
}
