/*
 * Builds and holds the app-wide object graph for App and hands out per-class subcomponents that
 * fill the fields of activities, fragments and services. A caller gets an AppComponentBuilder from
 * builder(), seeds it with a non-null App and calls build(), which runs initialize once to assign
 * every provider field; inject(App) then gives the application its dispatching injectors. Those
 * injectors look up an object's class in a fourteen-entry map of subcomponent-builder providers,
 * and the chosen subcomponent copies instances from the outer providers into the object. Most
 * providers are wrapped in DoubleCheck and so supply one instance for the component's lifetime,
 * while the ViewModels and each FuelSyncAdapter are built anew per request.
 */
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
import core.lce.SchedulerProvider;

import caltatro.petroldiesel.fuelprice.App;
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase;
import caltatro.petroldiesel.fuelprice.api.HistoryApi;
import caltatro.petroldiesel.fuelprice.api.CityApi;
import caltatro.petroldiesel.fuelprice.api.SaveDeviceApi;
import caltatro.petroldiesel.fuelprice.api.AdsApi;
import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.analytics.FirebaseEventLogger;
import caltatro.petroldiesel.fuelprice.analytics.EventLoggerFactory;
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepositoryFactory;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepositoryFactory;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepositoryFactory;
import caltatro.petroldiesel.fuelprice.data.repositories.AuthRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.AuthRepositoryFactory;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferencesFactory;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManagerFactory;
import caltatro.petroldiesel.fuelprice.di.BookmarksApiFactory;
import caltatro.petroldiesel.fuelprice.di.FuelApiFactory;
import caltatro.petroldiesel.fuelprice.di.AuthApiFactory;
import caltatro.petroldiesel.fuelprice.di.InHouseAdApiFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.AppFirebaseMessagingServiceSubcomponent;
import caltatro.petroldiesel.fuelprice.di.AnalyticsFactory;
import caltatro.petroldiesel.fuelprice.di.JsonParserFactory;
import caltatro.petroldiesel.fuelprice.di.SettingsStoreFactory;
import caltatro.petroldiesel.fuelprice.di.ApplicationFactory;
import caltatro.petroldiesel.fuelprice.di.ContextFactory;
import caltatro.petroldiesel.fuelprice.di.DeviceIdHolderFactory;
import caltatro.petroldiesel.fuelprice.di.ColorResolverFactory;
import caltatro.petroldiesel.fuelprice.di.SchedulerProviderFactory;
import caltatro.petroldiesel.fuelprice.di.SharedPreferencesFactory;
import caltatro.petroldiesel.fuelprice.di.CipherFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.CarousalActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.CarousalItemFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.di.DatabaseFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.DrawerMenuActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.FilterActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.CompareCitiesFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.di.GsonFactory;
import caltatro.petroldiesel.fuelprice.di.OkHttpClientFactory;
import caltatro.petroldiesel.fuelprice.di.RetrofitFactory;
import caltatro.petroldiesel.fuelprice.injection.modules.RateCalculatorActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.DashboardFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.SettingsFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.SplashActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.SyncServiceSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.TrendsActivitySubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.TrendsChartFragmentSubcomponent;
import caltatro.petroldiesel.fuelprice.injection.modules.WidgetServiceSubcomponent;
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptor;
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptorProvider;
import caltatro.petroldiesel.fuelprice.core.DeviceIdHolder;
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorActivity;
import caltatro.petroldiesel.fuelprice.screens.calculator.CalculatorActivityInjector;
import caltatro.petroldiesel.fuelprice.screens.calculator.CalculatorViewModel;
import caltatro.petroldiesel.fuelprice.screens.calculator.CalculatorViewModelFactory;
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivity;
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivityInjector;
import caltatro.petroldiesel.fuelprice.screens.carousal.item.CarousalItemFragment;
import caltatro.petroldiesel.fuelprice.screens.carousal.item.CarouselInjector;
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity;
import caltatro.petroldiesel.fuelprice.screens.filter.FilterInjector;
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity;
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivityInjector;
import caltatro.petroldiesel.fuelprice.screens.splash.SplashActivity;
import caltatro.petroldiesel.fuelprice.screens.splash.SplashActivityInjector;
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivity;
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivityInjector;
import caltatro.petroldiesel.fuelprice.screens.trends.chart.TrendsChartFragment;
import caltatro.petroldiesel.fuelprice.screens.trends.chart.TrendsPresenterInjector;
import caltatro.petroldiesel.fuelprice.services.AppFirebaseMessagingService;
import caltatro.petroldiesel.fuelprice.services.MessagingServiceInjector;
import caltatro.petroldiesel.fuelprice.syncAdapter.FuelSyncAdapter;
import caltatro.petroldiesel.fuelprice.syncAdapter.SyncService;
import caltatro.petroldiesel.fuelprice.syncAdapter.SyncServiceInjector;
import caltatro.petroldiesel.fuelprice.ui.base.BaseActivity_MembersInjector;
import caltatro.petroldiesel.fuelprice.ui.base.BaseFragment_MembersInjector;
import caltatro.petroldiesel.fuelprice.comparecities.CompareCitiesFragment;
import caltatro.petroldiesel.fuelprice.comparecities.CitiesFragmentInjector;
import caltatro.petroldiesel.fuelprice.comparecities.CitiesViewModel;
import caltatro.petroldiesel.fuelprice.comparecities.CitiesViewModelFactory;
import caltatro.petroldiesel.fuelprice.dashboard.DashboardFragment;
import caltatro.petroldiesel.fuelprice.dashboard.BookmarksFragmentInjector;
import caltatro.petroldiesel.fuelprice.dashboard.BookmarksViewModel;
import caltatro.petroldiesel.fuelprice.dashboard.BookmarksViewModelFactory;
import caltatro.petroldiesel.fuelprice.ui.settings.SettingsFragment;
import caltatro.petroldiesel.fuelprice.ui.settings.SettingsFragmentInjector;
import caltatro.petroldiesel.fuelprice.ui.settings.ThemeViewModel;
import caltatro.petroldiesel.fuelprice.ui.settings.ThemeViewModelFactory;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory_Factory;
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser;
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser_Factory;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore;
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore_Factory;
import caltatro.petroldiesel.fuelprice.resources.ColorResolver;
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.widgets.WidgetService;
import caltatro.petroldiesel.fuelprice.widgets.WidgetServiceInjector;

