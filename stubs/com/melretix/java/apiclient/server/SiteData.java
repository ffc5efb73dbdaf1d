/* Stands in for the maker's helpdesk server, which the API client library (com.melretix.java.apiclient) talks to: an in-memory server per site. */
package com.melretix.java.apiclient.server;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Article;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseEmbedded;
import com.melretix.java.apiclient.model.CaseLinks;
import com.melretix.java.apiclient.model.CaseLock;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.CustomerContact;
import com.melretix.java.apiclient.model.CustomerEmbedded;
import com.melretix.java.apiclient.model.CustomerLinks;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Fields;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.FilterLinks;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.LabelAction;
import com.melretix.java.apiclient.model.Link;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.MacroResponse;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageDirection;
import com.melretix.java.apiclient.model.MessageLinks;
import com.melretix.java.apiclient.model.MessageStatus;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.OutboundMailbox;
import com.melretix.java.apiclient.model.Permission;
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.model.SettingUpdate;
import com.melretix.java.apiclient.model.Site;
import com.melretix.java.apiclient.model.SiteBilling;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.model.Topic;
import com.melretix.java.apiclient.model.TwitterAccount;
import com.melretix.java.apiclient.model.TwitterUser;
import com.melretix.java.apiclient.model.TwitterUserLinks;
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.util.DeskClientUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * One site's data and the server's work on it. Every answer is a copy, so a caller changing what
 * it got changes nothing here; changes go in through the create and update methods, and the next
 * read returns them. The signed-in user is the site's current user.
 */
public class SiteData {

    private static final String[] CUSTOMER_EMBEDS = {"twitter_user", "facebook_user"};

    private Site site;
    private SiteBilling billing;
    private long currentUserId;
    private boolean customerEnhancements;
    private boolean companyEnhancements;
    private List<User> users = new ArrayList<>();
    private List<Group> groups = new ArrayList<>();
    /** Group id to the ids of its users. */
    private Map<Long, List<Long>> groupMembers = new HashMap<>();
    /** User id to the names of their permissions. */
    private Map<Long, List<String>> permissions = new HashMap<>();
    private List<Label> labels = new ArrayList<>();
    private List<Filter> filters = new ArrayList<>();
    private Map<Long, FilterRule> filterRules = new HashMap<>();
    private List<Macro> macros = new ArrayList<>();
    private Map<Long, List<MacroAction>> macroActions = new HashMap<>();
    /** Macro id to the groups whose users may use it; a macro without entry is for everyone. */
    private Map<Long, List<Long>> macroGroups = new HashMap<>();
    private List<CustomField> customFields = new ArrayList<>();
    private List<OutboundMailbox> outboundMailboxes = new ArrayList<>();
    private List<TwitterAccount> twitterAccounts = new ArrayList<>();
    /** Twitter account id to the handles that follow it (and so may get its direct messages). */
    private Map<Long, List<String>> twitterFollowers = new HashMap<>();
    private List<Company> companies = new ArrayList<>();
    private List<Customer> customers = new ArrayList<>();
    private List<Case> cases = new ArrayList<>();
    /** Case id to its messages: the first message, replies (drafts among them) and notes. */
    private Map<Long, List<Message>> feeds = new HashMap<>();
    private Map<Long, List<Attachment>> attachments = new HashMap<>();
    /** User id to their mobile devices. */
    private Map<Long, List<MobileDevice>> mobileDevices = new HashMap<>();
    private Map<Integer, List<Setting>> deviceSettings = new HashMap<>();
    /** The settings a newly registered device starts with. */
    private List<Setting> defaultDeviceSettings = new ArrayList<>();
    private List<Topic> topics = new ArrayList<>();
    private List<Article> articles = new ArrayList<>();
    private transient Set<String> revokedTokens = new HashSet<>();
    /** The access tokens given out by the site's sign-in ({@link OAuthServer}) or by the seed. */
    private Set<String> accessTokens = new HashSet<>();

    /**
     * A site from a JSON document of one entry of the seed's "sites".
     */
    public static SiteData fromJson(Reader json) {
        SiteData site = Json.GSON.fromJson(json, SiteData.class);
        site.prepare();
        return site;
    }

    /**
     * Gives the parts a document left out their empty values.
     */
    void prepare() {
        if (revokedTokens == null) {
            revokedTokens = new HashSet<>();
        }
        for (Case aCase : cases) {
            if (aCase.getLinks() == null) {
                aCase.setLinks(new CaseLinks());
            }
            if (aCase.getCustomFields() == null) {
                aCase.setCustomFields(new HashMap<>());
            }
            if (aCase.getLabels() == null) {
                aCase.setLabels(new String[0]);
            }
        }
        for (Customer customer : customers) {
            if (customer.getLinks() == null) {
                customer.setLinks(new CustomerLinks());
            }
            if (customer.getEmbedded() == null) {
                customer.setEmbedded(new CustomerEmbedded());
            }
        }
    }

    // ---- session and site

    public synchronized void revoke(String token) {
        revokedTokens.add(token);
    }

    public synchronized boolean isRevoked(String token) {
        return revokedTokens.contains(token);
    }

    public synchronized void grant(String token) {
        accessTokens.add(token);
    }

    /**
     * Whether requests with that token are served: it was given out and is not revoked.
     */
    public synchronized boolean accepts(String token) {
        return accessTokens.contains(token) && !revokedTokens.contains(token);
    }

    public synchronized Site getSite() {
        return copy(site);
    }

    public synchronized SiteBilling getSiteBilling() {
        return copy(billing);
    }

    public synchronized boolean customerEnhancementsEnabled() {
        return customerEnhancements;
    }

    public synchronized boolean companyEnhancementsEnabled() {
        return companyEnhancements;
    }

    // ---- users, groups, permissions

    public synchronized ApiResponse<User> users(int perPage, Integer page) {
        return page(users, perPage, page, SiteData::copy);
    }

