package caltatro.petroldiesel.fuelprice.screens

import caltatro.petroldiesel.fuelprice.awaitMain
import android.preference.PreferenceManager
import caltatro.petroldiesel.fuelprice.NativeData
import caltatro.petroldiesel.fuelprice.base.BaseViewActions
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptorProvider
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.RepositoriesTest
import caltatro.petroldiesel.fuelprice.di.InHouseAdApiFactory
import caltatro.petroldiesel.fuelprice.di.NetworkModule
import caltatro.petroldiesel.fuelprice.di.crypto.AesStringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore
import com.google.gson.Gson
import core.lce.AppSchedulerProvider
import com.sun.net.httpserver.HttpServer
import fuelserver.FuelServer
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The stand-in server, started once for all the tests (each test points the app at it). */
val fuelServer: FuelServer get() = RepositoriesTest.server

/**
 * A FuelPriceRepository wired by hand as the app's modules wire it, against the stand-in server, or
 * against [fuelBaseUrl] when given (the price endpoints only).
 */
fun fuelRepository2(fuelBaseUrl: String? = null): FuelPriceRepository {
    fuelServer.pointAppHere()
    System.loadLibrary("native-lib") // as App() does
    val client = NetworkModule.provideOkHttpClient(HeaderInterceptorProvider.getInstance().get())
    var retrofit = NetworkModule.provideRetrofit(client, Gson())
    if (fuelBaseUrl != null) retrofit = retrofit.newBuilder().baseUrl(fuelBaseUrl).build()
    val app = RuntimeEnvironment.getApplication()
    return FuelPriceRepository(
        NetworkModule.provideFuelApi(retrofit), InHouseAdApiFactory.provideInHouseAdApi(), AppSchedulerProvider,
        GsonJsonParser(Gson()), AesStringDecryptor(NativeData.secretKey(), NativeData.ivKey()),
        SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)), app
    )
}

/** A base URL on this machine where nothing listens: loads from it fail for want of a connection. */
fun unreachableUrl(): String = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/v3/"

/** A base URL on this machine whose server answers every request with 503 (busy). */
fun busyServerUrl(): String {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { exchange ->
        exchange.sendResponseHeaders(503, -1)
        exchange.close()
    }
    server.start()
    return "http://127.0.0.1:" + server.address.port + "/v3/"
}

/** A day counted from today, in the server's "MMM dd, yyyy" form. */
fun dayFormatted(daysFromToday: Long): String =
    DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH).format(LocalDate.now().plusDays(daysFromToday))

/** The start of a day counted from today, in epoch seconds, as the date picker hands it over. */
fun dayStart(daysFromToday: Long): Long =
    LocalDate.now().plusDays(daysFromToday).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

/** A screen for presenter tests: records, in order, the name of each call its presenter makes. */
open class RecordingViewActions : BaseViewActions {
    val calls = mutableListOf<String>()

    fun record(call: String) {
        calls += call
    }

    override fun setTitle(title: String) = record("setTitle")
    override fun setSubtitle(subtitle: String) = record("setSubtitle")
    override fun showProgress() = record("showProgress")
    override fun hideProgress() = record("hideProgress")
    override fun showMessage(message: String) = record("showMessage")
    override fun hideKeyboard() = record("hideKeyboard")
    override fun showLoading() = record("showLoading")
    override fun hideLoading() = record("hideLoading")
    override fun showError() = record("showError")
}
