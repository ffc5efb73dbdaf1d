/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A help article of a topic.
 */
public class Article implements Serializable {

    private long id;
    private long topicId;
    private String subject;
    private String body;

    public long getId() {
        return id;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }
}