    public synchronized User getUser(long userId) {
        return copy(user(userId));
    }

    public synchronized User getCurrentUser() {
        return copy(user(currentUserId));
    }

    public synchronized ApiResponse<Group> groups(int perPage, Integer page) {
        return page(groups, perPage, page, SiteData::copy);
    }

    public synchronized Group getGroup(long groupId) {
        return copy(group(groupId));
    }

    public synchronized ApiResponse<User> groupUsers(long groupId, int perPage, Integer page) {
        group(groupId);
        List<Long> members = groupMembers.getOrDefault(groupId, Collections.emptyList());
        return page(select(users, user -> members.contains(user.getId())), perPage, page, SiteData::copy);
    }

    public synchronized ApiResponse<Permission> permissionsOfCurrentUser() {
        List<Permission> list = new ArrayList<>();
        for (String name : permissions.getOrDefault(currentUserId, Collections.emptyList())) {
            list.add(new Permission(name));
        }
        return new ApiResponse<>(list.size(), null, list);
    }

    // ---- labels, custom fields, mailboxes, Twitter accounts, macros

    public synchronized ApiResponse<Label> labels(int perPage, Integer page) {
        return page(labels, perPage, page, SiteData::copy);
    }

    public synchronized ApiResponse<CustomField> customFields(int perPage, Integer page) {
        return page(customFields, perPage, page, SiteData::copy);
    }

    public synchronized ApiResponse<OutboundMailbox> outboundMailboxes(int perPage, Integer page) {
        return page(outboundMailboxes, perPage, page, SiteData::copy);
    }

    /**
     * All the site's Twitter accounts; each can direct message the handle when the handle follows
     * it.
     */
    public synchronized ApiResponse<TwitterAccount> twitterAccounts(String handle) {
        String wanted = handle == null ? null : stripAt(handle);
        List<TwitterAccount> list = new ArrayList<>();
        for (TwitterAccount account : twitterAccounts) {
            TwitterAccount view = copy(account);
            boolean follows = false;
            for (String follower : twitterFollowers.getOrDefault(account.getId(), Collections.emptyList())) {
                follows |= wanted != null && stripAt(follower).equalsIgnoreCase(wanted);
            }
            view.setCanDirectMessage(follows);
            list.add(view);
        }
        return new ApiResponse<>(list.size(), null, list);
    }

    /**
     * The macros the user may use: those of no group and those of one of the user's groups.
     */
    public synchronized ApiResponse<Macro> macrosOfUser(long userId, int perPage, Integer page) {
        user(userId);
        Set<Long> userGroups = groupsOf(userId);
        List<Macro> usable = select(macros, macro -> {
            List<Long> allowed = macroGroups.get(macro.getId());
            return allowed == null || allowed.isEmpty() || allowed.stream().anyMatch(userGroups::contains);
        });
        return page(usable, perPage, page, SiteData::copy);
    }

    // ---- case filters and case lists

    /**
     * The filters by position, each with the count of its cases for the signed-in user.
     */
    public synchronized ApiResponse<Filter> caseFilters(int perPage, Integer page, Fields fields) {
        List<Filter> sorted = new ArrayList<>(filters);
        sorted.sort(Comparator.comparingInt(Filter::getPosition));
        return page(sorted, perPage, page, filter -> {
            Filter view = copy(filter);
            Link cases = new Link("/api/v2/filters/" + filter.getId() + "/cases", "case");
            cases.setCount(casesOf(filter.getId()).size());
            FilterLinks links = new FilterLinks();
            links.setCases(cases);
            view.setLinks(links);
            return onlyFields(view, fields, "id", "links");
        });
    }

    public synchronized ApiResponse<Case> casesByFilter(long filterId, int perPage, Integer page, String sortField,
                                                        SortDirection direction, Embed embed, Fields fields) {
        return caseList(casesOf(filterId), perPage, page, sortField, direction, embed, fields);
    }

    public synchronized ApiResponse<Case> casesByCustomer(long customerId, int perPage, Integer page, String sortField,
                                                          SortDirection direction, Embed embed, Fields fields) {
        customer(customerId);
        return caseList(select(cases, aCase -> aCase.getCustomerId() == customerId), perPage, page, sortField, direction,
                embed, fields);
    }

    public synchronized ApiResponse<Case> casesByCompany(long companyId, int perPage, Integer page, String sortField,
                                                         SortDirection direction, Embed embed, Fields fields) {
        company(companyId);
        Set<Long> members = new HashSet<>();
        for (Customer customer : customers) {
            if (companyIdOf(customer) == companyId) {
                members.add(customer.getId());
            }
        }
        return caseList(select(cases, aCase -> members.contains(aCase.getCustomerId())), perPage, page, sortField,
                direction, embed, fields);
    }

    /**
     * Cases where every word of the query is found in the subject, blurb, description, labels,
     * messages or the customer's name and contacts (case ignored), or whose id is the query.
     */
    public synchronized ApiResponse<Case> searchCases(String query, int perPage, Integer page, String sortField,
                                                      SortDirection direction, Embed embed, Fields fields) {
        List<Case> found = select(cases, aCase -> {
            if (query != null && query.trim().equals(String.valueOf(aCase.getId()))) {
                return true;
            }
            StringBuilder text = new StringBuilder();
            append(text, aCase.getSubject(), aCase.getBlurb(), aCase.getDescription());
            append(text, aCase.getLabels());
            for (Message message : feed(aCase.getId())) {
                append(text, message.getSubject(), message.getBody());
            }
            Customer customer = findCustomer(aCase.getCustomerId());
            if (customer != null) {
                append(text, customerText(customer));
            }
            return matches(text, query);
        });
        return caseList(found, perPage, page, sortField, direction, embed, fields);
    }

    public synchronized Case getCase(long caseId, Embed embed, Fields fields) {
        return caseView(aCase(caseId), embed, fields);
    }

