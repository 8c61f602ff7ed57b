/*
 * RxJava error consumer that does nothing with the Throwable it receives; its INSTANCE holds no
 * state.
 */
package caltatro.petroldiesel.fuelprice.screens.trends.chart;

final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    ErrorConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
    }
}
