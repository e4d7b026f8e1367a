/*
 * A scope annotation kept only in class files and not at runtime, so Dagger can still read it
 * while compiling but reflection cannot see it.
 */
package com.dravovia.notify.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApplicationScope {
}
