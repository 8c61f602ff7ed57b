/*
 * A Dagger factory for HeaderInterceptor: the factory itself is one shared instance, but each get
 * call builds a new interceptor.
 */
package caltatro.petroldiesel.fuelprice.core;

public final class HeaderInterceptorProvider implements dagger.internal.Factory<HeaderInterceptor> {
    private static final HeaderInterceptorProvider instance = new HeaderInterceptorProvider();

    public static HeaderInterceptorProvider getInstance() {
        return instance;
    }

    @Override
    public HeaderInterceptor get() {
        return new HeaderInterceptor();
    }
}
