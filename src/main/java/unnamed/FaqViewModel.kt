/*
 * Requests the FAQ, rebuilds faqs from the response's data, and on success puts a new adapter over
 * faqs on the FaqFragment's recycler; loading goes true before the call and false on either
 * outcome.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.FaqModel
import com.aldania.client.drawer.faq.FaqFragment
import com.google.gson.reflect.TypeToken
import retrofit2.Call

/** Loads the FAQ (`faq`) and lists it on the FaqFragment it reports to. */
class FaqViewModel(private val session: Session, private val connect: ApiService) :
    BaseRequestPresenter(session, connect) {

    val faqs = ArrayList<FaqModel>()

    fun getFaq() {
        loading.value = true
        connect.getFaq(RequestHeaders.of(session)).enqueue(ResponseCallback(this, 0))
    }

    override fun onSuccess(data: Any?) {
        loading.value = false
        val response = data as BaseResponse
        // The untyped data goes back through JSON to be parsed as a FaqModel list; a null list
        // leaves faqs empty.
        @Suppress("UNCHECKED_CAST")
        val list = JsonConverter().parse(JsonConverter().toJson(response.data), object : TypeToken<List<FaqModel>>() {}) as List<FaqModel>?
        faqs.clear()
        if (list != null) faqs.addAll(list)
        // This requires the navigator to be a FaqFragment.
        val fragment = navigator as FaqFragment
        val recycler = fragment._binding.faqRecycler
        recycler.layoutManager = LinearLayoutManager(fragment.requireContext())
        recycler.adapter = FaqAdapter(faqs)
    }

    override fun onError(call: Call<*>?, error: ErrorResponse) {
        loading.value = false
        navigator.showMessage(error.message, null)
    }
}