    /**
     * Applies the macros linked in the changes, then the changes themselves: each field that is set,
     * labels added or (with REPLACE) put in place, custom fields merged, links set (cleared by a link
     * without url).
     */
    public synchronized Case updateCase(long caseId, Case changes, Embed embed, Fields fields) {
        Case stored = aCase(caseId);
        Case updated = copy(stored);
        if (changes.getLinks() != null && changes.getLinks().getMacros() != null) {
            for (Link macro : changes.getLinks().getMacros()) {
                applyMacro(updated, macro.getLinkId());
            }
        }
        merge(updated, changes);
        // An embedded draft becomes the case's draft reply, sent as updateReply sends it.
        if (changes.getEmbedded() != null && changes.getEmbedded().getDraft() != null) {
            updateReply(caseId, createDraft(caseId).getId(), changes.getEmbedded().getDraft());
        }
        updated.setUpdatedAt(new Date());
        cases.set(cases.indexOf(stored), updated);
        return caseView(updated, embed, fields);
    }

    /**
     * Locks the case for the given user until the given time, or unlocks it; a lock another user
     * holds and that has not run out is refused.
     */
    public synchronized Case updateCaseLock(long caseId, CaseLock lock, Embed embed, Fields fields) {
        Case stored = aCase(caseId);
        long requester = lock.getLockedBy() == null ? currentUserId : lock.getLockedBy().getLinkId();
        if (isLocked(stored) && stored.getLinks().getLockedBy().getLinkId() != requester) {
            throw new ServerError(409, "The case is locked by another user");
        }
        if (lock.getLockedBy() == null) {
            stored.setLockedUntil(null);
            stored.getLinks().setLockedBy(null);
        } else {
            user(requester);
            stored.setLockedUntil(lock.getLockedUntil());
            stored.getLinks().setLockedBy(userLink(requester));
        }
        return caseView(stored, embed, fields);
    }

    /**
     * The case as the linked macros would leave it, and the reply they would write; nothing is
     * stored.
     */
    public synchronized MacroResponse previewMacro(long caseId, Case macrosBody) {
        Case preview = copy(aCase(caseId));
        String replyBody = null;
        if (macrosBody.getLinks() != null && macrosBody.getLinks().getMacros() != null) {
            for (Link macro : macrosBody.getLinks().getMacros()) {
                String body = applyMacro(preview, macro.getLinkId());
                if (body != null) {
                    replyBody = body;
                }
            }
        }
        Message draft = draftOf(caseId);
        Message reply = new Message();
        reply.setSubject(draft != null && draft.getSubject() != null ? draft.getSubject() : preview.getSubject());
        reply.setBody(replyBody);
        reply.setStatus(MessageStatus.DRAFT);
        reply.setDirection(MessageDirection.OUT);
        return new MacroResponse(caseView(preview, Embed.fields("customer", "assigned_user", "assigned_group", "locked_by",
                "message", "draft"), null), reply);
    }

    // ---- a case's messages and attachments

    public synchronized ApiResponse<Message> caseFeed(long caseId, int perPage, Integer page, SortDirection direction) {
        aCase(caseId);
        List<Message> sorted = new ArrayList<>(feed(caseId));
        sorted.sort(comparator("created_at", direction));
        return page(sorted, perPage, page, SiteData::copy);
    }

    /**
     * The case's attachments; a url kept as a path is given on the site's url.
     */
    public synchronized ApiResponse<Attachment> attachments(long caseId, int perPage, Integer page) {
        aCase(caseId);
        return page(attachments.getOrDefault(caseId, Collections.emptyList()), perPage, page, attachment -> {
            Attachment view = copy(attachment);
            if (view.getUrl() != null && view.getUrl().startsWith("/")) {
                view.setUrl(DeskClientUtils.siteUrl(site.getSubdomain()) + view.getUrl());
            }
            return view;
        });
    }

    /**
     * The case's draft reply, made when it has none: to the customer, and for email with the
     * subject and the first enabled outbound mailbox.
     */
    public synchronized Message createDraft(long caseId) {
        Case aCase = aCase(caseId);
        Message draft = draftOf(caseId);
        if (draft == null) {
            draft = newMessage(caseId, "reply");
            draft.setStatus(MessageStatus.DRAFT);
            draft.setDirection(MessageDirection.OUT);
            draft.getLinks().setSentBy(userLink(currentUserId));
            Customer customer = findCustomer(aCase.getCustomerId());
            if (aCase.getType() == CaseType.EMAIL) {
                draft.setTo(customer == null ? null : customer.getFirstEmail());
                draft.setSubject(aCase.getSubject() == null ? null : "Re: " + aCase.getSubject());
                for (OutboundMailbox mailbox : outboundMailboxes) {
                    if (mailbox.getEnabled()) {
                        draft.getLinks().setOutboundMailbox(mailbox.getSelfLink());
                        draft.setFrom(mailbox.getFromEmail());
                        break;
                    }
                }
            } else if (aCase.getType() == CaseType.TWITTER && customer != null) {
                draft.setTo(customer.getTwitterHandle());
            }
            feed(caseId).add(draft);
        }
        return copy(draft);
    }

    public synchronized Message getDraft(long caseId) {
        aCase(caseId);
        Message draft = draftOf(caseId);
        if (draft == null) {
            throw new ServerError(404, "The case has no draft");
        }
        return copy(draft);
    }

