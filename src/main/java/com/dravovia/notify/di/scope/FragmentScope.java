/*
 * A runtime-retained scope annotation that is allowed only on types and methods, which covers
 * scoped classes, components and @Provides methods.
 */
package com.dravovia.notify.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
@Scope
public @interface FragmentScope {
}
