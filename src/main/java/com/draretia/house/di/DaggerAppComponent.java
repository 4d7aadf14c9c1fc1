/*
 * Builds the application's dependency graph and hands its objects to activities and fragments.
 * Calling builder(), then application(...), then build() leads to initialize, which wires
 * providers in dependency order. A logging interceptor feeds one OkHttp client, that client feeds
 * an IndexApi and an ApiService, and the IndexApi feeds a Repository, each cached per component by
 * DoubleCheck. Eighteen activity classes map to providers of subcomponent builders, and the
 * dispatcher over that map reaches App through inject(App). Each injected activity gets a freshly
 * seeded subcomponent whose members injector reads the outer component's providers. MainActivity
 * and MineQRCodeActivity subcomponents also build their own five-entry fragment dispatcher.
 */
package com.draretia.house.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.AppMembersInjector;
import com.draretia.house.IndexApi;
import com.draretia.house.Repository;
import com.draretia.house.Repository_Factory;
import com.draretia.house.bean.UserBean;
import com.draretia.house.account.BindPhoneActivityMembersInjector;
import com.draretia.house.account.BindPhoneActivity;
import com.draretia.house.account.LoginActivityMembersInjector;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivity_MembersInjector;
import com.draretia.house.main.customer.MsgCenterFragment;
import com.draretia.house.main.customer.manage.appeal.AppealActivity;
import com.draretia.house.main.customer.manage.appeal.AppealActivity_MembersInjector;
import com.draretia.house.main.house.HouseFragment;
import com.draretia.house.main.house.HouseFragment_MembersInjector;
import com.draretia.house.main.house.agent.AgentHomeActivity;
import com.draretia.house.main.house.agent.AgentHomeActivityMembersInjector;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.main.house.detail.HouseDetailActivityMembersInjector;
import com.draretia.house.main.me.AboutUsActivity;
import com.draretia.house.main.me.AboutUsActivityMembersInjector;
import com.draretia.house.main.me.MeFragment;
import com.draretia.house.main.me.bindshop.ApplyShopActivity;
import com.draretia.house.main.me.bindshop.ApplyShopActivity_MembersInjector;
import com.draretia.house.main.me.bindshop.BindShopActivity;
import com.draretia.house.main.me.bindshop.BindShopActivity_MembersInjector;
import com.draretia.house.main.me.foot.MineFootActivity;
import com.draretia.house.main.me.foot.MineFootActivity_MembersInjector;
import com.draretia.house.main.me.housestyle.CollectionHouseStyleActivity;
import com.draretia.house.main.me.housestyle.CollectionHouseStyleActivity_MembersInjector;
import com.draretia.house.main.me.qrcode.MineQRCodeActivity;
import com.draretia.house.main.me.qrcode.MineQRCodeActivity_MembersInjector;
import com.draretia.house.main.me.qrcode.MineQRCodeFragment;
import com.draretia.house.main.me.qrcode.MineQRCodeFragment_MembersInjector;
import com.draretia.house.main.me.recommend.BeRecommendActivity;
import com.draretia.house.main.me.recommend.BeRecommendActivity_MembersInjector;
import com.draretia.house.main.service.ServiceFragment;
import com.draretia.house.main.service.commissioned.CommissionedBuyHouseActivity;
import com.draretia.house.main.service.commissioned.CommissionedBuyHouseActivity_MembersInjector;
import com.draretia.house.main.service.commissioned.CommissionedSellHouseActivity;
import com.draretia.house.main.service.commissioned.CommissionedSellHouseActivity_MembersInjector;
import com.draretia.house.main.setting.SettingActivity;
import com.draretia.house.main.setting.SettingActivityMembersInjector;
import com.draretia.house.splash.LaunchActivity;
import com.draretia.house.splash.LaunchActivity_MembersInjector;
import com.draretia.house.splash.SplashActivity;
import com.draretia.house.splash.SplashActivity_MembersInjector;
import com.draretia.house.util.interceptor.HttpLoggingInterceptor;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Maps each activity class to the provider that yields its injector factory. It is assigned in
   * initialize only after all eighteen injector-factory fields, because MapProviderFactory
   * captures the provider references it is given at build time. It is read only by
   * activityDispatchingInjector.
   */
  private Provider<Map<java.lang.Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      activityInjectorFactories;

  /**
   * Dispatcher handed to App through appMembersInjector. It is not wrapped in DoubleCheck, so this
   * component does not cache what the factory returns; every get goes back to
   * DispatchingAndroidInjector_Factory.
   */
  private Provider<DispatchingAndroidInjector<Activity>> activityDispatchingInjector;

  /**
   * Cached by DoubleCheck, so one interceptor instance serves the whole component; its only
   * consumer here is okHttpClientProvider.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * A single cached client shared by apiServiceProvider and serviceProvider, so both API objects
   * send their requests through the same client and interceptor.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  /**
   * Holds the IndexApi built on the shared client. It is the dependency most screens receive and
   * the only input to repositoryProvider, so replacing it changes what every one of those screens
   * and the repository talk to.
   */
  private Provider<IndexApi> apiServiceProvider;

  /**
   * One Gson per component. It is handed to App and to the BindPhone, Login and Splash activity
   * injectors, and to nothing else in this graph.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Holds the ApiService exposed through getApiService. It is separate from apiServiceProvider
   * even though both are built from the same cached client.
   */
  private Provider<ApiService> serviceProvider;

  /**
   * Repository cached by DoubleCheck and built from apiServiceProvider, so getRepository returns
   * the same instance on every call.
   */
  private Provider<Repository> repositoryProvider;

  /**
   * Unlike the network providers, this one is not wrapped in DoubleCheck, so each getUser call
   * reaches the module-backed factory again with no caching in this class.
   */
  private Provider<UserBean> userProvider;

  /**
   * Injects App with the activity dispatcher, the IndexApi and Gson. It is built after those three
   * providers exist, and inject(App) is its only caller.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Each of the eighteen ...InjectorFactory fields holds the same object as the matching
   * ...BuilderProvider field, only retyped so it can sit in activityInjectorFactories. Adding an
   * activity means adding a builder provider, an injector-factory field, a map entry, and raising
   * the map capacity.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> launchActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindPhoneActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> mineFootActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> appealActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> splashActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> aboutUsActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> agentHomeActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> mineQrCodeActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> beRecommendActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> commissionedBuyHouseInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> commissionedSellHouseInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> houseDetailActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> collectionHouseStyleInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindShopActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> applyShopActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> loginActivityInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> settingActivityInjectorFactory;

  /**
   * Builder providers for activity subcomponents; get on any of them returns a new, unseeded
   * builder. Only their aliases in the injector-factory fields are placed in the activity map.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  private Provider<LaunchActivityModule.LaunchActivitySubcomponent.Builder> launchActivityBuilderProvider;

  private Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivityBuilderProvider;

  private Provider<MineFootActivityModule.MineFootActivitySubcomponent.Builder>
      mineFootActivityBuilderProvider;

  private Provider<AppealActivityModule.AppealActivitySubcomponent.Builder>
      appealActivityBuilderProvider;

  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>
      splashActivityBuilderProvider;

  private Provider<AboutUsActivityModule.AboutUsActivitySubcomponent.Builder>
      aboutUsActivityBuilderProvider;

  private Provider<AgentHomeActivityModule.AgentHomeActivitySubcomponent.Builder>
      agentHomeActivityBuilderProvider;

  private Provider<MineQRCodeActivityModule.MineQRCodeActivitySubcomponent.Builder>
      mineQrCodeActivityBuilderProvider;

  private Provider<BeRecommendActivityModule.BeRecommendActivitySubcomponent.Builder>
      beRecommendActivityBuilderProvider;

  private Provider<CommissionedBuyHouseActivityModule.CommissionedBuyHouseActivitySubcomponent.Builder>
      commissionedBuyHouseBuilderProvider;

  private Provider<CommissionedSellHouseActivityModule.CommissionedSellHouseActivitySubcomponent.Builder>
      commissionedSellHouseBuilderProvider;

  private Provider<HouseDetailActivityModule.HouseDetailActivitySubcomponent.Builder>
      houseDetailActivityBuilderProvider;

  private Provider<CollectionHouseStyleActivityModule.CollectionHouseStyleActivitySubcomponent.Builder>
      collectionHouseStyleBuilderProvider;

  private Provider<BindShopActivityModule.BindShopActivitySubcomponent.Builder>
      bindShopActivityBuilderProvider;

  private Provider<ApplyShopActivityModule.ApplyShopActivitySubcomponent.Builder>
      applyShopActivityBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>
      loginActivityBuilderProvider;

  private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>
      settingActivityBuilderProvider;

  /**
   * The five fragment builder providers are not mapped at this level. MainActivitySubcomponentImpl
   * and MineQRCodeActivitySubcomponentImpl read them when they are constructed and put them into
   * their own fragment maps.
   */
  private Provider<HouseFragmentModule.HouseFragmentSubcomponent.Builder>
      houseFragmentBuilderProvider;

  private Provider<MeFragmentModule.MeFragmentSubcomponent.Builder> meFragmentBuilderProvider;

  private Provider<MsgCenterFragmentModule.MsgCenterFragmentSubcomponent.Builder>
      msgCenterFragmentBuilderProvider;

  private Provider<ServiceFragmentModule.ServiceFragmentSubcomponent.Builder>
      serviceFragmentBuilderProvider;

  private Provider<MineQRCodeFragmentModule.MineQRCodeFragmentSubcomponent.Builder>
      mineQrCodeFragmentBuilderProvider;

  /**
   * Only Builder.build calls this constructor. The assert runs only when assertions are enabled;
   * otherwise a null builder would fail inside initialize at the first read of builder.appModule.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The caller must pass an Application to the returned
   * builder before build, or build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because each create call receives a provider field's
   * current value. A field read before its own assignment would pass null, so the map precedes the
   * dispatcher, the interceptor precedes the client, and the client precedes both API providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider hands out a fresh subcomponent builder per injection.
    this.mainActivityBuilderProvider =
        new dagger.internal.Factory<MainActivityModule.MainActivitySubcomponent.Builder>() {
          // get builds a new subcomponent builder on every call, so the seed instance held by one
          // builder never carries over into the next injection. The same holds for every get
          // override below.
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // The same provider object also serves as the activity's injector factory. The raw Provider
    // cast drops the generic check, so what get returns must work as an AndroidInjector.Factory at
    // runtime, or a ClassCastException is thrown when the factory is used. Every injector-factory
    // field below is wired this way.
    this.mainActivityInjectorFactory = (Provider) mainActivityBuilderProvider;

    // Wired the same way as the MainActivity pair above; what is injected is decided later by
    // LaunchActivitySubcomponentImpl.
    this.launchActivityBuilderProvider =
        new dagger.internal.Factory<LaunchActivityModule.LaunchActivitySubcomponent.Builder>() {
          @Override
          public LaunchActivityModule.LaunchActivitySubcomponent.Builder get() {
            return new LaunchActivitySubcomponentBuilder();
          }
        };

    this.launchActivityInjectorFactory = (Provider) launchActivityBuilderProvider;

    // BindPhone's subcomponent is one of the three activity injectors that also take Gson, but its
    // builder provider is wired no differently from the others.
    this.bindPhoneActivityBuilderProvider =
        new dagger.internal.Factory<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder>() {
          @Override
          public BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder get() {
            return new BindPhoneActivitySubcomponentBuilder();
          }
        };

    this.bindPhoneActivityInjectorFactory = (Provider) bindPhoneActivityBuilderProvider;

    this.mineFootActivityBuilderProvider =
        new dagger.internal.Factory<MineFootActivityModule.MineFootActivitySubcomponent.Builder>() {
          @Override
          public MineFootActivityModule.MineFootActivitySubcomponent.Builder get() {
            return new MineFootActivitySubcomponentBuilder();
          }
        };

    this.mineFootActivityInjectorFactory = (Provider) mineFootActivityBuilderProvider;

    this.appealActivityBuilderProvider =
        new dagger.internal.Factory<AppealActivityModule.AppealActivitySubcomponent.Builder>() {
          @Override
          public AppealActivityModule.AppealActivitySubcomponent.Builder get() {
            return new AppealActivitySubcomponentBuilder();
          }
        };

    this.appealActivityInjectorFactory = (Provider) appealActivityBuilderProvider;

    this.splashActivityBuilderProvider =
        new dagger.internal.Factory<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    this.splashActivityInjectorFactory = (Provider) splashActivityBuilderProvider;

    this.aboutUsActivityBuilderProvider =
        new dagger.internal.Factory<AboutUsActivityModule.AboutUsActivitySubcomponent.Builder>() {
          @Override
          public AboutUsActivityModule.AboutUsActivitySubcomponent.Builder get() {
            return new AboutUsActivitySubcomponentBuilder();
          }
        };

    this.aboutUsActivityInjectorFactory = (Provider) aboutUsActivityBuilderProvider;

    this.agentHomeActivityBuilderProvider =
        new dagger.internal.Factory<AgentHomeActivityModule.AgentHomeActivitySubcomponent.Builder>() {
          @Override
          public AgentHomeActivityModule.AgentHomeActivitySubcomponent.Builder get() {
            return new AgentHomeActivitySubcomponentBuilder();
          }
        };

    this.agentHomeActivityInjectorFactory = (Provider) agentHomeActivityBuilderProvider;

    this.mineQrCodeActivityBuilderProvider =
        new dagger.internal.Factory<MineQRCodeActivityModule.MineQRCodeActivitySubcomponent.Builder>() {
          @Override
          public MineQRCodeActivityModule.MineQRCodeActivitySubcomponent.Builder get() {
            return new MineQRCodeActivitySubcomponentBuilder();
          }
        };

    this.mineQrCodeActivityInjectorFactory = (Provider) mineQrCodeActivityBuilderProvider;

    this.beRecommendActivityBuilderProvider =
        new dagger.internal.Factory<BeRecommendActivityModule.BeRecommendActivitySubcomponent.Builder>() {
          @Override
          public BeRecommendActivityModule.BeRecommendActivitySubcomponent.Builder get() {
            return new BeRecommendActivitySubcomponentBuilder();
          }
        };

    this.beRecommendActivityInjectorFactory = (Provider) beRecommendActivityBuilderProvider;

    // This type name is long enough to wrap, but the pattern is unchanged: a new
    // CommissionedBuyHouseActivitySubcomponentBuilder on each get.
    this.commissionedBuyHouseBuilderProvider =
        new dagger.internal.Factory<CommissionedBuyHouseActivityModule.CommissionedBuyHouseActivitySubcomponent.Builder>() {
          @Override
          public CommissionedBuyHouseActivityModule.CommissionedBuyHouseActivitySubcomponent.Builder
              get() {
            return new CommissionedBuyHouseActivitySubcomponentBuilder();
          }
        };

    this.commissionedBuyHouseInjectorFactory = (Provider) commissionedBuyHouseBuilderProvider;

    this.commissionedSellHouseBuilderProvider =
        new dagger.internal.Factory<CommissionedSellHouseActivityModule.CommissionedSellHouseActivitySubcomponent.Builder>() {
          @Override
          public CommissionedSellHouseActivityModule.CommissionedSellHouseActivitySubcomponent.Builder
              get() {
            return new CommissionedSellHouseActivitySubcomponentBuilder();
          }
        };

    this.commissionedSellHouseInjectorFactory = (Provider) commissionedSellHouseBuilderProvider;

    this.houseDetailActivityBuilderProvider =
        new dagger.internal.Factory<HouseDetailActivityModule.HouseDetailActivitySubcomponent.Builder>() {
          @Override
          public HouseDetailActivityModule.HouseDetailActivitySubcomponent.Builder get() {
            return new HouseDetailActivitySubcomponentBuilder();
          }
        };

    this.houseDetailActivityInjectorFactory = (Provider) houseDetailActivityBuilderProvider;

    // The builder created here builds a CollectionHouseStyleSubcomponentImpl, a name that differs
    // from the other impls, so searches for ...ActivitySubcomponentImpl will miss it.
    this.collectionHouseStyleBuilderProvider =
        new dagger.internal.Factory<CollectionHouseStyleActivityModule.CollectionHouseStyleActivitySubcomponent.Builder>() {
          @Override
          public CollectionHouseStyleActivityModule.CollectionHouseStyleActivitySubcomponent.Builder
              get() {
            return new CollectionHouseStyleActivitySubcomponentBuilder();
          }
        };

    this.collectionHouseStyleInjectorFactory = (Provider) collectionHouseStyleBuilderProvider;

    this.bindShopActivityBuilderProvider =
        new dagger.internal.Factory<BindShopActivityModule.BindShopActivitySubcomponent.Builder>() {
          @Override
          public BindShopActivityModule.BindShopActivitySubcomponent.Builder get() {
            return new BindShopActivitySubcomponentBuilder();
          }
        };

    this.bindShopActivityInjectorFactory = (Provider) bindShopActivityBuilderProvider;

    this.applyShopActivityBuilderProvider =
        new dagger.internal.Factory<ApplyShopActivityModule.ApplyShopActivitySubcomponent.Builder>() {
          @Override
          public ApplyShopActivityModule.ApplyShopActivitySubcomponent.Builder get() {
            return new ApplyShopActivitySubcomponentBuilder();
          }
        };

    this.applyShopActivityInjectorFactory = (Provider) applyShopActivityBuilderProvider;

    this.loginActivityBuilderProvider =
        new dagger.internal.Factory<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };

    this.loginActivityInjectorFactory = (Provider) loginActivityBuilderProvider;

    this.settingActivityBuilderProvider =
        new dagger.internal.Factory<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
          @Override
          public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };

    this.settingActivityInjectorFactory = (Provider) settingActivityBuilderProvider;

    // Activity class -> factory of its injector, used by the dispatching injector.
    this.activityInjectorFactories =
        MapProviderFactory.<java.lang.Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(18)
            .put(MainActivity.class, mainActivityInjectorFactory)
            .put(LaunchActivity.class, launchActivityInjectorFactory)
            .put(BindPhoneActivity.class, bindPhoneActivityInjectorFactory)
            .put(MineFootActivity.class, mineFootActivityInjectorFactory)
            .put(AppealActivity.class, appealActivityInjectorFactory)
            .put(SplashActivity.class, splashActivityInjectorFactory)
            .put(AboutUsActivity.class, aboutUsActivityInjectorFactory)
            .put(AgentHomeActivity.class, agentHomeActivityInjectorFactory)
            .put(MineQRCodeActivity.class, mineQrCodeActivityInjectorFactory)
            .put(BeRecommendActivity.class, beRecommendActivityInjectorFactory)
            .put(CommissionedBuyHouseActivity.class, commissionedBuyHouseInjectorFactory)
            .put(CommissionedSellHouseActivity.class, commissionedSellHouseInjectorFactory)
            .put(HouseDetailActivity.class, houseDetailActivityInjectorFactory)
            .put(CollectionHouseStyleActivity.class, collectionHouseStyleInjectorFactory)
            .put(BindShopActivity.class, bindShopActivityInjectorFactory)
            .put(ApplyShopActivity.class, applyShopActivityInjectorFactory)
            .put(LoginActivity.class, loginActivityInjectorFactory)
            .put(SettingActivity.class, settingActivityInjectorFactory)
            .build();

    // Created after the map so it receives the filled map provider. On inject, the dispatcher
    // looks up the activity's class and uses the stored factory. For a SplashActivity, the stored
    // factory yields a new SplashActivitySubcomponentBuilder, which is seeded with the activity
    // and built into a SplashActivitySubcomponentImpl; that impl then sets the IndexApi and Gson.
    this.activityDispatchingInjector =
        DispatchingAndroidInjector_Factory.create(activityInjectorFactories);

    // DoubleCheck creates the interceptor on the first get and returns that same instance
    // afterwards. The module instance comes from Builder.build, which guarantees it is non-null.
    this.loggingInterceptorProvider =
        DoubleCheck.provider(HttpLoggingInterceptorFactory.create(builder.appModule));

    // Needs loggingInterceptorProvider to be assigned already. The wrapped provider means every
    // API object built below shares one client.
    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientProvider.create(builder.appModule, loggingInterceptorProvider));

    // Built on the cached client. This IndexApi instance is what every apiServiceProvider consumer
    // in the subcomponents receives.
    this.apiServiceProvider =
        DoubleCheck.provider(ApiServiceProvider.create(builder.appModule, okHttpClientProvider));

    // Gson depends only on the module, so its position relative to the network providers does not
    // matter, as long as it comes before appMembersInjector and the activity impls read it.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.appModule));

    // A second API object on the same cached client. For example, getApiService() and the IndexApi
    // injected into HouseDetailActivity are different objects that share one OkHttp client.
    this.serviceProvider =
        DoubleCheck.provider(ServiceProvider.create(builder.appModule, okHttpClientProvider));

    // The repository is built from apiServiceProvider (IndexApi), not from serviceProvider, so
    // changing which API the repository uses means changing this argument.
    this.repositoryProvider = DoubleCheck.provider(Repository_Factory.create(apiServiceProvider));

    // Left unwrapped, so nothing here stores the UserBean between calls; any reuse would have to
    // come from the module's own factory.
    this.userProvider = UserFactory.create(builder.appModule);

    // Must follow the dispatcher, apiServiceProvider and gsonProvider assignments, since all three
    // are captured here as they stand at this point.
    this.appMembersInjector =
        AppMembersInjector.create(activityDispatchingInjector, apiServiceProvider, gsonProvider);

    // The fragment providers are assigned last. This is sufficient because activity subcomponent
    // impls, which copy these fields, are constructed only during injection, after the constructor
    // and initialize have returned.
    this.houseFragmentBuilderProvider =
        new dagger.internal.Factory<HouseFragmentModule.HouseFragmentSubcomponent.Builder>() {
          @Override
          public HouseFragmentModule.HouseFragmentSubcomponent.Builder get() {
            return new HouseFragmentSubcomponentBuilder();
          }
        };

    this.meFragmentBuilderProvider =
        new dagger.internal.Factory<MeFragmentModule.MeFragmentSubcomponent.Builder>() {
          @Override
          public MeFragmentModule.MeFragmentSubcomponent.Builder get() {
            return new MeFragmentSubcomponentBuilder();
          }
        };

    this.msgCenterFragmentBuilderProvider =
        new dagger.internal.Factory<MsgCenterFragmentModule.MsgCenterFragmentSubcomponent.Builder>() {
          @Override
          public MsgCenterFragmentModule.MsgCenterFragmentSubcomponent.Builder get() {
            return new MsgCenterFragmentSubcomponentBuilder();
          }
        };

    this.serviceFragmentBuilderProvider =
        new dagger.internal.Factory<ServiceFragmentModule.ServiceFragmentSubcomponent.Builder>() {
          @Override
          public ServiceFragmentModule.ServiceFragmentSubcomponent.Builder get() {
            return new ServiceFragmentSubcomponentBuilder();
          }
        };

    this.mineQrCodeFragmentBuilderProvider =
        new dagger.internal.Factory<MineQRCodeFragmentModule.MineQRCodeFragmentSubcomponent.Builder>() {
          @Override
          public MineQRCodeFragmentModule.MineQRCodeFragmentSubcomponent.Builder get() {
            return new MineQRCodeFragmentSubcomponentBuilder();
          }
        };
  }

  /**
   * Sets App's dispatcher, IndexApi and Gson. Until this runs, App holds no activity dispatcher to
   * route injections through the map above.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Returns the ApiService cached by DoubleCheck, so repeated calls yield the same instance for
   * the component's lifetime.
   */
  @Override
  public ApiService getApiService() {
    return serviceProvider.get();
  }

  /**
   * Same Repository on every call; the first call also forces creation of the IndexApi, client and
   * interceptor chain if none of them exist yet.
   */
  @Override
  public Repository getRepository() {
    return repositoryProvider.get();
  }

  /**
   * Delegates straight to userProvider, so each call goes to the factory again rather than to a
   * cached value.
   */
  @Override
  public UserBean getUser() {
    return userProvider.get();
  }

  /**
   * Collects the inputs for one DaggerAppComponent. Each build call makes a separate component
   * with its own DoubleCheck caches, so two builds give two OkHttp clients.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Nothing in this builder assigns the module before build, so build supplies a new
     * NetworkModule when the field is null.
     */
    private NetworkModule appModule;
    /**
     * Required input: build refuses to proceed while this is null.
     */
    private Application application;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null never
     * reaches the field. Returning this allows chaining, as in builder().application(app).build().
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The module default is filled before the application check, but a missing application still
     * aborts. For example, builder().build() throws IllegalStateException with the message
     * "android.app.Application must be set".
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new NetworkModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Produced fresh by beRecommendActivityBuilderProvider for each injection. seedInstance must run
   * before build; reversing that order, or skipping seedInstance, makes build throw.
   */
  private final class BeRecommendActivitySubcomponentBuilder
      extends BeRecommendActivityModule.BeRecommendActivitySubcomponent.Builder {
    private BeRecommendActivity seedInstance;

    @Override
    public BeRecommendActivityModule.BeRecommendActivitySubcomponent build() {
      // With no seeded activity, build stops here with an IllegalStateException that names
      // BeRecommendActivity, instead of returning a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(
            BeRecommendActivity.class.getCanonicalName() + " must be set");
      }
      return new BeRecommendActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException via checkNotNull. A second call replaces the stored
     * activity.
     */
    @Override
    public void seedInstance(BeRecommendActivity beRecommendActivity) {
      this.seedInstance = Preconditions.checkNotNull(beRecommendActivity);
    }
  }

  /**
   * One instance is made per injected BeRecommendActivity. Its members injector is created in the
   * constructor and used by inject.
   */
  private final class BeRecommendActivitySubcomponentImpl
      implements BeRecommendActivityModule.BeRecommendActivitySubcomponent {
    private MembersInjector<BeRecommendActivity> membersInjector;

    private BeRecommendActivitySubcomponentImpl(BeRecommendActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BeRecommendActivitySubcomponentBuilder builder) {

      // apiServiceProvider is the enclosing component's field; this non-static inner class reaches
      // it directly, so every BeRecommendActivity gets the one cached IndexApi.
      this.membersInjector = BeRecommendActivity_MembersInjector.create(apiServiceProvider);
    }

    /**
     * The activity passed here is the one injected; the seeded instance held by the builder plays
     * no part in this call.
     */
    @Override
    public void inject(BeRecommendActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Same seed-then-build contract as every activity builder in this class: build throws
   * IllegalStateException naming AboutUsActivity if seedInstance was not called first.
   */
  private final class AboutUsActivitySubcomponentBuilder
      extends AboutUsActivityModule.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity seedInstance;

    @Override
    public AboutUsActivityModule.AboutUsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutUsActivity aboutUsActivity) {
      this.seedInstance = Preconditions.checkNotNull(aboutUsActivity);
    }
  }

  /**
   * Per-injection subcomponent for AboutUsActivity; its only dependency is the shared IndexApi.
   */
  private final class AboutUsActivitySubcomponentImpl
      implements AboutUsActivityModule.AboutUsActivitySubcomponent {
    private MembersInjector<AboutUsActivity> membersInjector;

    private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutUsActivitySubcomponentBuilder builder) {

      // Only the IndexApi is passed, so AboutUsActivity receives no Gson or dispatcher from this
      // graph.
      this.membersInjector = AboutUsActivityMembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(AboutUsActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Seed-then-build builder for AgentHomeActivity; a fresh one comes from
   * agentHomeActivityBuilderProvider on each injection.
   */
  private final class AgentHomeActivitySubcomponentBuilder
      extends AgentHomeActivityModule.AgentHomeActivitySubcomponent.Builder {
    private AgentHomeActivity seedInstance;

    @Override
    public AgentHomeActivityModule.AgentHomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AgentHomeActivity.class.getCanonicalName() + " must be set");
      }
      return new AgentHomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AgentHomeActivity agentHomeActivity) {
      this.seedInstance = Preconditions.checkNotNull(agentHomeActivity);
    }
  }

  private final class AgentHomeActivitySubcomponentImpl
      implements AgentHomeActivityModule.AgentHomeActivitySubcomponent {
    private MembersInjector<AgentHomeActivity> membersInjector;

    private AgentHomeActivitySubcomponentImpl(AgentHomeActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AgentHomeActivitySubcomponentBuilder builder) {

      // AgentHomeActivity is injected with the cached IndexApi alone.
      this.membersInjector = AgentHomeActivityMembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(AgentHomeActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for AppealActivity; build fails with IllegalStateException until a non-null activity
   * has been seeded.
   */
  private final class AppealActivitySubcomponentBuilder
      extends AppealActivityModule.AppealActivitySubcomponent.Builder {
    private AppealActivity seedInstance;

    @Override
    public AppealActivityModule.AppealActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppealActivity.class.getCanonicalName() + " must be set");
      }
      return new AppealActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppealActivity appealActivity) {
      this.seedInstance = Preconditions.checkNotNull(appealActivity);
    }
  }

  private final class AppealActivitySubcomponentImpl
      implements AppealActivityModule.AppealActivitySubcomponent {
    private MembersInjector<AppealActivity> membersInjector;

    private AppealActivitySubcomponentImpl(AppealActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppealActivitySubcomponentBuilder builder) {

      // AppealActivity receives only the shared IndexApi.
      this.membersInjector = AppealActivity_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(AppealActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for ApplyShopActivity following the same seed-before-build rule.
   */
  private final class ApplyShopActivitySubcomponentBuilder
      extends ApplyShopActivityModule.ApplyShopActivitySubcomponent.Builder {
    private ApplyShopActivity seedInstance;

    @Override
    public ApplyShopActivityModule.ApplyShopActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ApplyShopActivity.class.getCanonicalName() + " must be set");
      }
      return new ApplyShopActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ApplyShopActivity applyShopActivity) {
      this.seedInstance = Preconditions.checkNotNull(applyShopActivity);
    }
  }

  private final class ApplyShopActivitySubcomponentImpl
      implements ApplyShopActivityModule.ApplyShopActivitySubcomponent {
    private MembersInjector<ApplyShopActivity> membersInjector;

    private ApplyShopActivitySubcomponentImpl(ApplyShopActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplyShopActivitySubcomponentBuilder builder) {

      // ApplyShopActivity gets the cached IndexApi and nothing else.
      this.membersInjector = ApplyShopActivity_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(ApplyShopActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for BindPhoneActivity; seedInstance rejects null, and build rejects an unseeded
   * builder.
   */
  private final class BindPhoneActivitySubcomponentBuilder
      extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public BindPhoneActivityModule.BindPhoneActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity bindPhoneActivity) {
      this.seedInstance = Preconditions.checkNotNull(bindPhoneActivity);
    }
  }

  /**
   * Subcomponent for BindPhoneActivity, one of the three activity subcomponents whose injector
   * takes two providers.
   */
  private final class BindPhoneActivitySubcomponentImpl
      implements BindPhoneActivityModule.BindPhoneActivitySubcomponent {
    private MembersInjector<BindPhoneActivity> membersInjector;

    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindPhoneActivitySubcomponentBuilder builder) {

      // Passes both the IndexApi and Gson, each cached, so BindPhoneActivity shares them with App,
      // LoginActivity and SplashActivity.
      this.membersInjector = BindPhoneActivityMembersInjector.create(apiServiceProvider, gsonProvider);
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for BindShopActivity with the standard seed-then-build check.
   */
  private final class BindShopActivitySubcomponentBuilder
      extends BindShopActivityModule.BindShopActivitySubcomponent.Builder {
    private BindShopActivity seedInstance;

    @Override
    public BindShopActivityModule.BindShopActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindShopActivity.class.getCanonicalName() + " must be set");
      }
      return new BindShopActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindShopActivity bindShopActivity) {
      this.seedInstance = Preconditions.checkNotNull(bindShopActivity);
    }
  }

  private final class BindShopActivitySubcomponentImpl
      implements BindShopActivityModule.BindShopActivitySubcomponent {
    private MembersInjector<BindShopActivity> membersInjector;

    private BindShopActivitySubcomponentImpl(BindShopActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindShopActivitySubcomponentBuilder builder) {

      // BindShopActivity is given only the shared IndexApi.
      this.membersInjector = BindShopActivity_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(BindShopActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for CollectionHouseStyleActivity; note that build returns
   * CollectionHouseStyleSubcomponentImpl, not an ...ActivitySubcomponentImpl.
   */
  private final class CollectionHouseStyleActivitySubcomponentBuilder
      extends CollectionHouseStyleActivityModule.CollectionHouseStyleActivitySubcomponent.Builder {
    private CollectionHouseStyleActivity seedInstance;

    @Override
    public CollectionHouseStyleActivityModule.CollectionHouseStyleActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CollectionHouseStyleActivity.class.getCanonicalName() + " must be set");
      }
      // Reached only after a non-null activity was seeded, so the impl is never constructed for an
      // unseeded builder.
      return new CollectionHouseStyleSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CollectionHouseStyleActivity collectionHouseStyleActivity) {
      this.seedInstance = Preconditions.checkNotNull(collectionHouseStyleActivity);
    }
  }

  private final class CollectionHouseStyleSubcomponentImpl
      implements CollectionHouseStyleActivityModule.CollectionHouseStyleActivitySubcomponent {
    private MembersInjector<CollectionHouseStyleActivity> membersInjector;

    private CollectionHouseStyleSubcomponentImpl(
        CollectionHouseStyleActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CollectionHouseStyleActivitySubcomponentBuilder builder) {

      // CollectionHouseStyleActivity receives the cached IndexApi.
      this.membersInjector = CollectionHouseStyleActivity_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(CollectionHouseStyleActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for CommissionedBuyHouseActivity; same contract as the other activity builders.
   */
  private final class CommissionedBuyHouseActivitySubcomponentBuilder
      extends CommissionedBuyHouseActivityModule.CommissionedBuyHouseActivitySubcomponent.Builder {
    private CommissionedBuyHouseActivity seedInstance;

    @Override
    public CommissionedBuyHouseActivityModule.CommissionedBuyHouseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CommissionedBuyHouseActivity.class.getCanonicalName() + " must be set");
      }
      return new CommissionedBuyHouseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommissionedBuyHouseActivity commissionedBuyHouseActivity) {
      this.seedInstance = Preconditions.checkNotNull(commissionedBuyHouseActivity);
    }
  }

  private final class CommissionedBuyHouseActivitySubcomponentImpl
      implements CommissionedBuyHouseActivityModule.CommissionedBuyHouseActivitySubcomponent {
    private MembersInjector<CommissionedBuyHouseActivity> membersInjector;

    private CommissionedBuyHouseActivitySubcomponentImpl(
        CommissionedBuyHouseActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommissionedBuyHouseActivitySubcomponentBuilder builder) {

      // CommissionedBuyHouseActivity gets the shared IndexApi only.
      this.membersInjector = CommissionedBuyHouseActivity_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(CommissionedBuyHouseActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for CommissionedSellHouseActivity; build throws if the activity was never seeded.
   */
  private final class CommissionedSellHouseActivitySubcomponentBuilder
      extends CommissionedSellHouseActivityModule.CommissionedSellHouseActivitySubcomponent.Builder {
    private CommissionedSellHouseActivity seedInstance;

    @Override
    public CommissionedSellHouseActivityModule.CommissionedSellHouseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CommissionedSellHouseActivity.class.getCanonicalName() + " must be set");
      }
      return new CommissionedSellHouseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommissionedSellHouseActivity commissionedSellHouseActivity) {
      this.seedInstance = Preconditions.checkNotNull(commissionedSellHouseActivity);
    }
  }

  private final class CommissionedSellHouseActivitySubcomponentImpl
      implements CommissionedSellHouseActivityModule.CommissionedSellHouseActivitySubcomponent {
    private MembersInjector<CommissionedSellHouseActivity> membersInjector;

    private CommissionedSellHouseActivitySubcomponentImpl(
        CommissionedSellHouseActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommissionedSellHouseActivitySubcomponentBuilder builder) {

      // CommissionedSellHouseActivity is injected with the cached IndexApi only.
      this.membersInjector =
          CommissionedSellHouseActivity_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(CommissionedSellHouseActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for HouseDetailActivity using the seed-then-build rule.
   */
  private final class HouseDetailActivitySubcomponentBuilder
      extends HouseDetailActivityModule.HouseDetailActivitySubcomponent.Builder {
    private HouseDetailActivity seedInstance;

    @Override
    public HouseDetailActivityModule.HouseDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HouseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new HouseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HouseDetailActivity houseDetailActivity) {
      this.seedInstance = Preconditions.checkNotNull(houseDetailActivity);
    }
  }

  private final class HouseDetailActivitySubcomponentImpl
      implements HouseDetailActivityModule.HouseDetailActivitySubcomponent {
    private MembersInjector<HouseDetailActivity> membersInjector;

    private HouseDetailActivitySubcomponentImpl(HouseDetailActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HouseDetailActivitySubcomponentBuilder builder) {

      // HouseDetailActivity receives only the shared IndexApi.
      this.membersInjector = HouseDetailActivityMembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(HouseDetailActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for LaunchActivity; seedInstance must precede build.
   */
  private final class LaunchActivitySubcomponentBuilder
      extends LaunchActivityModule.LaunchActivitySubcomponent.Builder {
    private LaunchActivity seedInstance;

    @Override
    public LaunchActivityModule.LaunchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LaunchActivity.class.getCanonicalName() + " must be set");
      }
      return new LaunchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LaunchActivity launchActivity) {
      this.seedInstance = Preconditions.checkNotNull(launchActivity);
    }
  }

  private final class LaunchActivitySubcomponentImpl
      implements LaunchActivityModule.LaunchActivitySubcomponent {
    private MembersInjector<LaunchActivity> membersInjector;

    private LaunchActivitySubcomponentImpl(LaunchActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LaunchActivitySubcomponentBuilder builder) {

      // LaunchActivity gets the cached IndexApi and no Gson, unlike SplashActivity.
      this.membersInjector = LaunchActivity_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(LaunchActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for LoginActivity; build fails while no activity is seeded.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivityModule.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity loginActivity) {
      this.seedInstance = Preconditions.checkNotNull(loginActivity);
    }
  }

  private final class LoginActivitySubcomponentImpl
      implements LoginActivityModule.LoginActivitySubcomponent {
    private MembersInjector<LoginActivity> membersInjector;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {

      // LoginActivity gets both the IndexApi and Gson from the component's DoubleCheck caches.
      this.membersInjector = LoginActivityMembersInjector.create(apiServiceProvider, gsonProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for MineFootActivity following the same contract.
   */
  private final class MineFootActivitySubcomponentBuilder
      extends MineFootActivityModule.MineFootActivitySubcomponent.Builder {
    private MineFootActivity seedInstance;

    @Override
    public MineFootActivityModule.MineFootActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MineFootActivity.class.getCanonicalName() + " must be set");
      }
      return new MineFootActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineFootActivity mineFootActivity) {
      this.seedInstance = Preconditions.checkNotNull(mineFootActivity);
    }
  }

  private final class MineFootActivitySubcomponentImpl
      implements MineFootActivityModule.MineFootActivitySubcomponent {
    private MembersInjector<MineFootActivity> membersInjector;

    private MineFootActivitySubcomponentImpl(MineFootActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineFootActivitySubcomponentBuilder builder) {

      // MineFootActivity receives the shared IndexApi only.
      this.membersInjector = MineFootActivity_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(MineFootActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for MineQRCodeActivity; seedInstance must run before build.
   */
  private final class MineQRCodeActivitySubcomponentBuilder
      extends MineQRCodeActivityModule.MineQRCodeActivitySubcomponent.Builder {
    private MineQRCodeActivity seedInstance;

    @Override
    public MineQRCodeActivityModule.MineQRCodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MineQRCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new MineQRCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineQRCodeActivity mineQRCodeActivity) {
      this.seedInstance = Preconditions.checkNotNull(mineQRCodeActivity);
    }
  }

  /**
   * Unlike the simple activity impls, this one injects a fragment dispatcher instead of the
   * IndexApi. Fragments hosted in MineQRCodeActivity are injected through it, and each then
   * reaches the outer providers through its own subcomponent.
   */
  private final class MineQRCodeActivitySubcomponentImpl
      implements MineQRCodeActivityModule.MineQRCodeActivitySubcomponent {
    private MembersInjector<MineQRCodeActivity> membersInjector;

    /**
     * These five fields are local aliases of the outer fragment builder providers, widened to
     * factory types so they fit the fragment map's value type.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> mineQRCodeFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> serviceFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> houseFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> meFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> msgCenterFragmentBuilderProvider;

    /**
     * Fragment map for this activity instance only; a new one is built each time a
     * MineQRCodeActivity is injected.
     */
    private Provider<Map<java.lang.Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        fragmentInjectorFactories;

    /**
     * Built from this impl's own fragment map, so fragments hosted in this activity are resolved
     * here rather than through App's activity dispatcher.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingInjector;

    private MineQRCodeActivitySubcomponentImpl(MineQRCodeActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineQRCodeActivitySubcomponentBuilder builder) {

      // The raw cast drops the generic check. Each builder's get result must therefore act as an
      // AndroidInjector.Factory at runtime, or a ClassCastException is thrown when a fragment is
      // injected.
      this.houseFragmentBuilderProvider = (Provider) DaggerAppComponent.this.houseFragmentBuilderProvider;
      this.meFragmentBuilderProvider = (Provider) DaggerAppComponent.this.meFragmentBuilderProvider;
      this.msgCenterFragmentBuilderProvider = (Provider) DaggerAppComponent.this.msgCenterFragmentBuilderProvider;
      this.serviceFragmentBuilderProvider = (Provider) DaggerAppComponent.this.serviceFragmentBuilderProvider;
      this.mineQRCodeFragmentBuilderProvider =
          (Provider) DaggerAppComponent.this.mineQrCodeFragmentBuilderProvider;

      // Capacity 5 matches the five puts. A fragment class missing from these keys gets no
      // injector from this activity's dispatcher.
      this.fragmentInjectorFactories =
          MapProviderFactory.<java.lang.Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
              5)
              .put(HouseFragment.class, houseFragmentBuilderProvider)
              .put(MeFragment.class, meFragmentBuilderProvider)
              .put(MsgCenterFragment.class, msgCenterFragmentBuilderProvider)
              .put(ServiceFragment.class, serviceFragmentBuilderProvider)
              .put(MineQRCodeFragment.class, mineQRCodeFragmentBuilderProvider)
              .build();

      // Must follow the map assignment, since create captures the map provider as it stands.
      this.fragmentDispatchingInjector =
          DispatchingAndroidInjector_Factory.create(fragmentInjectorFactories);

      // The activity receives only the dispatcher; any IndexApi its fragments need comes through
      // their own subcomponents, such as MineQRCodeFragment's.
      this.membersInjector =
          MineQRCodeActivity_MembersInjector.create(fragmentDispatchingInjector);
    }

    @Override
    public void inject(MineQRCodeActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for HouseFragment, created on each get of the outer houseFragmentBuilderProvider;
   * build throws until a non-null fragment is seeded.
   */
  private final class HouseFragmentSubcomponentBuilder
      extends HouseFragmentModule.HouseFragmentSubcomponent.Builder {
    private HouseFragment seedInstance;

    @Override
    public HouseFragmentModule.HouseFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HouseFragment.class.getCanonicalName() + " must be set");
      }
      return new HouseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HouseFragment houseFragment) {
      this.seedInstance = Preconditions.checkNotNull(houseFragment);
    }
  }

  /**
   * Per-fragment subcomponent. Reached via MainActivity: the fragment dispatcher looks up
   * HouseFragment, gets a new builder, seeds it with the fragment, builds this impl, and then
   * calls inject.
   */
  private final class HouseFragmentSubcomponentImpl
      implements HouseFragmentModule.HouseFragmentSubcomponent {
    private MembersInjector<HouseFragment> membersInjector;

    private HouseFragmentSubcomponentImpl(HouseFragmentSubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HouseFragmentSubcomponentBuilder builder) {

      // HouseFragment gets the same cached IndexApi as the activities, read from the outer
      // component.
      this.membersInjector = HouseFragment_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(HouseFragment fragment) {
      membersInjector.injectMembers(fragment);
    }
  }

  /**
   * Builder for MainActivity, the first entry in the activity map; seedInstance must precede
   * build.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity mainActivity) {
      this.seedInstance = Preconditions.checkNotNull(mainActivity);
    }
  }

  /**
   * Mirrors the MineQRCodeActivity impl. It holds its own copy of the five fragment aliases, map
   * and dispatcher, so changing the fragment set means editing both impls.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule.MainActivitySubcomponent {
    private MembersInjector<MainActivity> membersInjector;

    private Provider<AndroidInjector.Factory<? extends Fragment>> mineQRCodeFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> serviceFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> houseFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> meFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> msgCenterFragmentBuilderProvider;

    private Provider<Map<java.lang.Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        fragmentInjectorFactories;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingInjector;

    /**
     * Runs during injection, after the outer initialize has finished, so the outer fragment
     * provider fields copied below are already non-null.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {

      // Same raw widening as in the MineQRCodeActivity impl; a get result that is not an
      // AndroidInjector.Factory fails only when a fragment is injected.
      this.houseFragmentBuilderProvider = (Provider) DaggerAppComponent.this.houseFragmentBuilderProvider;
      this.meFragmentBuilderProvider = (Provider) DaggerAppComponent.this.meFragmentBuilderProvider;
      this.msgCenterFragmentBuilderProvider = (Provider) DaggerAppComponent.this.msgCenterFragmentBuilderProvider;
      this.serviceFragmentBuilderProvider = (Provider) DaggerAppComponent.this.serviceFragmentBuilderProvider;
      this.mineQRCodeFragmentBuilderProvider =
          (Provider) DaggerAppComponent.this.mineQrCodeFragmentBuilderProvider;

      // The same five fragment keys as in the MineQRCodeActivity impl, with capacity 5 to match.
      this.fragmentInjectorFactories =
          MapProviderFactory.<java.lang.Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
              5)
              .put(HouseFragment.class, houseFragmentBuilderProvider)
              .put(MeFragment.class, meFragmentBuilderProvider)
              .put(MsgCenterFragment.class, msgCenterFragmentBuilderProvider)
              .put(ServiceFragment.class, serviceFragmentBuilderProvider)
              .put(MineQRCodeFragment.class, mineQRCodeFragmentBuilderProvider)
              .build();

      this.fragmentDispatchingInjector =
          DispatchingAndroidInjector_Factory.create(fragmentInjectorFactories);

      // MainActivity is injected with the fragment dispatcher alone, not the IndexApi.
      this.membersInjector = MainActivity_MembersInjector.create(fragmentDispatchingInjector);
    }

    @Override
    public void inject(MainActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for MeFragment; its build still enforces seeding even though the resulting impl
   * injects nothing.
   */
  private final class MeFragmentSubcomponentBuilder
      extends MeFragmentModule.MeFragmentSubcomponent.Builder {
    private MeFragment seedInstance;

    @Override
    public MeFragmentModule.MeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MeFragment.class.getCanonicalName() + " must be set");
      }
      return new MeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MeFragment meFragment) {
      this.seedInstance = Preconditions.checkNotNull(meFragment);
    }
  }

  /**
   * Has no initialize or members-injector field. Injecting a MeFragment through the dispatcher
   * still runs the full lookup, seed and build chain, yet ends with nothing set.
   */
  private final class MeFragmentSubcomponentImpl
      implements MeFragmentModule.MeFragmentSubcomponent {
    private MeFragmentSubcomponentImpl(MeFragmentSubcomponentBuilder builder) {

      assert builder != null;
    }

    @Override
    public void inject(MeFragment fragment) {
      // MembersInjectors.noOp returns an injector that does nothing, so the fragment is left as it
      // was passed in.
      MembersInjectors.<MeFragment>noOp().injectMembers(fragment);
    }
  }

  /**
   * Builder for MineQRCodeFragment, the one fragment in the map whose impl injects a dependency.
   */
  private final class MineQRCodeFragmentSubcomponentBuilder
      extends MineQRCodeFragmentModule.MineQRCodeFragmentSubcomponent.Builder {
    private MineQRCodeFragment seedInstance;

    @Override
    public MineQRCodeFragmentModule.MineQRCodeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MineQRCodeFragment.class.getCanonicalName() + " must be set");
      }
      return new MineQRCodeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineQRCodeFragment mineQRCodeFragment) {
      this.seedInstance = Preconditions.checkNotNull(mineQRCodeFragment);
    }
  }

  /**
   * Subcomponent for MineQRCodeFragment; it works from either host activity because both fragment
   * maps contain this key.
   */
  private final class MineQRCodeFragmentSubcomponentImpl
      implements MineQRCodeFragmentModule.MineQRCodeFragmentSubcomponent {
    private MembersInjector<MineQRCodeFragment> membersInjector;

    private MineQRCodeFragmentSubcomponentImpl(MineQRCodeFragmentSubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineQRCodeFragmentSubcomponentBuilder builder) {

      // MineQRCodeFragment receives the outer component's cached IndexApi.
      this.membersInjector = MineQRCodeFragment_MembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(MineQRCodeFragment fragment) {
      membersInjector.injectMembers(fragment);
    }
  }

  /**
   * Builder for MsgCenterFragment; build still throws if it was never seeded.
   */
  private final class MsgCenterFragmentSubcomponentBuilder
      extends MsgCenterFragmentModule.MsgCenterFragmentSubcomponent.Builder {
    private MsgCenterFragment seedInstance;

    @Override
    public MsgCenterFragmentModule.MsgCenterFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MsgCenterFragment.class.getCanonicalName() + " must be set");
      }
      return new MsgCenterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MsgCenterFragment msgCenterFragment) {
      this.seedInstance = Preconditions.checkNotNull(msgCenterFragment);
    }
  }

  /**
   * Like MeFragment's impl, it keeps no injector and skips initialize.
   */
  private final class MsgCenterFragmentSubcomponentImpl
      implements MsgCenterFragmentModule.MsgCenterFragmentSubcomponent {
    private MsgCenterFragmentSubcomponentImpl(MsgCenterFragmentSubcomponentBuilder builder) {

      assert builder != null;
    }

    @Override
    public void inject(MsgCenterFragment fragment) {
      // The no-op injector leaves MsgCenterFragment untouched.
      MembersInjectors.<MsgCenterFragment>noOp().injectMembers(fragment);
    }
  }

  /**
   * Builder for ServiceFragment with the same seed-before-build check.
   */
  private final class ServiceFragmentSubcomponentBuilder
      extends ServiceFragmentModule.ServiceFragmentSubcomponent.Builder {
    private ServiceFragment seedInstance;

    @Override
    public ServiceFragmentModule.ServiceFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ServiceFragment.class.getCanonicalName() + " must be set");
      }
      return new ServiceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ServiceFragment serviceFragment) {
      this.seedInstance = Preconditions.checkNotNull(serviceFragment);
    }
  }

  /**
   * Injects nothing. Giving ServiceFragment a dependency would mean adding a members injector and
   * an initialize here, as HouseFragment's impl has.
   */
  private final class ServiceFragmentSubcomponentImpl
      implements ServiceFragmentModule.ServiceFragmentSubcomponent {
    private ServiceFragmentSubcomponentImpl(ServiceFragmentSubcomponentBuilder builder) {

      assert builder != null;
    }

    @Override
    public void inject(ServiceFragment fragment) {
      // No fields are set on the fragment by this call.
      MembersInjectors.<ServiceFragment>noOp().injectMembers(fragment);
    }
  }

  /**
   * Builder for SettingActivity, the last entry in the activity map.
   */
  private final class SettingActivitySubcomponentBuilder
      extends SettingActivityModule.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public SettingActivityModule.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity settingActivity) {
      this.seedInstance = Preconditions.checkNotNull(settingActivity);
    }
  }

  private final class SettingActivitySubcomponentImpl
      implements SettingActivityModule.SettingActivitySubcomponent {
    private MembersInjector<SettingActivity> membersInjector;

    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingActivitySubcomponentBuilder builder) {

      // SettingActivity receives only the shared IndexApi.
      this.membersInjector = SettingActivityMembersInjector.create(apiServiceProvider);
    }

    @Override
    public void inject(SettingActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for SplashActivity; seedInstance must run before build.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity splashActivity) {
      this.seedInstance = Preconditions.checkNotNull(splashActivity);
    }
  }

  /**
   * Subcomponent for SplashActivity; its injector takes both the IndexApi and Gson.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityModule.SplashActivitySubcomponent {
    private MembersInjector<SplashActivity> membersInjector;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {

      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {

      // Both providers are DoubleCheck-wrapped, so SplashActivity receives the same IndexApi and
      // Gson instances as App, LoginActivity and BindPhoneActivity.
      this.membersInjector =
          SplashActivity_MembersInjector.create(apiServiceProvider, gsonProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }
}