    /**
     * Changes a draft reply; given a status other than DRAFT it sends it (a pending reply is
     * delivered at once), which needs a body.
     */
    public synchronized Message updateReply(long caseId, long replyId, Message changes) {
        Case aCase = aCase(caseId);
        Message reply = null;
        for (Message message : feed(caseId)) {
            if (message.getId() == replyId && "reply".equals(message.getClassName())) {
                reply = message;
            }
        }
        if (reply == null) {
            throw new ServerError(404, "No reply " + replyId + " on case " + caseId);
        }
        if (reply.getStatus() != MessageStatus.DRAFT) {
            throw new ServerError(422, "A sent reply can't be changed");
        }
        Message updated = copy(reply);
        mergeMessage(updated, changes);
        Date now = new Date();
        updated.setUpdatedAt(now);
        if (updated.getStatus() != MessageStatus.DRAFT) {
            if (updated.getBody() == null || updated.getBody().trim().isEmpty()) {
                throw new ServerError(422, "A reply needs a body");
            }
            if (updated.getStatus() == MessageStatus.PENDING) {
                updated.setStatus(MessageStatus.SENT);
            }
            updated.setCreatedAt(now);
            aCase.setUpdatedAt(now);
        }
        List<Message> feed = feed(caseId);
        feed.set(feed.indexOf(reply), updated);
        return copy(updated);
    }

    /**
     * Changes the message of the case that the given one's self link names, or else the case's
     * first message.
     */
    public synchronized Message updateCaseMessage(long caseId, Message changes) {
        aCase(caseId);
        List<Message> feed = feed(caseId);
        Message target = null;
        for (Message message : feed) {
            if (changes.getSelfLinkId() != 0 && message.getId() == changes.getSelfLinkId()
                    && message.getClassName() != null && message.getClassName().equals(changes.getClassName())) {
                target = message;
            }
        }
        if (target == null) {
            target = firstMessageOf(caseId);
        }
        if (target == null) {
            throw new ServerError(404, "Case " + caseId + " has no message");
        }
        Message updated = copy(target);
        mergeMessage(updated, changes);
        updated.setUpdatedAt(new Date());
        feed.set(feed.indexOf(target), updated);
        return copy(updated);
    }

    public synchronized Message createNote(long caseId, Message note) {
        Case aCase = aCase(caseId);
        if (note.getBody() == null || note.getBody().trim().isEmpty()) {
            throw new ServerError(422, "A note needs a body");
        }
        Message created = newMessage(caseId, "note");
        created.setBody(note.getBody());
        Link user = note.getLinks() != null && note.getLinks().getUser() != null ? note.getLinks().getUser() : userLink(currentUserId);
        created.getLinks().setUser(user);
        created.getLinks().setEnteredBy(user);
        feed(caseId).add(created);
        aCase.setUpdatedAt(created.getCreatedAt());
        return copy(created);
    }

    // ---- customers, companies, Twitter users

    public synchronized Customer getCustomer(long customerId, Embed embed) {
        return customerView(customer(customerId), embed);
    }

    /**
     * Customers where every word of the query is found in the name, title, company, emails, phone
     * numbers, addresses or Twitter handle (case ignored).
     */
    public synchronized ApiResponse<Customer> searchCustomers(String query, Embed embed, int perPage, Integer page,
                                                              String sortField, SortDirection direction) {
        List<Customer> found = select(customers, customer -> matches(new StringBuilder(customerText(customer)), query));
        found.sort(comparator(sortField, direction));
        return page(found, perPage, page, customer -> customerView(customer, embed));
    }

    public synchronized ApiResponse<Customer> customersByCompany(long companyId, int perPage, Integer page) {
        company(companyId);
        return page(select(customers, customer -> companyIdOf(customer) == companyId), perPage, page,
                customer -> customerView(customer, null));
    }

    public synchronized Customer createCustomer(Customer customer) {
        Customer created = copy(customer);
        created.setId(nextId(customers, Customer::getId));
        Date now = new Date();
        created.setCreatedAt(now);
        created.setUpdatedAt(now);
        fillCustomer(created);
        if (created.getTwitterUser() != null) {
            adoptTwitterUser(created, created.getTwitterUser());
        }
        customers.add(created);
        return customerView(created, Embed.fields(CUSTOMER_EMBEDS));
    }

    public synchronized Customer updateCustomer(long customerId, Customer changes) {
        Customer stored = customer(customerId);
        Customer updated = copy(stored);
        if (changes.getFirstName() != null) updated.setFirstName(changes.getFirstName());
        if (changes.getLastName() != null) updated.setLastName(changes.getLastName());
        if (changes.getTitle() != null) updated.setTitle(changes.getTitle());
        if (changes.getCompanyName() != null) updated.setCompanyName(changes.getCompanyName());
        if (changes.getBackground() != null) updated.setBackground(changes.getBackground());
        if (changes.getLanguage() != null) updated.setLanguage(changes.getLanguage());
        if (changes.getAvatar() != null) updated.setAvatar(changes.getAvatar());
        if (changes.getEmails() != null) updated.setEmails(changes.getEmails());
        if (changes.getPhoneNumbers() != null) updated.setPhoneNumbers(changes.getPhoneNumbers());
        if (changes.getAddresses() != null) updated.setAddresses(changes.getAddresses());
        if (changes.getCustomFields() != null) updated.getCustomFields().putAll(changes.getCustomFields());
        if (changes.getLinks() != null && changes.getLinks().getCompany() != null) {
            Link company = changes.getLinks().getCompany();
            updated.getLinks().setCompany(company.getUrl() == null ? null : company(company.getLinkId()) == null ? null
                    : new Link("/api/v2/companies/" + company.getLinkId(), "company"));
        }
        updated.setUpdatedAt(new Date());
        customers.set(customers.indexOf(stored), updated);
        return customerView(updated, Embed.fields(CUSTOMER_EMBEDS));
    }

