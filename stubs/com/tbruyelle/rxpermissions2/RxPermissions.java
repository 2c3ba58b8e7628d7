// Stand-in for RxPermissions 2 (com.github.tbruyelle:rxpermissions, not served by the registry):
// Android runtime permissions as RxJava Observables. Requests go through a headless fragment added to
// the given activity (or fragment); each subscription asks for the permissions not yet granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Unlike RxPermissions, this stub has no ensure or ensureEach transformers, no
 * shouldShowRequestPermissionRationale check, no isRevoked and no setLogging: only request,
 * requestEach and isGranted are offered.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;
    private RxPermissionsFragment permissionsFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /** Requests are made through the fragment's child fragments, so it must be attached by then. */
    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits once every permission has been answered: true if all of them are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                if (answers.isEmpty()) {
                    return false;
                }
                for (Permission answer : answers) {
                    if (!answer.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** Emits one Permission per asked permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return requestImplementation(permissions);
            }
        });
    }

    /** Whether the permission is granted now (always true before Android 6). */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Context getContext() {
        return activity != null ? activity : fragment.requireContext();
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getPermissionsFragment();
            }
            if (fragment.isRevoked(permission)) {
                answers.add(Observable.just(new Permission(permission, false, false)));
                continue;
            }
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                // not being asked already: ask for it in this request
                toAsk.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            answers.add(subject);
        }
        if (!toAsk.isEmpty()) {
            fragment.requestPermissions(toAsk.toArray(new String[0]));
        }
        return Observable.concatEager(answers);
    }

    private RxPermissionsFragment getPermissionsFragment() {
        if (permissionsFragment == null) {
            FragmentManager fragmentManager = activity != null
                    ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            permissionsFragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (permissionsFragment == null) {
                permissionsFragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNow();
            }
        }
        return permissionsFragment;
    }
}
