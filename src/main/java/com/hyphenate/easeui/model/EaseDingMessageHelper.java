/*
 * Tracks read receipts for sent messages, per conversation, with an in-memory cache in front of
 * SharedPreferences. Every public call goes through load, which returns the cached map for a
 * conversation or builds it once from the stored JSON string. handleAckMessage changes that same
 * cached map, and save then rewrites the whole conversation entry. The static get swaps in a
 * preferences-backed instance the first time a context is available, and copies in the receipts
 * gathered before that. Public instance methods synchronize on the helper.
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Read receipts of sent messages: for each conversation, which users have acknowledged reading
 * which message. Kept in preferences (one JSON object per conversation, message id -> user names),
 * so they outlive the chat client's in-memory messages.
 */
public class EaseDingMessageHelper {
    private static final String PREFS = "EaseDingMessageHelper";
    private static EaseDingMessageHelper instance;

    /** conversation id -> message id -> users who read it */
    private final Map<String, Map<String, Set<String>>> cache = new HashMap<>();
    private final SharedPreferences preferences;

    private EaseDingMessageHelper(Context context) {
        // With no context, preferences stays null, so load and save skip storage and receipts live
        // only in the cache.
        preferences = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The helper. Before EaseUI is initialised there is no context, so receipts stay in memory;
     * they are written to preferences once it is.
     */
    public static synchronized EaseDingMessageHelper get() {
        Context context = EaseUI.getInstance().getContext();
        if (instance == null) {
            instance = new EaseDingMessageHelper(context);
        } else if (instance.preferences == null && context != null) {
            // For each cached conversation, the stored receipts are loaded and then overwritten
            // per message id by the in-memory ones (putAll), and the merged map is saved. Example:
            // stored {m1:[a]} plus memory {m1:[b], m2:[c]} gives {m1:[b], m2:[c]}.
            EaseDingMessageHelper stored = new EaseDingMessageHelper(context);
            synchronized (instance) {
                for (Map.Entry<String, Map<String, Set<String>>> entry : instance.cache.entrySet()) {
                    Map<String, Set<String>> acks = stored.load(entry.getKey());
                    acks.putAll(entry.getValue());
                    stored.save(entry.getKey(), acks);
                }
            }
            // From here on get returns the stored instance; a reference kept to the earlier one
            // still points at its memory-only cache.
            instance = stored;
        }
        return instance;
    }

    /**
     * Records that the recipient of a sent message has read it.
     */
    public synchronized void handleAckMessage(EMMessage message) {
        // Only messages this device sent are recorded, and the message's recipient (getTo) is
        // taken as the reader.
        if (message.direct() != EMMessage.Direct.SEND) {
            return;
        }
        Map<String, Set<String>> acks = load(message.conversationId());
        Set<String> users = acks.get(message.getMsgId());
        if (users == null) {
            users = new LinkedHashSet<>();
            acks.put(message.getMsgId(), users);
        }
        // LinkedHashSet.add returns false for a repeated receipt from the same user, so a
        // duplicate neither changes the order nor causes a write.
        if (users.add(message.getTo())) {
            save(message.conversationId(), acks);
        }
    }

    /**
     * The users who have read the message, in the order their receipts came; empty for none.
     */
    public synchronized List<String> getAckUsers(EMMessage message) {
        Set<String> users = load(message.conversationId()).get(message.getMsgId());
        // A new list is returned, so callers cannot change the cached set through it.
        return users == null ? Collections.<String>emptyList() : new ArrayList<>(users);
    }

    /**
     * Forgets the receipts of a conversation, e.g. when it is deleted.
     */
    public synchronized void delete(EMConversation conversation) {
        // Both the cache entry and the stored entry are removed, so a later load starts empty.
        cache.remove(conversation.conversationId());
        if (preferences != null) {
            preferences.edit().remove(conversation.conversationId()).apply();
        }
    }

    private Map<String, Set<String>> load(String conversationId) {
        Map<String, Set<String>> acks = cache.get(conversationId);
        if (acks != null) {
            return acks;
        }
        acks = new HashMap<>();
        // The stored value is a JSON object keyed by message id, with an array of user names as
        // each value, e.g. {"m1":["a","b"]}.
        String stored = preferences == null ? null : preferences.getString(conversationId, null);
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                JSONArray ids = json.names();
                // names() is null for an empty object, which the loop condition allows for.
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    String msgId = ids.getString(i);
                    JSONArray array = json.getJSONArray(msgId);
                    Set<String> users = new LinkedHashSet<>();
                    for (int j = 0; j < array.length(); j++) {
                        users.add(array.getString(j));
                    }
                    acks.put(msgId, users);
                }
            } catch (JSONException e) {
                // A damaged entry is dropped; receipts arriving from now on are kept again.
                acks.clear();
            }
        }
        // The map is cached even when it is empty or parsing failed, so preferences are read at
        // most once per conversation until delete.
        cache.put(conversationId, acks);
        return acks;
    }

    private void save(String conversationId, Map<String, Set<String>> acks) {
        if (preferences == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Set<String>> entry : acks.entrySet()) {
                // A JSONArray built from the LinkedHashSet follows its iteration order, so the
                // order of receipts survives a reload.
                json.put(entry.getKey(), new JSONArray(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply writes in the background, but the cache already holds the new state, so reads in
        // this process see it at once.
        preferences.edit().putString(conversationId, json.toString()).apply();
    }
}