/**
 * Root component: one instance owns every provider field below, and the inner subcomponent classes
 * read those fields through AppComponentImpl.this, so all screens and services built from it share
 * its scoped objects.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Scoped SharedPreferences obtained from the Application; its only reader here is
   * sharedPreferencesStoreProvider, which wraps it in a SharedPreferencesStore.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  /**
   * Single SettingsStore given to FuelPriceRepository, ThemeManager, FuelTypePreferences,
   * AuthRepository and CompareCitiesFragment, so all of them work on one object.
   */
  private Provider<SettingsStore> settingsStoreProvider;

  /**
   * Scoped Context derived from the Application instance; FuelPriceRepository and every new
   * FuelSyncAdapter receive it.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped FuelPriceRepository, the dependency most consumers receive: splash, filter, carousel,
   * trends, drawer, calculator, dashboard, compare-cities and carousel item all get this one
   * instance, and three of the four ViewModel providers are built over it.
   */
  private Provider<FuelPriceRepository> fuelPriceRepositoryProvider;

  /**
   * Scoped AppDatabase built from the Application; BookmarksRepository is its only consumer in
   * this component.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * HistoryApi built by BookmarksApiFactory from the shared Retrofit; BookmarksRepository is its
   * only consumer.
   */
  private Provider<HistoryApi> historyApiProvider;

  /**
   * Scoped BookmarksRepository shared by splash, filter, drawer, compare-cities, the widget
   * service, every FuelSyncAdapter and BookmarksViewModel.
   */
  private Provider<BookmarksRepository> bookmarksRepositoryProvider;

  /**
   * Scoped FuelRepository over CityApi, the scheduler provider, JSON parser and decryptor; only
   * FilterActivity and CompareCitiesFragment receive it.
   */
  private Provider<FuelRepository> fuelRepositoryProvider;

  /**
   * Scoped ThemeManager over SettingsStore, shared by ThemeViewModel and by every activity and
   * fragment that takes a styles repository.
   */
  private Provider<ThemeManager> themeManagerProvider;

  private Provider<FirebaseEventLogger> firebaseEventLoggerProvider;

  /**
   * Scoped EventLogger handed to drawer, settings, dashboard, compare-cities and carousel item as
   * their analytics manager.
   */
  private Provider<EventLogger> eventLoggerProvider;

  /**
   * Scoped FuelTypePreferences over SettingsStore; BookmarksViewModel and ThemeViewModel are built
   * with it, and drawer, settings, compare-cities and carousel item receive it as their setting
   * repository.
   */
  private Provider<FuelTypePreferences> fuelTypePreferencesProvider;

  /**
   * Scoped ColorResolver built from the Application; TrendsChartFragment is its only consumer
   * here.
   */
  private Provider<ColorResolver> colorResolverProvider;

  /**
   * Unscoped, like the three ViewModel providers after it: each get() builds a new ViewModel, and
   * nothing in this component caches the result.
   */
  private Provider<BookmarksViewModel> bookmarksViewModelProvider;

  private Provider<CitiesViewModel> citiesViewModelProvider;

  private Provider<CalculatorViewModel> calculatorViewModelProvider;

  private Provider<ThemeViewModel> themeViewModelProvider;

  /**
   * Class-keyed map of the four ViewModel providers, built once in initialize; adding a ViewModel
   * means a new provider field plus a new put on viewModelMapBuilder, or the factory will not know
   * the class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Scoped ViewModelFactory: calculator, dashboard, settings and compare-cities all receive this
   * same factory object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * SaveDeviceApi built by AuthApiFactory from the shared Retrofit; only AuthRepository uses it.
   */
  private Provider<SaveDeviceApi> saveDeviceApiProvider;

  /**
   * Scoped DeviceIdHolder built from the Application; only AuthRepository uses it.
   */
  private Provider<DeviceIdHolder> deviceIdHolderProvider;

  /**
   * Scoped AuthRepository; its one consumer in this component is AppFirebaseMessagingService,
   * which receives it as its notification repository.
   */
  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * The fourteen builder-provider fields from here on are the values of
   * getAndroidInjectorFactories; each one's get() returns a brand-new builder, so no seed instance
   * carries over from one injection to the next.
   */
  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<FilterActivitySubcomponent.Builder> filterActivitySubcomponentBuilderProvider;

  private Provider<CarousalActivitySubcomponent.Builder>
      carousalActivitySubcomponentBuilderProvider;

  private Provider<TrendsActivitySubcomponent.Builder> trendsActivitySubcomponentBuilderProvider;

  private Provider<CarousalItemFragmentSubcomponent.Builder>
      carousalItemFragmentSubcomponentBuilderProvider;

  private Provider<TrendsChartFragmentSubcomponent.Builder> trendsChartFragmentSubcomponentBuilderProvider;

  private Provider<SyncServiceSubcomponent.Builder> syncServiceSubcomponentBuilderProvider;

  private Provider<WidgetServiceSubcomponent.Builder> widgetServiceSubcomponentBuilderProvider;

  private Provider<DashboardFragmentSubcomponent.Builder> dashboardFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentSubcomponent.Builder>
      settingsFragmentSubcomponentBuilderProvider;

  private Provider<DrawerMenuActivitySubcomponent.Builder>
      drawerMenuActivitySubcomponentBuilderProvider;

  private Provider<RateCalculatorActivitySubcomponent.Builder>
      rateCalculatorActivitySubcomponentBuilderProvider;

  private Provider<AppFirebaseMessagingServiceSubcomponent.Builder>
      firebaseMessagingServiceSubcomponentBuilderProvider;

  private Provider<CompareCitiesFragmentSubcomponent.Builder> compareCitiesFragmentSubcomponentBuilderProvider;

  /**
   * Scoped interceptor passed into OkHttpClientFactory; the client built there is its only
   * consumer in this component.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Scoped OkHttpClient; Retrofit is its only consumer here, so every Retrofit-backed API shares
   * one client.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Scoped Gson used both by Retrofit and by GsonJsonParser, so network decoding and the
   * JsonParser share one Gson object.
   */
  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * CityApi from FuelApiFactory over Retrofit; FuelPriceRepository and FuelRepository share this
   * one instance.
   */
  private Provider<CityApi> cityApiProvider;

  /**
   * AdsApi from InHouseAdApiFactory, which takes no Retrofit provider, unlike the other APIs;
   * FuelPriceRepository is its only consumer.
   */
  private Provider<AdsApi> adsApiProvider;

  /**
   * Scoped SchedulerProvider given to both fuel repositories and to filter, dashboard,
   * compare-cities and the trends chart.
   */
  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<GsonJsonParser> gsonJsonParserProvider;

  /**
   * Scoped JsonParser; FuelPriceRepository, FuelRepository and BookmarksRepository all decode
   * through this one object.
   */
  private Provider<JsonParser> jsonParserProvider;

  /**
   * Scoped StringDecryptor built by CipherFactory with no inputs; the same decryptor reaches
   * FuelPriceRepository, FuelRepository and BookmarksRepository.
   */
  private Provider<StringDecryptor> stringDecryptorProvider;

  /**
   * Returns exactly the App passed to the builder on every get(); it is the root from which the
   * Application and everything derived from it come.
   */
  private Provider<App> appProvider;

  /**
   * Scoped Application view of the App; SharedPreferences, Context, AppDatabase,
   * FirebaseEventLogger, ColorResolver and DeviceIdHolder are all built from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Private, so the only way in is AppComponentBuilder.build, which has already rejected a missing
   * App; every provider field is assigned before the constructor returns, so no inject call can
   * see a null field.
   */
  private AppComponentImpl(App app) {
    initialize(app);
  }

  /**
   * Returns a new AppComponentBuilder on each call, and each build() on one yields a separate
   * component with its own set of scoped instances.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Makes a new DispatchingAndroidInjector on every call from a freshly built factory map; only
   * the map's providers are shared, not the injector. The second, empty map adds no factories, so
   * lookups rely only on the class-keyed entries.
   */
  private DispatchingAndroidInjector<Activity> getActivityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> getContentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  /**
   * Used by injectApp and by the activity and fragment subcomponents for their fragment injectors;
   * each call builds a separate injector over the same fourteen entries.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getSupportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getServiceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getAndroidInjectorFactories(), Collections.emptyMap());
  }

  // Subcomponent builders keyed by the class they inject.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getAndroidInjectorFactories() {
    // Expected size 14 matches the fourteen puts below; the map is rebuilt on every call, but each
    // value is a field assigned once in initialize, so every map holds the same providers.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(14);
    mapBuilder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
    mapBuilder.put(FilterActivity.class, filterActivitySubcomponentBuilderProvider);
    mapBuilder.put(CarousalActivity.class, carousalActivitySubcomponentBuilderProvider);
    mapBuilder.put(TrendsActivity.class, trendsActivitySubcomponentBuilderProvider);
    mapBuilder.put(CarousalItemFragment.class, carousalItemFragmentSubcomponentBuilderProvider);
    mapBuilder.put(TrendsChartFragment.class, trendsChartFragmentSubcomponentBuilderProvider);
    mapBuilder.put(SyncService.class, syncServiceSubcomponentBuilderProvider);
    mapBuilder.put(WidgetService.class, widgetServiceSubcomponentBuilderProvider);
    mapBuilder.put(DashboardFragment.class, dashboardFragmentSubcomponentBuilderProvider);
    mapBuilder.put(SettingsFragment.class, settingsFragmentSubcomponentBuilderProvider);
    mapBuilder.put(DrawerMenuActivity.class, drawerMenuActivitySubcomponentBuilderProvider);
    mapBuilder.put(RateCalculatorActivity.class, rateCalculatorActivitySubcomponentBuilderProvider);
    mapBuilder.put(
        AppFirebaseMessagingService.class, firebaseMessagingServiceSubcomponentBuilderProvider);
    mapBuilder.put(CompareCitiesFragment.class, compareCitiesFragmentSubcomponentBuilderProvider);
    // MapBuilder.build returns an unmodifiable map, so callers cannot add entries to it.
    return mapBuilder.build();
  }

  /**
   * Assigns every provider field once, in dependency order: each factory create call captures the
   * provider references it is given at that moment, so a field used as an argument must already be
   * assigned above its use, or the factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(App app) {
    // The fourteen subcomponent-builder providers come first because they depend on nothing; the
    // anonymous classes read no fields when created and build a new builder only when get() runs
    // during an injection.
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

    this.carousalItemFragmentSubcomponentBuilderProvider =
        new Provider<CarousalItemFragmentSubcomponent.Builder>() {
          @Override
          public CarousalItemFragmentSubcomponent.Builder get() {
            return new CarousalItemFragmentSubcomponentBuilder();
          }
        };

    this.trendsChartFragmentSubcomponentBuilderProvider =
        new Provider<TrendsChartFragmentSubcomponent.Builder>() {
          @Override
          public TrendsChartFragmentSubcomponent.Builder get() {
            return new TrendsChartFragmentSubcomponentBuilder();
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

    this.dashboardFragmentSubcomponentBuilderProvider =
        new Provider<DashboardFragmentSubcomponent.Builder>() {
          @Override
          public DashboardFragmentSubcomponent.Builder get() {
            return new DashboardFragmentSubcomponentBuilder();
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

    this.compareCitiesFragmentSubcomponentBuilderProvider =
        new Provider<CompareCitiesFragmentSubcomponent.Builder>() {
          @Override
          public CompareCitiesFragmentSubcomponent.Builder get() {
            return new CompareCitiesFragmentSubcomponentBuilder();
          }
        };

    // HeaderInterceptorProvider.getInstance() takes no inputs; wrapping it in DoubleCheck makes
    // every get() return the first interceptor it produced.
    this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptorProvider.getInstance());
    // The network chain runs from here: interceptor, then client, then Gson and Retrofit, then the
    // Retrofit-backed APIs further down.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(headerInterceptorProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create());
    // Retrofit is shared by CityApi, HistoryApi and SaveDeviceApi, so all three go through the same
    // OkHttpClient and its HeaderInterceptor.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(okHttpClientProvider, gsonProvider));
    // Both fuel repositories are created with this one provider, and DoubleCheck makes it build a
    // single CityApi, so they share it.
    this.cityApiProvider =
        DoubleCheck.provider(FuelApiFactory.create(retrofitProvider));
    // AdsApi and the SchedulerProvider take no providers, so their position only matters for
    // FuelPriceRepository below, which needs both assigned first.
    this.adsApiProvider = DoubleCheck.provider(InHouseAdApiFactory.create());
    this.schedulerProviderProvider = DoubleCheck.provider(SchedulerProviderFactory.create());
    // Unscoped on its own, but only the DoubleCheck wrapper on the next line is used elsewhere, so
    // a single GsonJsonParser is built per component.
    this.gsonJsonParserProvider = GsonJsonParser_Factory.create(gsonProvider);
    this.jsonParserProvider =
        DoubleCheck.provider(JsonParserFactory.create(gsonJsonParserProvider));
    this.stringDecryptorProvider = DoubleCheck.provider(CipherFactory.create());
    // InstanceFactory hands back the given App on every get(); it holds the instance rather than
    // creating one, so it needs no DoubleCheck.
    this.appProvider = InstanceFactory.create(app);
    // Application-derived providers start here and must follow appProvider, since
    // ApplicationFactory captures it.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(appProvider));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(SharedPreferencesFactory.create(applicationProvider));
    // Same pattern as the JSON parser: the unscoped impl provider is reached only through the
    // scoped SettingsStore binding below.
    this.sharedPreferencesStoreProvider = SharedPreferencesStore_Factory.create(sharedPreferencesProvider);
    this.settingsStoreProvider =
        DoubleCheck.provider(SettingsStoreFactory.create(sharedPreferencesStoreProvider));
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(applicationProvider));
    // FuelPriceRepository takes seven providers, all assigned above; DoubleCheck delays calling
    // any of them until the repository itself is first requested, and then the factory pulls each
    // input once.
    this.fuelPriceRepositoryProvider =
        DoubleCheck.provider(
            FuelPriceRepositoryFactory.create(
                cityApiProvider,
                adsApiProvider,
                schedulerProviderProvider,
                jsonParserProvider,
                stringDecryptorProvider,
                settingsStoreProvider,
                contextProvider));
    // DatabaseFactory receives the Application provider, not the Application itself; DoubleCheck
    // keeps the first database it yields for the life of the component.
    this.appDatabaseProvider =
        DoubleCheck.provider(DatabaseFactory.create(applicationProvider));
    this.historyApiProvider =
        DoubleCheck.provider(BookmarksApiFactory.create(retrofitProvider));
    // BookmarksRepository needs the database, decryptor, JSON parser and HistoryApi, all of
    // which are assigned above.
    this.bookmarksRepositoryProvider =
        DoubleCheck.provider(
            BookmarksRepositoryFactory.create(
                appDatabaseProvider, stringDecryptorProvider, jsonParserProvider, historyApiProvider));
    // FuelRepository uses the same CityApi, SchedulerProvider, JsonParser and StringDecryptor as
    // FuelPriceRepository, but none of its settings, ads or context inputs.
    this.fuelRepositoryProvider =
        DoubleCheck.provider(
            FuelRepositoryFactory.create(
                cityApiProvider, schedulerProviderProvider, jsonParserProvider, stringDecryptorProvider));
    this.themeManagerProvider =
        DoubleCheck.provider(ThemeManagerFactory.create(settingsStoreProvider));
    // Reached only through the scoped EventLogger binding below, so one FirebaseEventLogger exists per
    // component.
    this.firebaseEventLoggerProvider = EventLoggerFactory.create(applicationProvider);
    this.eventLoggerProvider =
        DoubleCheck.provider(AnalyticsFactory.create(firebaseEventLoggerProvider));
    // FuelTypePreferences and ThemeManager are both built over the one scoped SettingsStore.
    this.fuelTypePreferencesProvider =
        DoubleCheck.provider(FuelTypePreferencesFactory.create(settingsStoreProvider));
    this.colorResolverProvider =
        DoubleCheck.provider(ColorResolverFactory.create(applicationProvider));
    // BookmarksViewModel needs three scoped providers, so this line must stay below
    // fuelPriceRepositoryProvider, bookmarksRepositoryProvider and fuelTypePreferencesProvider.
    this.bookmarksViewModelProvider =
        BookmarksViewModelFactory.create(
            fuelPriceRepositoryProvider, bookmarksRepositoryProvider, fuelTypePreferencesProvider);
    // CitiesViewModel and CalculatorViewModel are built from FuelPriceRepository alone.
    this.citiesViewModelProvider = CitiesViewModelFactory.create(fuelPriceRepositoryProvider);
    this.calculatorViewModelProvider =
        CalculatorViewModelFactory.create(fuelPriceRepositoryProvider);
    // ThemeViewModel is the only ViewModel here that does not use FuelPriceRepository; it works
    // through ThemeManager and FuelTypePreferences.
    this.themeViewModelProvider =
        ThemeViewModelFactory.create(themeManagerProvider, fuelTypePreferencesProvider);
    // Expected size 4 matches the four puts; the provider this builder yields returns a map of the
    // same four unscoped providers on every get(), so it is built once here.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(4);
    viewModelMapBuilder.put(BookmarksViewModel.class, bookmarksViewModelProvider);
    viewModelMapBuilder.put(CitiesViewModel.class, citiesViewModelProvider);
    viewModelMapBuilder.put(CalculatorViewModel.class, calculatorViewModelProvider);
    viewModelMapBuilder.put(ThemeViewModel.class, themeViewModelProvider);
    // Keys are the ViewModel classes themselves: a lookup with CitiesViewModel.class reaches
    // citiesViewModelProvider, which calls CitiesViewModelFactory with the shared
    // FuelPriceRepository and returns a new CitiesViewModel.
    this.viewModelMapProvider = viewModelMapBuilder.build();
    // Only this scoped factory receives the map; no screen is handed the individual ViewModel
    // providers.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
    // The auth chain comes last because nothing above depends on it; it reuses retrofitProvider
    // and settingsStoreProvider from earlier.
    this.saveDeviceApiProvider =
        DoubleCheck.provider(AuthApiFactory.create(retrofitProvider));
    this.deviceIdHolderProvider =
        DoubleCheck.provider(DeviceIdHolderFactory.create(applicationProvider));
    // Depends on saveDeviceApiProvider and deviceIdHolderProvider, which must stay above this
    // line.
    this.authRepositoryProvider =
        DoubleCheck.provider(
            AuthRepositoryFactory.create(
                saveDeviceApiProvider, settingsStoreProvider, deviceIdHolderProvider));
  }

  /**
   * Sets every dispatching-injector field on the App and returns the same instance; each getter
   * call builds its own DispatchingAndroidInjector, so the App ends up with six separate injector
   * objects over one shared set of providers.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getActivityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getBroadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getServiceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getContentProviderInjector());
    // Records on the App that members injection has run; it comes after the five framework
    // injector fields are set.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-library variant of DaggerApplication_MembersInjector sets the androidx fragment
    // injector; it is written with its full package because the plain name is already imported
    // from dagger.android.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getSupportFragmentInjector());
    return instance;
  }

  /**
   * The App calls this with itself; it only delegates, and calling it twice replaces the injector
   * fields with new objects built over the same providers.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Holds no state of its own: every value comes from the outer component's scoped providers, so
   * two CompareCitiesFragment instances receive identical repositories, logger and
   * ViewModelFactory.
   */
  private final class CompareCitiesFragmentSubcomponentImpl implements CompareCitiesFragmentSubcomponent {
    private CompareCitiesFragmentSubcomponentImpl(CompareCitiesFragment arg0) {}

    /**
     * Fills nine fragment fields after the base child injector; the fragment receives both
     * FuelRepository and FuelPriceRepository, and both sit over the one CityApi.
     */
    private CompareCitiesFragment injectCompareCitiesFragment(CompareCitiesFragment instance) {
      // The base-class member is set before CompareCitiesFragment's own fields.
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      // The raw SettingsStore goes in alongside the ThemeManager and FuelTypePreferences built
      // over it, so all three settings objects share one store.
      CitiesFragmentInjector.injectSharedPrefsHelper(
          instance, AppComponentImpl.this.settingsStoreProvider.get());
      CitiesFragmentInjector.injectStylesRepository(
          instance, AppComponentImpl.this.themeManagerProvider.get());
      CitiesFragmentInjector.injectSettingRepository(
          instance, AppComponentImpl.this.fuelTypePreferencesProvider.get());
      CitiesFragmentInjector.injectCitiesRepository(
          instance, AppComponentImpl.this.fuelRepositoryProvider.get());
      CitiesFragmentInjector.injectFuelRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      // schedulerProviderProvider is scoped, so this fragment gets the same object as every other
      // holder of it.
      CitiesFragmentInjector.injectSchedulerProvider(
          instance, AppComponentImpl.this.schedulerProviderProvider.get());
      CitiesFragmentInjector.injectBookmarksRepository(
          instance, AppComponentImpl.this.bookmarksRepositoryProvider.get());
      // This is the scoped ViewModelFactory serving all four ViewModel classes, not one limited to
      // CitiesViewModel.
      CitiesFragmentInjector.injectProviderFactory(
          instance, AppComponentImpl.this.viewModelFactoryProvider.get());
      CitiesFragmentInjector.injectAnalyticsManager(
          instance, AppComponentImpl.this.eventLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(CompareCitiesFragment arg0) {
      injectCompareCitiesFragment(arg0);
    }
  }

  /**
   * Created fresh by compareCitiesFragmentSubcomponentBuilderProvider for each injection;
   * seedInstance must be called with a non-null fragment before build, which dagger.android's
   * AndroidInjector.Builder.create does in that order.
   */
  private final class CompareCitiesFragmentSubcomponentBuilder extends CompareCitiesFragmentSubcomponent.Builder {
    private CompareCitiesFragment seedInstance;

    @Override
    public CompareCitiesFragmentSubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called, so this builder cannot
      // produce a subcomponent without a target.
      Preconditions.checkBuilderRequirement(seedInstance, CompareCitiesFragment.class);
      return new CompareCitiesFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CompareCitiesFragment arg0) {
      // A null fragment fails here with NullPointerException, before it can reach build.
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * Only AuthRepository is injected. It shares its SaveDeviceApi, SettingsStore and
   * DeviceIdHolder with the rest of the app.
   */
  private final class FirebaseMessagingServiceSubcomponentImpl
      implements AppFirebaseMessagingServiceSubcomponent {
    private FirebaseMessagingServiceSubcomponentImpl(AppFirebaseMessagingService arg0) {}

    /**
     * Only one field is set and no base-class injector runs, unlike the fragment subcomponents.
     */
    private AppFirebaseMessagingService injectAppFirebaseMessagingService(
        AppFirebaseMessagingService instance) {
      MessagingServiceInjector.injectNotificationRepository(
          instance, AppComponentImpl.this.authRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AppFirebaseMessagingService arg0) {
      injectAppFirebaseMessagingService(arg0);
    }
  }

  /**
   * Registered under AppFirebaseMessagingService.class in getAndroidInjectorFactories even though
   * its own name drops the App prefix.
   */
  private final class FirebaseMessagingServiceSubcomponentBuilder
      extends AppFirebaseMessagingServiceSubcomponent.Builder {
    private AppFirebaseMessagingService seedInstance;

    @Override
    public AppFirebaseMessagingServiceSubcomponent build() {
      // Same rule as every builder here: build without a prior seedInstance throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(seedInstance, AppFirebaseMessagingService.class);
      return new FirebaseMessagingServiceSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AppFirebaseMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  private final class RateCalculatorActivitySubcomponentImpl
      implements RateCalculatorActivitySubcomponent {
    private RateCalculatorActivitySubcomponentImpl(RateCalculatorActivity arg0) {}

    /**
     * Sets FuelPriceRepository, ThemeManager and the ViewModelFactory; unlike the DrawerMenu,
     * Trends, Carousal, Filter and Splash activity subcomponents, it makes no
     * BaseActivity_MembersInjector call.
     */
    private RateCalculatorActivity injectRateCalculatorActivity(RateCalculatorActivity instance) {
      CalculatorActivityInjector.injectFuelRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      CalculatorActivityInjector.injectStylesRepository(
          instance, AppComponentImpl.this.themeManagerProvider.get());
      CalculatorActivityInjector.injectViewModelProviderFactory(
          instance, AppComponentImpl.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RateCalculatorActivity arg0) {
      injectRateCalculatorActivity(arg0);
    }
  }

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
   * Holds no state; DrawerMenuActivity gets the base fragment injector plus five scoped objects:
   * price repository, fuel-type preferences, bookmarks, ThemeManager and EventLogger.
   */
  private final class DrawerMenuActivitySubcomponentImpl
      implements DrawerMenuActivitySubcomponent {
    private DrawerMenuActivitySubcomponentImpl(DrawerMenuActivity arg0) {}

    private DrawerMenuActivity injectDrawerMenuActivity(DrawerMenuActivity instance) {
      // Sets the activity's fragment injector to a fresh support-fragment dispatching injector, so
      // the activity holds an injector over the same fourteen entries as the App.
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      DrawerMenuActivityInjector.injectPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      DrawerMenuActivityInjector.injectSettingRepository(
          instance, AppComponentImpl.this.fuelTypePreferencesProvider.get());
      DrawerMenuActivityInjector.injectBookmarksRepository(
          instance, AppComponentImpl.this.bookmarksRepositoryProvider.get());
      DrawerMenuActivityInjector.injectStylesRepository(
          instance, AppComponentImpl.this.themeManagerProvider.get());
      DrawerMenuActivityInjector.injectAnalyticsManager(
          instance, AppComponentImpl.this.eventLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(DrawerMenuActivity arg0) {
      injectDrawerMenuActivity(arg0);
    }
  }

  private final class DrawerMenuActivitySubcomponentBuilder
      extends DrawerMenuActivitySubcomponent.Builder {
    private DrawerMenuActivity seedInstance;

    @Override
    public DrawerMenuActivitySubcomponent build() {
      // Each get() on drawerMenuActivitySubcomponentBuilderProvider gives a new builder, so this
      // check only sees the seed set on this particular builder.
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
   * The settings screen reads and writes through the same ThemeManager and
   * FuelTypePreferences instances as the other screens.
   */
  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {}

    /**
     * Base child injector first, then analytics, ThemeManager, FuelTypePreferences and the
     * ViewModelFactory, whose map includes ThemeViewModel.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      SettingsFragmentInjector.injectAnalyticsManager(
          instance, AppComponentImpl.this.eventLoggerProvider.get());
      SettingsFragmentInjector.injectStylesRepository(
          instance, AppComponentImpl.this.themeManagerProvider.get());
      SettingsFragmentInjector.injectSettingRepository(
          instance, AppComponentImpl.this.fuelTypePreferencesProvider.get());
      SettingsFragmentInjector.injectViewModelProviderFactory(
          instance, AppComponentImpl.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }
  }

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
   * The dashboard fragment shares FuelPriceRepository, EventLogger and the ViewModelFactory with every
   * other screen.
   */
  private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
    private DashboardFragmentSubcomponentImpl(DashboardFragment arg0) {}

    /**
     * No BookmarksRepository field is set here; among the objects the dashboard can reach, only
     * BookmarksViewModel, obtainable through the ViewModelFactory, is built over it.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      BookmarksFragmentInjector.injectFuelRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      // The same SchedulerProvider that both fuel repositories were built with.
      BookmarksFragmentInjector.injectSchedulerProvider(
          instance, AppComponentImpl.this.schedulerProviderProvider.get());
      BookmarksFragmentInjector.injectAnalyticsManager(
          instance, AppComponentImpl.this.eventLoggerProvider.get());
      BookmarksFragmentInjector.injectProviderFactory(
          instance, AppComponentImpl.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DashboardFragment arg0) {
      injectDashboardFragment(arg0);
    }
  }

  private final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentSubcomponent.Builder {
    private DashboardFragment seedInstance;

    @Override
    public DashboardFragmentSubcomponent build() {
      // A DashboardFragment seed is required; without it build throws IllegalStateException and no
      // subcomponent is made.
      Preconditions.checkBuilderRequirement(seedInstance, DashboardFragment.class);
      return new DashboardFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(DashboardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * WidgetService gets only BookmarksRepository, the same instance that screens and the sync
   * adapter use.
   */
  private final class WidgetServiceSubcomponentImpl implements WidgetServiceSubcomponent {
    private WidgetServiceSubcomponentImpl(WidgetService arg0) {}

    private WidgetService injectWidgetService(WidgetService instance) {
      WidgetServiceInjector.injectBookmarksRepository(
          instance, AppComponentImpl.this.bookmarksRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(WidgetService arg0) {
      injectWidgetService(arg0);
    }
  }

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

  /**
   * Holds no state; each inject call goes through syncAdapter, which builds the adapter directly
   * with new rather than through a provider.
   */
  private final class SyncServiceSubcomponentImpl implements SyncServiceSubcomponent {
    private SyncServiceSubcomponentImpl(SyncService arg0) {}

    /**
     * A new FuelSyncAdapter is built on each injection, unlike its two arguments, the shared Context
     * and BookmarksRepository.
     */
    private FuelSyncAdapter syncAdapter() {
      return new FuelSyncAdapter(
          AppComponentImpl.this.contextProvider.get(),
          AppComponentImpl.this.bookmarksRepositoryProvider.get());
    }

    private SyncService injectSyncService(SyncService instance) {
      // Because syncAdapter() is called here, injecting the same SyncService twice would give it a
      // second, different FuelSyncAdapter over the same Context and BookmarksRepository.
      SyncServiceInjector.injectFuelSyncAdapter(instance, syncAdapter());
      return instance;
    }

    @Override
    public void inject(SyncService arg0) {
      injectSyncService(arg0);
    }
  }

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
   * TrendsChartFragment gets the child fragment injector, the shared SchedulerProvider and the
   * ColorResolver built from the Application.
   */
  private final class TrendsChartFragmentSubcomponentImpl implements TrendsChartFragmentSubcomponent {
    private TrendsChartFragmentSubcomponentImpl(TrendsChartFragment arg0) {}

    /**
     * No repository is set on the chart fragment; it receives only the child injector, scheduling
     * and colour resolution.
     */
    private TrendsChartFragment injectTrendsChartFragment(TrendsChartFragment instance) {
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      TrendsPresenterInjector.injectSchedulerProvider(
          instance, AppComponentImpl.this.schedulerProviderProvider.get());
      TrendsPresenterInjector.injectResourceProvider(
          instance, AppComponentImpl.this.colorResolverProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendsChartFragment arg0) {
      injectTrendsChartFragment(arg0);
    }
  }

  private final class TrendsChartFragmentSubcomponentBuilder
      extends TrendsChartFragmentSubcomponent.Builder {
    private TrendsChartFragment seedInstance;

    @Override
    public TrendsChartFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TrendsChartFragment.class);
      return new TrendsChartFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(TrendsChartFragment arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * Holds no state; each carousel item fragment gets the same FuelPriceRepository, EventLogger and
   * FuelTypePreferences as every other item.
   */
  private final class CarousalItemFragmentSubcomponentImpl implements CarousalItemFragmentSubcomponent {
    private CarousalItemFragmentSubcomponentImpl(CarousalItemFragment arg0) {}

    private CarousalItemFragment injectCarousalItemFragment(CarousalItemFragment instance) {
      BaseFragment_MembersInjector.injectChildFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      CarouselInjector.injectFuelRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      CarouselInjector.injectAnalyticsManager(
          instance, AppComponentImpl.this.eventLoggerProvider.get());
      CarouselInjector.injectSettingRepository(
          instance, AppComponentImpl.this.fuelTypePreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(CarousalItemFragment arg0) {
      injectCarousalItemFragment(arg0);
    }
  }

  private final class CarousalItemFragmentSubcomponentBuilder
      extends CarousalItemFragmentSubcomponent.Builder {
    private CarousalItemFragment seedInstance;

    @Override
    public CarousalItemFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CarousalItemFragment.class);
      return new CarousalItemFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CarousalItemFragment arg0) {
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }

  /**
   * TrendsActivity and CarousalActivity below take the same pair of scoped objects,
   * FuelPriceRepository and ThemeManager, after the base fragment injector.
   */
  private final class TrendsActivitySubcomponentImpl implements TrendsActivitySubcomponent {
    private TrendsActivitySubcomponentImpl(TrendsActivity arg0) {}

    private TrendsActivity injectTrendsActivity(TrendsActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      TrendsActivityInjector.injectPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      TrendsActivityInjector.injectStylesRepository(
          instance, AppComponentImpl.this.themeManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendsActivity arg0) {
      injectTrendsActivity(arg0);
    }
  }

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

  private final class CarousalActivitySubcomponentImpl implements CarousalActivitySubcomponent {
    private CarousalActivitySubcomponentImpl(CarousalActivity arg0) {}

    private CarousalActivity injectCarousalActivity(CarousalActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      CarousalActivityInjector.injectFuelRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      CarousalActivityInjector.injectStylesRepository(
          instance, AppComponentImpl.this.themeManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(CarousalActivity arg0) {
      injectCarousalActivity(arg0);
    }
  }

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
   * FilterActivity receives both FuelRepository and FuelPriceRepository. Both are scoped and
   * built over the same CityApi.
   */
  private final class FilterActivitySubcomponentImpl implements FilterActivitySubcomponent {
    private FilterActivitySubcomponentImpl(FilterActivity arg0) {}

    /**
     * Five fields after the base injector; their order carries no data dependency, because each
     * value comes from its own scoped provider whose inputs DoubleCheck resolves on first get().
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      FilterInjector.injectCitiesRepository(
          instance, AppComponentImpl.this.fuelRepositoryProvider.get());
      FilterInjector.injectFuelRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      FilterInjector.injectBookmarksRepository(
          instance, AppComponentImpl.this.bookmarksRepositoryProvider.get());
      FilterInjector.injectStylesRepository(
          instance, AppComponentImpl.this.themeManagerProvider.get());
      FilterInjector.injectSchedulerProvider(
          instance, AppComponentImpl.this.schedulerProviderProvider.get());
      return instance;
    }

    @Override
    public void inject(FilterActivity arg0) {
      injectFilterActivity(arg0);
    }
  }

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
   * The splash screen gets FuelPriceRepository and BookmarksRepository, which are the same
   * instances the later screens use.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {}

    /**
     * These get() calls may be the first request for FuelPriceRepository or BookmarksRepository;
     * if so, DoubleCheck builds the repository now along with what it needs, such as Retrofit,
     * CityApi or the database, and later screens reuse them.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, AppComponentImpl.this.getSupportFragmentInjector());
      SplashActivityInjector.injectPriceRepository(
          instance, AppComponentImpl.this.fuelPriceRepositoryProvider.get());
      SplashActivityInjector.injectBookmarksRepository(
          instance, AppComponentImpl.this.bookmarksRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }
  }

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
   * Static, unlike the subcomponent builders, because it runs before any AppComponentImpl exists;
   * it keeps the App until build hands it to the constructor.
   */
  private static final class AppComponentBuilder extends AppComponent.Builder {
    private App seedInstance;

    @Override
    public AppComponent build() {
      // Without a seeded App, build fails with IllegalStateException before initialize can run, so
      // no half-built component is returned.
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      return new AppComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(App arg0) {
      // A null App is rejected here with NullPointerException; a later non-null call replaces the
      // earlier seed.
      Preconditions.checkNotNull(arg0);
      this.seedInstance = arg0;
    }
  }
}
