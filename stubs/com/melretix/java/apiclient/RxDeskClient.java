/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient;

import com.melretix.java.apiclient.server.Requests;
import com.melretix.java.apiclient.service.RxCaseService;
import com.melretix.java.apiclient.service.RxCompanyService;
import com.melretix.java.apiclient.service.RxCustomFieldsService;
import com.melretix.java.apiclient.service.RxCustomerService;
import com.melretix.java.apiclient.service.RxGroupService;
import com.melretix.java.apiclient.service.RxLabelService;
import com.melretix.java.apiclient.service.RxMacroService;
import com.melretix.java.apiclient.service.RxOutboundMailboxService;
import com.melretix.java.apiclient.service.RxPermissionService;
import com.melretix.java.apiclient.service.RxSiteService;
import com.melretix.java.apiclient.service.RxTwitterAccountService;
import com.melretix.java.apiclient.service.RxTwitterUserService;
import com.melretix.java.apiclient.service.RxUserService;

/**
 * A client whose services answer with rx Observables. Here they are answered by the in-memory
 * server of {@link com.melretix.java.apiclient.server.DeskStore}: nothing is asked of the network.
 */
public class RxDeskClient extends DeskClient {

    private final Requests requests;

    private RxDeskClient(DeskClientBuilder builder) {
        super(builder);
        this.requests = new Requests(builder.siteName, builder.token);
    }

    public static RxDeskClient create(DeskClientBuilder builder) {
        return new RxDeskClient(builder);
    }

    public RxCaseService casesRx() {
        return new RxCaseService(requests);
    }

    public RxCompanyService companiesRx() {
        return new RxCompanyService(requests);
    }

    public RxCustomerService customersRx() {
        return new RxCustomerService(requests);
    }

    public RxCustomFieldsService customFieldsRx() {
        return new RxCustomFieldsService(requests);
    }

    public RxGroupService groupsRx() {
        return new RxGroupService(requests);
    }

    public RxLabelService labelsRx() {
        return new RxLabelService(requests);
    }

    public RxMacroService macrosRx() {
        return new RxMacroService(requests);
    }

    public RxOutboundMailboxService outboundMailboxesRx() {
        return new RxOutboundMailboxService(requests);
    }

    public RxPermissionService permissionsRx() {
        return new RxPermissionService(requests);
    }

    public RxSiteService sitesRx() {
        return new RxSiteService(requests);
    }

    public RxTwitterAccountService twitterAccountsRx() {
        return new RxTwitterAccountService(requests);
    }

    public RxTwitterUserService twitterUsersRx() {
        return new RxTwitterUserService(requests);
    }

    public RxUserService usersRx() {
        return new RxUserService(requests);
    }
}
