/*
 * Keeps one process-wide list that components append callbacks to during start-up; getInstance
 * creates the single instance lazily with double-checked locking, and the list is synchronised for
 * adds from several threads.
 */
package com.renrilio.goskibase.startup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide list of the callbacks the components register while the application starts.
 */
public class StartupManager {

    /**
     * volatile makes sure a thread skipping the synchronized block sees a fully built instance.
     */
    private static volatile StartupManager instance;

    private final List<Object> callbacks = Collections.synchronizedList(new ArrayList<>());

    public static StartupManager getInstance() {
        if (instance == null) {
            synchronized (StartupManager.class) {
                if (instance == null) {
                    instance = new StartupManager();
                }
            }
        }
        return instance;
    }

    public void register(Object callback) {
        callbacks.add(callback);
    }

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }
}
