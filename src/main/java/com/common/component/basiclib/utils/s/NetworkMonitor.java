/*
 * Keeps a map from each registered observer to its NetMethod methods, which reflection finds once
 * when the observer registers. The first registration registers a ConnectivityManager callback for
 * networks with internet capability. Every system callback reads the current NetType from
 * BaseApplication and compares it with lastNetType; on a change it posts a dispatch to the main
 * thread, which calls the matching methods on a snapshot of the observers. Removing the last
 * observer unregisters the callback. The observers map is guarded by its own lock, and
 * networkCallback and lastNetType by the instance's lock.
 */
package com.common.component.basiclib.utils.s;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.bean.MethodInfo;
import com.common.component.basiclib.type.NetType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述: 网络状态监听
 * <p>
 * Screens register themselves and get their {@link NetMethod} methods called, on the main
 * thread, whenever the kind of network changes (for example Wi-Fi lost, so NONE). Such a method is
 * public or not, returns nothing and takes one NetType; its annotation's nettype picks the
 * changes it hears: AUTO hears all, any other value only changes to that type. The system is
 * listened to only while someone is registered.
 */
public class NetworkMonitor {

    private static final String TAG = "NetworkMonitor";
    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile NetworkMonitor instance;

    /**
     * LinkedHashMap keeps registration order, so dispatch calls observers in the order they
     * registered; the map holds strong references, so an observer stays reachable until it is
     * unregistered.
     */
    private final Map<Object, List<MethodInfo>> observers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by startListening and cleared by stopListening; while it is non-null, a second start
     * does nothing.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * The type seen last, guarded by this. It is set at start so that the first callbacks for the
     * current network match it and send nothing.
     */
    private NetType lastNetType;

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Starts calling the observer's {@link NetMethod} methods on network changes. Registering
     * the same observer twice has no further effect.
     */
    public void register(Object observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            if (!observers.containsKey(observer)) {
                // Reflection runs here once per observer, not on every change.
                observers.put(observer, findNetMethods(observer.getClass()));
            }
        }
        // Called on every registration and outside the observers lock; it returns at once when
        // already listening.
        startListening();
    }

    /**
     * Stops calling the observer; once nobody is registered the system is no longer listened to.
     */
    public void unregister(Object observer) {
        if (observer == null) {
            return;
        }
        boolean empty;
        synchronized (observers) {
            observers.remove(observer);
            empty = observers.isEmpty();
        }
        // Only a removal that leaves the map empty stops listening, and that includes removing an
        // observer that was never registered.
        if (empty) {
            stopListening();
        }
    }

    /**
     * The annotated methods of the class and its superclasses (up to the framework's classes).
     */
    private List<MethodInfo> findNetMethods(Class<?> cls) {
        List<MethodInfo> methods = new ArrayList<>();
        Class<?> current = cls;
        // Stops at framework classes such as android.app.Activity, so their many declared methods
        // are not scanned.
        while (current != null && !isFrameworkClass(current.getName())) {
            for (Method method : current.getDeclaredMethods()) {
                NetMethod annotation = method.getAnnotation(NetMethod.class);
                if (annotation == null) {
                    continue;
                }
                Class<?>[] parameters = method.getParameterTypes();
                // isAssignableFrom accepts a parameter of type NetType or any supertype of it,
                // such as Object; static methods are rejected.
                if (parameters.length != 1 || !parameters[0].isAssignableFrom(NetType.class)
                        || method.getReturnType() != void.class || Modifier.isStatic(method.getModifiers())) {
                    Log.w(TAG, "ignored @NetMethod " + method + ": it must be void and take one NetType");
                    continue;
                }
                // This lets private and package-private annotated methods be called later.
                method.setAccessible(true);
                // The annotation's nettype is stored with the method, so dispatch can filter
                // without reflection.
                methods.add(new MethodInfo(parameters[0], annotation.nettype(), method));
            }
            current = current.getSuperclass();
        }
        return methods;
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private synchronized void startListening() {
        if (networkCallback != null) {
            return;
        }
        Context context = BaseApplication.getAppContext();
        // With no context or no manager, listening stays off and networkCallback stays null, so a
        // later register tries again.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // The type is set before registering because the system calls onAvailable for networks
        // that are already connected right after registration.
        lastNetType = BaseApplication.getCurrentNetType();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                onNetworkChanged();
            }

            @Override
            public void onLost(Network network) {
                onNetworkChanged();
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                onNetworkChanged();
            }
        };
        // Only networks with internet capability are reported.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        manager.registerNetworkCallback(request, networkCallback);
    }

    private synchronized void stopListening() {
        if (networkCallback == null) {
            return;
        }
        Context context = BaseApplication.getAppContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            try {
                manager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "network callback was not registered", e);
            }
        }
        // The field is cleared even when unregistering failed or no manager was found, so the next
        // register starts afresh.
        networkCallback = null;
    }

    /**
     * Called by the system on its own thread; only a change of the kind of network is passed on,
     * so the callbacks for the network already in use on registration call nobody.
     */
    private void onNetworkChanged() {
        // The type comes from BaseApplication, not from the Network argument, so each of the three
        // callbacks only triggers a fresh check.
        final NetType netType = BaseApplication.getCurrentNetType();
        synchronized (this) {
            // Several callbacks for one change read the same type, so only the first gets through,
            // and a capabilities update that leaves the type unchanged is dropped.
            if (netType == lastNetType) {
                return;
            }
            lastNetType = netType;
        }
        // Posts to a single Handler run in order, so observers always run on the main thread and
        // in the order the changes were detected.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(netType);
            }
        });
    }

    private void dispatch(NetType netType) {
        Map<Object, List<MethodInfo>> snapshot;
        synchronized (observers) {
            // The copy lets an observer register or unregister inside its callback without
            // disturbing the loop, and keeps the lock free while observer code runs.
            snapshot = new LinkedHashMap<>(observers);
        }
        for (Map.Entry<Object, List<MethodInfo>> entry : snapshot.entrySet()) {
            for (MethodInfo info : entry.getValue()) {
                // AUTO methods hear every change, and the others hear only the type equal to their
                // nettype, e.g. a method with nettype NONE runs only when the network goes away.
                if (info.getNetType() == NetType.AUTO || info.getNetType() == netType) {
                    invoke(entry.getKey(), info.getMethod(), netType);
                }
            }
        }
    }

    private void invoke(Object observer, Method method, NetType netType) {
        try {
            method.invoke(observer, netType);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        } catch (InvocationTargetException e) {
            // An exception from the observer method is rethrown on the main thread with the
            // original cause, so the remaining observers for this change are not called.
            throw new RuntimeException("network callback " + method + " failed", e.getCause());
        }
    }
}
