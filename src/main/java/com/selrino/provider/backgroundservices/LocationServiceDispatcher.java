package com.selrino.provider.backgroundservices;

import com.selrino.provider.data.model.config.AppConfiguration;
import com.selrino.provider.data.model.user.User;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a single callback argument to one of the {@link LocationService} handlers,
 * chosen by {@code kind}.
 */
public final class LocationServiceDispatcher implements Function1 {

    /**
     * Selects the handler; values other than 0, 1 and 2 all go to handleEnvironment.
     */
    public final int kind;
    public final LocationService service;

    public LocationServiceDispatcher(LocationService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast to the type the chosen handler expects, so a mismatched argument
        // throws ClassCastException. Kinds 0 and 1 both route to handleUser.
        switch (kind) {
            case 0:
                return LocationService.handleUser(service, (User) arg);
            case 1:
                return LocationService.handleUser(service, (User) arg);
            case 2:
                return LocationService.handleConfiguration(service, (AppConfiguration) arg);
            case 3:
            default:
                return LocationService.handleEnvironment(service, (String) arg);
        }
    }
}
