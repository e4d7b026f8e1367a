/*
 * A module with no bindings, so including it adds nothing to a component.
 */
package com.dravovia.notify.di.module;

import dagger.Module;

@Module
public abstract class ReceiverBuilderModule {
}
