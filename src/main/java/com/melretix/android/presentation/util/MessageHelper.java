package com.melretix.android.presentation.util;

import android.support.annotation.NonNull;

import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageDirection;
import com.melretix.java.apiclient.model.User;

import java.util.Map;

public final class MessageHelper {
  private MessageHelper() {

  }

  /**
   * Priority order: sent_by, entered_by, created_by, user.
   *
   * @return The url to user link
   */
  @NonNull
  public static String findUserLinkUrl(Message message) {
    String userUrl = "";
    // The four links must not be null. If none has a URL, the result is "".
    if (!StringUtils.isEmpty(message.getSentByLink().getUrl())) {
      userUrl = message.getSentByLink().getUrl();
    } else if (!StringUtils.isEmpty(message.getEnteredByLink().getUrl())) {
      userUrl = message.getEnteredByLink().getUrl();
    } else if (!StringUtils.isEmpty(message.getCreatedByLink().getUrl())) {
      userUrl = message.getCreatedByLink().getUrl();
    } else if (!StringUtils.isEmpty(message.getUserLink().getUrl())) {
      userUrl = message.getUserLink().getUrl();
    }

    return userUrl;
  }

  /**
   * Community answers use the message's sender, incoming messages the customer's name, and
   * everything else the linked user's name.
   *
   * @param allUsers HashMap of all available users by their link
   * @return the name (From, customer name, PublicName or Name)
   */
  @NonNull
  public static String getNameForMessage(Map<String, User> allUsers, Customer customer, Message message) {
    String name = "";
    // Community answers use the raw sender name, which may be null despite @NonNull.
    if ("community_answer".equals(message.getSelfLink().getClassName())) {
      name = message.getFrom();
    } else if (MessageDirection.IN.equals(message.getDirection()) && customer != null) {
      name = customer.getName();
    } else if (allUsers != null) {
      String messageUserLinkUrl = MessageHelper.findUserLinkUrl(message);
      if (!StringUtils.isEmpty(messageUserLinkUrl)) {
        User user = allUsers.get(messageUserLinkUrl);

        if (user != null) {
          name = user.getPublicName();
          // Falls back from the public name to the name, and then to "", so an unknown user yields
          // an empty string.
          if (StringUtils.isEmpty(name)) {
            name = user.getName();
          }
          if (StringUtils.isEmpty(name)) {
            name = "";
          }
        }
      }
    }
    return name;
  }
}
