/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.FeatureCheck;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxCompanyService {

    private final Requests requests;

    public RxCompanyService(Requests requests) {
        this.requests = requests;
    }

    public Observable<Company> getCompanyObservable(int companyId) {
        return requests.call(site -> site.getCompany(companyId));
    }

    public Observable<ApiResponse<Company>> searchCompaniesObservable(String query, int perPage, int page, String sortField,
                                                                      SortDirection sortDirection) {
        return requests.call(site -> site.searchCompanies(query, perPage, page, sortField, sortDirection));
    }

    public Observable<FeatureCheck> areEnhancementsEnabled() {
        return requests.call(site -> new FeatureCheck(site.companyEnhancementsEnabled()));
    }
}
