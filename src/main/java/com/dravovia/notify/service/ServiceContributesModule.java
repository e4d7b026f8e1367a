/*
 * Empty Dagger module that declares no bindings or contributed services.
 */
package com.dravovia.notify.service;

import dagger.Module;

@Module
public abstract class ServiceContributesModule {
}
