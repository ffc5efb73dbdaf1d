/*
 * Loads everything a case macro screen needs into one view model and hands it to the attached
 * view. load runs a permission check, then the current user, that user's macros, site custom
 * fields and case labels in sequence, storing each result in macroPreviewViewModel as it arrives.
 * attach must run before load because it creates the subscription container, and destroy cancels
 * the load and drops the view. navigateToCaseMacroPreview reuses the current user that load
 * stored.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.impl.GetMacros;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.MacroPreviewViewModel;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICaseMacroPresenter;
import com.melretix.android.presentation.mvp.view.ICaseMacroView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.LabelType;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.User;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class CaseMacroPresenter implements ICaseMacroPresenter {

    // Helpers
    private PermissionsHelper permissionsHelper;

    // UseCases
    private IGetEntity<User, EmptyExecutionParameters> getCurrentUser;
    private IGetEntityList<Macro, GetMacros.ExecutionParameters> getMacros;
    private IGetEntityMap<String, CustomField, EmptyExecutionParameters> getCustomFields;
    private IGetEntityList<Label, EmptyExecutionParameters> getLabels;

    // Navigation
    private AppNavigator appNavigator;

    // View
    @VisibleForTesting ICaseMacroView view;

    // View Model
    @VisibleForTesting MacroPreviewViewModel macroPreviewViewModel;

    // Subscriptions
    @VisibleForTesting CompositeSubscription subscriptions;

    public CaseMacroPresenter(IGetEntity<User, EmptyExecutionParameters> getCurrentUser,
                              IGetEntityList<Macro, GetMacros.ExecutionParameters> getMacros,
                              PermissionsHelper permissionsHelper,
                              IGetEntityMap<String, CustomField, EmptyExecutionParameters> getCustomFields,
                              IGetEntityList<Label, EmptyExecutionParameters> getLabels,
                              AppNavigator appNavigator) {
        this.getCurrentUser = getCurrentUser;
        this.getMacros = getMacros;
        this.permissionsHelper = permissionsHelper;
        this.getCustomFields = getCustomFields;
        this.getLabels = getLabels;
        this.appNavigator = appNavigator;
    }

    @Override
    public void attach(ICaseMacroView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void load(long caseId) {
        // A fresh model per load keeps values from an earlier load out of the new result.
        macroPreviewViewModel = new MacroPreviewViewModel();
        // The user must come before the macros because the macros request is built from the user's
        // id; custom fields and labels follow in the same chain, and each stage only stores its
        // result. Labels are flattened, kept only if enabled and typed CASE, then gathered back
        // into one list: of A (enabled, CASE), B (disabled) and C (enabled, no CASE type), only A
        // is stored. An error at any stage goes to view.loadError.
        subscriptions.add(permissionsHelper.hasPermission(PermissionWrapper.UPDATE_CASE)
                .flatMap(__ -> getCurrentUser.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS))
                .doOnNext(currentUser -> macroPreviewViewModel.currentUser = currentUser)
                .flatMap(user -> getMacros.getEntityListObservable(new GetMacros.ExecutionParameters(user.getId()))
                                          .doOnNext(macros -> macroPreviewViewModel.macros = macros))
                .flatMap(__ -> getCustomFields.getEntityMapObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                                              .doOnNext(customFieldsMap -> macroPreviewViewModel.siteCustomFields = customFieldsMap))
                .flatMap(__ -> getLabels.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                                              .flatMap(Observable::from)
                                              .filter(label -> label.getEnabled())
                                              .filter(label -> label.getTypes().contains(LabelType.CASE))
                                              .toList()
                                              .doOnNext(labels -> macroPreviewViewModel.labels = labels))
                .subscribe(__ -> view.loadFinished(macroPreviewViewModel), view::loadError)
        );
    }

    @Override
    public void destroy() {
        // Ends the load subscription before the view is released, so attach is needed again before
        // the next load.
        SafeUtils.unsubscribeSafely(subscriptions);
        view = null;
    }

    @Override
    public void navigateToCaseMacroPreview(Context context, Case deskCase, Macro macro, List<Label> labels,
                                           Map<String, CustomField> siteCustomFields) {
        // Requires load to have run, since the current user comes from macroPreviewViewModel.
        appNavigator.navigateToCaseMacroPreview(context, deskCase, macro, labels, siteCustomFields,
                                                macroPreviewViewModel.currentUser);
    }
}
