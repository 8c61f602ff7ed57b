/*
 * Registers a device by posting its device token, device type and notification token as a
 * form-encoded body. The Response wrapper exposes the status code and raw body with no conversion.
 */
package caltatro.petroldiesel.fuelprice.api;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SaveDeviceApi {

    @FormUrlEncoded
    @POST("save_device.php")
    Deferred<Response<ResponseBody>> saveDevice(
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            @Field("notification_token") String notificationToken
    );
}
