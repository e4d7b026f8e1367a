/*
 * A scope annotation retained at runtime; bindings marked with it share one instance per component
 * that carries the same scope.
 */
package com.dravovia.notify.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