    /**
     * A new case of the customer. Its message becomes the case's first message, or its draft reply
     * when it is a draft.
     */
    public synchronized Case createCaseForCustomer(long customerId, Case newCase) {
        Customer customer = customer(customerId);
        if (newCase.getType() == null) {
            throw new ServerError(422, "A case needs a type");
        }
        Case created = new Case();
        created.setId(nextId(cases, Case::getId));
        created.setType(newCase.getType());
        created.setSubject(newCase.getSubject());
        created.setDescription(newCase.getDescription());
        created.setStatus(newCase.getStatus() == null ? CaseStatus.NEW : newCase.getStatus());
        created.setPriority(newCase.getPriority() == null ? "4" : newCase.getPriority());
        created.setLabels(new String[0]);
        created.setCustomFields(new HashMap<>());
        Date now = new Date();
        created.setCreatedAt(now);
        created.setUpdatedAt(now);
        created.getLinks().setCustomer(customer.getSelfLink());
        merge(created, withoutBasics(newCase));
        cases.add(created);
        Message message = newCase.getMessage();
        if (message != null) {
            boolean draft = message.getStatus() == MessageStatus.DRAFT;
            Message stored = newMessage(created.getId(), draft ? "reply" : "message");
            mergeMessage(stored, message);
            stored.setStatus(message.getStatus() == MessageStatus.PENDING ? MessageStatus.SENT : message.getStatus());
            if (stored.getLinks().getSentBy() == null && stored.getDirection() == MessageDirection.OUT) {
                stored.getLinks().setSentBy(userLink(currentUserId));
            }
            feed(created.getId()).add(stored);
            if (!draft) {
                created.setBlurb(blurb(stored.getBody()));
            }
        }
        return caseView(created, Embed.fields("customer", "assigned_user", "assigned_group", "locked_by", "message", "draft"),
                null);
    }

    public synchronized Company getCompany(long companyId) {
        return copy(company(companyId));
    }

    /**
     * Companies where every word of the query is found in the name or a domain (case ignored).
     */
    public synchronized ApiResponse<Company> searchCompanies(String query, int perPage, Integer page, String sortField,
                                                             SortDirection direction) {
        List<Company> found = select(companies, company -> {
            StringBuilder text = new StringBuilder();
            append(text, company.getName());
            append(text, company.getDomains());
            return matches(text, query);
        });
        found.sort(comparator(sortField, direction));
        return page(found, perPage, page, SiteData::copy);
    }

    /**
     * Gives the customer that the Twitter user links to this Twitter user (in place of any other).
     */
    public synchronized TwitterUser createTwitterUser(TwitterUser twitterUser) {
        if (twitterUser.getHandle() == null || stripAt(twitterUser.getHandle()).isEmpty()) {
            throw new ServerError(422, "A Twitter user needs a handle");
        }
        Link customerLink = twitterUser.getLinks() == null ? null : twitterUser.getLinks().getCustomer();
        Customer customer = customerLink == null ? null : findCustomer(customerLink.getLinkId());
        if (customer == null) {
            throw new ServerError(422, "A Twitter user needs a customer");
        }
        Customer updated = copy(customer);
        TwitterUser created = adoptTwitterUser(updated, copy(twitterUser));
        updated.setUpdatedAt(new Date());
        customers.set(customers.indexOf(customer), updated);
        return copy(created);
    }

    // ---- mobile devices

    public synchronized ApiResponse<MobileDevice> mobileDevices(long userId, int perPage, Integer page) {
        user(userId);
        return page(mobileDevices.getOrDefault(userId, Collections.emptyList()), perPage, page, SiteData::copy);
    }

    /**
     * Registers a device of the signed-in user with the default settings; a token already
     * registered gives its device.
     */
    public synchronized MobileDevice createMobileDevice(MobileDevice device) {
        if (device.getDeviceToken() == null || device.getDeviceToken().isEmpty()) {
            throw new ServerError(422, "A device needs a token");
        }
        List<MobileDevice> devices = mobileDevices.computeIfAbsent(currentUserId, id -> new ArrayList<>());
        for (MobileDevice existing : devices) {
            if (existing.getDeviceToken().equals(device.getDeviceToken())) {
                return copy(existing);
            }
        }
        int id = 1;
        for (List<MobileDevice> list : mobileDevices.values()) {
            for (MobileDevice existing : list) {
                id = Math.max(id, existing.getId() + 1);
            }
        }
        MobileDevice created = new MobileDevice(device.getDeviceToken());
        created.setId(id);
        devices.add(created);
        List<Setting> settings = new ArrayList<>();
        for (Setting setting : defaultDeviceSettings) {
            settings.add(copy(setting));
        }
        deviceSettings.put(id, settings);
        return copy(created);
    }

    public synchronized void deleteMobileDevice(int deviceId) {
        MobileDevice device = device(currentUserId, deviceId);
        mobileDevices.get(currentUserId).remove(device);
        deviceSettings.remove(deviceId);
    }

    public synchronized ApiResponse<Setting> deviceSettings(long userId, long deviceId) {
        device(userId, deviceId);
        List<Setting> settings = deviceSettings.getOrDefault((int) deviceId, Collections.emptyList());
        return page(settings, Math.max(1, settings.size()), 1, SiteData::copy);
    }

    public synchronized Setting updateDeviceSetting(long userId, long deviceId, long settingId, SettingUpdate update) {
        device(userId, deviceId);
        for (Setting setting : deviceSettings.getOrDefault((int) deviceId, Collections.emptyList())) {
            if (setting.getId() == settingId) {
                setting.setValue(update.getValue());
                return copy(setting);
            }
        }
        throw new ServerError(404, "No setting " + settingId);
    }

    // ---- help center, read by the help SDK's stand-in

    public synchronized List<Topic> getTopics() {
        return copyAll(topics);
    }

    /**
     * The articles of a topic, or of every topic for 0.
     */
    public synchronized List<Article> getArticles(long topicId) {
        return copyAll(select(articles, article -> topicId == 0 || article.getTopicId() == topicId));
    }

    public synchronized Article getArticle(long articleId) {
        for (Article article : articles) {
            if (article.getId() == articleId) {
                return copy(article);
            }
        }
        return null;
    }

    /**
     * Articles of a topic (every topic for 0) where every word of the query is found in the subject
     * or body (case ignored).
     */
    public synchronized List<Article> searchArticles(long topicId, String query) {
        return copyAll(select(articles, article -> (topicId == 0 || article.getTopicId() == topicId)
                && matches(new StringBuilder().append(article.getSubject()).append(' ').append(article.getBody()), query)));
    }

