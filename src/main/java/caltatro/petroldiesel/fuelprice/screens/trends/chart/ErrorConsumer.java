package caltatro.petroldiesel.fuelprice.screens.trends.chart;

/**
 * Swallows every error from the trends stream; nothing is shown or logged.
 */
final class ErrorConsumer<T> implements i.b.p.c_2<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    ErrorConsumer() {
    }

    @Override
    public final void a(Throwable it) {
    }
}
