package caltatro.petroldiesel.fuelprice.dashboard.items;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.compare.ListItem;
import caltatro.petroldiesel.fuelprice.model.FuelByDate;

public final class FuelDataByDateItem extends ListItem implements Serializable {
    private final FuelByDate data;
    private String label;

    /**
     * The label is fixed here and never refreshed. A non-numeric timestamp throws
     * NumberFormatException.
     */
    public FuelDataByDateItem(final FuelByDate data) {
        super(R.layout.item_fuel_data_by_date);
        this.data = data;
        this.label = this.data.getDateFormatted();
        // Recent entries get a relative label instead of the formatted date.
        final long ageMillis = System.currentTimeMillis() - new Date(Long.parseLong(this.data.getDateTimestamp()) * 1000L).getTime();
        // An age in seconds below one day reads Today and below two reads Yesterday.
        // Anything older keeps the formatted date.
        if (ageMillis / 1000L < TimeUnit.DAYS.toSeconds(1)) {
            this.label = "Today";
            return;
        }
        if (ageMillis / 1000L >= TimeUnit.DAYS.toSeconds(2)) {
            return;
        }
        this.label = "Yesterday";
    }

    public final FuelByDate getData() {
        return this.data;
    }

    public final String getLabel() {
        return this.label;
    }
}
