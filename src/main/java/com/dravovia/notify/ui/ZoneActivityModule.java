/*
 * Empty Dagger module with no bindings, so including it adds nothing to a graph.
 */
package com.dravovia.notify.ui;

import dagger.Module;

@Module
public abstract class ZoneActivityModule {
}
