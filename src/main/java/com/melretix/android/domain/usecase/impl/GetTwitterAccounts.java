/*
 * Provides the cached-list base class with the enabled Twitter accounts for one username.
 * getNetworkObservable unwraps the service's list response, splits it into single accounts and
 * drops the disabled ones. It then gathers the remaining accounts back into one List before
 * applying the scheduler and error transformers. The nested parameters are invalid when the
 * username is empty, which is the state the no-argument constructor leaves them in.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.TwitterAccount;
import com.melretix.java.apiclient.service.RxTwitterAccountService;

import java.util.List;

import rx.Observable;

public class GetTwitterAccounts extends BaseCachedListUseCase<TwitterAccount, GetTwitterAccounts.ExecutionParameters> {
    private RxTwitterAccountService twitterAccountService;
    /**
     * These are kept here as well as being passed to the base class, because getNetworkObservable
     * composes them itself.
     */
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetTwitterAccounts(RxTwitterAccountService twitterAccountService, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        super(TwitterAccount.class, schedulerTransformer, errorTransformer);
        this.twitterAccountService = twitterAccountService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    protected Observable<List<TwitterAccount>> getNetworkObservable(ExecutionParameters executionParameters) {
        // toList emits one list once the source completes, so if every account is disabled, an
        // empty list is emitted. For example, entries A enabled, B disabled and C enabled become
        // the list A, C.
        return twitterAccountService.getAccounts(executionParameters.username)
                .flatMap(twitterAccountList -> Observable.just(twitterAccountList.getEntriesAsList()))
                .flatMap(Observable::from)
                .filter(twitterAccount -> twitterAccount.isEnabled())
                .toList()
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    public static class ExecutionParameters implements IExecutionParameters {
        String username;

        public ExecutionParameters(String username) {
            this.username = username;
        }

        public ExecutionParameters() {
            // This gives an empty username, which parametersValid rejects.
            this.username = "";
        }

        @Override
        public boolean parametersValid() {
            // Validity rests entirely on StringUtils.isEmpty for the username.
            if (StringUtils.isEmpty(username)) {
                return false;
            }
            return true;
        }
    }
}
