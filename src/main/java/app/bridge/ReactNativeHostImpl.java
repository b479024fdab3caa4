/*
 * DefaultReactNativeHost with developer support off, the new architecture on, Hermes off, and
 * src/main.tsx as the JS main module name. getPackages builds a fresh list on each call from
 * twenty fixed packages, then the owner's RuntimeHost config, then one more IntegrationPackage,
 * then the caller-supplied packages, in that order.
 */
package app.bridge;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.oblador.keychain.KeychainPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import addons.AddonPackage;
import components.ComponentsPackage;
import extension.ExtensibleApplication;
import extras.ExtrasPackage;
import features.FeaturesPackage;
import helpers.HelpersPackage;
import integrations.IntegrationPackage;
import plugins.PluginPackage;
import services.ServicesPackage;
import utilities.UtilitiesPackage;
import widgets.WidgetsPackage;

/**
 * アプリの ReactNativeHost。
 */
public final class ReactNativeHostImpl extends DefaultReactNativeHost
{
    public final ArrayList<ReactPackage> packages;
    public final AppReactApplication owner;
    public final Application application;

    /**
     * The first Application goes to the superclass and the second is kept in the application
     * field; AppReactApplication passes the same object for both.
     */
    public ReactNativeHostImpl(AppReactApplication owner, Application application, ArrayList<ReactPackage> packages, Application application2)
    {
        super(application);
        this.owner = owner;
        this.packages = packages;
        this.application = application2;
    }

    @Override
    public boolean getUseDeveloperSupport()
    {
        return false;
    }

    @Override
    public String getJSMainModuleName()
    {
        owner.getClass();

        if (application instanceof ExtensibleApplication)
            ((ExtensibleApplication) application).getClass();

        return "src/main.tsx";
    }

    @Override
    public List<ReactPackage> getPackages()
    {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before the
        // other packages are appended.
        List<ReactPackage> coreModules = Arrays.asList(
                new MainReactPackage(null), new AddonPackage(0), new PluginPackage(1),
                new ExtrasPackage(), new HelpersPackage(), new AddonPackage(2),
                new SvgPackage(), new ComponentsPackage(), new WidgetsPackage(),
                new com.reactnativecommunity.blurview.a_2(), new IntegrationPackage(2), new AddonPackage(1),
                new PluginPackage(2), new ServicesPackage(), new UtilitiesPackage(),
                new IntegrationPackage(0), new KeychainPackage(), new com.rnbiometrics.b_2(),
                new PluginPackage(0), new FeaturesPackage());

        ArrayList<ReactPackage> res_packages = new ArrayList<>(coreModules);
        // The config is added to a ReactPackage list, so RuntimeHost has to be a ReactPackage.
        res_packages.add(owner.config);

        res_packages.add(new IntegrationPackage(1));

        // Caller-supplied packages come last; AppReactApplication passes an empty list.
        res_packages.addAll(packages);
        return res_packages;
    }

    @Override
    public boolean isNewArchEnabled()
    {
        return true;
    }

    @Override
    public Boolean isHermesEnabled()
    {
        return Boolean.FALSE;
    }
}
