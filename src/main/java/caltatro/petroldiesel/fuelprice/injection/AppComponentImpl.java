package caltatro.petroldiesel.fuelprice.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import caltatro.petroldiesel.fuelprice.App;
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase;
import caltatro.petroldiesel.fuelprice.api.CityApi;
import caltatro.petroldiesel.fuelprice.datasource.api.FuelApi;
import caltatro.petroldiesel.fuelprice.datasource.api.NotificationApi;
import caltatro.petroldiesel.fuelprice.datasource.api.PriceSource;
import caltatro.petroldiesel.fuelprice.datasource.app.AppInfo;
import caltatro.petroldiesel.fuelprice.datasource.app.AppInfoImpl;
import caltatro.petroldiesel.fuelprice.datasource.app.AppInfoImpl_Factory;
import caltatro.petroldiesel.fuelprice.datasource.repository.DatabaseRepository;
import caltatro.petroldiesel.fuelprice.datasource.repository.DatabaseRepository_Factory;
import caltatro.petroldiesel.fuelprice.datasource.repository.FilterRepository;
import caltatro.petroldiesel.fuelprice.datasource.repository.FilterRepository_Factory;
import caltatro.petroldiesel.fuelprice.datasource.repository.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.datasource.repository.FuelPriceRepository_Factory;
import caltatro.petroldiesel.fuelprice.datasource.repository.NotificationRepository;
import caltatro.petroldiesel.fuelprice.datasource.repository.NotificationRepository_Factory;
import caltatro.petroldiesel.fuelprice.datasource.repository.PreferenceRepository;
import caltatro.petroldiesel.fuelprice.datasource.repository.PreferenceRepository_Factory;
import caltatro.petroldiesel.fuelprice.datasource.repository.SettingsRepository;
import caltatro.petroldiesel.fuelprice.datasource.repository.SettingsRepository_Factory;
import caltatro.petroldiesel.fuelprice.injection.modules.ApiModule_ProvideCityApiFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.ApiModule_ProvideFuelApiFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.ApiModule_ProvideNotificationApiFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.ApiModule_ProvidePriceSourceFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppFirebaseMessagingServiceSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_BindAppInfoFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_BindJsonConverterFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_BindPreferenceStoreFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_ProvideApplicationFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_ProvideContextFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_ProvideNetworkMonitorFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_ProvideResourceProviderFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_ProvideSharedClientFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_ProvideSharedPreferencesFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppModule_ProvideTimeProviderFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.CarousalActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.CarousalFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.DatabaseModule_ProvideDatabaseFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.DrawerMenuActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.FilterActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.HomeFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.NetworkModule_ProvideGsonFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.NetworkModule_ProvideRetrofitFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.RateCalculatorActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.RatesFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.SettingsFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.SplashActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.SyncServiceSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.TrendsActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.TrendsFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.WidgetServiceSubcomponent;
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptor;
import caltatro.petroldiesel.fuelprice.network.HeaderInterceptor_Factory;
import caltatro.petroldiesel.fuelprice.network.NetworkMonitor;
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorActivity;
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorActivity_MembersInjector;
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorViewModel;
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorViewModel_Factory;
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivity;
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivity_MembersInjector;
import caltatro.petroldiesel.fuelprice.screens.carousal.fragment.CarousalFragment;
import caltatro.petroldiesel.fuelprice.screens.carousal.fragment.CarousalFragment_MembersInjector;
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity;
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity_MembersInjector;
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity;
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity_MembersInjector;
import caltatro.petroldiesel.fuelprice.screens.splash.SplashActivity;
import caltatro.petroldiesel.fuelprice.screens.splash.SplashActivity_MembersInjector;
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivity;
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivity_MembersInjector;
import caltatro.petroldiesel.fuelprice.screens.trends.fragment.TrendsFragment;
import caltatro.petroldiesel.fuelprice.screens.trends.fragment.TrendsFragment_MembersInjector;
import caltatro.petroldiesel.fuelprice.services.AppFirebaseMessagingService;
import caltatro.petroldiesel.fuelprice.services.AppFirebaseMessagingService_MembersInjector;
import caltatro.petroldiesel.fuelprice.syncAdapter.SyncAdapter;
import caltatro.petroldiesel.fuelprice.syncAdapter.SyncService;
import caltatro.petroldiesel.fuelprice.syncAdapter.SyncService_MembersInjector;
import caltatro.petroldiesel.fuelprice.ui.base.BaseActivity_MembersInjector;
import caltatro.petroldiesel.fuelprice.ui.base.BaseFragment_MembersInjector;
import caltatro.petroldiesel.fuelprice.ui.home.HomeFragment;
import caltatro.petroldiesel.fuelprice.ui.home.HomeFragment_MembersInjector;
import caltatro.petroldiesel.fuelprice.ui.home.HomeViewModel;
import caltatro.petroldiesel.fuelprice.ui.home.HomeViewModel_Factory;
import caltatro.petroldiesel.fuelprice.ui.rates.RatesFragment;
import caltatro.petroldiesel.fuelprice.ui.rates.RatesFragment_MembersInjector;
import caltatro.petroldiesel.fuelprice.ui.rates.RatesViewModel;
import caltatro.petroldiesel.fuelprice.ui.rates.RatesViewModel_Factory;
import caltatro.petroldiesel.fuelprice.ui.settings.SettingsFragment;
import caltatro.petroldiesel.fuelprice.ui.settings.SettingsFragment_MembersInjector;
import caltatro.petroldiesel.fuelprice.ui.settings.SettingsViewModel;
import caltatro.petroldiesel.fuelprice.ui.settings.SettingsViewModel_Factory;
import caltatro.petroldiesel.fuelprice.di2.ViewModelFactory;
import caltatro.petroldiesel.fuelprice.di2.ViewModelFactory_Factory;
import caltatro.petroldiesel.fuelprice.util.json.GsonJsonConverter;
import caltatro.petroldiesel.fuelprice.util.json.GsonJsonConverter_Factory;
import caltatro.petroldiesel.fuelprice.util.json.JsonConverter;
import caltatro.petroldiesel.fuelprice.util.prefs.PreferenceStore;
import caltatro.petroldiesel.fuelprice.util.prefs.PreferenceStoreImpl;
import caltatro.petroldiesel.fuelprice.util.prefs.PreferenceStoreImpl_Factory;
import caltatro.petroldiesel.fuelprice.util.resources.ResourceProvider;
import caltatro.petroldiesel.fuelprice.util.time.TimeProvider;
import caltatro.petroldiesel.fuelprice.widgets.WidgetService;
import caltatro.petroldiesel.fuelprice.widgets.WidgetService_MembersInjector;

