/* Stands in for the maker's helpdesk server, which the API client library (com.melretix.java.apiclient) talks to: an in-memory server per site. */
package com.melretix.java.apiclient.server;

/**
 * One thing a macro does to a case. type is one of: "set-case-status" (value: a CaseStatus name),
 * "set-case-priority" (1 to 10), "append-case-labels" and "replace-case-labels" (label names,
 * comma separated), "set-case-user" and "set-case-group" (an id, or 0 to clear), "set-case-subject",
 * "set-reply" (the reply's body).
 */
public class MacroAction {

    String type;
    String value;
}
