package com.melretix.android.util;

import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Fields;

/**
 * Values shared by the use cases and presenters.
 */
public class Constants {

    /**
     * What a case read embeds: its customer, assigned user and group, lock holder, first message
     * and draft reply.
     */
    public static final Embed CASE_EMBED_FIELDS = Embed.fields("customer", "assigned_user", "assigned_group", "locked_by",
            "message", "draft");

    /**
     * The case fields the app reads.
     */
    public static final Fields CASE_QUERY_FIELDS = Fields.include("id", "subject", "blurb", "description", "status", "type",
            "priority", "labels", "label_ids", "custom_fields", "created_at", "updated_at", "locked_until");
}