/**
 * Root component. It holds the app-wide bindings, most of them scoped to one instance, and one
 * subcomponent per injected activity, fragment and service.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Providers wrapped in DoubleCheck hold one instance for the life of this component; the rest
   * build a new object on each get().
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferenceStoreImpl> preferenceStoreImplProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<Context> contextProvider;

  private Provider<FuelPriceRepository> fuelPriceRepositoryProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<CityApi> cityApiProvider;

  private Provider<DatabaseRepository> databaseRepositoryProvider;

  private Provider<FilterRepository> filterRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AppInfoImpl> appInfoImplProvider;

  private Provider<AppInfo> appInfoProvider;

  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<RatesViewModel> ratesViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<RateCalculatorViewModel> rateCalculatorViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  /**
   * Maps a ViewModel class to the provider that builds it; this is filled in initialize.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<NotificationApi> notificationApiProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Builder providers for the subcomponents, used as the values of the injector map.
   */
  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<FilterActivitySubcomponent.Builder> filterActivitySubcomponentBuilderProvider;

  private Provider<CarousalActivitySubcomponent.Builder>
      carousalActivitySubcomponentBuilderProvider;

  private Provider<TrendsActivitySubcomponent.Builder> trendsActivitySubcomponentBuilderProvider;

  private Provider<CarousalFragmentSubcomponent.Builder>
      carousalFragmentSubcomponentBuilderProvider;

  private Provider<TrendsFragmentSubcomponent.Builder> trendsFragmentSubcomponentBuilderProvider;

  private Provider<SyncServiceSubcomponent.Builder> syncServiceSubcomponentBuilderProvider;

  private Provider<WidgetServiceSubcomponent.Builder> widgetServiceSubcomponentBuilderProvider;

  private Provider<RatesFragmentSubcomponent.Builder> ratesFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentSubcomponent.Builder>
      settingsFragmentSubcomponentBuilderProvider;

  private Provider<DrawerMenuActivitySubcomponent.Builder>
      drawerMenuActivitySubcomponentBuilderProvider;

  private Provider<RateCalculatorActivitySubcomponent.Builder>
      rateCalculatorActivitySubcomponentBuilderProvider;

  private Provider<AppFirebaseMessagingServiceSubcomponent.Builder>
      firebaseMessagingServiceSubcomponentBuilderProvider;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<FuelApi> fuelApiProvider;

  private Provider<PriceSource> priceSourceProvider;

  private Provider<g.d.b> sharedClientProvider;

  private Provider<GsonJsonConverter> gsonJsonConverterProvider;

  private Provider<JsonConverter> jsonConverterProvider;

  private Provider<TimeProvider> timeProviderProvider;

  private Provider<App> appProvider;

  private Provider<Application> applicationProvider;

  /**
   * Private: instances come only through builder() and AppComponentBuilder.build(), which refuses
   * a missing App.
   */
  private AppComponentImpl(App app) {
    initialize(app);
  }

  /**
   * Callers must pass the App to seedInstance before calling build().
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * All six dispatching injectors are built from the same mixed map of activities, fragments and
   * services. Lookup is by the instance's concrete class, so entries of another kind never match.
   * Each getter builds its own map rather than sharing one.
   */
  private DispatchingAndroidInjector<Activity> getActivityInjector() {
    return DispatchingAndroidInjector_Factory.a(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.a(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> getContentProviderInjector() {
    return DispatchingAndroidInjector_Factory.a(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
    return DispatchingAndroidInjector_Factory.a(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getSupportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.a(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getServiceInjector() {
    return DispatchingAndroidInjector_Factory.a(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  // Subcomponent builders keyed by the class they inject.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getAndroidInjectorFactories() {
    // The 14 is a size hint and matches the 14 entries below, so keep it in step when a screen or
    // service is added or removed. The map is rebuilt on every call, but its values are the shared
    // builder-provider fields assigned in initialize.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(14);
    mapBuilder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
    mapBuilder.put(FilterActivity.class, filterActivitySubcomponentBuilderProvider);
    mapBuilder.put(CarousalActivity.class, carousalActivitySubcomponentBuilderProvider);
    mapBuilder.put(TrendsActivity.class, trendsActivitySubcomponentBuilderProvider);
    mapBuilder.put(CarousalFragment.class, carousalFragmentSubcomponentBuilderProvider);
    mapBuilder.put(TrendsFragment.class, trendsFragmentSubcomponentBuilderProvider);
    // Services share this map with activities and fragments; the Service dispatcher uses these two
    // entries and the messaging-service entry.
    mapBuilder.put(SyncService.class, syncServiceSubcomponentBuilderProvider);
    mapBuilder.put(WidgetService.class, widgetServiceSubcomponentBuilderProvider);
    mapBuilder.put(RatesFragment.class, ratesFragmentSubcomponentBuilderProvider);
    mapBuilder.put(SettingsFragment.class, settingsFragmentSubcomponentBuilderProvider);
    mapBuilder.put(DrawerMenuActivity.class, drawerMenuActivitySubcomponentBuilderProvider);
    mapBuilder.put(RateCalculatorActivity.class, rateCalculatorActivitySubcomponentBuilderProvider);
    mapBuilder.put(
        AppFirebaseMessagingService.class, firebaseMessagingServiceSubcomponentBuilderProvider);
    mapBuilder.put(HomeFragment.class, homeFragmentSubcomponentBuilderProvider);
    return mapBuilder.build();
  }

  /**
   * Needed because the raw MapProviderFactory.Builder below is used without type arguments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(App app) {
    // The builder providers refer to no other field, so their position in this method is free.
    // Each get() returns a new builder, so no seed state carries over between injections.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    this.filterActivitySubcomponentBuilderProvider =
        new Provider<FilterActivitySubcomponent.Builder>() {
          @Override
          public FilterActivitySubcomponent.Builder get() {
            return new FilterActivitySubcomponentBuilder();
          }
        };

    this.carousalActivitySubcomponentBuilderProvider =
        new Provider<CarousalActivitySubcomponent.Builder>() {
          @Override
          public CarousalActivitySubcomponent.Builder get() {
            return new CarousalActivitySubcomponentBuilder();
          }
        };

    this.trendsActivitySubcomponentBuilderProvider =
        new Provider<TrendsActivitySubcomponent.Builder>() {
          @Override
          public TrendsActivitySubcomponent.Builder get() {
            return new TrendsActivitySubcomponentBuilder();
          }
        };

    this.carousalFragmentSubcomponentBuilderProvider =
        new Provider<CarousalFragmentSubcomponent.Builder>() {
          @Override
          public CarousalFragmentSubcomponent.Builder get() {
            return new CarousalFragmentSubcomponentBuilder();
          }
        };

    this.trendsFragmentSubcomponentBuilderProvider =
        new Provider<TrendsFragmentSubcomponent.Builder>() {
          @Override
          public TrendsFragmentSubcomponent.Builder get() {
            return new TrendsFragmentSubcomponentBuilder();
          }
        };

    this.syncServiceSubcomponentBuilderProvider =
        new Provider<SyncServiceSubcomponent.Builder>() {
          @Override
          public SyncServiceSubcomponent.Builder get() {
            return new SyncServiceSubcomponentBuilder();
          }
        };

    this.widgetServiceSubcomponentBuilderProvider =
        new Provider<WidgetServiceSubcomponent.Builder>() {
          @Override
          public WidgetServiceSubcomponent.Builder get() {
            return new WidgetServiceSubcomponentBuilder();
          }
        };

    this.ratesFragmentSubcomponentBuilderProvider =
        new Provider<RatesFragmentSubcomponent.Builder>() {
          @Override
          public RatesFragmentSubcomponent.Builder get() {
            return new RatesFragmentSubcomponentBuilder();
          }
        };

    this.settingsFragmentSubcomponentBuilderProvider =
        new Provider<SettingsFragmentSubcomponent.Builder>() {
          @Override
          public SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };

    this.drawerMenuActivitySubcomponentBuilderProvider =
        new Provider<DrawerMenuActivitySubcomponent.Builder>() {
          @Override
          public DrawerMenuActivitySubcomponent.Builder get() {
            return new DrawerMenuActivitySubcomponentBuilder();
          }
        };

    this.rateCalculatorActivitySubcomponentBuilderProvider =
        new Provider<RateCalculatorActivitySubcomponent.Builder>() {
          @Override
          public RateCalculatorActivitySubcomponent.Builder get() {
            return new RateCalculatorActivitySubcomponentBuilder();
          }
        };

    this.firebaseMessagingServiceSubcomponentBuilderProvider =
        new Provider<AppFirebaseMessagingServiceSubcomponent.Builder>() {
          @Override
          public AppFirebaseMessagingServiceSubcomponent.Builder get() {
            return new FirebaseMessagingServiceSubcomponentBuilder();
          }
        };

    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };

    // Order matters from here on: each create(...) call reads the provider field as it stands at
    // that moment. A field must therefore be assigned before any line that passes it on. If a line
    // is moved above one of its dependencies, its factory is handed a null provider.
    this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptor_Factory.create());
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(headerInterceptorProvider));
    this.gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create());
    // Retrofit is shared by FuelApi, CityApi and NotificationApi, so all three go through the same
    // OkHttpClient and its HeaderInterceptor.
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(okHttpClientProvider, gsonProvider));
    this.fuelApiProvider =
        DoubleCheck.provider(ApiModule_ProvideFuelApiFactory.create(retrofitProvider));
    this.priceSourceProvider = DoubleCheck.provider(ApiModule_ProvidePriceSourceFactory.create());
    this.sharedClientProvider = DoubleCheck.provider(AppModule_ProvideSharedClientFactory.create());
    // Unscoped on its own, but only the DoubleCheck wrapper on the next line is used elsewhere, so
    // a single GsonJsonConverter is built per component.
    this.gsonJsonConverterProvider = GsonJsonConverter_Factory.create(gsonProvider);
    this.jsonConverterProvider =
        DoubleCheck.provider(AppModule_BindJsonConverterFactory.create(gsonJsonConverterProvider));
    this.timeProviderProvider = DoubleCheck.provider(AppModule_ProvideTimeProviderFactory.create());
    // Always returns this exact App. Application, Context, SharedPreferences, the database and the
    // resource provider all derive from it, and DoubleCheck keeps each of them to one value.
    this.appProvider = InstanceFactory.create(app);
    this.applicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appProvider));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(applicationProvider));
    // Same pattern as the JSON converter: the unscoped impl provider is reached only through the
    // scoped PreferenceStore binding below.
    this.preferenceStoreImplProvider = PreferenceStoreImpl_Factory.create(sharedPreferencesProvider);
    this.preferenceStoreProvider =
        DoubleCheck.provider(AppModule_BindPreferenceStoreFactory.create(preferenceStoreImplProvider));
    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
    // Needs seven providers, the last of which is contextProvider, assigned just above. All seven
    // are scoped, and so is this binding, so every screen and service sees one
    // FuelPriceRepository.
    this.fuelPriceRepositoryProvider =
        DoubleCheck.provider(
            FuelPriceRepository_Factory.create(
                fuelApiProvider,
                priceSourceProvider,
                sharedClientProvider,
                jsonConverterProvider,
                timeProviderProvider,
                preferenceStoreProvider,
                contextProvider));
    this.appDatabaseProvider =
        DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(applicationProvider));
    this.cityApiProvider =
        DoubleCheck.provider(ApiModule_ProvideCityApiFactory.create(retrofitProvider));
    // DatabaseRepository needs the database, time provider, JSON converter and CityApi, all of
    // which are assigned above.
    this.databaseRepositoryProvider =
        DoubleCheck.provider(
            DatabaseRepository_Factory.create(
                appDatabaseProvider, timeProviderProvider, jsonConverterProvider, cityApiProvider));
    this.filterRepositoryProvider =
        DoubleCheck.provider(
            FilterRepository_Factory.create(
                fuelApiProvider, sharedClientProvider, jsonConverterProvider, timeProviderProvider));
    this.settingsRepositoryProvider =
        DoubleCheck.provider(SettingsRepository_Factory.create(preferenceStoreProvider));
    // Reached only through the scoped AppInfo binding below, so one AppInfoImpl exists per
    // component.
    this.appInfoImplProvider = AppInfoImpl_Factory.create(applicationProvider);
    this.appInfoProvider =
        DoubleCheck.provider(AppModule_BindAppInfoFactory.create(appInfoImplProvider));
    this.preferenceRepositoryProvider =
        DoubleCheck.provider(PreferenceRepository_Factory.create(preferenceStoreProvider));
    this.resourceProviderProvider =
        DoubleCheck.provider(AppModule_ProvideResourceProviderFactory.create(applicationProvider));
    // The ViewModel providers are not wrapped in DoubleCheck, so each get() builds a new
    // ViewModel. The repositories they receive are still the shared scoped instances.
    this.ratesViewModelProvider =
        RatesViewModel_Factory.create(
            fuelPriceRepositoryProvider, databaseRepositoryProvider, preferenceRepositoryProvider);
    this.homeViewModelProvider = HomeViewModel_Factory.create(fuelPriceRepositoryProvider);
    this.rateCalculatorViewModelProvider =
        RateCalculatorViewModel_Factory.create(fuelPriceRepositoryProvider);
    this.settingsViewModelProvider =
        SettingsViewModel_Factory.create(settingsRepositoryProvider, preferenceRepositoryProvider);
    // Four entries, with the 4 as a size hint. The map holds providers, not instances, so no
    // ViewModel is built until ViewModelFactory asks for one.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(4);
    viewModelMapBuilder.put(RatesViewModel.class, ratesViewModelProvider);
    viewModelMapBuilder.put(HomeViewModel.class, homeViewModelProvider);
    viewModelMapBuilder.put(RateCalculatorViewModel.class, rateCalculatorViewModelProvider);
    viewModelMapBuilder.put(SettingsViewModel.class, settingsViewModelProvider);
    this.viewModelMapProvider = viewModelMapBuilder.build();
    // A single ViewModelFactory for the whole component, shared by every screen that is given one.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
    this.notificationApiProvider =
        DoubleCheck.provider(ApiModule_ProvideNotificationApiFactory.create(retrofitProvider));
    this.networkMonitorProvider =
        DoubleCheck.provider(AppModule_ProvideNetworkMonitorFactory.create(applicationProvider));
    // Depends on notificationApiProvider and networkMonitorProvider, which must stay above this
    // line.
    this.notificationRepositoryProvider =
        DoubleCheck.provider(
            NotificationRepository_Factory.create(
                notificationApiProvider, preferenceStoreProvider, networkMonitorProvider));
  }

  /**
   * Fills the App's dispatching injectors, one per Android component type. Each comes from a
   * separate call to getAndroidInjectorFactories, so the App holds six dispatchers over the same
   * set of subcomponent builders.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getActivityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getBroadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getServiceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getContentProviderInjector());
    // This marks the App as injected. It runs before the support-fragment injector below is set,
    // so every field is filled only once this method returns.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // This is the support-library injector class, not the one used above despite the same simple
    // name. It sets the dispatcher for androidx fragments.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getSupportFragmentInjector());
    return instance;
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * The seed fragment is accepted to satisfy the builder but is not kept. Every member comes from
   * the parent's providers, so all fragments share the same repositories.
   */
  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment arg0) {}

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The base-class member is set before HomeFragment's own fields.
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      HomeFragment_MembersInjector.injectPreferenceStore(
          instance, AppComponentImpl.this.preferenceStoreProvider.get());
      HomeFragment_MembersInjector.injectSettingsRepository(
          instance, AppComponentImpl.this.settingsRepositoryProvider.get());
      HomeFragment_MembersInjector.injectPreferenceRepository(
          instance, AppComponentImpl.this.preferenceRepositoryProvider.get());
      HomeFragment_MembersInjector.injectFilterRepository(
          instance, AppComponentImpl.this.filterRepositoryProvider.get());
      HomeFragment_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      // sharedClientProvider is scoped, so this fragment gets the same object as every other
      // holder of it.
      HomeFragment_MembersInjector.injectSharedClient(
          instance, AppComponentImpl.this.sharedClientProvider.get());
      HomeFragment_MembersInjector.injectDatabaseRepository(
          instance, AppComponentImpl.this.databaseRepositoryProvider.get());
      HomeFragment_MembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.viewModelFactoryProvider.get());
      HomeFragment_MembersInjector.injectAppInfo(
          instance, AppComponentImpl.this.appInfoProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }
  }

  /**
   * seedInstance must be called with a non-null fragment before build(). Calling it a second time
   * replaces the earlier value.
   */
  private final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public HomeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
      return new HomeFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * Only NotificationRepository is injected. It shares its NotificationApi, PreferenceStore and
   * NetworkMonitor with the rest of the app.
   */
  private final class FirebaseMessagingServiceSubcomponentImpl
      implements AppFirebaseMessagingServiceSubcomponent {
    private FirebaseMessagingServiceSubcomponentImpl(AppFirebaseMessagingService arg0) {}

    private AppFirebaseMessagingService injectAppFirebaseMessagingService(
        AppFirebaseMessagingService instance) {
      AppFirebaseMessagingService_MembersInjector.injectNotificationRepository(
          instance, AppComponentImpl.this.notificationRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AppFirebaseMessagingService arg0) {
      injectAppFirebaseMessagingService(arg0);
    }
  }

  /**
   * build() throws IllegalStateException until a non-null service has been seeded.
   */
  private final class FirebaseMessagingServiceSubcomponentBuilder
      extends AppFirebaseMessagingServiceSubcomponent.Builder {
    private AppFirebaseMessagingService seedInstance;

    @Override
    public AppFirebaseMessagingServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AppFirebaseMessagingService.class);
      return new FirebaseMessagingServiceSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AppFirebaseMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * RateCalculatorActivity gets no fragment injector here, only two scoped repositories and the
   * shared ViewModelFactory.
   */
  private final class RateCalculatorActivitySubcomponentImpl
      implements RateCalculatorActivitySubcomponent {
    private RateCalculatorActivitySubcomponentImpl(RateCalculatorActivity arg0) {}

    private RateCalculatorActivity injectRateCalculatorActivity(RateCalculatorActivity instance) {
      RateCalculatorActivity_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      RateCalculatorActivity_MembersInjector.injectSettingsRepository(
          instance, AppComponentImpl.this.settingsRepositoryProvider.get());
      RateCalculatorActivity_MembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RateCalculatorActivity arg0) {
      injectRateCalculatorActivity(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null activity.
   */
  private final class RateCalculatorActivitySubcomponentBuilder
      extends RateCalculatorActivitySubcomponent.Builder {
    private RateCalculatorActivity seedInstance;

    @Override
    public RateCalculatorActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RateCalculatorActivity.class);
      return new RateCalculatorActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RateCalculatorActivity arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * Besides its base-class injector, the drawer activity gets five scoped bindings; all of them
   * are shared with other screens.
   */
  private final class DrawerMenuActivitySubcomponentImpl
      implements DrawerMenuActivitySubcomponent {
    private DrawerMenuActivitySubcomponentImpl(DrawerMenuActivity arg0) {}

    private DrawerMenuActivity injectDrawerMenuActivity(DrawerMenuActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      DrawerMenuActivity_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      DrawerMenuActivity_MembersInjector.injectPreferenceRepository(
          instance, AppComponentImpl.this.preferenceRepositoryProvider.get());
      DrawerMenuActivity_MembersInjector.injectDatabaseRepository(
          instance, AppComponentImpl.this.databaseRepositoryProvider.get());
      DrawerMenuActivity_MembersInjector.injectSettingsRepository(
          instance, AppComponentImpl.this.settingsRepositoryProvider.get());
      DrawerMenuActivity_MembersInjector.injectAppInfo(
          instance, AppComponentImpl.this.appInfoProvider.get());
      return instance;
    }

    @Override
    public void inject(DrawerMenuActivity arg0) {
      injectDrawerMenuActivity(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null activity.
   */
  private final class DrawerMenuActivitySubcomponentBuilder
      extends DrawerMenuActivitySubcomponent.Builder {
    private DrawerMenuActivity seedInstance;

    @Override
    public DrawerMenuActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DrawerMenuActivity.class);
      return new DrawerMenuActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(DrawerMenuActivity arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * The settings screen reads and writes through the same SettingsRepository and
   * PreferenceRepository instances as the other screens.
   */
  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {}

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      SettingsFragment_MembersInjector.injectAppInfo(
          instance, AppComponentImpl.this.appInfoProvider.get());
      SettingsFragment_MembersInjector.injectSettingsRepository(
          instance, AppComponentImpl.this.settingsRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectPreferenceRepository(
          instance, AppComponentImpl.this.preferenceRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null fragment.
   */
  private final class SettingsFragmentSubcomponentBuilder
      extends SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public SettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * The rates fragment shares FuelPriceRepository, AppInfo and the ViewModelFactory with every
   * other screen.
   */
  private final class RatesFragmentSubcomponentImpl implements RatesFragmentSubcomponent {
    private RatesFragmentSubcomponentImpl(RatesFragment arg0) {}

    private RatesFragment injectRatesFragment(RatesFragment instance) {
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      RatesFragment_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      RatesFragment_MembersInjector.injectSharedClient(
          instance, AppComponentImpl.this.sharedClientProvider.get());
      RatesFragment_MembersInjector.injectAppInfo(
          instance, AppComponentImpl.this.appInfoProvider.get());
      RatesFragment_MembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RatesFragment arg0) {
      injectRatesFragment(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null fragment.
   */
  private final class RatesFragmentSubcomponentBuilder extends RatesFragmentSubcomponent.Builder {
    private RatesFragment seedInstance;

    @Override
    public RatesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RatesFragment.class);
      return new RatesFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RatesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * WidgetService gets only DatabaseRepository, the same instance that screens and the sync
   * adapter use.
   */
  private final class WidgetServiceSubcomponentImpl implements WidgetServiceSubcomponent {
    private WidgetServiceSubcomponentImpl(WidgetService arg0) {}

    private WidgetService injectWidgetService(WidgetService instance) {
      WidgetService_MembersInjector.injectDatabaseRepository(
          instance, AppComponentImpl.this.databaseRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(WidgetService arg0) {
      injectWidgetService(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null WidgetService.
   */
  private final class WidgetServiceSubcomponentBuilder extends WidgetServiceSubcomponent.Builder {
    private WidgetService seedInstance;

    @Override
    public WidgetServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WidgetService.class);
      return new WidgetServiceSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WidgetService arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  private final class SyncServiceSubcomponentImpl implements SyncServiceSubcomponent {
    private SyncServiceSubcomponentImpl(SyncService arg0) {}

    /**
     * A new SyncAdapter is built on each injection, unlike its two arguments, the shared Context
     * and DatabaseRepository.
     */
    private SyncAdapter syncAdapter() {
      return new SyncAdapter(
          AppComponentImpl.this.contextProvider.get(),
          AppComponentImpl.this.databaseRepositoryProvider.get());
    }

    private SyncService injectSyncService(SyncService instance) {
      // SyncService is given only the adapter and gets no direct reference to the repository.
      SyncService_MembersInjector.injectSyncAdapter(instance, syncAdapter());
      return instance;
    }

    @Override
    public void inject(SyncService arg0) {
      injectSyncService(arg0);
    }
  }

  /**
   * Same contract as the other builders: build() fails until a non-null SyncService has been
   * seeded.
   */
  private final class SyncServiceSubcomponentBuilder extends SyncServiceSubcomponent.Builder {
    private SyncService seedInstance;

    @Override
    public SyncServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SyncService.class);
      return new SyncServiceSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SyncService arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * TrendsFragment gets the child fragment injector, the shared sharedClient object and the
   * ResourceProvider built from the Application.
   */
  private final class TrendsFragmentSubcomponentImpl implements TrendsFragmentSubcomponent {
    private TrendsFragmentSubcomponentImpl(TrendsFragment arg0) {}

    private TrendsFragment injectTrendsFragment(TrendsFragment instance) {
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      TrendsFragment_MembersInjector.injectSharedClient(
          instance, AppComponentImpl.this.sharedClientProvider.get());
      TrendsFragment_MembersInjector.injectResourceProvider(
          instance, AppComponentImpl.this.resourceProviderProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendsFragment arg0) {
      injectTrendsFragment(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null fragment.
   */
  private final class TrendsFragmentSubcomponentBuilder
      extends TrendsFragmentSubcomponent.Builder {
    private TrendsFragment seedInstance;

    @Override
    public TrendsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TrendsFragment.class);
      return new TrendsFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(TrendsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * The carousel fragment gets its base-class injector plus three scoped bindings.
   */
  private final class CarousalFragmentSubcomponentImpl implements CarousalFragmentSubcomponent {
    private CarousalFragmentSubcomponentImpl(CarousalFragment arg0) {}

    private CarousalFragment injectCarousalFragment(CarousalFragment instance) {
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      CarousalFragment_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      CarousalFragment_MembersInjector.injectAppInfo(
          instance, AppComponentImpl.this.appInfoProvider.get());
      CarousalFragment_MembersInjector.injectPreferenceRepository(
          instance, AppComponentImpl.this.preferenceRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CarousalFragment arg0) {
      injectCarousalFragment(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null fragment.
   */
  private final class CarousalFragmentSubcomponentBuilder
      extends CarousalFragmentSubcomponent.Builder {
    private CarousalFragment seedInstance;

    @Override
    public CarousalFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CarousalFragment.class);
      return new CarousalFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CarousalFragment arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * As with the other BaseActivity subclasses, the base-class fragment injector is set before the
   * activity's own fields.
   */
  private final class TrendsActivitySubcomponentImpl implements TrendsActivitySubcomponent {
    private TrendsActivitySubcomponentImpl(TrendsActivity arg0) {}

    private TrendsActivity injectTrendsActivity(TrendsActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      TrendsActivity_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      TrendsActivity_MembersInjector.injectSettingsRepository(
          instance, AppComponentImpl.this.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendsActivity arg0) {
      injectTrendsActivity(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null activity.
   */
  private final class TrendsActivitySubcomponentBuilder
      extends TrendsActivitySubcomponent.Builder {
    private TrendsActivity seedInstance;

    @Override
    public TrendsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TrendsActivity.class);
      return new TrendsActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(TrendsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * CarousalActivity gets the same two repositories as TrendsActivity, and they are the same
   * instances.
   */
  private final class CarousalActivitySubcomponentImpl implements CarousalActivitySubcomponent {
    private CarousalActivitySubcomponentImpl(CarousalActivity arg0) {}

    private CarousalActivity injectCarousalActivity(CarousalActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      CarousalActivity_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      CarousalActivity_MembersInjector.injectSettingsRepository(
          instance, AppComponentImpl.this.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CarousalActivity arg0) {
      injectCarousalActivity(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null activity.
   */
  private final class CarousalActivitySubcomponentBuilder
      extends CarousalActivitySubcomponent.Builder {
    private CarousalActivity seedInstance;

    @Override
    public CarousalActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CarousalActivity.class);
      return new CarousalActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CarousalActivity arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * FilterActivity receives both FilterRepository and FuelPriceRepository. Both are scoped and
   * built over the same FuelApi.
   */
  private final class FilterActivitySubcomponentImpl implements FilterActivitySubcomponent {
    private FilterActivitySubcomponentImpl(FilterActivity arg0) {}

    private FilterActivity injectFilterActivity(FilterActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      FilterActivity_MembersInjector.injectFilterRepository(
          instance, AppComponentImpl.this.filterRepositoryProvider.get());
      FilterActivity_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      FilterActivity_MembersInjector.injectDatabaseRepository(
          instance, AppComponentImpl.this.databaseRepositoryProvider.get());
      FilterActivity_MembersInjector.injectSettingsRepository(
          instance, AppComponentImpl.this.settingsRepositoryProvider.get());
      FilterActivity_MembersInjector.injectSharedClient(
          instance, AppComponentImpl.this.sharedClientProvider.get());
      return instance;
    }

    @Override
    public void inject(FilterActivity arg0) {
      injectFilterActivity(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null activity.
   */
  private final class FilterActivitySubcomponentBuilder
      extends FilterActivitySubcomponent.Builder {
    private FilterActivity seedInstance;

    @Override
    public FilterActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FilterActivity.class);
      return new FilterActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(FilterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * The splash screen gets FuelPriceRepository and DatabaseRepository, which are the same
   * instances the later screens use.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {}

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      SplashActivity_MembersInjector.injectFuelPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      SplashActivity_MembersInjector.injectDatabaseRepository(
          instance, AppComponentImpl.this.databaseRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }
  }

  /**
   * build() fails until seedInstance has been called with a non-null activity.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public SplashActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * Static because it reads no component state. The subcomponent builders are inner classes
   * because their subcomponents read this component's provider fields.
   */
  private static final class AppComponentBuilder extends AppComponent.Builder {
    private App seedInstance;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if seedInstance was never called, so a component without an
      // App cannot be built.
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      return new AppComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(App arg0) {
      // A null App is rejected here with a NullPointerException, not later at build().
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }
}
