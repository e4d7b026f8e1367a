/*
 * Builds the app's object graph and injects Android components on request. initialize connects
 * providers for preferences, the HTTP stack, repositories, view models and the database. Most of
 * them are wrapped so each object is built once, on the first get(), and then shared; nothing is
 * constructed until something asks. injectNorriRaApplication gives the application five
 * dispatching injectors backed by a class-keyed map of subcomponent builder providers. When an
 * activity, the service or a fragment is injected, its class selects a builder, which is seeded
 * with the instance and builds a subcomponent that fills the instance's fields from the shared
 * providers.
 */
package com.dravovia.notify.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dravovia.common.AppExecutors;
import com.dravovia.common.AppExecutors_Factory;
import com.dravovia.notify.MainActivity;
import com.dravovia.notify.MainActivity_MembersInjector;
import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.NorriRaApplication_MembersInjector;
import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.api.interceptor.RequestHeaderInterceptor;
import com.dravovia.notify.api.interceptor.RequestHeaderInterceptor_Factory;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.chatkit.messages.PDFDocDetailFragment;
import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.dao.UserDao;
import com.dravovia.notify.di.module.ActivityBuilderModule_BindEditImageActivity;
import com.dravovia.notify.di.module.ActivityBuilderModule_BindHomeActivity;
import com.dravovia.notify.di.module.ActivityBuilderModule_BindMainActivity;
import com.dravovia.notify.di.module.ActivityBuilderModule_BindUserActivity;
import com.dravovia.notify.di.module.ActivityBuilderModule_BindZoneActivity;
import com.dravovia.notify.di.module.DatabaseModule;
import com.dravovia.notify.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.dravovia.notify.di.module.DatabaseModule_ProviderChannelDaoFactory;
import com.dravovia.notify.di.module.DatabaseModule_ProviderChannelMemberDaoFactory;
import com.dravovia.notify.di.module.DatabaseModule_ProviderMessageDaoFactory;
import com.dravovia.notify.di.module.DatabaseModule_ProviderNewChannelMemberUserDaoFactory;
import com.dravovia.notify.di.module.DatabaseModule_ProviderUserDaoFactory;
import com.dravovia.notify.di.module.NetworkModule;
import com.dravovia.notify.di.module.NetworkModule_ProvideLoggingInterceptorFactory;
import com.dravovia.notify.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.dravovia.notify.di.module.NetworkModule_ProvideRestApiServiceFactory;
import com.dravovia.notify.di.module.NetworkModule_ProvideRetrofitFactory;
import com.dravovia.notify.di.module.PreferenceModule;
import com.dravovia.notify.di.module.PreferenceModule_ProvidePreferencesFactory;
import com.dravovia.notify.di.module.ServiceBuilderModule_BindForegroundService;
import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.ChatRepository_Factory;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.DashBoardRepository_Factory;
import com.dravovia.notify.repository.UserRepository;
import com.dravovia.notify.repository.UserRepository_Factory;
import com.dravovia.notify.service.ForegroundService;
import com.dravovia.notify.ui.HomeViewModel;
import com.dravovia.notify.ui.HomeViewModel_Factory;
import com.dravovia.notify.ui.conversation.ChatFragment;
import com.dravovia.notify.ui.conversation.ChatFragment_MembersInjector;
import com.dravovia.notify.ui.conversation.ChatViewModel;
import com.dravovia.notify.ui.conversation.ChatViewModel_Factory;
import com.dravovia.notify.ui.conversation.EditImageActivity;
import com.dravovia.notify.ui.conversation.EditImageModule_PropertirsBSFragment;
import com.dravovia.notify.ui.conversation.PropertirsBSFragment;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_AboutFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_AssignNewAdminFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_ChangeGroupNameFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_ChatFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_CoworkersFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_GroupMemberFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_GroupSettingFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_HomeFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_ImportFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_InviteMemberFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_LocationWebFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_MyFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_PatientDocDetailFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_PdfDocDetailFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_PrivacyPolicyFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_RemoveMemberFragment;
import com.dravovia.notify.ui.dashboard.HomeActivityModule_ZoneFragment;
import com.dravovia.notify.ui.dashboard.HomeActivity_MembersInjector;
import com.dravovia.notify.ui.dashboard.ZoneActivity;
import com.dravovia.notify.ui.dashboard.ZoneActivity_MembersInjector;
import com.dravovia.notify.ui.dashboard.group.GroupMemberFragment;
import com.dravovia.notify.ui.dashboard.group.GroupMemberFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.group.GroupSettingFragment;
import com.dravovia.notify.ui.dashboard.group.GroupSettingFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.homepage.AboutFragment;
import com.dravovia.notify.ui.dashboard.homepage.AboutFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.homepage.CoworkersFragment;
import com.dravovia.notify.ui.dashboard.homepage.CoworkersFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragment;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragmentViewModel;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragmentViewModel_Factory;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.homepage.LocationWebFragment;
import com.dravovia.notify.ui.dashboard.homepage.PrivacyPolicyFragment;
import com.dravovia.notify.ui.dashboard.homepage.PrivacyPolicyFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.homepage.ProfileFragment;
import com.dravovia.notify.ui.dashboard.homepage.ProfileFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.homepage.ZoneFragment;
import com.dravovia.notify.ui.dashboard.homepage.ZoneFragment_MembersInjector;
import com.dravovia.notify.ui.dashboard.patient.PatientDocDetailFragment;
import com.dravovia.notify.ui.group.AssignNewAdminFragment;
import com.dravovia.notify.ui.group.AssignNewAdminFragment_MembersInjector;
import com.dravovia.notify.ui.group.ChangeGroupNameFragment;
import com.dravovia.notify.ui.group.ChangeGroupNameFragment_MembersInjector;
import com.dravovia.notify.ui.group.GroupViewModel;
import com.dravovia.notify.ui.group.GroupViewModel_Factory;
import com.dravovia.notify.ui.group.InviteMemberFragment;
import com.dravovia.notify.ui.group.InviteMemberFragment_MembersInjector;
import com.dravovia.notify.ui.group.RemoveMemberFragment;
import com.dravovia.notify.ui.group.RemoveMemberFragment_MembersInjector;
import com.dravovia.notify.ui.login.ChooseNameFragment;
import com.dravovia.notify.ui.login.ChooseNameFragment_MembersInjector;
import com.dravovia.notify.ui.login.ConnectServerFragment;
import com.dravovia.notify.ui.login.ConnectServerFragment_MembersInjector;
import com.dravovia.notify.ui.login.PCCLoginFragment;
import com.dravovia.notify.ui.login.PCCLoginFragment_MembersInjector;
import com.dravovia.notify.ui.login.POCLoginFragment;
import com.dravovia.notify.ui.login.POCLoginFragment_MembersInjector;
import com.dravovia.notify.ui.login.PinCodeFragment;
import com.dravovia.notify.ui.login.PinCodeFragment_MembersInjector;
import com.dravovia.notify.ui.login.RegisterHandsetFragment;
import com.dravovia.notify.ui.login.RegisterHandsetFragment_MembersInjector;
import com.dravovia.notify.ui.user.LoginViewModel;
import com.dravovia.notify.ui.user.LoginViewModel_Factory;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.ui.user.UserActivityModule_ChooseNameFragment;
import com.dravovia.notify.ui.user.UserActivityModule_ConnectServerFragment;
import com.dravovia.notify.ui.user.UserActivityModule_PccLoginFragment;
import com.dravovia.notify.ui.user.UserActivityModule_PinCodeFragment;
import com.dravovia.notify.ui.user.UserActivityModule_PocLoginFragment;
import com.dravovia.notify.ui.user.UserActivityModule_RegisterHandsetFragment;
import com.dravovia.notify.util.AppViewModelFactory;
import com.dravovia.notify.util.AppViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The raw and unchecked warnings come from the (Provider) casts that put typed builder providers
 * into maps whose values are Provider<AndroidInjector.Factory<?>>, and view model providers into a
 * map of Provider<ViewModel>. Without these casts the puts would not type-check, because the
 * generic element types differ.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the Application given to the builder, and every get() returns that same instance. Both
  // the preferences factory and the database factory read it, so it must be assigned before either
  // of them in initialize.
  private Provider<Application> applicationProvider;

  // One AppPreferences per component, built on the first get() and then shared. The application,
  // the activities, the fragments, the header interceptor and all three repositories receive this
  // same object.
  private Provider<AppPreferences> providePreferencesProvider;

  // Returns a new service builder on each get(). It is keyed by ForegroundService.class in every
  // injector map built in this class, so the service resolves from any of them.
  private Provider<ServiceBuilderModule_BindForegroundService.ForegroundServiceSubcomponent.Builder> foregroundServiceSubcomponentBuilderProvider;

  // Cached, so the OkHttpClient factory sees one logging interceptor per component.
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  // Not cached, so each get() goes straight to its factory. Its only consumer here is the
  // OkHttpClient factory, whose result is cached.
  private Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Cached Retrofit built over the cached OkHttpClient, so every API call shares one client
  // configuration.
  private Provider<Retrofit> provideRetrofitProvider;

  // End of the network chain: the logging and header interceptors feed the client, the client
  // feeds Retrofit, and Retrofit feeds this service. All three repositories take this one cached
  // service.
  private Provider<RestApiService> provideRestApiServiceProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<DashBoardRepository> dashBoardRepositoryProvider;

  // Cached executors made from a factory with no inputs. The user repository, HomeActivity and
  // many fragments all share this instance.
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<UserRepository> userRepositoryProvider;

  // The view model providers from here to chatViewModelProvider have no caching of their own. Each
  // get() defers to its factory, so reuse of a view model is left to whoever calls the view model
  // factory.
  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  // The LoginViewModel from the ui.login package; the field with no suffix holds the one from
  // ui.user. Both are built from the same user repository, and each has its own key in the view
  // model map.
  private Provider<com.dravovia.notify.ui.login.LoginViewModel> loginViewModelProvider2;

  private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

  private Provider<GroupViewModel> groupViewModelProvider;

  private Provider<ChatViewModel> chatViewModelProvider;

  // Provider of the class-to-provider map for view models. The map holds providers rather than
  // instances, so no view model is created when the map is built.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Cached, so every activity and fragment that takes a view model factory receives the same
  // AppViewModelFactory object.
  private Provider<AppViewModelFactory> appViewModelFactoryProvider;

  // Cached database, created only when a DAO provider first runs, because nothing else in this
  // class reads it.
  private Provider<AppDatabase> provideDatabaseProvider;

  // Five cached DAO providers, all reading provideDatabaseProvider. Every injection target that
  // takes a given DAO gets the same DAO object.
  private Provider<NewChannelMemberUserDao> providerNewChannelMemberUserDaoProvider;

  private Provider<UserDao> providerUserDaoProvider;

  private Provider<MessageDao> providerMessageDaoProvider;

  private Provider<ChannelDao> providerChannelDaoProvider;

  private Provider<ChannelMemberDao> providerChannelMemberDaoProvider;

  // The five activity builder providers are read by the app-level map and, through
  // DaggerAppComponent.this, by every activity subcomponent's own map.
  private Provider<ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_BindEditImageActivity.EditImageActivitySubcomponent.Builder> editImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_BindZoneActivity.ZoneActivitySubcomponent.Builder> zoneActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_BindUserActivity.UserActivitySubcomponent.Builder> userActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  // Private so that construction goes through Builder, which supplies default modules and rejects
  // a missing Application.
  private DaggerAppComponent(PreferenceModule preferenceModuleParam,
      NetworkModule networkModuleParam, DatabaseModule databaseModuleParam,
      Application applicationParam) {

    // Every provider field is null until this runs, so any inject call made before construction
    // finishes would hit null providers.
    initialize(preferenceModuleParam, networkModuleParam, databaseModuleParam, applicationParam);

  }

  // Returns a fresh builder on each call. Callers must pass the Application and then call build,
  // otherwise build throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new six-entry map on each call: one key for each of the five activities plus
  // ForegroundService, each pointing at the provider that makes that type's subcomponent builder.
  // The expected size of 6 matches the six puts. The values are the same provider fields every
  // time, so maps from separate calls resolve identically.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6).put(MainActivity.class, ((Provider) mainActivitySubcomponentBuilderProvider)).put(UserActivity.class, ((Provider) userActivitySubcomponentBuilderProvider)).put(HomeActivity.class, ((Provider) homeActivitySubcomponentBuilderProvider)).put(ZoneActivity.class, ((Provider) zoneActivitySubcomponentBuilderProvider)).put(EditImageActivity.class, ((Provider) editImageActivitySubcomponentBuilderProvider)).put(ForegroundService.class, ((Provider) foregroundServiceSubcomponentBuilderProvider)).build();
  }

  // The activity dispatcher pairs the six-key class map with an empty string-keyed map. A lookup
  // therefore finds a factory only when the instance's class equals one of the six keys.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // The receiver dispatcher is built from the same six keys, so a broadcast receiver resolves only
  // if its class is one of them.
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Dispatcher for framework android.app fragments, also with only the six app-level keys.
  // ZoneActivity and MainActivity reuse this method for their framework fragment injector instead
  // of building their own.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // The ForegroundService.class key makes the service resolvable here. Its subcomponent's inject
  // sets no fields.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // The content provider dispatcher uses the same six keys, so a content provider resolves only if
  // its class matches one of them.
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Order matters here. Each factory's create captures the provider objects handed to it at that
  // moment, so a field must be assigned before any later line passes it on. For example, moving
  // the header interceptor line above the preferences line would give its factory a null
  // preferences provider.
  @SuppressWarnings("unchecked")
  private void initialize(final PreferenceModule preferenceModuleParam,
      final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam,
      final Application applicationParam) {
    // These anonymous providers return a new builder on every get(), so each injected activity
    // gets its own builder and subcomponent. They read no other field until get() runs, which is
    // why they can come first. The builder classes are inner classes and reach the component's
    // app-wide providers through the enclosing instance.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.userActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_BindUserActivity.UserActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_BindUserActivity.UserActivitySubcomponent.Builder get() {
        return new UserActivitySubcomponentBuilder();
      }
    };
    this.homeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    this.zoneActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_BindZoneActivity.ZoneActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_BindZoneActivity.ZoneActivitySubcomponent.Builder get() {
        return new ZoneActivitySubcomponentBuilder();
      }
    };
    this.editImageActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_BindEditImageActivity.EditImageActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_BindEditImageActivity.EditImageActivitySubcomponent.Builder get(
          ) {
        return new EditImageActivitySubcomponentBuilder();
      }
    };
    // Service builder provider. Like the activity ones, it builds nothing until the service is
    // dispatched.
    this.foregroundServiceSubcomponentBuilderProvider = new Provider<ServiceBuilderModule_BindForegroundService.ForegroundServiceSubcomponent.Builder>() {
      @Override
      public ServiceBuilderModule_BindForegroundService.ForegroundServiceSubcomponent.Builder get(
          ) {
        return new ForegroundServiceSubcomponentBuilder();
      }
    };
    // Wraps the given instance so it can be passed wherever a Provider is expected. Builder.build
    // has already checked it is not null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Preferences come from the module plus the application and are cached. The raw cast removes
    // the compile-time check on the provider's element type when passing applicationProvider.
    this.providePreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvidePreferencesFactory.create(preferenceModuleParam, (Provider) applicationProvider));
    // The logging interceptor depends only on the module, so it can be wired before anything that
    // uses it.
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
    // The header interceptor reads the preferences provider, so it must come after the preferences
    // line. It is left uncached here.
    this.requestHeaderInterceptorProvider = RequestHeaderInterceptor_Factory.create(providePreferencesProvider);
    // The client takes both interceptors, so both fields must already be set. Its cache means the
    // interceptors are requested only when the client is first built.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideLoggingInterceptorProvider, requestHeaderInterceptorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider));
    // The API service comes from the cached Retrofit, so the repositories below all talk through
    // one client.
    this.provideRestApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRestApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // The chat and dashboard repositories take the same two inputs, the API service and
    // preferences. Each is cached, so every view model below receives the same repository objects.
    this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(provideRestApiServiceProvider, providePreferencesProvider));
    this.dashBoardRepositoryProvider = DoubleCheck.provider(DashBoardRepository_Factory.create(provideRestApiServiceProvider, providePreferencesProvider));
    // Executors must be wired before the user repository, the only repository that takes them.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // The user repository depends on executors, the API service and preferences, which are all
    // cached, and it is cached itself. The login view models depend on this repository alone.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(appExecutorsProvider, provideRestApiServiceProvider, providePreferencesProvider));
    // HomeViewModel takes its repositories in the order chat, dashboard, user. The group and
    // home-fragment view models below use the same order.
    this.homeViewModelProvider = HomeViewModel_Factory.create(chatRepositoryProvider, dashBoardRepositoryProvider, userRepositoryProvider);
    // The ui.user LoginViewModel depends only on the user repository.
    this.loginViewModelProvider = LoginViewModel_Factory.create(userRepositoryProvider);
    // The ui.login LoginViewModel is wired exactly like the ui.user one but is a distinct class
    // with its own factory.
    this.loginViewModelProvider2 = com.dravovia.notify.ui.login.LoginViewModel_Factory.create(userRepositoryProvider);
    this.homeFragmentViewModelProvider = HomeFragmentViewModel_Factory.create(chatRepositoryProvider, dashBoardRepositoryProvider, userRepositoryProvider);
    this.groupViewModelProvider = GroupViewModel_Factory.create(chatRepositoryProvider, dashBoardRepositoryProvider, userRepositoryProvider);
    // ChatViewModel's factory takes user before dashboard, unlike the other three. The three
    // providers have different element types, so passing them in the wrong order would not
    // compile.
    this.chatViewModelProvider = ChatViewModel_Factory.create(chatRepositoryProvider, userRepositoryProvider, dashBoardRepositoryProvider);
    // Six entries keyed by view model class. The two LoginViewModel classes sit in different
    // packages, so their Class keys differ and both fit without clashing. The raw casts let each
    // typed provider stand as Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6).put(HomeViewModel.class, ((Provider) homeViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(com.dravovia.notify.ui.login.LoginViewModel.class, ((Provider) loginViewModelProvider2)).put(HomeFragmentViewModel.class, ((Provider) homeFragmentViewModelProvider)).put(GroupViewModel.class, ((Provider) groupViewModelProvider)).put(ChatViewModel.class, ((Provider) chatViewModelProvider)).build();
    // One cached factory over the view model map. HomeActivity's two factory fields and every
    // fragment's factory field receive this same object.
    this.appViewModelFactoryProvider = DoubleCheck.provider(AppViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The database factory takes the application directly, without the cast used for preferences.
    // It is cached, so only one database object exists per component.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, applicationProvider));
    // Each DAO provider is cached and reads the cached database, so the first DAO request opens
    // the database once and later requests reuse it. For example, injecting HomeActivity asks for
    // the channel DAO first, which builds the database; the member, member-user and message DAOs
    // that follow reuse it.
    this.providerNewChannelMemberUserDaoProvider = DoubleCheck.provider(DatabaseModule_ProviderNewChannelMemberUserDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.providerUserDaoProvider = DoubleCheck.provider(DatabaseModule_ProviderUserDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.providerMessageDaoProvider = DoubleCheck.provider(DatabaseModule_ProviderMessageDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.providerChannelDaoProvider = DoubleCheck.provider(DatabaseModule_ProviderChannelDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.providerChannelMemberDaoProvider = DoubleCheck.provider(DatabaseModule_ProviderChannelMemberDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
  }

  // Called by the application to inject itself. All work happens in injectNorriRaApplication.
  @Override
  public void inject(NorriRaApplication arg0) {
    injectNorriRaApplication(arg0);
  }

  // The five dispatchers are set before injectSetInjected marks the application as injected, and
  // the preferences field is filled last. If nothing requested AppPreferences earlier, this is
  // where it is first built.
  private NorriRaApplication injectNorriRaApplication(NorriRaApplication instance) {
    // Each of the five dispatcher calls below builds its own new six-key map, but all of them hold
    // the same provider fields.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs after all five dispatchers are in place, so the application is never marked injected
    // while any of them is unset.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The same AppPreferences object is later handed to activities and fragments, because the
    // provider is cached per component.
    NorriRaApplication_MembersInjector.injectMPrefer(instance, providePreferencesProvider.get());
    return instance;
  }

  // Collects the Application and defaults the three modules. Only the application has a setter
  // here, so the module fields stay null until build fills them.
  private static final class Builder implements AppComponent.Builder {
    private PreferenceModule preferenceModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Application application;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // A null Application fails at once with a NullPointerException rather than later inside
      // build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Throws if application was never called, because the preferences and database providers
      // both depend on it.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The modules and the application reach initialize through the constructor. A new component
      // starts with empty caches.
      return new DaggerAppComponent(preferenceModule, networkModule, databaseModule, application);
    }
  }

  // Holds the service passed to seedInstance. build refuses to run without it.
  private final class ForegroundServiceSubcomponentBuilder extends ServiceBuilderModule_BindForegroundService.ForegroundServiceSubcomponent.Builder {
    private ForegroundService seedInstance;

    @Override
    public void seedInstance(ForegroundService arg0) {
      // A null service is rejected here, before build is reached.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ServiceBuilderModule_BindForegroundService.ForegroundServiceSubcomponent build() {
      // Guards against build being called without seedInstance having been called first.
      Preconditions.checkBuilderRequirement(seedInstance, ForegroundService.class);
      return new ForegroundServiceSubcomponentImpl(seedInstance);
    }
  }

  // The builder requires a seed, but this constructor keeps nothing, and inject sets no fields.
  // Resolving ForegroundService therefore ends with the lookup succeeding and nothing assigned.
  private final class ForegroundServiceSubcomponentImpl implements ServiceBuilderModule_BindForegroundService.ForegroundServiceSubcomponent {
    private ForegroundServiceSubcomponentImpl(ForegroundService arg0) {

    }

    @Override
    public void inject(ForegroundService arg0) {
    }
  }

  // One builder per HomeActivity instance, made by the provider in initialize. The abstract
  // builder's create method passes the activity to seedInstance and then calls build.
  private final class HomeActivitySubcomponentBuilder extends ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public void seedInstance(HomeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent build() {
      // Fails if the activity was not seeded, so a half-filled builder never produces a
      // subcomponent.
      Preconditions.checkBuilderRequirement(seedInstance, HomeActivity.class);
      return new HomeActivitySubcomponentImpl(seedInstance);
    }
  }

  // Graph for a single HomeActivity. It adds seventeen fragment builder providers to the six
  // app-level keys, so fragments shown in this activity, and their child fragments, resolve
  // through a 23-entry map while sharing the component's cached objects.
  private final class HomeActivitySubcomponentImpl implements ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent {
    private Provider<HomeActivityModule_HomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_CoworkersFragment.CoworkersFragmentSubcomponent.Builder> coworkersFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_ChatFragment.ChatFragmentSubcomponent.Builder> chatFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_ImportFragment.AlertsFragmentSubcomponent.Builder> alertsFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_MyFragment.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_AboutFragment.AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_PrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.Builder> privacyPolicyFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_GroupSettingFragment.GroupSettingFragmentSubcomponent.Builder> groupSettingFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_GroupMemberFragment.GroupMemberFragmentSubcomponent.Builder> groupMemberFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_ZoneFragment.ZoneFragmentSubcomponent.Builder> zoneFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_PatientDocDetailFragment.PatientDocDetailFragmentSubcomponent.Builder> patientDocDetailFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_PdfDocDetailFragment.PDFDocDetailFragmentSubcomponent.Builder> pDFDocDetailFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_InviteMemberFragment.InviteMemberFragmentSubcomponent.Builder> inviteMemberFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_ChangeGroupNameFragment.ChangeGroupNameFragmentSubcomponent.Builder> changeGroupNameFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_RemoveMemberFragment.RemoveMemberFragmentSubcomponent.Builder> removeMemberFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_AssignNewAdminFragment.AssignNewAdminFragmentSubcomponent.Builder> assignNewAdminFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_LocationWebFragment.LocationWebFragmentSubcomponent.Builder> locationWebFragmentSubcomponentBuilderProvider;

    /**
     * The seed is not kept; it is only passed to initialize, which ignores it.
     */
    private HomeActivitySubcomponentImpl(HomeActivity seedInstance) {

      initialize(seedInstance);

    }

    /**
     * The six app-level keys are taken from the outer component and followed by the seventeen
     * fragment keys: 6 + 17 = 23, matching the expected size. AlertsFragment and ProfileFragment
     * are keyed by their own classes, whatever the names of the module types holding their
     * builders.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23).put(MainActivity.class, ((Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)).put(UserActivity.class, ((Provider) DaggerAppComponent.this.userActivitySubcomponentBuilderProvider)).put(HomeActivity.class, ((Provider) DaggerAppComponent.this.homeActivitySubcomponentBuilderProvider)).put(ZoneActivity.class, ((Provider) DaggerAppComponent.this.zoneActivitySubcomponentBuilderProvider)).put(EditImageActivity.class, ((Provider) DaggerAppComponent.this.editImageActivitySubcomponentBuilderProvider)).put(ForegroundService.class, ((Provider) DaggerAppComponent.this.foregroundServiceSubcomponentBuilderProvider)).put(HomeFragment.class, ((Provider) homeFragmentSubcomponentBuilderProvider)).put(CoworkersFragment.class, ((Provider) coworkersFragmentSubcomponentBuilderProvider)).put(ChatFragment.class, ((Provider) chatFragmentSubcomponentBuilderProvider)).put(AlertsFragment.class, ((Provider) alertsFragmentSubcomponentBuilderProvider)).put(ProfileFragment.class, ((Provider) profileFragmentSubcomponentBuilderProvider)).put(AboutFragment.class, ((Provider) aboutFragmentSubcomponentBuilderProvider)).put(PrivacyPolicyFragment.class, ((Provider) privacyPolicyFragmentSubcomponentBuilderProvider)).put(GroupSettingFragment.class, ((Provider) groupSettingFragmentSubcomponentBuilderProvider)).put(GroupMemberFragment.class, ((Provider) groupMemberFragmentSubcomponentBuilderProvider)).put(ZoneFragment.class, ((Provider) zoneFragmentSubcomponentBuilderProvider)).put(PatientDocDetailFragment.class, ((Provider) patientDocDetailFragmentSubcomponentBuilderProvider)).put(PDFDocDetailFragment.class, ((Provider) pDFDocDetailFragmentSubcomponentBuilderProvider)).put(InviteMemberFragment.class, ((Provider) inviteMemberFragmentSubcomponentBuilderProvider)).put(ChangeGroupNameFragment.class, ((Provider) changeGroupNameFragmentSubcomponentBuilderProvider)).put(RemoveMemberFragment.class, ((Provider) removeMemberFragmentSubcomponentBuilderProvider)).put(AssignNewAdminFragment.class, ((Provider) assignNewAdminFragmentSubcomponentBuilderProvider)).put(LocationWebFragment.class, ((Provider) locationWebFragmentSubcomponentBuilderProvider)).build();
    }

    /**
     * Dispatcher for androidx fragments, used by the activity's support fragment injector. Because
     * the fragment subcomponents below are inner classes, it also becomes each fragment's child
     * fragment injector.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Dispatcher for framework fragments built from the same 23-entry map. The activity stores it
     * as its framework fragment injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Assigns only the seventeen per-activity builder providers. Nothing cached is created here,
     * and app-wide objects still come from the outer fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivity seedInstance) {
      // Each get() makes a new builder, so two HomeFragment instances get two separate
      // subcomponents.
      this.homeFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_HomeFragment.HomeFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_HomeFragment.HomeFragmentSubcomponent.Builder get() {
          return new HomeFragmentSubcomponentBuilder();
        }
      };
      this.coworkersFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_CoworkersFragment.CoworkersFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_CoworkersFragment.CoworkersFragmentSubcomponent.Builder get() {
          return new CoworkersFragmentSubcomponentBuilder();
        }
      };
      this.chatFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_ChatFragment.ChatFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_ChatFragment.ChatFragmentSubcomponent.Builder get() {
          return new ChatFragmentSubcomponentBuilder();
        }
      };
      // This provider feeds the AlertsFragment key even though its builder type is nested under
      // the ImportFragment module type.
      this.alertsFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_ImportFragment.AlertsFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_ImportFragment.AlertsFragmentSubcomponent.Builder get() {
          return new AlertsFragmentSubcomponentBuilder();
        }
      };
      // This provider feeds the ProfileFragment key; its builder type is nested under the
      // MyFragment module type.
      this.profileFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_MyFragment.ProfileFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_MyFragment.ProfileFragmentSubcomponent.Builder get() {
          return new ProfileFragmentSubcomponentBuilder();
        }
      };
      this.aboutFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_AboutFragment.AboutFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_AboutFragment.AboutFragmentSubcomponent.Builder get() {
          return new AboutFragmentSubcomponentBuilder();
        }
      };
      this.privacyPolicyFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_PrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_PrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.Builder get(
            ) {
          return new PrivacyPolicyFragmentSubcomponentBuilder();
        }
      };
      this.groupSettingFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_GroupSettingFragment.GroupSettingFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_GroupSettingFragment.GroupSettingFragmentSubcomponent.Builder get(
            ) {
          return new GroupSettingFragmentSubcomponentBuilder();
        }
      };
      this.groupMemberFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_GroupMemberFragment.GroupMemberFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_GroupMemberFragment.GroupMemberFragmentSubcomponent.Builder get() {
          return new GroupMemberFragmentSubcomponentBuilder();
        }
      };
      this.zoneFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_ZoneFragment.ZoneFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_ZoneFragment.ZoneFragmentSubcomponent.Builder get() {
          return new ZoneFragmentSubcomponentBuilder();
        }
      };
      this.patientDocDetailFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_PatientDocDetailFragment.PatientDocDetailFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_PatientDocDetailFragment.PatientDocDetailFragmentSubcomponent.Builder get(
            ) {
          return new PatientDocDetailFragmentSubcomponentBuilder();
        }
      };
      this.pDFDocDetailFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_PdfDocDetailFragment.PDFDocDetailFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_PdfDocDetailFragment.PDFDocDetailFragmentSubcomponent.Builder get(
            ) {
          return new PDFDocDetailFragmentSubcomponentBuilder();
        }
      };
      this.inviteMemberFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_InviteMemberFragment.InviteMemberFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_InviteMemberFragment.InviteMemberFragmentSubcomponent.Builder get(
            ) {
          return new InviteMemberFragmentSubcomponentBuilder();
        }
      };
      this.changeGroupNameFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_ChangeGroupNameFragment.ChangeGroupNameFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_ChangeGroupNameFragment.ChangeGroupNameFragmentSubcomponent.Builder get(
            ) {
          return new ChangeGroupNameFragmentSubcomponentBuilder();
        }
      };
      this.removeMemberFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_RemoveMemberFragment.RemoveMemberFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_RemoveMemberFragment.RemoveMemberFragmentSubcomponent.Builder get(
            ) {
          return new RemoveMemberFragmentSubcomponentBuilder();
        }
      };
      this.assignNewAdminFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_AssignNewAdminFragment.AssignNewAdminFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_AssignNewAdminFragment.AssignNewAdminFragmentSubcomponent.Builder get(
            ) {
          return new AssignNewAdminFragmentSubcomponentBuilder();
        }
      };
      this.locationWebFragmentSubcomponentBuilderProvider = new Provider<HomeActivityModule_LocationWebFragment.LocationWebFragmentSubcomponent.Builder>() {
        @Override
        public HomeActivityModule_LocationWebFragment.LocationWebFragmentSubcomponent.Builder get() {
          return new LocationWebFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Entry point reached when the dispatcher resolves HomeActivity.class. It delegates to
     * injectHomeActivity.
     */
    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    /**
     * Sets the two fragment injectors first and then nine more fields. viewModelFactory and
     * viewFactory receive the same AppViewModelFactory, and appPreferences and appPre the same
     * AppPreferences, because both providers are cached. The DAOs all come from the one cached
     * database.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Each injector call builds a fresh 23-entry map, so the two calls here build two maps with
      // identical contents.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
      HomeActivity_MembersInjector.injectAppPreferences(instance, providePreferencesProvider.get());
      HomeActivity_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      // This is the first DAO requested in this method. On a cold component it triggers database
      // creation, and the next three DAO requests reuse that database.
      HomeActivity_MembersInjector.injectChannelDao(instance, providerChannelDaoProvider.get());
      HomeActivity_MembersInjector.injectChannelMemberDao(instance, providerChannelMemberDaoProvider.get());
      HomeActivity_MembersInjector.injectNewChannelMemberUserDao(instance, providerNewChannelMemberUserDaoProvider.get());
      HomeActivity_MembersInjector.injectMessageDao(instance, providerMessageDaoProvider.get());
      HomeActivity_MembersInjector.injectViewFactory(instance, appViewModelFactoryProvider.get());
      HomeActivity_MembersInjector.injectAppPre(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Builder for one HomeFragment. It needs a non-null seed before build.
     */
    private final class HomeFragmentSubcomponentBuilder extends HomeActivityModule_HomeFragment.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      @Override
      public void seedInstance(HomeFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_HomeFragment.HomeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
        return new HomeFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The seed is not stored, because no binding in this subcomponent depends on the fragment
     * instance.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeActivityModule_HomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment arg0) {

      }

      @Override
      public void inject(HomeFragment arg0) {
        injectHomeFragment(arg0);
      }

      /**
       * The child fragment injector is the enclosing HomeActivity subcomponent's 23-entry
       * dispatcher, so fragments nested in HomeFragment resolve against the same keys as top-level
       * ones. The four DAOs are the same cached objects HomeActivity received.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        HomeFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        HomeFragment_MembersInjector.injectMPrefer(instance, providePreferencesProvider.get());
        HomeFragment_MembersInjector.injectChannelDao(instance, providerChannelDaoProvider.get());
        HomeFragment_MembersInjector.injectChannelMemberDao(instance, providerChannelMemberDaoProvider.get());
        HomeFragment_MembersInjector.injectNewChannelMemberUserDao(instance, providerNewChannelMemberUserDaoProvider.get());
        HomeFragment_MembersInjector.injectMessageDao(instance, providerMessageDaoProvider.get());
        // Same factory object as HomeActivity's, so view models obtained through it share the same
        // repositories.
        HomeFragment_MembersInjector.injectViewFactory(instance, appViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class CoworkersFragmentSubcomponentBuilder extends HomeActivityModule_CoworkersFragment.CoworkersFragmentSubcomponent.Builder {
      private CoworkersFragment seedInstance;

      @Override
      public void seedInstance(CoworkersFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_CoworkersFragment.CoworkersFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, CoworkersFragment.class);
        return new CoworkersFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class CoworkersFragmentSubcomponentImpl implements HomeActivityModule_CoworkersFragment.CoworkersFragmentSubcomponent {
      private CoworkersFragmentSubcomponentImpl(CoworkersFragment arg0) {

      }

      @Override
      public void inject(CoworkersFragment arg0) {
        injectCoworkersFragment(arg0);
      }

      /**
       * Receives only preferences and the view model factory besides the child injector, and no
       * DAOs or executors.
       */
      private CoworkersFragment injectCoworkersFragment(CoworkersFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        CoworkersFragment_MembersInjector.injectMPrefer(instance, providePreferencesProvider.get());
        CoworkersFragment_MembersInjector.injectViewFactory(instance, appViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ChatFragmentSubcomponentBuilder extends HomeActivityModule_ChatFragment.ChatFragmentSubcomponent.Builder {
      private ChatFragment seedInstance;

      @Override
      public void seedInstance(ChatFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_ChatFragment.ChatFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ChatFragment.class);
        return new ChatFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ChatFragmentSubcomponentImpl implements HomeActivityModule_ChatFragment.ChatFragmentSubcomponent {
      private ChatFragmentSubcomponentImpl(ChatFragment arg0) {

      }

      @Override
      public void inject(ChatFragment arg0) {
        injectChatFragment(arg0);
      }

      /**
       * Receives the message, channel and channel-member DAOs plus executors, but not the
       * member-user DAO that HomeFragment gets.
       */
      private ChatFragment injectChatFragment(ChatFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ChatFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        ChatFragment_MembersInjector.injectMPrefer(instance, providePreferencesProvider.get());
        ChatFragment_MembersInjector.injectMessageDao(instance, providerMessageDaoProvider.get());
        ChatFragment_MembersInjector.injectChannelDao(instance, providerChannelDaoProvider.get());
        ChatFragment_MembersInjector.injectChannelMemberDao(instance, providerChannelMemberDaoProvider.get());
        ChatFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        return instance;
      }
    }

    private final class AlertsFragmentSubcomponentBuilder extends HomeActivityModule_ImportFragment.AlertsFragmentSubcomponent.Builder {
      private AlertsFragment seedInstance;

      @Override
      public void seedInstance(AlertsFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_ImportFragment.AlertsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AlertsFragment.class);
        return new AlertsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AlertsFragmentSubcomponentImpl implements HomeActivityModule_ImportFragment.AlertsFragmentSubcomponent {
      private AlertsFragmentSubcomponentImpl(AlertsFragment arg0) {

      }

      @Override
      public void inject(AlertsFragment arg0) {
        injectAlertsFragment(arg0);
      }

      /**
       * Needs only the factory and preferences. The child injector still exposes all 23 keys to
       * any nested fragment.
       */
      private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        AlertsFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        AlertsFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class ProfileFragmentSubcomponentBuilder extends HomeActivityModule_MyFragment.ProfileFragmentSubcomponent.Builder {
      private ProfileFragment seedInstance;

      @Override
      public void seedInstance(ProfileFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_MyFragment.ProfileFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProfileFragment.class);
        return new ProfileFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProfileFragmentSubcomponentImpl implements HomeActivityModule_MyFragment.ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragment arg0) {

      }

      @Override
      public void inject(ProfileFragment arg0) {
        injectProfileFragment(arg0);
      }

      /**
       * The only fragment under HomeActivity that receives the user DAO. It also takes the
       * member-user and message DAOs, preferences and executors.
       */
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ProfileFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        ProfileFragment_MembersInjector.injectNewChannelMemberUserDao(instance, providerNewChannelMemberUserDaoProvider.get());
        ProfileFragment_MembersInjector.injectUserDao(instance, providerUserDaoProvider.get());
        ProfileFragment_MembersInjector.injectMessageDao(instance, providerMessageDaoProvider.get());
        ProfileFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        ProfileFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        return instance;
      }
    }

    private final class AboutFragmentSubcomponentBuilder extends HomeActivityModule_AboutFragment.AboutFragmentSubcomponent.Builder {
      private AboutFragment seedInstance;

      @Override
      public void seedInstance(AboutFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_AboutFragment.AboutFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AboutFragment.class);
        return new AboutFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AboutFragmentSubcomponentImpl implements HomeActivityModule_AboutFragment.AboutFragmentSubcomponent {
      private AboutFragmentSubcomponentImpl(AboutFragment arg0) {

      }

      @Override
      public void inject(AboutFragment arg0) {
        injectAboutFragment(arg0);
      }

      /**
       * Gets the shared factory and preferences and nothing else.
       */
      private AboutFragment injectAboutFragment(AboutFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        AboutFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        AboutFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class PrivacyPolicyFragmentSubcomponentBuilder extends HomeActivityModule_PrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.Builder {
      private PrivacyPolicyFragment seedInstance;

      @Override
      public void seedInstance(PrivacyPolicyFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_PrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PrivacyPolicyFragment.class);
        return new PrivacyPolicyFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PrivacyPolicyFragmentSubcomponentImpl implements HomeActivityModule_PrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent {
      private PrivacyPolicyFragmentSubcomponentImpl(PrivacyPolicyFragment arg0) {

      }

      @Override
      public void inject(PrivacyPolicyFragment arg0) {
        injectPrivacyPolicyFragment(arg0);
      }

      /**
       * Gets the same two shared objects as AboutFragment, under the same member names.
       */
      private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        PrivacyPolicyFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        PrivacyPolicyFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class GroupSettingFragmentSubcomponentBuilder extends HomeActivityModule_GroupSettingFragment.GroupSettingFragmentSubcomponent.Builder {
      private GroupSettingFragment seedInstance;

      @Override
      public void seedInstance(GroupSettingFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_GroupSettingFragment.GroupSettingFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GroupSettingFragment.class);
        return new GroupSettingFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GroupSettingFragmentSubcomponentImpl implements HomeActivityModule_GroupSettingFragment.GroupSettingFragmentSubcomponent {
      private GroupSettingFragmentSubcomponentImpl(GroupSettingFragment arg0) {

      }

      @Override
      public void inject(GroupSettingFragment arg0) {
        injectGroupSettingFragment(arg0);
      }

      /**
       * Adds executors to the factory and preferences, so work it posts runs on the shared
       * executors also held by HomeActivity.
       */
      private GroupSettingFragment injectGroupSettingFragment(GroupSettingFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        GroupSettingFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        GroupSettingFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        GroupSettingFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        return instance;
      }
    }

    private final class GroupMemberFragmentSubcomponentBuilder extends HomeActivityModule_GroupMemberFragment.GroupMemberFragmentSubcomponent.Builder {
      private GroupMemberFragment seedInstance;

      @Override
      public void seedInstance(GroupMemberFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_GroupMemberFragment.GroupMemberFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GroupMemberFragment.class);
        return new GroupMemberFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GroupMemberFragmentSubcomponentImpl implements HomeActivityModule_GroupMemberFragment.GroupMemberFragmentSubcomponent {
      private GroupMemberFragmentSubcomponentImpl(GroupMemberFragment arg0) {

      }

      @Override
      public void inject(GroupMemberFragment arg0) {
        injectGroupMemberFragment(arg0);
      }

      /**
       * Receives the factory and preferences only, and no executors, unlike GroupSettingFragment.
       */
      private GroupMemberFragment injectGroupMemberFragment(GroupMemberFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        GroupMemberFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        GroupMemberFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class ZoneFragmentSubcomponentBuilder extends HomeActivityModule_ZoneFragment.ZoneFragmentSubcomponent.Builder {
      private ZoneFragment seedInstance;

      @Override
      public void seedInstance(ZoneFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_ZoneFragment.ZoneFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ZoneFragment.class);
        return new ZoneFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ZoneFragmentSubcomponentImpl implements HomeActivityModule_ZoneFragment.ZoneFragmentSubcomponent {
      private ZoneFragmentSubcomponentImpl(ZoneFragment arg0) {

      }

      @Override
      public void inject(ZoneFragment arg0) {
        injectZoneFragment(arg0);
      }

      /**
       * Keyed only in the HomeActivity map. The same fragment class hosted inside ZoneActivity
       * would not find this builder, because ZoneActivity's map has only the six app-level keys.
       */
      private ZoneFragment injectZoneFragment(ZoneFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ZoneFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        ZoneFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class PatientDocDetailFragmentSubcomponentBuilder extends HomeActivityModule_PatientDocDetailFragment.PatientDocDetailFragmentSubcomponent.Builder {
      private PatientDocDetailFragment seedInstance;

      @Override
      public void seedInstance(PatientDocDetailFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_PatientDocDetailFragment.PatientDocDetailFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, PatientDocDetailFragment.class);
        return new PatientDocDetailFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PatientDocDetailFragmentSubcomponentImpl implements HomeActivityModule_PatientDocDetailFragment.PatientDocDetailFragmentSubcomponent {
      private PatientDocDetailFragmentSubcomponentImpl(PatientDocDetailFragment arg0) {

      }

      @Override
      public void inject(PatientDocDetailFragment arg0) {
        injectPatientDocDetailFragment(arg0);
      }

      /**
       * Only the child fragment injector is set, so this fragment gets no app-wide objects from
       * this subcomponent.
       */
      private PatientDocDetailFragment injectPatientDocDetailFragment(
          PatientDocDetailFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class PDFDocDetailFragmentSubcomponentBuilder extends HomeActivityModule_PdfDocDetailFragment.PDFDocDetailFragmentSubcomponent.Builder {
      private PDFDocDetailFragment seedInstance;

      @Override
      public void seedInstance(PDFDocDetailFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_PdfDocDetailFragment.PDFDocDetailFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PDFDocDetailFragment.class);
        return new PDFDocDetailFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * PDFDocDetailFragment comes from a different package than the dashboard fragments, but the
     * lookup uses its class, so the package makes no difference.
     */
    private final class PDFDocDetailFragmentSubcomponentImpl implements HomeActivityModule_PdfDocDetailFragment.PDFDocDetailFragmentSubcomponent {
      private PDFDocDetailFragmentSubcomponentImpl(PDFDocDetailFragment arg0) {

      }

      @Override
      public void inject(PDFDocDetailFragment arg0) {
        injectPDFDocDetailFragment(arg0);
      }

      /**
       * Like the patient document fragment, this sets just the child injector.
       */
      private PDFDocDetailFragment injectPDFDocDetailFragment(PDFDocDetailFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    private final class InviteMemberFragmentSubcomponentBuilder extends HomeActivityModule_InviteMemberFragment.InviteMemberFragmentSubcomponent.Builder {
      private InviteMemberFragment seedInstance;

      @Override
      public void seedInstance(InviteMemberFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_InviteMemberFragment.InviteMemberFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, InviteMemberFragment.class);
        return new InviteMemberFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class InviteMemberFragmentSubcomponentImpl implements HomeActivityModule_InviteMemberFragment.InviteMemberFragmentSubcomponent {
      private InviteMemberFragmentSubcomponentImpl(InviteMemberFragment arg0) {

      }

      @Override
      public void inject(InviteMemberFragment arg0) {
        injectInviteMemberFragment(arg0);
      }

      /**
       * Its factory member is named injectFactory rather than viewModelFactory, but it receives
       * the same cached AppViewModelFactory. Executors and preferences are shared as well.
       */
      private InviteMemberFragment injectInviteMemberFragment(InviteMemberFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        InviteMemberFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        InviteMemberFragment_MembersInjector.injectFactory(instance, appViewModelFactoryProvider.get());
        InviteMemberFragment_MembersInjector.injectAppPre(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class ChangeGroupNameFragmentSubcomponentBuilder extends HomeActivityModule_ChangeGroupNameFragment.ChangeGroupNameFragmentSubcomponent.Builder {
      private ChangeGroupNameFragment seedInstance;

      @Override
      public void seedInstance(ChangeGroupNameFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_ChangeGroupNameFragment.ChangeGroupNameFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ChangeGroupNameFragment.class);
        return new ChangeGroupNameFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ChangeGroupNameFragmentSubcomponentImpl implements HomeActivityModule_ChangeGroupNameFragment.ChangeGroupNameFragmentSubcomponent {
      private ChangeGroupNameFragmentSubcomponentImpl(ChangeGroupNameFragment arg0) {

      }

      @Override
      public void inject(ChangeGroupNameFragment arg0) {
        injectChangeGroupNameFragment(arg0);
      }

      /**
       * Takes the factory and preferences but no executors, unlike the invite and remove member
       * fragments.
       */
      private ChangeGroupNameFragment injectChangeGroupNameFragment(
          ChangeGroupNameFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ChangeGroupNameFragment_MembersInjector.injectFactory(instance, appViewModelFactoryProvider.get());
        ChangeGroupNameFragment_MembersInjector.injectAppPre(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class RemoveMemberFragmentSubcomponentBuilder extends HomeActivityModule_RemoveMemberFragment.RemoveMemberFragmentSubcomponent.Builder {
      private RemoveMemberFragment seedInstance;

      @Override
      public void seedInstance(RemoveMemberFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_RemoveMemberFragment.RemoveMemberFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RemoveMemberFragment.class);
        return new RemoveMemberFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class RemoveMemberFragmentSubcomponentImpl implements HomeActivityModule_RemoveMemberFragment.RemoveMemberFragmentSubcomponent {
      private RemoveMemberFragmentSubcomponentImpl(RemoveMemberFragment arg0) {

      }

      @Override
      public void inject(RemoveMemberFragment arg0) {
        injectRemoveMemberFragment(arg0);
      }

      /**
       * Injects the same three shared objects as InviteMemberFragment, in the order executors,
       * factory, preferences.
       */
      private RemoveMemberFragment injectRemoveMemberFragment(RemoveMemberFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        RemoveMemberFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        RemoveMemberFragment_MembersInjector.injectFactory(instance, appViewModelFactoryProvider.get());
        RemoveMemberFragment_MembersInjector.injectAppPre(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class AssignNewAdminFragmentSubcomponentBuilder extends HomeActivityModule_AssignNewAdminFragment.AssignNewAdminFragmentSubcomponent.Builder {
      private AssignNewAdminFragment seedInstance;

      @Override
      public void seedInstance(AssignNewAdminFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_AssignNewAdminFragment.AssignNewAdminFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AssignNewAdminFragment.class);
        return new AssignNewAdminFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AssignNewAdminFragmentSubcomponentImpl implements HomeActivityModule_AssignNewAdminFragment.AssignNewAdminFragmentSubcomponent {
      private AssignNewAdminFragmentSubcomponentImpl(AssignNewAdminFragment arg0) {

      }

      @Override
      public void inject(AssignNewAdminFragment arg0) {
        injectAssignNewAdminFragment(arg0);
      }

      /**
       * Same three shared objects as the remove member fragment. Each one is the cached instance,
       * not a new copy.
       */
      private AssignNewAdminFragment injectAssignNewAdminFragment(AssignNewAdminFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        AssignNewAdminFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        AssignNewAdminFragment_MembersInjector.injectFactory(instance, appViewModelFactoryProvider.get());
        AssignNewAdminFragment_MembersInjector.injectAppPre(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class LocationWebFragmentSubcomponentBuilder extends HomeActivityModule_LocationWebFragment.LocationWebFragmentSubcomponent.Builder {
      private LocationWebFragment seedInstance;

      @Override
      public void seedInstance(LocationWebFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeActivityModule_LocationWebFragment.LocationWebFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, LocationWebFragment.class);
        return new LocationWebFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class LocationWebFragmentSubcomponentImpl implements HomeActivityModule_LocationWebFragment.LocationWebFragmentSubcomponent {
      private LocationWebFragmentSubcomponentImpl(LocationWebFragment arg0) {

      }

      @Override
      public void inject(LocationWebFragment arg0) {
        injectLocationWebFragment(arg0);
      }

      /**
       * Only the child injector is set; no preferences or factory are injected.
       */
      private LocationWebFragment injectLocationWebFragment(LocationWebFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }
  }

  // ZoneActivity builder. It rejects a null seed and an unseeded build in the same way as the
  // other builders.
  private final class ZoneActivitySubcomponentBuilder extends ActivityBuilderModule_BindZoneActivity.ZoneActivitySubcomponent.Builder {
    private ZoneActivity seedInstance;

    @Override
    public void seedInstance(ZoneActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityBuilderModule_BindZoneActivity.ZoneActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ZoneActivity.class);
      return new ZoneActivitySubcomponentImpl(seedInstance);
    }
  }

  // Has no fragment bindings of its own. Both fragment injectors draw on the outer six-key map,
  // and only the view model factory is injected as a field.
  private final class ZoneActivitySubcomponentImpl implements ActivityBuilderModule_BindZoneActivity.ZoneActivitySubcomponent {
    private ZoneActivitySubcomponentImpl(ZoneActivity arg0) {

    }

    /**
     * Uses the outer component's map directly, so an androidx fragment in ZoneActivity resolves
     * only if its class is one of the five activities or ForegroundService.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(ZoneActivity arg0) {
      injectZoneActivity(arg0);
    }

    /**
     * The framework injector is borrowed from the outer component's method rather than built here.
     * Both injectors therefore see the same six keys.
     */
    private ZoneActivity injectZoneActivity(ZoneActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The factory is the same cached object that the HomeActivity graph uses.
      ZoneActivity_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
      return instance;
    }
  }

  // EditImageActivity builder. It needs the activity seeded before build.
  private final class EditImageActivitySubcomponentBuilder extends ActivityBuilderModule_BindEditImageActivity.EditImageActivitySubcomponent.Builder {
    private EditImageActivity seedInstance;

    @Override
    public void seedInstance(EditImageActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityBuilderModule_BindEditImageActivity.EditImageActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EditImageActivity.class);
      return new EditImageActivitySubcomponentImpl(seedInstance);
    }
  }

  // Adds one fragment key, for PropertirsBSFragment, on top of the six app-level keys.
  private final class EditImageActivitySubcomponentImpl implements ActivityBuilderModule_BindEditImageActivity.EditImageActivitySubcomponent {
    private Provider<EditImageModule_PropertirsBSFragment.PropertirsBSFragmentSubcomponent.Builder> propertirsBSFragmentSubcomponentBuilderProvider;

    private EditImageActivitySubcomponentImpl(EditImageActivity seedInstance) {

      initialize(seedInstance);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Six app-level keys plus PropertirsBSFragment gives seven entries, which matches the
      // expected size of 7.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(MainActivity.class, ((Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)).put(UserActivity.class, ((Provider) DaggerAppComponent.this.userActivitySubcomponentBuilderProvider)).put(HomeActivity.class, ((Provider) DaggerAppComponent.this.homeActivitySubcomponentBuilderProvider)).put(ZoneActivity.class, ((Provider) DaggerAppComponent.this.zoneActivitySubcomponentBuilderProvider)).put(EditImageActivity.class, ((Provider) DaggerAppComponent.this.editImageActivitySubcomponentBuilderProvider)).put(ForegroundService.class, ((Provider) DaggerAppComponent.this.foregroundServiceSubcomponentBuilderProvider)).put(PropertirsBSFragment.class, ((Provider) propertirsBSFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The single fragment builder provider is assigned here. Like the others, it makes a new
     * builder on each get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EditImageActivity seedInstance) {
      this.propertirsBSFragmentSubcomponentBuilderProvider = new Provider<EditImageModule_PropertirsBSFragment.PropertirsBSFragmentSubcomponent.Builder>() {
        @Override
        public EditImageModule_PropertirsBSFragment.PropertirsBSFragmentSubcomponent.Builder get() {
          return new PropertirsBSFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(EditImageActivity arg0) {
      injectEditImageActivity(arg0);
    }

    /**
     * Only the two fragment injectors are set; this activity receives no preferences, factory or
     * DAOs from the graph.
     */
    private EditImageActivity injectEditImageActivity(EditImageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }

    private final class PropertirsBSFragmentSubcomponentBuilder extends EditImageModule_PropertirsBSFragment.PropertirsBSFragmentSubcomponent.Builder {
      private PropertirsBSFragment seedInstance;

      @Override
      public void seedInstance(PropertirsBSFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public EditImageModule_PropertirsBSFragment.PropertirsBSFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PropertirsBSFragment.class);
        return new PropertirsBSFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Resolving PropertirsBSFragment succeeds, but its inject assigns nothing.
     */
    private final class PropertirsBSFragmentSubcomponentImpl implements EditImageModule_PropertirsBSFragment.PropertirsBSFragmentSubcomponent {
      private PropertirsBSFragmentSubcomponentImpl(PropertirsBSFragment arg0) {

      }

      @Override
      public void inject(PropertirsBSFragment arg0) {
      }
    }
  }

  // UserActivity builder, reached when the dispatcher sees UserActivity.class.
  private final class UserActivitySubcomponentBuilder extends ActivityBuilderModule_BindUserActivity.UserActivitySubcomponent.Builder {
    private UserActivity seedInstance;

    @Override
    public void seedInstance(UserActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityBuilderModule_BindUserActivity.UserActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, UserActivity.class);
      return new UserActivitySubcomponentImpl(seedInstance);
    }
  }

  // Graph for a single UserActivity, with six fragment keys added to the six app-level ones.
  private final class UserActivitySubcomponentImpl implements ActivityBuilderModule_BindUserActivity.UserActivitySubcomponent {
    private Provider<UserActivityModule_ConnectServerFragment.ConnectServerFragmentSubcomponent.Builder> connectServerFragmentSubcomponentBuilderProvider;

    private Provider<UserActivityModule_RegisterHandsetFragment.RegisterHandsetFragmentSubcomponent.Builder> registerHandsetFragmentSubcomponentBuilderProvider;

    private Provider<UserActivityModule_PinCodeFragment.PinCodeFragmentSubcomponent.Builder> pinCodeFragmentSubcomponentBuilderProvider;

    private Provider<UserActivityModule_ChooseNameFragment.ChooseNameFragmentSubcomponent.Builder> chooseNameFragmentSubcomponentBuilderProvider;

    private Provider<UserActivityModule_PocLoginFragment.POCLoginFragmentSubcomponent.Builder> pOCLoginFragmentSubcomponentBuilderProvider;

    private Provider<UserActivityModule_PccLoginFragment.PCCLoginFragmentSubcomponent.Builder> pCCLoginFragmentSubcomponentBuilderProvider;

    private UserActivitySubcomponentImpl(UserActivity seedInstance) {

      initialize(seedInstance);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Six app-level keys plus six fragment keys makes twelve, matching the expected size. None
      // of HomeActivity's seventeen fragment keys appear here.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12).put(MainActivity.class, ((Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)).put(UserActivity.class, ((Provider) DaggerAppComponent.this.userActivitySubcomponentBuilderProvider)).put(HomeActivity.class, ((Provider) DaggerAppComponent.this.homeActivitySubcomponentBuilderProvider)).put(ZoneActivity.class, ((Provider) DaggerAppComponent.this.zoneActivitySubcomponentBuilderProvider)).put(EditImageActivity.class, ((Provider) DaggerAppComponent.this.editImageActivitySubcomponentBuilderProvider)).put(ForegroundService.class, ((Provider) DaggerAppComponent.this.foregroundServiceSubcomponentBuilderProvider)).put(ConnectServerFragment.class, ((Provider) connectServerFragmentSubcomponentBuilderProvider)).put(RegisterHandsetFragment.class, ((Provider) registerHandsetFragmentSubcomponentBuilderProvider)).put(PinCodeFragment.class, ((Provider) pinCodeFragmentSubcomponentBuilderProvider)).put(ChooseNameFragment.class, ((Provider) chooseNameFragmentSubcomponentBuilderProvider)).put(POCLoginFragment.class, ((Provider) pOCLoginFragmentSubcomponentBuilderProvider)).put(PCCLoginFragment.class, ((Provider) pCCLoginFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Assigns the six fragment builder providers. As with the other activity subcomponents, the
     * seed passed in is unused.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserActivity seedInstance) {
      this.connectServerFragmentSubcomponentBuilderProvider = new Provider<UserActivityModule_ConnectServerFragment.ConnectServerFragmentSubcomponent.Builder>() {
        @Override
        public UserActivityModule_ConnectServerFragment.ConnectServerFragmentSubcomponent.Builder get(
            ) {
          return new ConnectServerFragmentSubcomponentBuilder();
        }
      };
      this.registerHandsetFragmentSubcomponentBuilderProvider = new Provider<UserActivityModule_RegisterHandsetFragment.RegisterHandsetFragmentSubcomponent.Builder>() {
        @Override
        public UserActivityModule_RegisterHandsetFragment.RegisterHandsetFragmentSubcomponent.Builder get(
            ) {
          return new RegisterHandsetFragmentSubcomponentBuilder();
        }
      };
      this.pinCodeFragmentSubcomponentBuilderProvider = new Provider<UserActivityModule_PinCodeFragment.PinCodeFragmentSubcomponent.Builder>() {
        @Override
        public UserActivityModule_PinCodeFragment.PinCodeFragmentSubcomponent.Builder get() {
          return new PinCodeFragmentSubcomponentBuilder();
        }
      };
      this.chooseNameFragmentSubcomponentBuilderProvider = new Provider<UserActivityModule_ChooseNameFragment.ChooseNameFragmentSubcomponent.Builder>() {
        @Override
        public UserActivityModule_ChooseNameFragment.ChooseNameFragmentSubcomponent.Builder get(
            ) {
          return new ChooseNameFragmentSubcomponentBuilder();
        }
      };
      this.pOCLoginFragmentSubcomponentBuilderProvider = new Provider<UserActivityModule_PocLoginFragment.POCLoginFragmentSubcomponent.Builder>() {
        @Override
        public UserActivityModule_PocLoginFragment.POCLoginFragmentSubcomponent.Builder get() {
          return new POCLoginFragmentSubcomponentBuilder();
        }
      };
      this.pCCLoginFragmentSubcomponentBuilderProvider = new Provider<UserActivityModule_PccLoginFragment.PCCLoginFragmentSubcomponent.Builder>() {
        @Override
        public UserActivityModule_PccLoginFragment.PCCLoginFragmentSubcomponent.Builder get() {
          return new PCCLoginFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(UserActivity arg0) {
      injectUserActivity(arg0);
    }

    /**
     * Sets only the two fragment injectors, both built from the 12-entry map.
     */
    private UserActivity injectUserActivity(UserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }

    private final class ConnectServerFragmentSubcomponentBuilder extends UserActivityModule_ConnectServerFragment.ConnectServerFragmentSubcomponent.Builder {
      private ConnectServerFragment seedInstance;

      @Override
      public void seedInstance(ConnectServerFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public UserActivityModule_ConnectServerFragment.ConnectServerFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ConnectServerFragment.class);
        return new ConnectServerFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ConnectServerFragmentSubcomponentImpl implements UserActivityModule_ConnectServerFragment.ConnectServerFragmentSubcomponent {
      private ConnectServerFragmentSubcomponentImpl(ConnectServerFragment arg0) {

      }

      @Override
      public void inject(ConnectServerFragment arg0) {
        injectConnectServerFragment(arg0);
      }

      /**
       * Receives the most shared objects of the fragments under UserActivity: factory, executors,
       * preferences, and the member-user, user and message DAOs. This is the first point in this
       * activity where the database can be opened.
       */
      private ConnectServerFragment injectConnectServerFragment(ConnectServerFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ConnectServerFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        ConnectServerFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        ConnectServerFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        ConnectServerFragment_MembersInjector.injectNewChannelMemberUserDao(instance, providerNewChannelMemberUserDaoProvider.get());
        ConnectServerFragment_MembersInjector.injectUserDao(instance, providerUserDaoProvider.get());
        ConnectServerFragment_MembersInjector.injectMessageDao(instance, providerMessageDaoProvider.get());
        return instance;
      }
    }

    private final class RegisterHandsetFragmentSubcomponentBuilder extends UserActivityModule_RegisterHandsetFragment.RegisterHandsetFragmentSubcomponent.Builder {
      private RegisterHandsetFragment seedInstance;

      @Override
      public void seedInstance(RegisterHandsetFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public UserActivityModule_RegisterHandsetFragment.RegisterHandsetFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, RegisterHandsetFragment.class);
        return new RegisterHandsetFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class RegisterHandsetFragmentSubcomponentImpl implements UserActivityModule_RegisterHandsetFragment.RegisterHandsetFragmentSubcomponent {
      private RegisterHandsetFragmentSubcomponentImpl(RegisterHandsetFragment arg0) {

      }

      @Override
      public void inject(RegisterHandsetFragment arg0) {
        injectRegisterHandsetFragment(arg0);
      }

      private RegisterHandsetFragment injectRegisterHandsetFragment(
          RegisterHandsetFragment instance) {
        // Gets the factory and executors but no preferences, unlike the other fragments under
        // UserActivity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        RegisterHandsetFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        RegisterHandsetFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        return instance;
      }
    }

    private final class PinCodeFragmentSubcomponentBuilder extends UserActivityModule_PinCodeFragment.PinCodeFragmentSubcomponent.Builder {
      private PinCodeFragment seedInstance;

      @Override
      public void seedInstance(PinCodeFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public UserActivityModule_PinCodeFragment.PinCodeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PinCodeFragment.class);
        return new PinCodeFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PinCodeFragmentSubcomponentImpl implements UserActivityModule_PinCodeFragment.PinCodeFragmentSubcomponent {
      private PinCodeFragmentSubcomponentImpl(PinCodeFragment arg0) {

      }

      @Override
      public void inject(PinCodeFragment arg0) {
        injectPinCodeFragment(arg0);
      }

      /**
       * Gets the factory, executors and preferences. Its child injector is UserActivity's 12-entry
       * dispatcher.
       */
      private PinCodeFragment injectPinCodeFragment(PinCodeFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        PinCodeFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        PinCodeFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        PinCodeFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class ChooseNameFragmentSubcomponentBuilder extends UserActivityModule_ChooseNameFragment.ChooseNameFragmentSubcomponent.Builder {
      private ChooseNameFragment seedInstance;

      @Override
      public void seedInstance(ChooseNameFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public UserActivityModule_ChooseNameFragment.ChooseNameFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ChooseNameFragment.class);
        return new ChooseNameFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ChooseNameFragmentSubcomponentImpl implements UserActivityModule_ChooseNameFragment.ChooseNameFragmentSubcomponent {
      private ChooseNameFragmentSubcomponentImpl(ChooseNameFragment arg0) {

      }

      @Override
      public void inject(ChooseNameFragment arg0) {
        injectChooseNameFragment(arg0);
      }

      /**
       * The only fragment besides ConnectServerFragment here that takes the user DAO. It receives
       * the same cached DAO object.
       */
      private ChooseNameFragment injectChooseNameFragment(ChooseNameFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ChooseNameFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        ChooseNameFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        ChooseNameFragment_MembersInjector.injectUserDao(instance, providerUserDaoProvider.get());
        ChooseNameFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        return instance;
      }
    }

    private final class POCLoginFragmentSubcomponentBuilder extends UserActivityModule_PocLoginFragment.POCLoginFragmentSubcomponent.Builder {
      private POCLoginFragment seedInstance;

      @Override
      public void seedInstance(POCLoginFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public UserActivityModule_PocLoginFragment.POCLoginFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, POCLoginFragment.class);
        return new POCLoginFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class POCLoginFragmentSubcomponentImpl implements UserActivityModule_PocLoginFragment.POCLoginFragmentSubcomponent {
      private POCLoginFragmentSubcomponentImpl(POCLoginFragment arg0) {

      }

      @Override
      public void inject(POCLoginFragment arg0) {
        injectPOCLoginFragment(arg0);
      }

      /**
       * Injects the same three shared objects as PinCodeFragment.
       */
      private POCLoginFragment injectPOCLoginFragment(POCLoginFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        POCLoginFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        POCLoginFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        POCLoginFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
      }
    }

    private final class PCCLoginFragmentSubcomponentBuilder extends UserActivityModule_PccLoginFragment.PCCLoginFragmentSubcomponent.Builder {
      private PCCLoginFragment seedInstance;

      @Override
      public void seedInstance(PCCLoginFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public UserActivityModule_PccLoginFragment.PCCLoginFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PCCLoginFragment.class);
        return new PCCLoginFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PCCLoginFragmentSubcomponentImpl implements UserActivityModule_PccLoginFragment.PCCLoginFragmentSubcomponent {
      private PCCLoginFragmentSubcomponentImpl(PCCLoginFragment arg0) {

      }

      @Override
      public void inject(PCCLoginFragment arg0) {
        injectPCCLoginFragment(arg0);
      }

      /**
       * Injected identically to POCLoginFragment, with each value taken from a cached provider.
       */
      private PCCLoginFragment injectPCCLoginFragment(PCCLoginFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        PCCLoginFragment_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
        PCCLoginFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        PCCLoginFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
      }
    }
  }

  // MainActivity builder. Its seed is checked but not passed on.
  private final class MainActivitySubcomponentBuilder extends ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  // Has no fragment keys of its own; the fragment injectors use the outer six-key map.
  private final class MainActivitySubcomponentImpl implements ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity arg0) {

    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // An androidx fragment inside MainActivity resolves only if its class is one of the six
      // app-level keys.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Besides the two injectors, only the preferences field is set. It receives the same
     * AppPreferences as the application.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectMPrefs(instance, providePreferencesProvider.get());
      return instance;
    }
  }
}
