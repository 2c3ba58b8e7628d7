package com.renrilio.android.share;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Carries out push-registration requests against JPush: an alias request names this device after
 * the signed-in user (so the server can push to that user), or removes that name again.
 */
public class PushManager {

    /** Action: set the alias (replacing the one set before). */
    public static final int ACTION_SET = 2;
    /** Action: delete the alias. */
    public static final int ACTION_DELETE = 3;

    private static volatile PushManager instance;

    /** Numbers the requests, as JPush reports its results by sequence. */
    private int sequence;
    private PushManager() {
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the request of the given user (whose id the alias carries). Alias requests are the only
     * kind: a request whose alias flag is off, or with an unknown action, changes nothing.
     */
    public synchronized void handleAction(Context context, int userId, PushMessageParams params) {
        if (params == null || !params.isAliasAction()) {
            return;
        }
        switch (params.getAction()) {
            case ACTION_SET:
                JPushInterface.setAlias(context, ++sequence, params.getAlias());
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, ++sequence);
                break;
        }
    }

    /**
     * One push-registration request: what to do (ACTION_SET / ACTION_DELETE), whether it concerns
     * the alias, and the alias.
     */
    public static class PushMessageParams {
        private int action;
        private boolean aliasAction;
        private String alias;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public boolean isAliasAction() {
            return aliasAction;
        }

        public void setAliasAction(boolean aliasAction) {
            this.aliasAction = aliasAction;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
