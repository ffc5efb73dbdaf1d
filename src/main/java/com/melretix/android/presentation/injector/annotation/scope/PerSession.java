package com.melretix.android.presentation.injector.annotation.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance for the life of a session component, that is from login to logout.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerSession {
}
