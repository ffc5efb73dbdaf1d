/*
 * Wraps a Message with a display name and an expanded flag for a message list, and derives flags
 * such as note, draft or community answer from the message. Equality, hashing and both sort orders
 * depend only on the wrapped message.
 */
package com.melretix.android.presentation.mvp.model;

import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageStatus;

import java.util.Comparator;

public class MessageViewModel
{

	public static final Comparator<MessageViewModel> UPDATED_AT_ASC = new UpdatedAtAsc();
	public static final Comparator<MessageViewModel> UPDATED_AT_DESC = new UpdatedAtDesc();

	private String name;
	private Message message;
	private boolean expanded;

	public MessageViewModel(String name, Message message)
	{
		this.name = name;
		this.message = message;
	}

	public String getName()
	{
		return name;
	}

	public Message getMessage()
	{
		return message;
	}

	/**
	 * Because equality and hashCode follow the message, replacing it while this object sits in a
	 * hashed set or as a map key leaves it stored under the old hash.
	 */
	public void setMessage(Message message)
	{
		this.message = message;
	}

	public boolean isExpanded()
	{
		return expanded;
	}

	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	public boolean isNote()
	{
		return Message.MessageType.NOTE == message.getMessageType();
	}

	public boolean isDraft()
	{
		return MessageStatus.DRAFT == message.getStatus();
	}

	public boolean isQNAAnswer()
	{
		return "community_answer".equalsIgnoreCase(message.getClassName());
	}

	public boolean isBestAnswer()
	{
		return message.getIsBestAnswerBoolean();
	}

	public boolean isInfoAvailable()
	{
		return !StringUtils.isEmpty(message.getFrom());
	}

	/**
	 * Needs both a chat_message class name, matched ignoring case, and a non-null event type.
	 */
	public boolean isChatMessageEvent()
	{
		return "chat_message".equalsIgnoreCase(message.getClassName()) && message.getEventType() != null;
	}

	/**
	 * The name and expanded state are ignored, so two view models wrapping equal messages are
	 * equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		boolean result;
		if (this == o)
		{
			result = true;
		}
		else if (o == null || getClass() != o.getClass())
		{
			result = false;
		}
		else
		{
			MessageViewModel that = (MessageViewModel) o;
			result = message.equals(that.message);
		}
		return result;
	}

	@Override
	public int hashCode()
	{
		return message.hashCode();
	}

	/**
	 * Sorts newest first by swapping the operands of the ascending comparison.
	 */
	private static class UpdatedAtDesc implements Comparator<MessageViewModel>
	{
		@Override
		public int compare(MessageViewModel lhs, MessageViewModel rhs)
		{
			return rhs.getMessage().getUpdatedAt().compareTo(lhs.getMessage().getUpdatedAt());
		}
	}

	private static class UpdatedAtAsc implements Comparator<MessageViewModel>
	{
		@Override
		public int compare(MessageViewModel lhs, MessageViewModel rhs)
		{
			return lhs.getMessage().getUpdatedAt().compareTo(rhs.getMessage().getUpdatedAt());
		}
	}

}
