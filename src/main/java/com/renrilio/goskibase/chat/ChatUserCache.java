/*
 * Resolves chat user ids to EaseUser display records (nickname and avatar) through a two-level
 * cache: an in-memory map backed by a preferences store, plus a server request for ids found in
 * neither. getUser checks the map, then parses the stored string and promotes the result into the
 * map. fetchUsers batches the misses into one comma-joined uid parameter, and on a successful
 * response puts each returned user into the map and persists it via saveUser, so later getUser
 * calls are answered locally. One instance is shared process-wide through getInstance.
 */
package com.renrilio.goskibase.chat;

import android.text.TextUtils;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatUserCache {
    /**
     * saveUser joins the two values with this separator and getUser splits on it; only the first
     * two pieces are read back, e.g. "a,b,x" yields nickname "a" and avatar "b".
     */
    public static String SEPARATOR = ",";
    /**
     * In-memory layer keyed by user id, filled by getUser after a preferences hit and by
     * fetchUsers.
     */
    private Map<String, EaseUser> userCache;
    private PreferenceHelper preferences;
    private static ChatUserCache instance;

    private ChatUserCache() {
        userCache = new HashMap<String, EaseUser>();
        // Persistent layer holding one entry per user id in a dedicated named store, written by
        // saveUser.
        preferences = new PreferenceHelper(BaseApplication.getAppContext(),"chat_user_perferences");
    }

    /**
     * Creates the instance lazily on first call; locking on the class object makes creation happen
     * once even when callers arrive concurrently.
     */
    public static ChatUserCache getInstance() {
        synchronized (ChatUserCache.class) {
            if (null == instance) {
                synchronized (ChatUserCache.class) {
                    instance = new ChatUserCache();

                }
            }
        }
        return instance;
    }

    /**
     * A map hit returns at once; otherwise the stored string is parsed and the user is cached.
     * Returns null when nothing is stored or the string splits into fewer than two pieces, e.g.
     * "Ann" alone, and fetchUsers treats that null as a user to request from the server.
     */
    public EaseUser getUser(String userId) {

        if (null != userCache && userCache.size() > 0 && userCache.containsKey(userId)) {
            return userCache.get(userId);
        } else {
            EaseUser user = new EaseUser(userId);
            // stored as "nickname,avatar"
            String strUser = (String) preferences.get(userId, "");
            if (TextUtils.isEmpty(strUser)) {
                return null;
            } else {
                String[] split = strUser.split(SEPARATOR);
                if (split.length < 2) {
                    return null;
                }
                user.setNickname(split[0]);
                user.setAvatar(split[1]);
                userCache.put(userId, user);
                return user;
            }
        }
    }

    /**
     * Ids resolved locally are collected, and unresolved ones are appended with a trailing comma,
     * e.g. missing ids "7" and "9" give "7,9,".
     */
    public void fetchUsers(String... uids) {
        StringBuilder builder = new StringBuilder();
        final List<EaseUser> users = new ArrayList<>();
        for (String uid : uids) {
            EaseUser user = getUser(uid);
            if (null == user) {
                builder.append(uid);
                builder.append(",");
            } else {
                userCache.put(uid, user);
                users.add(user);
            }
        }

        RequestParams param = new RequestParams(BaseApplication.getAppContext());
        param.setHref("1079");
        param.addString("uid", builder.toString());
        // The network call runs on the IO scheduler and its callback on the Android main thread,
        // so the map and preferences updates in onSuccess happen on the main thread.
        ApiClient.getCommonApi().fetchUserHomes(param.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserHomeData>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<UserHomeData>> t) {
                        // State changes only for a response that reports success with a non-empty
                        // list; each entry goes into both the map and preferences, so the next
                        // getUser finds it without a request.
                        if (t.success()) {
                            List<UserHomeData> users1 = t.getDat();
                            if (null != users1 && users1.size() > 0) {
                                for (int i = 0; i < users1.size(); i++) {
                                    UserDat user = users1.get(i);
                                    EaseUser e_user = new EaseUser(user.getUserId());
                                    e_user.setAvatar(user.getAvatar());
                                    e_user.setNickname(user.getUsername());
                                    users.add(e_user);
                                    userCache.put(user.getUserId(), e_user);
                                    saveUser(user.getUserId(), user.getUsername(), user.getAvatar());
                                }
                            }
                        }
                    }
                }, new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    /**
     * Overwrites any earlier entry for the id; getUser later splits this string, so the
     * nickname-then-avatar order here must stay in step with that parsing.
     */
    public void saveUser(String uid, String uname, String avatar) {
        preferences.put(uid, uname + SEPARATOR + avatar);
    }
}
