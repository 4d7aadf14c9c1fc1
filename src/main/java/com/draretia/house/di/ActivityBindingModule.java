/*
 * Names the activities that get injector factories in the application component. Each
 * @ContributesAndroidInjector method makes Dagger create a subcomponent for that activity and bind
 * its factory into the activity-keyed map that AndroidInjection.inject reads from AppInjector.
 * Including FragmentBindingModule puts the fragment injector factories in the same application
 * component. The abstract methods are never called; they exist only for their return types.
 */
package com.draretia.house.di;

import com.draretia.house.account.BindPhoneActivity;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.customer.manage.appeal.AppealActivity;
import com.draretia.house.main.house.agent.AgentHomeActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.main.me.AboutUsActivity;
import com.draretia.house.main.me.bindshop.ApplyShopActivity;
import com.draretia.house.main.me.bindshop.BindShopActivity;
import com.draretia.house.main.me.foot.MineFootActivity;
import com.draretia.house.main.me.housestyle.CollectionHouseStyleActivity;
import com.draretia.house.main.me.qrcode.MineQRCodeActivity;
import com.draretia.house.main.me.recommend.BeRecommendActivity;
import com.draretia.house.main.service.commissioned.CommissionedBuyHouseActivity;
import com.draretia.house.main.service.commissioned.CommissionedSellHouseActivity;
import com.draretia.house.main.setting.SettingActivity;
import com.draretia.house.splash.LaunchActivity;
import com.draretia.house.splash.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Each activity class may appear once in this component's map: another module installed here that
 * binds the same class key makes Dagger fail at build time.
 */
@Module(includes = FragmentBindingModule.class)
public abstract class ActivityBindingModule {

    /**
     * The annotation names no modules, so each contributed subcomponent sees only the application
     * component's bindings.
     */
    @ContributesAndroidInjector
    abstract MainActivity contributeMainActivity();

    @ContributesAndroidInjector
    abstract LaunchActivity contributeLaunchActivity();

    @ContributesAndroidInjector
    abstract BindPhoneActivity contributeBindPhoneActivity();

    @ContributesAndroidInjector
    abstract MineFootActivity contributeMineFootActivity();

    @ContributesAndroidInjector
    abstract AppealActivity contributeAppealActivity();

    @ContributesAndroidInjector
    abstract SplashActivity contributeSplashActivity();

    @ContributesAndroidInjector
    abstract AboutUsActivity contributeAboutUsActivity();

    @ContributesAndroidInjector
    abstract AgentHomeActivity contributeAgentHomeActivity();

    @ContributesAndroidInjector
    abstract MineQRCodeActivity contributeMineQRCodeActivity();

    @ContributesAndroidInjector
    abstract BeRecommendActivity contributeBeRecommendActivity();

    @ContributesAndroidInjector
    abstract CommissionedBuyHouseActivity contributeCommissionedBuyHouseActivity();

    @ContributesAndroidInjector
    abstract CommissionedSellHouseActivity contributeCommissionedSellHouseActivity();

    @ContributesAndroidInjector
    abstract HouseDetailActivity contributeHouseDetailActivity();

    @ContributesAndroidInjector
    abstract CollectionHouseStyleActivity contributeCollectionHouseStyleActivity();

    @ContributesAndroidInjector
    abstract BindShopActivity contributeBindShopActivity();

    @ContributesAndroidInjector
    abstract ApplyShopActivity contributeApplyShopActivity();

    /**
     * An activity that implements InjectableActivity or HasSupportFragmentInjector but has no
     * method here makes AndroidInjection.inject throw when it is created.
     */
    @ContributesAndroidInjector
    abstract LoginActivity contributeLoginActivity();

    @ContributesAndroidInjector
    abstract SettingActivity contributeSettingActivity();
}