    // ---- the work behind the answers

    private List<Case> casesOf(long filterId) {
        Filter filter = find(filters, f -> f.getId() == filterId);
        if (filter == null) {
            throw new ServerError(404, "No filter " + filterId);
        }
        FilterRule rule = filterRules.get(filterId);
        Set<Long> viewerGroups = groupsOf(currentUserId);
        return select(cases, aCase -> rule == null || rule.matches(aCase, currentUserId, viewerGroups));
    }

    private ApiResponse<Case> caseList(List<Case> list, int perPage, Integer page, String sortField, SortDirection direction,
                                       Embed embed, Fields fields) {
        List<Case> sorted = new ArrayList<>(list);
        sorted.sort(comparator(sortField, direction));
        return page(sorted, perPage, page, aCase -> caseView(aCase, embed, fields));
    }

    private Case caseView(Case stored, Embed embed, Fields fields) {
        Case view = copy(stored);
        long id = view.getId();
        CaseLinks links = view.getLinks();
        links.setMacros(null);
        if (!isLocked(stored)) {
            view.setLockedUntil(null);
            links.setLockedBy(null);
        }
        Link replies = new Link("/api/v2/cases/" + id + "/replies", "reply");
        int count = 0;
        int fromCustomer = 0;
        for (Message message : feed(id)) {
            if (message.getMessageType() == Message.MessageType.REPLY) {
                count++;
            } else if ("chat_message".equals(message.getClassName()) && message.getEventType() == null
                    && message.getDirection() == MessageDirection.IN) {
                fromCustomer++;
            }
        }
        replies.setCount(count);
        replies.setUserMessagesCount(fromCustomer);
        links.setReplies(replies);
        view.setLabelIds(labelIds(view.getLabels()));

        CaseEmbedded embedded = new CaseEmbedded();
        if (embeds(embed, "customer") && findCustomer(view.getCustomerId()) != null) {
            embedded.setCustomer(customerView(findCustomer(view.getCustomerId()), Embed.fields(CUSTOMER_EMBEDS)));
        }
        if (embeds(embed, "assigned_user")) {
            embedded.setAssignedUser(copy(find(users, user -> user.getId() == view.getAssignedUserId())));
        }
        if (embeds(embed, "assigned_group")) {
            embedded.setAssignedGroup(copy(find(groups, group -> group.getId() == view.getAssignedGroupId())));
        }
        if (embeds(embed, "locked_by") && links.getLockedBy() != null) {
            embedded.setLockedBy(copy(find(users, user -> user.getId() == links.getLockedBy().getLinkId())));
        }
        if (embeds(embed, "message")) {
            embedded.setMessage(copy(firstMessageOf(id)));
        }
        if (embeds(embed, "draft")) {
            embedded.setDraft(copy(draftOf(id)));
        }
        view.setEmbedded(embedded);
        return onlyFields(view, fields, "id", "links", "embedded");
    }

    private Customer customerView(Customer stored, Embed embed) {
        Customer view = copy(stored);
        if (!embeds(embed, "twitter_user")) {
            view.getEmbedded().setTwitterUser(null);
        }
        if (!embeds(embed, "facebook_user")) {
            view.getEmbedded().setFacebookUser(null);
        }
        return view;
    }

    private static boolean embeds(Embed embed, String name) {
        return embed != null && embed.has(name);
    }

    /**
     * Applies a macro's actions to the case; gives the body of the reply it writes, if any.
     */
    private String applyMacro(Case aCase, long macroId) {
        if (find(macros, macro -> macro.getId() == macroId) == null) {
            throw new ServerError(404, "No macro " + macroId);
        }
        String reply = null;
        for (MacroAction action : macroActions.getOrDefault(macroId, Collections.emptyList())) {
            switch (action.type) {
                case "set-case-status":
                    aCase.setStatus(CaseStatus.valueOf(action.value.toUpperCase(Locale.ROOT)));
                    break;
                case "set-case-priority":
                    aCase.setPriority(action.value);
                    break;
                case "set-case-subject":
                    aCase.setSubject(action.value);
                    break;
                case "append-case-labels":
                case "replace-case-labels":
                    Case labelChange = new Case();
                    labelChange.setLabels(splitNames(action.value));
                    labelChange.setLabelAction(action.type.startsWith("replace") ? LabelAction.REPLACE : LabelAction.APPEND);
                    merge(aCase, labelChange);
                    break;
                case "set-case-user":
                    long userId = Long.parseLong(action.value);
                    aCase.getLinks().setAssignedUser(userId == 0 ? null : userLink(user(userId).getId()));
                    break;
                case "set-case-group":
                    long groupId = Long.parseLong(action.value);
                    aCase.getLinks().setAssignedGroup(groupId == 0 ? null : group(groupId).getSelfLink());
                    break;
                case "set-reply":
                    reply = action.value;
                    break;
                default:
                    throw new IllegalStateException("Unknown macro action " + action.type);
            }
        }
        return reply;
    }

