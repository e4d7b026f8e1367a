/*
 * A map key annotation: putting @ViewModelScope(SomeViewModel.class) on an @IntoMap binding makes
 * that class the key of the entry. Only methods can carry it.
 */
package com.dravovia.notify.di.scope;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ViewModelScope {
    Class<? extends ViewModel> value();
}
