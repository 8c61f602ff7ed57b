package caltatro.petroldiesel.fuelprice.api;

import kotlinx.coroutines.o0;

import m.d0;

import p.r;
import p.x.b;
import p.x.d_2;
import p.x.l_2;

public interface SaveDeviceApi {

    /**
     * Each argument is bound to the key in its own annotation, so swapping two String arguments
     * silently swaps the values sent.
     */
    @d_2
    @l_2("save_device.php")
    o0<r<d0>> saveDevice(
            @b("device_token") String deviceToken,
            @b("device_type") String deviceType,
            @b("notification_token") String notificationToken
    );
}
