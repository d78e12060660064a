package app.di;

import com.weldaria.maker.core.MainActivity;

import app.di2.SessionModule;
import app.links.HandlerLinks;
import app.login.LoginManager;
import marketing.MarketingCloud;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

/**
 * Activity-level injector. It keeps the given application component and retained factory, and uses
 * them for member injection and view model lookup.
 */
public final class ViewModelKeyModule extends BaseMainActivityInjector {
    public ViewModelKeyModule(AppComponent appComponent, RetainedComponentFactory retainedComponentFactory) {
        super();

        component = appComponent;
        factory = retainedComponentFactory;
    }

    /**
     * Pairs a freshly built key map with a new builder on every call; nothing here is cached.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> mapFactory = getViewModelKeys();

        RetainedComponentFactory retainedComponentFactory = factory;
        AppComponent appComponent = component;

        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapFactory, new ViewModelComponentBuilder(appComponent, retainedComponentFactory));
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 138 equals the number of entries added below; change it together with the list.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(138);
        builder.put("j9.l", true);
        builder.put("nd.f", true);
        builder.put("ae.f", true);
        builder.put("rj.l", true);
        builder.put("mf.f", true);
        builder.put("q9.d", true);
        builder.put("sb.b", true);
        builder.put("tf.h", true);
        builder.put("vj.h", true);
        builder.put("wj.i", true);
        builder.put("tj.c", true);
        builder.put("ak.c", true);
        builder.put("yj.e", true);
        builder.put("bk.e", true);
        builder.put("yk.e", true);
        builder.put("bm.b", true);
        builder.put("fm.c", true);
        builder.put("am.z2", true);
        builder.put("km.p", true);
        builder.put("jm.q", true);
        builder.put("lm.n", true);
        builder.put("mm.d", true);
        builder.put("nm.m", true);
        builder.put("om.r", true);
        builder.put("pm.c", true);
        builder.put("ck.u", true);
        builder.put("ah.e", true);
        builder.put("ah.p", true);
        builder.put("ch.b", true);
        builder.put("bh.b", true);
        builder.put("hr.a", true);
        builder.put("nr.a", true);
        builder.put("mr.y", true);
        builder.put("aa.d", true);
        builder.put("ea.c", true);
        builder.put("qr.f", true);
        builder.put("ug.i", true);
        builder.put("vg.h", true);
        builder.put("eg.j", true);
        builder.put("eg.u", true);
        builder.put("jk.c", true);
        builder.put("es.e", true);
        builder.put("id.s0", true);
        builder.put("od.u", true);
        builder.put("fa.b", true);
        builder.put("el.p", true);
        builder.put("wk.k", true);
        builder.put("fg.b0", true);
        builder.put("re.a", true);
        builder.put("wk.m", true);
        builder.put("vr.d", true);
        builder.put("jd.d", true);
        builder.put("eh.b", true);
        builder.put("qd.g", true);
        builder.put("de.c", true);
        builder.put("of.g", true);
        builder.put("na.a", true);
        builder.put("el.v", true);
        builder.put("ah.z0", true);
        builder.put("kk.b", true);
        builder.put("jg.t", true);
        builder.put("kg.q", true);
        builder.put("lg.b", true);
        builder.put("mg.r", true);
        builder.put("bg.t", true);
        builder.put("bg.q0", true);
        builder.put("nk.d", true);
        builder.put("gg.t", true);
        builder.put("zk.g", true);
        builder.put("og.v", true);
        builder.put("wa.b", true);
        builder.put("be.p", true);
        builder.put("al.i", true);
        builder.put("xg.m", true);
        builder.put("tg.v", true);
        builder.put("ie.g", true);
        builder.put("if.a", true);
        builder.put("nr.b", true);
        builder.put("fk.s", true);
        builder.put("el.d0", true);
        builder.put("zg.i0", true);
        builder.put("ee.h", true);
        builder.put("ah.j1", true);
        builder.put("ah.m1", true);
        builder.put("mg.f0", true);
        builder.put("gh.a", true);
        builder.put("fh.w", true);
        builder.put("ab.b0", true);
        builder.put("ol.a", true);
        builder.put("ne.h", true);
        builder.put("ia.e", true);
        builder.put("ja.e", true);
        builder.put("ka.e", true);
        builder.put("fl.c", true);
        builder.put("pq.f", true);
        builder.put("gp.c", true);
        builder.put("yn.a", true);
        builder.put("br.q", true);
        builder.put("wp.c", true);
        builder.put("mp.f", true);
        builder.put("ip.c", true);
        builder.put("tq.i", true);
        builder.put("xq.k", true);
        builder.put("do.s", true);
        builder.put("gq.d", true);
        builder.put("eq.a", true);
        builder.put("pp.l", true);
        builder.put("dr.c", true);
        builder.put("iq.b", true);
        builder.put("jp.c", true);
        builder.put("yp.e", true);
        builder.put("tp.r", true);
        builder.put("lq.a", true);
        builder.put("sh.a", true);
        builder.put("hh.o", true);
        builder.put("eg.c0", true);
        builder.put("vh.f", true);
        builder.put("te.b", true);
        builder.put("ub.c", true);
        builder.put("as.g", true);
        builder.put("fb.e", true);
        builder.put("ve.c", true);
        builder.put("xh.g", true);
        builder.put("sl.b", true);
        builder.put("jl.e", true);
        builder.put("hl.m", true);
        builder.put("sk.d", true);
        builder.put("ll.i0", true);
        builder.put("mr.e1", true);
        builder.put("ul.l", true);
        builder.put("vl.e", true);
        builder.put("hg.o", true);
        builder.put("nf.l", true);
        builder.put("tl.a", true);
        builder.put("mb.o", true);
        builder.put("lg.k", true);
        builder.put("q9.l", true);
        builder.put("ob.b", true);

        Map<String, Boolean> map = builder.build();
        return LazyClassKeyMap.of(map);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // Fields are filled one by one, so a provider that throws leaves the remaining fields
        // unset.
        AppComponent appComponent = component;
        mainActivity.telemetry = SessionModule.provideStorage(appComponent.coreModule);
        // get() runs on every injection, so whether these values are shared is decided by the
        // providers, not here.
        mainActivity.session = appComponent.session.get();
        mainActivity.firebaseRemoteConfig = appComponent.firebaseRemoteConfigProvider.get();
        // A new instance on every injection, not taken from the component.
        mainActivity.marketingCloud = new MarketingCloud();
        mainActivity.handlerLinks = new HandlerLinks();
        // The provider's result is cast, and any other type fails with ClassCastException during
        // injection.
        mainActivity.loginManager = (LoginManager) appComponent.loginManager.get();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        RetainedComponentFactory retainedComponentFactory = factory;
        AppComponent appComponent = component;

        return new ViewModelComponentBuilder(appComponent, retainedComponentFactory);
    }

    public final AppComponent component;

    public final RetainedComponentFactory factory;

    public static final class ComponentConstants {
        public static final int NONE = 0;
    }
}
