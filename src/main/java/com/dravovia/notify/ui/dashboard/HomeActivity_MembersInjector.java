/*
 * Fills an existing HomeActivity with its dependencies. The constructor only stores eleven
 * providers, and nothing is resolved until injectMembers runs. Each injectMembers call then calls
 * get() once on every provider, so whether two calls receive the same objects depends on how each
 * provider is bound. The static inject methods each write one field and can also be called on
 * their own by code that already holds the value.
 */
package com.dravovia.notify.ui.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Sets HomeActivity's two fragment injectors and its nine @Inject fields. The twin fields
 * (viewModelFactory/viewFactory, appPreferences/appPre) each get their own provider call.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Support-library fragment injector; it goes to the DaggerAppCompatActivity setter, not to a
   * field declared on HomeActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The matching injector for framework android.app.Fragment instances, set right after the
   * support one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<ChannelMemberDao> channelMemberDaoProvider;

  private final Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  /**
   * A second provider of the same factory type as viewModelFactoryProvider, so each of the two
   * fields can be bound from its own source.
   */
  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  /**
   * Stores the providers without calling them, so building the injector cannot fail on a
   * dependency that is not yet available; the argument order must match create and the field list.
   */
  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ViewModelProvider.Factory> viewFactoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.channelMemberDaoProvider = channelMemberDaoProvider;
    this.newChannelMemberUserDaoProvider = newChannelMemberUserDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.appPreProvider = appPreProvider;
  }

  /**
   * Only forwards its eleven arguments, in the same order, to the constructor. Swapping two
   * providers of the same type, such as the two factory providers or the two preference providers,
   * still compiles but fills the wrong fields.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ViewModelProvider.Factory> viewFactoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new HomeActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, appPreferencesProvider, appExecutorsProvider, channelDaoProvider, channelMemberDaoProvider, newChannelMemberUserDaoProvider, messageDaoProvider, viewFactoryProvider, appPreProvider);
  }

  /**
   * Same order as DaggerAppComponent's injectHomeActivity: the injectors first, then the fields.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // The two superclass setters take values typed by fragment kind, so a swapped pair here fails
    // to compile, unlike the same-typed providers further down.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectChannelDao(instance, channelDaoProvider.get());
    injectChannelMemberDao(instance, channelMemberDaoProvider.get());
    injectNewChannelMemberUserDao(instance, newChannelMemberUserDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
    injectViewFactory(instance, viewFactoryProvider.get());
    injectAppPre(instance, appPreProvider.get());
  }

  /**
   * These write HomeActivity's package-private fields directly.
   */
  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no null check: a null from the provider is stored as it is and only
    // surfaces when HomeActivity uses the field.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppPreferences(HomeActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAppExecutors(HomeActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectChannelDao(HomeActivity instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void injectChannelMemberDao(HomeActivity instance,
      ChannelMemberDao channelMemberDao) {
    // Each DAO setter stores the object its provider returns; calling injectMembers again resolves
    // the provider again and overwrites the earlier value.
    instance.channelMemberDao = channelMemberDao;
  }

  public static void injectNewChannelMemberUserDao(HomeActivity instance,
      NewChannelMemberUserDao newChannelMemberUserDao) {
    instance.newChannelMemberUserDao = newChannelMemberUserDao;
  }

  public static void injectMessageDao(HomeActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  public static void injectViewFactory(HomeActivity instance,
      ViewModelProvider.Factory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectAppPre(HomeActivity instance, AppPreferences appPre) {
    // Last write in injectMembers order; once it returns, all nine fields and both injectors have
    // been set on the instance.
    instance.appPre = appPre;
  }
}
