/*
 * Loads every custom field page by page through the cached-list base class, and can also return
 * them as a map keyed by field name. The network path requests pages 1, 2, 3 and so on, each
 * holding perPage fields, and composes the all-entity transformer onto that page stream. The base
 * class receives the scheduler and error transformers. getEntityMapObservable builds on the
 * inherited getEntityListObservable rather than calling the service itself.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.service.RxCustomFieldsService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetCustomFields extends BaseCachedListUseCase<CustomField, EmptyExecutionParameters>
        implements IGetEntityMap<String, CustomField, EmptyExecutionParameters> {

    /**
     * Default page size, applied by the public constructor; the test-visible constructor can
     * replace it.
     */
    private static final int MAX_PER_PAGE = 100;

    private RxCustomFieldsService customFieldsService;

    private final GetAllEntityTransformer<CustomField> getAllEntityTransformer;

    /**
     * number of CustomFields to get with each API call
     */
    private int perPage;

    /**
     * Package-private and marked for tests: with perPage 2, the network path asks for 2 fields per
     * page instead of 100.
     */
    @VisibleForTesting
    GetCustomFields(RxCustomFieldsService customFieldsService, GetAllEntityTransformer<CustomField> getAllEntityTransformer,
                    SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer, int perPage) {
        // Runs the public constructor first, so perPage is set to MAX_PER_PAGE there and then
        // overwritten here.
        this(customFieldsService, getAllEntityTransformer, schedulerTransformer, errorTransformer);

        this.perPage = perPage;
    }

    public GetCustomFields(RxCustomFieldsService customFieldsService, GetAllEntityTransformer<CustomField> getAllEntityTransformer,
                    SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        super(CustomField.class, schedulerTransformer, errorTransformer);

        this.customFieldsService = customFieldsService;
        this.getAllEntityTransformer = getAllEntityTransformer;
        this.perPage = MAX_PER_PAGE;
    }

    @Override
    public Observable<Map<String, CustomField>> getEntityMapObservable(EmptyExecutionParameters executionParameters) {
        return getEntityListObservable(executionParameters)
                .flatMap(customFields -> {
                    // Each emitted list gets a fresh map. Fields that share a name collide, and
                    // the one later in the list wins because put overwrites. For example, [a(id
                    // 1), b, a(id 2)] gives two entries, with a mapped to id 2.
                    Map<String, CustomField> customFieldsMap = new HashMap<>();
                    for (CustomField customField : customFields) {
                        customFieldsMap.put(customField.getName(), customField);
                    }
                    return Observable.just(customFieldsMap);
                });
    }

    @Override
    protected Observable<List<CustomField>> getNetworkObservable(EmptyExecutionParameters executionParameters) {
        // range up to Integer.MAX_VALUE never ends by itself, so the composed transformer is what
        // must end the stream. concatMap subscribes to each page request only after the previous
        // one completes, so pages arrive in order 1, 2, 3.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> customFieldsService.getCustomFieldsObservable(perPage, page))
                .compose(getAllEntityTransformer.apply());
    }
}
