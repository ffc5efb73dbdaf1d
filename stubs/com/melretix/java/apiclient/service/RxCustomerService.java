/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.FeatureCheck;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxCustomerService {

    private final Requests requests;

    public RxCustomerService(Requests requests) {
        this.requests = requests;
    }

    public Observable<Customer> getCustomerObservable(long customerId, Embed embed) {
        return requests.call(site -> site.getCustomer(customerId, embed));
    }

    public Observable<ApiResponse<Customer>> searchCustomersObservable(String query, Embed embed, int perPage, int page,
                                                                       String sortField, SortDirection sortDirection) {
        return requests.call(site -> site.searchCustomers(query, embed, perPage, page, sortField, sortDirection));
    }

    public Observable<ApiResponse<Customer>> getCustomersByCompany(long companyId, int perPage, int page) {
        return requests.call(site -> site.customersByCompany(companyId, perPage, page));
    }

    public Observable<Customer> createCustomerObservable(Customer customer) {
        return requests.call(site -> site.createCustomer(customer));
    }

    public Observable<Customer> updateCustomerObservable(long customerId, Customer changes) {
        return requests.call(site -> site.updateCustomer(customerId, changes));
    }

    public Observable<Case> createCaseForCustomerObservable(long customerId, Case newCase) {
        return requests.call(site -> site.createCaseForCustomer(customerId, newCase));
    }

    public Observable<FeatureCheck> areEnhancementsEnabled() {
        return requests.call(site -> new FeatureCheck(site.customerEnhancementsEnabled()));
    }
}
