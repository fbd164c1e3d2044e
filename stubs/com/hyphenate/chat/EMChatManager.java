// Stand-in for the Hyphenate IM SDK's EMChatManager: the conversations of the in-memory IM
// stand-in, kept per user for as long as the process lives. A sent message is filed in the
// sender's conversation with the receiver and in the receiver's with the sender.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();

    /** The conversations are already in memory; there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The signed-in user's conversations by id; empty when nobody is signed in. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return new LinkedHashMap<>();
        }
        return new LinkedHashMap<>(conversationsOf(user));
    }

    /** The signed-in user's conversation with the user named id, made when there is none yet. */
    public synchronized EMConversation getConversation(String id) {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? null : conversationOf(user, id);
    }

    public synchronized void sendMessage(EMMessage message) {
        conversationOf(message.getFrom(), message.getTo()).appendMessage(message);
        if (!message.getTo().equals(message.getFrom())) {
            conversationOf(message.getTo(), message.getFrom()).appendMessage(message);
        }
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    private EMConversation conversationOf(String user, String other) {
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            conversations.put(other, conversation);
        }
        return conversation;
    }
}
