package caltatro.petroldiesel.fuelprice.model;

public final class FuelResponse {
    @f.d.c.x.c_2("results")
    private ScreenConfig results;

    public final ScreenConfig getResults() {
        return this.results;
    }
}