    private void merge(Case aCase, Case changes) {
        if (changes.getSubject() != null) aCase.setSubject(changes.getSubject());
        if (changes.getDescription() != null) aCase.setDescription(changes.getDescription());
        if (changes.getPriority() != null) {
            int priority;
            try {
                priority = Integer.parseInt(changes.getPriority());
            } catch (NumberFormatException e) {
                throw new ServerError(422, "Priority must be a number");
            }
            if (priority < 1 || priority > 10) {
                throw new ServerError(422, "Priority must be from 1 to 10");
            }
            aCase.setPriority(String.valueOf(priority));
        }
        if (changes.getStatus() != null) aCase.setStatus(changes.getStatus());
        if (changes.getType() != null) aCase.setType(changes.getType());
        if (changes.getLabels() != null) {
            Set<String> names = new LinkedHashSet<>();
            if (changes.getLabelAction() != LabelAction.REPLACE && aCase.getLabels() != null) {
                names.addAll(Arrays.asList(aCase.getLabels()));
            }
            names.addAll(Arrays.asList(changes.getLabels()));
            aCase.setLabels(names.toArray(new String[0]));
        }
        if (changes.getCustomFields() != null) {
            if (aCase.getCustomFields() == null) {
                aCase.setCustomFields(new HashMap<>());
            }
            aCase.getCustomFields().putAll(changes.getCustomFields());
        }
        CaseLinks links = changes.getLinks();
        if (links != null) {
            if (links.getAssignedUser() != null) {
                Link link = links.getAssignedUser();
                aCase.getLinks().setAssignedUser(link.getUrl() == null ? null : userLink(user(link.getLinkId()).getId()));
            }
            if (links.getAssignedGroup() != null) {
                Link link = links.getAssignedGroup();
                aCase.getLinks().setAssignedGroup(link.getUrl() == null ? null : group(link.getLinkId()).getSelfLink());
            }
            if (links.getCustomer() != null && links.getCustomer().getUrl() != null) {
                aCase.getLinks().setCustomer(customer(links.getCustomer().getLinkId()).getSelfLink());
            }
        }
    }

    /**
     * The parts of a new case that merge handles (labels, custom fields, assignment).
     */
    private static Case withoutBasics(Case newCase) {
        Case rest = new Case();
        rest.setLabels(newCase.getLabels());
        rest.setLabelAction(LabelAction.REPLACE);
        rest.setCustomFields(newCase.getCustomFields());
        rest.setLinks(newCase.getLinks() == null ? new CaseLinks() : newCase.getLinks());
        rest.getLinks().setCustomer(null);
        return rest;
    }

    private static void mergeMessage(Message message, Message changes) {
        if (changes.getSubject() != null) message.setSubject(changes.getSubject());
        if (changes.getBody() != null) message.setBody(changes.getBody());
        if (changes.getTo() != null) message.setTo(changes.getTo());
        if (changes.getFrom() != null) message.setFrom(changes.getFrom());
        if (changes.getCc() != null) message.setCc(changes.getCc());
        if (changes.getBcc() != null) message.setBcc(changes.getBcc());
        if (changes.getType() != null) message.setType(changes.getType());
        if (changes.getIsBestAnswer() != null) message.setIsBestAnswer(changes.getIsBestAnswer());
        if (changes.getStatus() != null) message.setStatus(changes.getStatus());
        if (changes.getDirection() != null) message.setDirection(changes.getDirection());
        MessageLinks links = changes.getLinks();
        if (links != null) {
            if (links.getSentBy() != null) message.getLinks().setSentBy(links.getSentBy());
            if (links.getOutboundMailbox() != null) message.getLinks().setOutboundMailbox(links.getOutboundMailbox());
            if (links.getTwitterAccount() != null) message.getLinks().setTwitterAccount(links.getTwitterAccount());
        }
    }

    private Message newMessage(long caseId, String className) {
        long id = 1;
        for (List<Message> feed : feeds.values()) {
            for (Message message : feed) {
                id = Math.max(id, message.getId() + 1);
            }
        }
        Message message = new Message();
        message.setId(id);
        String path = "message".equals(className) ? "/message" : "/" + className + "s/" + id;
        message.getLinks().setSelf(new Link("/api/v2/cases/" + caseId + path, className));
        Date now = new Date();
        message.setCreatedAt(now);
        message.setUpdatedAt(now);
        return message;
    }

    private List<Message> feed(long caseId) {
        return feeds.computeIfAbsent(caseId, id -> new ArrayList<>());
    }

    private Message firstMessageOf(long caseId) {
        return find(feed(caseId), message -> "message".equals(message.getClassName()));
    }

    private Message draftOf(long caseId) {
        return find(feed(caseId), message -> "reply".equals(message.getClassName()) && message.getStatus() == MessageStatus.DRAFT);
    }

    private boolean isLocked(Case aCase) {
        return aCase.getLinks().getLockedBy() != null && aCase.getLockedUntil() != null
                && aCase.getLockedUntil().after(new Date());
    }

