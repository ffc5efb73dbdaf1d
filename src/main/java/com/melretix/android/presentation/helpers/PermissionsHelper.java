/*
 * Answers permission checks for the agent from an in-memory set of PermissionWrapper values,
 * loading that set through the injected IGetEntityList use case the first time it is needed. A
 * null set means not loaded, and cachePermissions fills it. expireCache resets it when an
 * AppLifecycleEvent reports that the app entered the background, so the next check fetches again.
 * hasPermission is the entry point; its Observable either emits true or errors with
 * NoPermissionException.
 */
package com.melretix.android.presentation.helpers;

import com.melretix.android.domain.exception.NoPermissionException;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.event.AppLifecycleEvent;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.java.apiclient.model.Permission;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

import timber.log.Timber;

/**
 * Manages the caching and expiration, logic for retrieving agent permissions.
 */
public class PermissionsHelper {

    private IGetEntityList<Permission, EmptyExecutionParameters> getPermissions;
    /**
     * Null until cachePermissions runs. An empty but non-null set means loaded with no supported
     * permissions, so every check fails.
     */
    private Set<PermissionWrapper> permissionsCache;

    public PermissionsHelper(final IGetEntityList<Permission, EmptyExecutionParameters> getPermissions,
                             final EventBus eventBus) {
        this.getPermissions = getPermissions;

        // register for app lifecycle events so the cache can be expired
        eventBus.register(this);
    }

    /**
     * When the app is sent to the background clear the cached permissions so they are refetched again
     * when the app is opened again.
     * @param event event to handle
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final AppLifecycleEvent event) {
        if (AppLifecycleEvent.State.ENTERED_BACKGROUND.equals(event.state)) {
            // clear the permissions cache
            expireCache();
        }
    }

    public void expireCache() {
        permissionsCache = null;
        Timber.d("Cache expired.");
    }

    public boolean permissionsCached() {
        return permissionsCache != null;
    }

    public boolean permissionExistsInCache(final PermissionWrapper permission) {
        return permissionsCached() && permissionsCache.contains(permission);
    }

    /**
     * Stops at the first missing permission; with no arguments the loop never runs and the result
     * is true.
     */
    public boolean allPermissionsExistInCache(final PermissionWrapper... permissions) {
        boolean found = true;
        for (PermissionWrapper permission : permissions) {
            found = permissionExistsInCache(permission);
            if (!found) {
                break;
            }
        }
        return found;
    }

    /**
     * Returns an observable that emits true if the agent has the given permission, and errors with a
     * {@link NoPermissionException} if not.
     * <p>
     * Permissions are loaded from the cache, or fetched and cached if not cached yet. Compound
     * permissions require all of their permissions. If fetching the permissions fails the check
     * passes, leaving the decision to the server.
     * </p>
     */
    public Observable<Boolean> hasPermission(final PermissionWrapper permission) {
        // Emits whether the cache is already loaded; false lets concat move on to the network
        // source.
        Observable<Boolean> memCache =
                Observable.just(permissionsCached())
                        .doOnNext(cached -> Timber.d("Permissions are cached."));
        // Emits true after storing the fetched list; concat subscribes to it only when the cache
        // source yielded false.
        Observable<Boolean> network =
                getPermissions.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                        .map(permissions -> cachePermissions(permissions))
                        ;

        // concat tries the cache flag first and falls back to fetching, and first takes the first
        // true, after which the check reads the now-loaded set. For a compound permission, every
        // member must be present. Any failure, including a failed fetch or a fetch that completes
        // without emitting (first then errors), becomes true. So only a loaded set that lacks the
        // permission produces NoPermissionException.
        return Observable.concat(memCache, network)
                // fetch the permission cache, or fetch and cache them
                .first(cached -> null != cached && cached)
                // check for the permission
                .map(ignored -> permission.isCompound()
                        ? allPermissionsExistInCache(permission.getCompoundPermissions())
                        : permissionExistsInCache(permission)
                )
                // if the server returns an error do not deny the agent permission to proceed
                .onErrorReturn(throwable -> true)
                .flatMap(hasPermission -> {
                    if (!hasPermission) {
                        // agent is definitely missing permission
                        return Observable.error(new NoPermissionException());
                    } else {
                        return Observable.just(true);
                    }
                });
    }

    /* package */ final boolean cachePermissions(final List<Permission> permissions) {
        // Replaces the whole set on each call, so permissions removed on the server disappear from
        // the cache, and duplicate names collapse into one entry.
        permissionsCache = new HashSet<>();
        for(Permission permission : permissions) {
            // cache our wrapper enum instead of the Permission objects
            PermissionWrapper value = PermissionWrapper.permissionByName(permission.getName());
            switch(value) {
                // Names that map to UNSUPPORTED are not cached, so a check for UNSUPPORTED fails
                // once permissions are loaded.
                case UNSUPPORTED:
                    // ignored
                    break;
                default:
                    permissionsCache.add(value);
            }
        }

        Timber.d("Permissions cached successfully. User has the following permissions " + permissionsCache);
        // completed successfully
        return true;
    }

}
