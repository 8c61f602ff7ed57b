package caltatro.petroldiesel.fuelprice.model;

import java.util.ArrayList;
import java.util.List;

public final class AdListResponse {
    @f.d.c.x.c_2("results")
    private List<Ad> results = new ArrayList<>();

    public final List<Ad> getResults() {
        return this.results;
    }
}
