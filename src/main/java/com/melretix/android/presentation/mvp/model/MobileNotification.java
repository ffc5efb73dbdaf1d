/*
 * Turns a raw push message into a title and a body. The constructor picks an EventType by finding
 * a known prefix inside the text, and the getters use that prefix. Unmatched text falls back to
 * UNKNOWN.
 */
package com.melretix.android.presentation.mvp.model;

public class MobileNotification {

    private String message;
    private EventType eventType;

    public MobileNotification(String message) {
        this.message = message;
        // A null message throws NullPointerException at the contains call inside getByMessage.
        this.eventType = EventType.getByMessage(message);
    }

    public String getContentTitle() {
        return eventType.getMessagePrefix();
    }

    public String getContentMessage() {
        if (EventType.UNKNOWN.equals(eventType)) {
            return message;
        }
        String messagePrefix = this.eventType.getMessagePrefix();
        // Removes every "prefix: " occurrence, so "New Reply: Thanks" gives "Thanks". "New Note
        // added" stays whole because it has no colon and space after the prefix.
        return message.replace(messagePrefix + ": ", "");
    }

    public EventType getEventType() {
        return eventType;
    }

    enum EventType {
        TICKET_CREATED("New Case"),
        TICKET_ASSIGNED_TO_ME("Case Assigned To You"),
        TICKET_PRIORITY_CHANGED("Priority Changed"),
        NEW_TICKET_RESPONSE("New Reply"),
        TICKET_NOTE_CREATED("New Note"),
        UNKNOWN("Desk Notification");

        private String messagePrefix;

        EventType(String messagePrefix) {
            this.messagePrefix = messagePrefix;
        }

        public static EventType getByMessage(String message) {
            EventType eventType = null;
            // Checks the prefixes in declaration order and stops at the first one found anywhere
            // in the text, so "Priority Changed: New Case" maps to TICKET_CREATED.
            for (EventType type : values()) {
                if (message.contains(type.getMessagePrefix())) {
                    eventType = type;
                    break;
                }
            }
            if (eventType == null) {
                eventType = UNKNOWN;
            }
            return eventType;
        }

        public String getMessagePrefix() {
            return messagePrefix;
        }
    }
}
