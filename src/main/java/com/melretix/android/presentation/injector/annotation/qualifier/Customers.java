package com.melretix.android.presentation.injector.annotation.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the feature check of the customers endpoint.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Customers {
}
