package app.di;

import com.weldaria.maker.core.MainActivity;

import app.di2.SessionModule;
import app.links.HandlerLinks;
import app.login.LoginManager;
import app.marketing.MarketingCloud;

import e5.c0_2;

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
    public final mu.b_2 a() {
        ru.c_2 mapFactory = b();

        RetainedComponentFactory retainedComponentFactory = factory;
        AppComponent appComponent = component;

        return new mu.b_2(mapFactory, new ViewModelComponentBuilder(appComponent, retainedComponentFactory));
    }

    @Override
    public final ru.c_2 b() {
        // 138 equals the number of entries added below; change it together with the list.
        n3.p_2.c(138, "expectedSize");
        c0_2.a_2 builder = new c0_2.a_2<>(138);
        builder.b("j9.l", true);
        builder.b("nd.f", true);
        builder.b("ae.f", true);
        builder.b("rj.l", true);
        builder.b("mf.f", true);
        builder.b("q9.d", true);
        builder.b("sb.b", true);
        builder.b("tf.h", true);
        builder.b("vj.h", true);
        builder.b("wj.i", true);
        builder.b("tj.c", true);
        builder.b("ak.c", true);
        builder.b("yj.e", true);
        builder.b("bk.e", true);
        builder.b("yk.e", true);
        builder.b("bm.b", true);
        builder.b("fm.c", true);
        builder.b("am.z2", true);
        builder.b("km.p", true);
        builder.b("jm.q", true);
        builder.b("lm.n", true);
        builder.b("mm.d", true);
        builder.b("nm.m", true);
        builder.b("om.r", true);
        builder.b("pm.c", true);
        builder.b("ck.u", true);
        builder.b("ah.e", true);
        builder.b("ah.p", true);
        builder.b("ch.b", true);
        builder.b("bh.b", true);
        builder.b("hr.a", true);
        builder.b("nr.a", true);
        builder.b("mr.y", true);
        builder.b("aa.d", true);
        builder.b("ea.c", true);
        builder.b("qr.f", true);
        builder.b("ug.i", true);
        builder.b("vg.h", true);
        builder.b("eg.j", true);
        builder.b("eg.u", true);
        builder.b("jk.c", true);
        builder.b("es.e", true);
        builder.b("id.s0", true);
        builder.b("od.u", true);
        builder.b("fa.b", true);
        builder.b("el.p", true);
        builder.b("wk.k", true);
        builder.b("fg.b0", true);
        builder.b("re.a", true);
        builder.b("wk.m", true);
        builder.b("vr.d", true);
        builder.b("jd.d", true);
        builder.b("eh.b", true);
        builder.b("qd.g", true);
        builder.b("de.c", true);
        builder.b("of.g", true);
        builder.b("na.a", true);
        builder.b("el.v", true);
        builder.b("ah.z0", true);
        builder.b("kk.b", true);
        builder.b("jg.t", true);
        builder.b("kg.q", true);
        builder.b("lg.b", true);
        builder.b("mg.r", true);
        builder.b("bg.t", true);
        builder.b("bg.q0", true);
        builder.b("nk.d", true);
        builder.b("gg.t", true);
        builder.b("zk.g", true);
        builder.b("og.v", true);
        builder.b("wa.b", true);
        builder.b("be.p", true);
        builder.b("al.i", true);
        builder.b("xg.m", true);
        builder.b("tg.v", true);
        builder.b("ie.g", true);
        builder.b("if.a", true);
        builder.b("nr.b", true);
        builder.b("fk.s", true);
        builder.b("el.d0", true);
        builder.b("zg.i0", true);
        builder.b("ee.h", true);
        builder.b("ah.j1", true);
        builder.b("ah.m1", true);
        builder.b("mg.f0", true);
        builder.b("gh.a", true);
        builder.b("fh.w", true);
        builder.b("ab.b0", true);
        builder.b("ol.a", true);
        builder.b("ne.h", true);
        builder.b("ia.e", true);
        builder.b("ja.e", true);
        builder.b("ka.e", true);
        builder.b("fl.c", true);
        builder.b("pq.f", true);
        builder.b("gp.c", true);
        builder.b("yn.a", true);
        builder.b("br.q", true);
        builder.b("wp.c", true);
        builder.b("mp.f", true);
        builder.b("ip.c", true);
        builder.b("tq.i", true);
        builder.b("xq.k", true);
        builder.b("do.s", true);
        builder.b("gq.d", true);
        builder.b("eq.a", true);
        builder.b("pp.l", true);
        builder.b("dr.c", true);
        builder.b("iq.b", true);
        builder.b("jp.c", true);
        builder.b("yp.e", true);
        builder.b("tp.r", true);
        builder.b("lq.a", true);
        builder.b("sh.a", true);
        builder.b("hh.o", true);
        builder.b("eg.c0", true);
        builder.b("vh.f", true);
        builder.b("te.b", true);
        builder.b("ub.c", true);
        builder.b("as.g", true);
        builder.b("fb.e", true);
        builder.b("ve.c", true);
        builder.b("xh.g", true);
        builder.b("sl.b", true);
        builder.b("jl.e", true);
        builder.b("hl.m", true);
        builder.b("sk.d", true);
        builder.b("ll.i0", true);
        builder.b("mr.e1", true);
        builder.b("ul.l", true);
        builder.b("vl.e", true);
        builder.b("hg.o", true);
        builder.b("nf.l", true);
        builder.b("tl.a", true);
        builder.b("mb.o", true);
        builder.b("lg.k", true);
        builder.b("q9.l", true);
        builder.b("ob.b", true);

        c0_2 map = builder.a();
        return new ru.c_2<>(map);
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
        mainActivity.handlerLinks = new HandlerLinks(null, null, null, null, null, null, null, null, 255);
        // The provider's result is cast, and any other type fails with ClassCastException during
        // injection.
        mainActivity.loginManager = (LoginManager) appComponent.loginManager.get();
    }

    @Override
    public final ViewModelComponentBuilder d() {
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
