/*
 * Loads a user's macros through the cached-list base class, which gets its scheduler and error
 * transformers from the all-entity transformer. Pages of 1000 are requested in order for the user
 * id and passed through that transformer. The macros are then flattened, the disabled ones are
 * dropped, and the rest are gathered into one list sorted by position.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.service.RxMacroService;

import java.util.List;

import rx.Observable;

public class GetMacros extends BaseCachedListUseCase<Macro, GetMacros.ExecutionParameters> {

    private RxMacroService macroService;
    private GetAllEntityTransformer<Macro> getAllEntityTransformer;

    public GetMacros(RxMacroService macroService,
                     GetAllEntityTransformer<Macro> getAllEntityTransformer) {

        super(Macro.class, getAllEntityTransformer.getSchedulerTransformer(),
                getAllEntityTransformer.getErrorTransformer());

        this.macroService = macroService;
        this.getAllEntityTransformer = getAllEntityTransformer;
    }

    @Override
    protected Observable<List<Macro>> getNetworkObservable(ExecutionParameters executionParameters) {
        // toSortedList emits only after the upstream completes, so the single list appears after
        // the last page. For example, enabled macros at positions 3, 1 and 2 come out ordered 1,
        // 2, 3, and disabled macros never appear.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> macroService.getMacrosByUserObservable(executionParameters.userId, 1000, page))
                .compose(getAllEntityTransformer.apply())
                .flatMap(Observable::from)
                .filter(Macro::isEnabled)
                .toSortedList((lhs, rhs) -> lhs.getPosition() - rhs.getPosition());
    }

    public static class ExecutionParameters implements IExecutionParameters {

        long userId;

        public ExecutionParameters(long userId) {
            this.userId = userId;
        }

        @Override
        public boolean parametersValid() {
            // Only a userId of 0 is rejected.
            return userId != 0;
        }
    }
}
