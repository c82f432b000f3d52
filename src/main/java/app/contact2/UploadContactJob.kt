package app.contact2

import app.contact.ContactUs
import app.network.RetrofitClient
import app.network.api.ApiService
import com.live.weather.mumbai.screens.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.io.IOException

internal class UploadContactJob(private val params: HashMap<String, RequestBody>, private val logger: ContactHomeViewModel, private val callback: ContactUs) {
    /**
     * The request runs on the caller's dispatcher, and dialog and callback work is switched to
     * Main. The dialog is dismissed on every outcome, and the callback notified only on a
     * successful response. A failure code or an I/O failure is just logged.
     */
    suspend fun run() {
        withContext(Dispatchers.Main) {
            HomeActivity.getProgressHelper().showDialog()
        }
        val service = RetrofitClient.buildRetrofit("https://weather-data.example")
        val response = try {
            service.create(ApiService::class.java).sendFeedback(params)
        } catch (e: IOException) {
            logger.logError("uploadContactUs: $e")
            withContext(Dispatchers.Main) { HomeActivity.getProgressHelper().dismissDialog() }
            return
        }
        if (response.isSuccessful) {
            logger.logError("uploadContactUs: ${response.raw()}")
            val jsonResponse = response.body()!!
            logger.logError("uploadContactUs: ${jsonResponse}")
            withContext(Dispatchers.Main) {
                HomeActivity.getProgressHelper().dismissDialog()
                callback.onContactRequested()
            }
        }
        else {
            logger.logError("code: ${response.raw().code}; message: ${response.raw().message}")
            withContext(Dispatchers.Main) { HomeActivity.getProgressHelper().dismissDialog() }
        }
    }
}