    private long[] labelIds(String[] names) {
        if (names == null) {
            return new long[0];
        }
        List<Long> ids = new ArrayList<>();
        for (String name : names) {
            Label label = find(labels, l -> l.getName().equals(name));
            if (label != null) {
                ids.add(label.getId());
            }
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    private Set<Long> groupsOf(long userId) {
        Set<Long> result = new HashSet<>();
        for (Map.Entry<Long, List<Long>> entry : groupMembers.entrySet()) {
            if (entry.getValue().contains(userId)) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    private long companyIdOf(Customer customer) {
        return customer.getLinks() == null || customer.getLinks().getCompany() == null ? 0
                : customer.getLinks().getCompany().getLinkId();
    }

    private void fillCustomer(Customer customer) {
        if (customer.getLinks() == null) customer.setLinks(new CustomerLinks());
        if (customer.getEmbedded() == null) customer.setEmbedded(new CustomerEmbedded());
        if (customer.getCustomFields() == null) customer.setCustomFields(new HashMap<>());
        if (customer.getEmails() == null) customer.setEmails(new CustomerContact[0]);
        if (customer.getPhoneNumbers() == null) customer.setPhoneNumbers(new CustomerContact[0]);
        if (customer.getAddresses() == null) customer.setAddresses(new CustomerContact[0]);
    }

    private TwitterUser adoptTwitterUser(Customer customer, TwitterUser twitterUser) {
        long id = 1;
        for (Customer other : customers) {
            if (other.getTwitterUser() != null) {
                id = Math.max(id, other.getTwitterUser().getId() + 1);
            }
        }
        twitterUser.setId(id);
        twitterUser.setHandle(stripAt(twitterUser.getHandle()));
        TwitterUserLinks links = new TwitterUserLinks();
        links.setCustomer(customer.getSelfLink());
        twitterUser.setLinks(links);
        customer.getEmbedded().setTwitterUser(twitterUser);
        return twitterUser;
    }

    private static String customerText(Customer customer) {
        StringBuilder text = new StringBuilder();
        append(text, customer.getFirstName(), customer.getLastName(), customer.getTitle(), customer.getCompanyName(),
                customer.getTwitterHandle());
        for (CustomerContact[] contacts : Arrays.asList(customer.getEmails(), customer.getPhoneNumbers(), customer.getAddresses())) {
            if (contacts != null) {
                for (CustomerContact contact : contacts) {
                    append(text, contact.getValue());
                }
            }
        }
        return text.toString();
    }

    private static void append(StringBuilder text, String... parts) {
        if (parts != null) {
            for (String part : parts) {
                if (part != null) {
                    text.append(part).append(' ');
                }
            }
        }
    }

    private static boolean matches(CharSequence text, String query) {
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : (query == null ? "" : query).toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!word.isEmpty() && !haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static String[] splitNames(String names) {
        return Arrays.stream(names.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    private static String stripAt(String handle) {
        return handle.trim().startsWith("@") ? handle.trim().substring(1) : handle.trim();
    }

    private static String blurb(String body) {
        if (body == null) {
            return null;
        }
        String flat = body.replaceAll("\\s+", " ").trim();
        return flat.length() <= 100 ? flat : flat.substring(0, 100);
    }

    private static Link userLink(long userId) {
        return new Link("/api/v2/users/" + userId, "user");
    }

    // ---- look-ups that answer 404

    private User user(long id) {
        return found(find(users, user -> user.getId() == id), "user", id);
    }

    private Group group(long id) {
        return found(find(groups, group -> group.getId() == id), "group", id);
    }

    private Case aCase(long id) {
        return found(find(cases, aCase -> aCase.getId() == id), "case", id);
    }

    private Customer customer(long id) {
        return found(findCustomer(id), "customer", id);
    }

    private Customer findCustomer(long id) {
        return find(customers, customer -> customer.getId() == id);
    }

    private Company company(long id) {
        return found(find(companies, company -> company.getId() == id), "company", id);
    }

    private MobileDevice device(long userId, long deviceId) {
        return found(find(mobileDevices.getOrDefault(userId, Collections.emptyList()), device -> device.getId() == deviceId),
                "mobile device", deviceId);
    }

    private static <T> T found(T entity, String kind, long id) {
        if (entity == null) {
            throw new ServerError(404, "No " + kind + " " + id);
        }
        return entity;
    }

    // ---- paging, sorting, fields, copies

    /**
     * The page (from 1) of perPage entries, with the total count and the next page's number if
     * entries are left.
     */
    private static <T, R> ApiResponse<R> page(List<T> all, int perPage, Integer page, java.util.function.Function<T, R> view) {
        int size = Math.max(1, perPage);
        int number = page == null || page < 1 ? 1 : page;
        long from = (long) (number - 1) * size;
        List<R> entries = new ArrayList<>();
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            entries.add(view.apply(all.get((int) i)));
        }
        Integer next = from + size < all.size() ? number + 1 : null;
        return new ApiResponse<>(all.size(), next, entries);
    }

    /**
     * Orders by the named field (snake_case, e.g. "updated_at"), empty values last, then by id.
     */
    private static <T> Comparator<T> comparator(String sortField, SortDirection direction) {
        Comparator<T> byId = Comparator.comparing(entity -> (Comparable) value(entity, "id"),
                Comparator.nullsLast(Comparator.naturalOrder()));
        Comparator<T> order = sortField == null ? byId
                : Comparator.<T, Comparable>comparing(entity -> (Comparable) value(entity, sortField),
                Comparator.nullsLast(Comparator.naturalOrder())).thenComparing(byId);
        if (direction != SortDirection.DESC) {
            return order;
        }
        // Empty values stay last when the order is turned round.
        return (a, b) -> {
            Object va = sortField == null ? null : value(a, sortField);
            Object vb = sortField == null ? null : value(b, sortField);
            if (va == null ^ vb == null) {
                return va == null ? 1 : -1;
            }
            return order.compare(b, a);
        };
    }

    private static Object value(Object entity, String snakeName) {
        Field field = field(entity.getClass(), snakeName);
        if (field == null) {
            throw new ServerError(422, "Can't sort by " + snakeName);
        }
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String snakeName) {
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && snake(field.getName()).equals(snakeName)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private static String snake(String camel) {
        return camel.replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
    }

    /**
     * Leaves only the asked-for fields (and those always given) in the entity; null asks for all.
     */
    private static <T> T onlyFields(T entity, Fields fields, String... always) {
        if (fields == null) {
            return entity;
        }
        List<String> kept = Arrays.asList(always);
        for (Field field : entity.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || kept.contains(field.getName())
                    || fields.includes(snake(field.getName()))) {
                continue;
            }
            field.setAccessible(true);
            try {
                Class<?> type = field.getType();
                field.set(entity, !type.isPrimitive() ? null : type == boolean.class ? (Object) false
                        : type == long.class ? (Object) 0L : (Object) 0);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return entity;
    }

    private static <T> List<T> select(Collection<T> all, Predicate<T> test) {
        return all.stream().filter(test).collect(Collectors.toCollection(ArrayList::new));
    }

    private static <T> T find(Collection<T> all, Predicate<T> test) {
        return all.stream().filter(test).findFirst().orElse(null);
    }

    private static <T> long nextId(Collection<T> all, java.util.function.ToLongFunction<T> id) {
        return all.stream().mapToLong(id).max().orElse(0) + 1;
    }

    private static <T extends Serializable> List<T> copyAll(List<T> all) {
        List<T> copies = new ArrayList<>();
        for (T entity : all) {
            copies.add(copy(entity));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T entity) {
        if (entity == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(entity);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't copy " + entity.getClass().getSimpleName(), e);
        }
    }
}
